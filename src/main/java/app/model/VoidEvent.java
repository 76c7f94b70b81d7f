/*
 * Has no fields or methods; only its type carries meaning.
 */
package app.model;

public class VoidEvent {
}
