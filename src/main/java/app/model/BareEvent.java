/*
 * Holds no fields, so an instance signals only through its type.
 */
package app.model;

public class BareEvent {
}
