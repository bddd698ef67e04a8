package net.cyritro.base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "net.cyritro.base";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_VERSION_NAME = "1.23.2";
}
