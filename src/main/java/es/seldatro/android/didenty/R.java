package es.seldatro.android.didenty;

/**
 * This class references all application resources.
 */
public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int toolbar_didenty = 2131364249;

        public static final int nav_host_fragment = 2131363460;

        public static final int guideline_header = 2131362648;
        public static final int guideline_end = 2131362647;
        public static final int ble_image_view = 2131362029;
        public static final int guideline_start = 2131362651;
        public static final int phone_image_view = 2131363612;
        public static final int device_image_view = 2131362373;

        public static final int guideline_device = 2131362646;
        public static final int main_action_label_textview = 2131363352;
        public static final int secundary_action_label_textview = 2131363978;
        public static final int group_ble = 2131362636;

        public static final int group_bottom_views = 2131362637;
        public static final int guideline_bottom = 2131362644;

        public static final int group_big_error = 2131362635;
        public static final int image_services = 2131362868;
        public static final int error_big_title_text = 2131362452;
        public static final int error_big_subtitle_text = 2131362451;
        public static final int image_success = 2131362869;

        public static final int group_print_active = 2131362639;
        public static final int guideline_center = 2131362645;
        public static final int guideline_left = 2131362649;
        public static final int guideline_right = 2131362650;
        public static final int arrow_image_view = 2131361998;

        public static final int iv_warning = 2131363152;
        public static final int small_error_text_view = 2131364012;

        public static final int action_navigate_to_notGrantedPermissionFragment = 2131361892;
        public static final int BLEFragment = 2131361793;
        public static final int not_granted_permissions_text = 2131363541;
        public static final int allow_permissions_text = 2131361973;

        public static final int configuration_text = 2131362294;
        public static final int NotGrantedPermissionFragment = 2131361803;
        public static final int notGrantedPermissionFragment_to_bleFragment = 2131363540;

        public static final int coordinatorLayout2 = 2131362319;
        public static final int layout_principal_salto = 2131363177;
        public static final int nav_graph_didenty = 2131363457;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_didenty_main = 2131558432;
        public static final int fragment_ble = 2131558657;
        public static final int fragment_not_granted_permissions = 2131558681;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int background_off = 2131231203;
        public static final int background_on = 2131231204;
        public static final int bleconected2x = 2131231212;
        public static final int ic_broadcast_on = 2131231445;
        public static final int ic_multifunction = 2131231526;
        public static final int smartphone2x = 2131231707;
        public static final int bluetooth_animation = 2131231213;
    }

    public static final class style {
        private style() {
        }

        public static final int DidentyTheme = 2132083104;
    }

    public static final class string {
        private string() {
        }

        public static final int disable_back_title_didenty = 2132018070;
        public static final int disable_back_message_didenty = 2132018069;
        public static final int aceptar_didenty = 2132017855;
        public static final int error_didenty = 2132018102;
        public static final int permitir_didenty = 2132018543;
        public static final int no_aceptado_permisos_didenty = 2132018516;
        public static final int no_aceptado_permiso_sdk_31_didenty = 2132018514;
        public static final int etiqueta_titulo_fragmento_didenty = 2132018146;
        public static final int pulse_didenty = 2132018564;
        public static final int error_conexion_didenty = 2132018095;
        public static final int parametros_incorrectos_didenty = 2132018533;
        public static final int error_conexion_backend_didenty = 2132018093;
        public static final int pulsando_impresora_didenty = 2132018562;
        public static final int impresora_no_encontrada_didenty = 2132018286;
        public static final int interrumpido_conexion_didenty = 2132018300;
        public static final int activa_didenty = 2132017862;
        public static final int explicacion_error_distancia_didenty = 2132018205;
        public static final int configuracion_didenty = 2132018018;
        public static final int activar_sistema_didenty = 2132017864;
        public static final int acerca_telefono_didenty = 2132017857;
    }

    public static final class navigation {
        private navigation() {
        }

        public static final int nav_graph_didenty = 2131820544;
    }
}
