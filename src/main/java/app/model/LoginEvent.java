package app.model;

public class LoginEvent {
}
