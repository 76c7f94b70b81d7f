/*
 * Declares a final class with no fields or methods.
 */
package com.bm.library;

public final class Marker {
}
