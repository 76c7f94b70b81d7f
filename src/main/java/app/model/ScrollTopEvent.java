package app.model;

public class ScrollTopEvent {
}
