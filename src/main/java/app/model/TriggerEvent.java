/*
 * Empty class whose instances are told apart only by their type.
 */
package app.model;

public class TriggerEvent {
}
