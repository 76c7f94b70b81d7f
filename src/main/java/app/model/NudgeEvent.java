/*
 * Has no members of its own; its class alone is the signal.
 */
package app.model;

public class NudgeEvent {
}
