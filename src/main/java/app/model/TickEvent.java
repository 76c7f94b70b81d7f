/*
 * Has no members; an instance conveys meaning through its type alone.
 */
package app.model;

public class TickEvent {
}
