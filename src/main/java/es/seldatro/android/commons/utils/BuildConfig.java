package es.seldatro.android.commons.utils;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "es.seldatro.android.commons.utils";
  public static final String BUILD_TYPE = "release";
  public static final String SELDATRO_CORE_VERSION_NAME = "1.11.0";
}
