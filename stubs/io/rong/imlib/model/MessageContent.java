package io.rong.imlib.model;

/** Replaces Rong IM's message body base class (not served); see {@link io.rong.imlib.RongIMClient}. */
public abstract class MessageContent {
}
