package es.seldatro.android.asistencia;

import es.seldatro.android.commons.core.CommonsBase;

/**
 * Settings the host hands to the attendance module. The service URL comes from the "serviceUrl"
 * param of the provider; without it, the host's login provider is asked for the attendance
 * server (2).
 */
public final class AttendanceCommons {
    /** Server number of the attendance service in ILoginProvider.getExtenalServerUrl. */
    public static final int SERVIDOR_ASISTENCIA = 2;

    private static String extenalServerUrl;

    private AttendanceCommons() {
    }

    public static void setExtenalServerUrl(String url) {
        extenalServerUrl = url;
    }

    public static String getExtenalServerUrl() {
        if (extenalServerUrl != null && !extenalServerUrl.isEmpty()) {
            return extenalServerUrl;
        }
        return CommonsBase.getLoginProvider().getExtenalServerUrl(SERVIDOR_ASISTENCIA);
    }
}
