package es.seldatro.android.enrolment;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean(null);
    public static final String ENROLMENT_VERSION_NAME = "1.27.2";
    public static final String LIBRARY_PACKAGE_NAME = "es.seldatro.android.enrolment";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "full";
}
