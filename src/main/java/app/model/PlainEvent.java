/*
 * Holds no data; only its type distinguishes it from other events.
 */
package app.model;

public class PlainEvent {
}
