/*
 * Has no fields or methods, so only its class distinguishes it.
 */
package app.model;

public class CollapseEvent {
}
