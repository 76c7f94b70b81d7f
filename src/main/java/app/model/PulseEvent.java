/*
 * No fields or methods; only the type tells receivers what occurred.
 */
package app.model;

public class PulseEvent {
}
