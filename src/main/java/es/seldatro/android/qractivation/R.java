package es.seldatro.android.qractivation;

/**
 * Clase para mantener los identificadores de la aplicación.
 */
@SuppressWarnings("WeakerAccess")
public final class R {

    private R() {
    }

    public final static class color {
        private color() {
        }

        public static final int accent_color = 2131099673;

        public static final int error_background = 2131099930;

        public static final int appCrueColorWarning = 2131099702;
        public static final int colorAccent = 2131099755;
        public static final int colorError = 2131099772;
        public static final int colorPrimary = 2131099780;
        public static final int colorPrimaryDark = 2131099782;
        public static final int drawerArrowColor = 2131099923;
        public static final int fondo_app = 2131099944;
        public static final int gray_carrusel = 2131099949;
        public static final int gray_texto = 2131099951;
    }

    public final static class string {

        private string() {
        }

        public static final int buttonTextCancelar = 2132017947;
        public static final int buttonTextAceptar = 2132017944;
        public static final int buttonTextVolver = 2132017959;
        public static final int low_storage_error = 2132018379;
        public static final int error_activation_qr_service = 2132018081;
        public static final int qr_activation_activando_servicio = 2132018568;
        public static final int qr_activation_camera_permission_rationale = 2132018569;
        public static final int qr_activation_camera_permission_required = 2132018570;

        public static final int qr_activation_camera_permission_title = 2132018571;
        public static final int qr_activation_location_activation_request = 2132018572;

        public static final int qr_activation_location_permission_rationale = 2132018573;
        public static final int qr_activation_location_permission_required = 2132018574;
        public static final int qr_activation_location_permission_title = 2132018575;
        public static final int qr_error_mostrar_imagen = 2132018576;

        public static final int app_name = 2132017913;
        public static final int ok = 2132018530;
        public static final int toggle_turn_off = 2132018797;
        public static final int toggle_turn_on = 2132018798;
        public static final int titulo_barra_app_qr = 2132018792;
    }

    public final static class navigation {
        private navigation() {
        }
        public static final int qractivation_graph = 2131820551;

    }

    public final static class id {
        private id() {
        }

        public static final int activationResultFragment = 2131361959;
        public static final int cameraXLivePreviewFragment = 2131362157;

        public static final int id_image_resultado = 2131362744;
        public static final int id_texto_descripcion_resultado = 2131362827;
        public static final int id_texto_titulo_resultado = 2131362830;
        public static final int layoutCameraControl = 2131363160;
        public static final int nav_host_fragment = 2131363460;
        public static final int qractivation_graph = 2131363654;
        public static final int qr_main_toolbar = 2131363653;

        public static final int graphic_overlay = 2131362634;
        public static final int facing_switch = 2131362518;
        public static final int preview_view = 2131363622;
        public static final int textViewError = 2131364177;
        public static final int action_cameraXLivePreviewFragment_to_activationResultFragment = 2131361870;
    }

    public final static class style {
        private style() {
        }

        public static final int CustomToolBar = 2132083096;

        public static final int SeldatroTuiDrawerArrowStyle = 2132083097;
        public static final int SeldatroTuiTextAppareance = 2132083098;
        public static final int SeldatroTuiTheme = 2132083099;

        public static final int PopupMenu_SeldatroTuiTheme = 2132083194;

        public static final int QRActivationTheme = 2132083228;
        public static final int SwitchAttendanceTheme = 2132083314;
    }

    public final static class layout {
        private layout() {
        }

        public static final int activity_qr_activation = 2131558442;

        public static final int fragment_activation_result = 2131558640;
        public static final int qr_fragment_camerax_live_preview = 2131558897;
        public static final int toggle_style = 2131558938;
    }

    public final static class drawable {
        public static final int check_ok = 2131231232;

        private drawable() {
        }

        public static final int ic_arrow_back_24dp = 2131231425;
        public static final int ic_baseline_location_on_24 = 2131231441;

        public static final int ic_error_white_24dp = 2131231477;
        public static final int ic_reverse_camera_icon = 2131231536;
    }

}
