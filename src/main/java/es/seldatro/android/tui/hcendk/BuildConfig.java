package es.seldatro.android.tui.hcendk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "es.seldatro.android.tui.hcendk";
  public static final String BUILD_TYPE = "release";
  public static final String HCE_VERSION_NAME = "1.20.0";
}
