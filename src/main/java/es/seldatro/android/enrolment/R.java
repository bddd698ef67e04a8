package es.seldatro.android.enrolment;

/**
 * Rutas a recursos y elementos del código de la librería.
 */
public final class R {

    public static final class drawable {
        public static final int dni_ejemplo = 2131231310;
        public static final int dni_nfc = 2131231311;
        public static final int ic_cara_neutra = 2131231456;
        public static final int ic_cara_sonriente = 2131231457;
        public static final int ic_cara_triste = 2131231458;
        public static final int phone_reader = 2131231686;
        public static final int avatar = 2131231197;
        public static final int edit_text_background = 2131231315;

        private drawable() {
        }
    }

    public static final class id {
        public static final int buttonAceptar = 2131362130;
        public static final int buttonAyuda = 2131362134;
        public static final int buttonAyudaPrincipal = 2131362135;
        public static final int buttonCancelar = 2131362136;
        public static final int buttonContinuar = 2131362137;
        public static final int buttonSalir = 2131362139;
        public static final int datePicker = 2131362353;
        public static final int editTextInput = 2131362434;
        public static final int imageViewAnimacion = 2131362846;
        public static final int imageViewDNI = 2131362855;
        public static final int imageViewBienvenida = 2131362851;
        public static final int imageViewIcon = 2131362860;
        public static final int layoutConfirm = 2131363161;
        public static final int layoutEnrolmentDialog = 2131363162;
        public static final int layoutEnrolmentDni = 2131363163;
        public static final int layoutInputBlock = 2131363164;
        public static final int layoutListPicker = 2131363165;
        public static final int layoutTimePicker = 2131363170;
        public static final int layoutWellcome = 2131363172;
        public static final int linearLayout = 2131363188;
        public static final int linearLayoutContent = 2131363192;
        public static final int progressBar = 2131363625;
        public static final int spinner = 2131364026;
        public static final int switchConfirm = 2131364086;
        public static final int textViewAbove = 2131364169;
        public static final int textViewCode = 2131364171;
        public static final int textViewConfirm = 2131364172;
        public static final int textViewInfo = 2131364186;
        public static final int textViewInputTile = 2131364188;
        public static final int textViewMessage = 2131364189;
        public static final int textViewUnder = 2131364199;
        public static final int textViewWellcomeMensaje = 2131364201;
        public static final int toolbarTui = 2131364247;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_enrolment = 2131558434;
        public static final int activity_enrolment_dialog = 2131558435;
        public static final int activity_enrolment_dni = 2131558436;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_dni = 2131755013;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int activity_enrollment_completar_asistente_message = 2132017865;
        public static final int activity_enrollment_completar_asistente_title = 2132017866;
        public static final int activity_enrollment_dialog_birthday_message = 2132017867;
        public static final int activity_enrollment_dialog_can_description = 2132017868;
        public static final int activity_enrollment_dialog_can_message = 2132017869;
        public static final int activity_enrollment_dialog_can_title = 2132017870;
        public static final int activity_enrollment_dialog_cancelada_message = 2132017871;
        public static final int activity_enrollment_dialog_cancelada_title = 2132017872;
        public static final int activity_enrollment_dialog_code_title = 2132017873;
        public static final int activity_enrollment_dialog_dni_info = 2132017874;
        public static final int activity_enrollment_dialog_dni_message_aproxime = 2132017875;
        public static final int activity_enrollment_dialog_dni_message_can_error = 2132017876;
        public static final int activity_enrollment_dialog_dni_message_conectando = 2132017877;
        public static final int activity_enrollment_dialog_dni_message_leyendo = 2132017878;
        public static final int activity_enrollment_dialog_dni_message_procesando = 2132017879;
        public static final int activity_enrollment_dialog_dni_message_reintentar = 2132017880;
        public static final int activity_enrollment_dialog_error_input = 2132017881;
        public static final int activity_enrollment_dialog_error_input_can = 2132017882;
        public static final int activity_enrollment_dialog_error_input_telefono = 2132017883;
        public static final int activity_enrollment_dialog_foto_description = 2132017884;
        public static final int activity_enrollment_dialog_foto_message = 2132017885;
        public static final int activity_enrollment_dialog_foto_title = 2132017886;
        public static final int activity_enrollment_dialog_incomplete_button = 2132017887;
        public static final int activity_enrollment_dialog_phone_message = 2132017888;
        public static final int activity_enrollment_dialog_phone_title = 2132017889;
        public static final int activity_enrollment_message = 2132017890;
        public static final int activity_enrolment_dialog_advertencia = 2132017891;
        public static final int activity_enrolment_dialog_autorizar = 2132017892;
        public static final int activity_enrolment_dialog_aviso_contactar = 2132017893;
        public static final int activity_enrolment_dialog_no_autorizar = 2132017894;
        public static final int activity_enrolment_title = 2132017895;
        public static final int buttonTextAcepto = 2132017945;
        public static final int buttonTextConsientoLlamada = 2132017948;
        public static final int buttonTextEnviar = 2132017952;
        public static final int buttonTextMasTarde = 2132017953;
        public static final int buttonTextModificarContacto = 2132017954;
        public static final int buttonTextRepetir = 2132017956;
        public static final int dni_photo_intent_title = 2132018071;
        public static final int error_conexion_enrolment = 2132018096;
        public static final int help_enrolment_aditional_module_key = 2132018249;
        public static final int help_enrolment_aditional_module_value = 2132018250;
        public static final int help_enrolment_mailbox = 2132018251;
        public static final int photo_intent_selector = 2132018545;
        public static final int unexpected_error_enrolment = 2132018806;
        public static final int university_photo_intent_title = 2132018809;

        private string() {
        }
    }

    private R() {
    }
}
