/*
 * Holds compile-time build constants for the com.bm.library package, with debugging switched off.
 */
package com.bm.library;

public final class Config {
  public static final String PACKAGE_NAME = "com.bm.library";

  public static final String BUILD_TYPE = "release";

  public static final String SUFFIX = "";

  public static final boolean DEBUG = false;

  public static final int LIMIT = 5;

  public static final String VERSION_NAME = "1.4.1";
}
