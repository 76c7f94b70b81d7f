/*
 * Compile-time constants for the release build: package identifiers, version code and name, two
 * base service addresses and an encoded public key; as static final primitives and strings they
 * are inlined into callers.
 */
package sdk.shanyan;

public final class SdkConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.northwind.login_sdk";
  @Deprecated
  public static final String EASY_LOGIN_PKG = "com.northwind.login_sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 230;
  public static final String VERSION_NAME = "2.3.0";
  public static final String API_URL_2 = "https://sysdk.northwind.example/";
  public static final String API_URL = "https://sy.northwind.example/";
  public static final String PUBLIC_KEY = "0MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJaqWkyQhbQ6EbYBFaxhfblDc3wmzSV27D/CncV6b1dG9DW/9rPqKLP9TvpcxA8OTgQR/WZ1YKwtcHJurR83spkCAwEAAQ==";
}
