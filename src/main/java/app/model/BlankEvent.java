/*
 * Has no fields; its class alone identifies the event it represents.
 */
package app.model;

public class BlankEvent {
}
