/*
 * Has no fields or methods; only its type carries any meaning.
 */
package app.model;

public class EmptyEvent {
}
