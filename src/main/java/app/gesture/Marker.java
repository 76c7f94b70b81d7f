package app.gesture;

public final class Marker {
}
