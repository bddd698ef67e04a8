package es.seldatro.android.commonui;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "es.seldatro.android.commonui";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "crue";
  public static final String SELDATRO_COMMONUI_VERSION_NAME = "1.2.1";
}
