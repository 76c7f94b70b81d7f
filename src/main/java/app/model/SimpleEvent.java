/*
 * Declares no members, so only its type carries any information.
 */
package app.model;

public class SimpleEvent {
}
