package net.cyritro;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.cyritro.us";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "us";
  public static final int VERSION_CODE = 2012310225;
  public static final String VERSION_NAME = "7.21.5";
  public static final String AVANZA_VERSION = "empty";
  public static final Boolean CUSTOM_TABS = false;
  public static final String DEVELOPMENT_VERSION = "(020620251331)";
  public static final String ENDEXTLOG = "/api/v7/init_login?appIdentifier=";
  public static final String ENDEXTLOGOUT = "/api/v7/init_logout?appIdentifier=";
  public static final String ENVIRONMENT = "Produccion";
  public static final String S3_FOLDER = "PRO";
  public static final int API_TIMEOUT = 30;
  public static final String UNIVERSITY_ID_NAME = "us";
  public static final Boolean logDebug = false;
  public static final String URL_BASE = "https://service.example";
  public static final String URL_BASE_REG1 = "https://r1.service.example";
  public static final Boolean UNIV_REGION_1 = false;
  public static final String UXXI_VERSION = "empty";
  public static final int MOCKS_ENABLED = 0;
  public static final String deviceOs = "Android";
}
