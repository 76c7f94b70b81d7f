/*
 * Has no fields; an instance means something only through its type.
 */
package app.model;

public class NoticeEvent {
}
