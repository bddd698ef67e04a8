package es.seldatro.android.asistencia;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "es.seldatro.android.asistencia";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "full";
    public static final String ASISTENCIA_VERSION_NAME = "1.26.0";
}
