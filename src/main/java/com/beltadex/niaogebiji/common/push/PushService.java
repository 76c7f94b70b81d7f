/*
 * Declares an empty public class with no fields or methods.
 */
package com.beltadex.niaogebiji.common.push;

public class PushService {
}
