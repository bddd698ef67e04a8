package es.seldatro.android.didenty;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "es.seldatro.android.didenty";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "full";
  public static final String DIDENTY_VERSION_NAME = "1.0.0";
}
