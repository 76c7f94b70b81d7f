/*
 * An empty class whose instances carry meaning only by their type.
 */
package app.model;

public class PingEvent {
}
