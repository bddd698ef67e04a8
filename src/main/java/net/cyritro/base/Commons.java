package net.cyritro.base;

/**
 * Config Flags. Esta clase define flags de configuración de compilación. Estos flags se definen como static
 * para permitir activar o desactivar funcionalidad en tiempo de ejecución.
 */
public final class Commons {
    public final static int ID_TUI_VIRTUAL_SERVER = 1;
    public final static int ID_TUI_ASSISTANCE_SERVER = 2;

    /**
     * Static holder only; every flag below is shared by the whole process.
     */
    private Commons() { }

    /**
     * Hablita la funcionalidad de enrolamiento.
     */
    private static boolean enrolmentEnabled = true;
    /**
     * All flags start true. Enable and disable only change this field in memory, so a disable
     * lasts until the process restarts.
     */
    public static boolean isEnrolmentEnabled() {
        return enrolmentEnabled;
    }
    public static void enableEnrolment() { enrolmentEnabled = true; }
    public static void disableEnrolment() { enrolmentEnabled = false; }


    /**
     * Hablita la funcionalidad de asistencia.
     */
    private static boolean assistanceEnabled = true;
    public static boolean isAssistanceEnabled() {
        return assistanceEnabled;
    }
    public static void enableAssistance() {
        assistanceEnabled = true;
    }

    public static void disableAssistance() {
        assistanceEnabled = false;
    }

    /**
     * Hablita la funcionalidad de Salto
     */
    private static boolean saltoEnabled = true;
    /**
     * Salto and ISEO are separate flags; turning one off leaves the other as it was.
     */
    public static boolean isSaltoAccessCtrlEnabled() {
        return saltoEnabled;
    }
    public static void enableSaltoAccessCtrl() {
        saltoEnabled = true;
    }
    public static void disableSaltoAccessCtrl() { saltoEnabled = false; }

    /**
     * Hablita la funcionalidad de ISEO
     */
    private static boolean iseoEnabled = true;
    public static boolean isIseoAccessCtrlEnabled() {
        return iseoEnabled;
    }
    public static void enableIseoAccessCtrl() {
        iseoEnabled = true;
    }
    public static void disableIseoAccessCtrl() {
        iseoEnabled = false;
    }

    /**
     * Hablita la activación de cuentas por medio de código QR
     */
    private static boolean qrActivationEnabled = true;
    /**
     * Same rules as the other flags: enabled by default and never persisted.
     */
    public static boolean isQrActivationEnabled() {
        return qrActivationEnabled;
    }
    public static void enableQrActivation() { qrActivationEnabled = true; }
    public static void disableQrActivation() {
        qrActivationEnabled = false;
    }

    /**
     * Hablita la funcionalidad de DIDENTY.
     */
    private static boolean didentyEnabled = true;
    public static boolean isDidentyEnabled() {
        return didentyEnabled;
    }
    public static void enableDidenty() {
        didentyEnabled = true;
    }
    public static void disableDidenty() {
        didentyEnabled = false;
    }
}
