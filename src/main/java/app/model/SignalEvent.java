/*
 * Empty class; receivers can tell it apart only by its type.
 */
package app.model;

public class SignalEvent {
}
