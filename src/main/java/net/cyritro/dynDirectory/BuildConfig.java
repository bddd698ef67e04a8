package net.cyritro.dynDirectory;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "net.cyritro.us";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "us";

  public static final String AVANZA_VERSION = "empty";

  public static final String UXXI_VERSION = "empty";

  public static final String UNIVERSITY_ID_NAME = "us";

  public static final Boolean CUSTOM_TABS = false;

  public static final Boolean UNIV_REGION_1 = false;

}
