package es.seldatro.android.tui;

public final class R {
    private R() {}

    public static final class animator {
        public static final int card_flip_bottom_in = 0x7f020000;
        public static final int card_flip_bottom_out = 0x7f020001;
        public static final int card_flip_left_in = 0x7f020002;
        public static final int card_flip_left_out = 0x7f020003;

        private animator() {}
    }

    public static final class attr {
        public static final int angle = 0x7f01003e;
        public static final int colorBgCircleButton = 0x7f01012a;
        public static final int colorBgFaqButton = 0x7f01012b;
        public static final int filterButtonState = 0x7f010235;
        public static final int iconCircleButton = 0x7f010292;
        public static final int iconFaqButton = 0x7f010294;
        public static final int iconFilterButton = 0x7f010295;
        public static final int iconTint = 0x7f01029b;
        public static final int iconTintCircleButton = 0x7f01029c;
        public static final int iconTintFaqButton = 0x7f01029d;
        public static final int iconTintFilterButton = 0x7f01029e;
        public static final int isActive = 0x7f0102ba;
        public static final int isConfigMode = 0x7f0102bb;
        public static final int isDetailsVisible = 0x7f0102bc;
        public static final int isFlipEnabled = 0x7f0102bd;
        public static final int switchColor = 0x7f01051f;
        public static final int switchColorAccent = 0x7f010520;
        public static final int textFaqButton = 0x7f01057a;
        public static final int textFilterButton = 0x7f01057c;

        private attr() {}
    }

    public static final class color {
        public static final int appCrueButtonsTextColor = 0x7f060020;

        public static final int appCrueColorBgAlpha = 0x7f060021;

        public static final int appCrueColorButtonsClicked = 0x7f060025;

        public static final int appCrueColorButtonsDisabled = 0x7f060026;

        public static final int appCrueColorCenterShadowLogin = 0x7f060027;

        public static final int appCrueColorEndShadowLogin = 0x7f060028;

        public static final int appCrueColorPrimary = 0x7f06002b;

        public static final int appCrueColorPrimaryAccent = 0x7f06002c;

        public static final int appCrueColorPrimaryDark = 0x7f06002d;

        public static final int appCrueColorPrimaryGr = 0x7f06002e;

        public static final int appCrueColorPrimaryStatus = 0x7f06002f;

        public static final int appCrueColorStartShadowLogin = 0x7f060032;

        public static final int backgroundDefault = 0x7f060045;

        public static final int colorActionAlternativeDefault = 0x7f06006c;

        public static final int colorActionAlternativeSelected = 0x7f06006d;

        public static final int colorActionMainDefault = 0x7f06006e;

        public static final int colorActionOnMainDefault = 0x7f06006f;

        public static final int colorBackgroundBrand = 0x7f060071;

        public static final int colorBackgroundDefault = 0x7f060072;

        public static final int colorBackgroundSoft = 0x7f060073;

        public static final int colorBackgroundStrong = 0x7f060074;

        public static final int colorBgAlpha = 0x7f060075;

        public static final int colorBorderAlternative = 0x7f060076;

        public static final int colorBorderDefault = 0x7f060077;

        public static final int colorButtonsClicked = 0x7f060078;

        public static final int colorButtonsDisabled = 0x7f060079;

        public static final int colorCenterShadowLogin = 0x7f06007a;

        public static final int colorEndShadowLogin = 0x7f06007b;

        public static final int colorIconBrand = 0x7f060081;

        public static final int colorIconDefault = 0x7f060082;

        public static final int colorIconDisabled = 0x7f060083;

        public static final int colorPrimary = 0x7f060084;

        public static final int colorPrimaryAccent = 0x7f060085;

        public static final int colorPrimaryDark = 0x7f060086;

        public static final int colorPrimaryGr = 0x7f060087;

        public static final int colorPrimaryStatus = 0x7f060088;

        public static final int colorStartShadowLogin = 0x7f06008b;

        public static final int colorSurfaceFlat = 0x7f06008c;

        public static final int colorTextDefault = 0x7f06008d;

        public static final int colorTextDisabled = 0x7f06008e;

        public static final int colorTextInverted = 0x7f06008f;

        public static final int iconDefault = 0x7f060137;

        public static final int lightSanGray = 0x7f06013b;

        public static final int textColor = 0x7f06040a;

        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f070055;
        public static final int activity_vertical_margin = 0x7f070056;

        public static final int default_toolbar_elevation = 0x7f070079;

        private dimen() {}
    }

    public static final class drawable {
        public static final int background_bottom_rounded = 0x7f0801e1;
        public static final int barcode_borders = 0x7f0801e5;
        public static final int barcode_icon = 0x7f0801e6;
        public static final int barcode_lock = 0x7f0801e7;
        public static final int circle_background = 0x7f080202;
        public static final int circular_button_background = 0x7f080204;
        public static final int custom_background_config_unique = 0x7f08023f;
        public static final int custom_button_background = 0x7f080240;
        public static final int custom_button_background_bottom = 0x7f080241;
        public static final int custom_button_background_top = 0x7f080242;
        public static final int custom_switch_track = 0x7f080243;
        public static final int dot_selected = 0x7f080250;
        public static final int dot_unselected = 0x7f080251;
        public static final int enrollment_bienvenida = 0x7f080256;
        public static final int esc_icon = 0x7f080257;
        public static final int et_pin = 0x7f080258;
        public static final int european_student_card_default = 0x7f080259;
        public static final int filter_button = 0x7f0802a9;
        public static final int filter_button_disabled = 0x7f0802aa;
        public static final int filter_button_pressed = 0x7f0802ab;
        public static final int filter_button_selector = 0x7f0802ac;
        public static final int gif_spinner = 0x7f0802b5;
        public static final int ic_actualizar_datos = 0x7f0802bd;
        public static final int ic_arrow_back = 0x7f0802c0;
        public static final int ic_arrow_esc = 0x7f0802c6;
        public static final int ic_arrow_right = 0x7f0802c9;
        public static final int ic_arrow_shortcut = 0x7f0802ca;
        public static final int ic_attendance = 0x7f0802cd;
        public static final int ic_biblioteca = 0x7f0802d2;
        public static final int ic_card_description = 0x7f0802e3;
        public static final int ic_checked = 0x7f0802e5;
        public static final int ic_close = 0x7f0802ea;
        public static final int ic_configuration = 0x7f0802ed;
        public static final int ic_contactar = 0x7f0802ee;
        public static final int ic_discounts = 0x7f0802f0;
        public static final int ic_elatec = 0x7f0802f1;
        public static final int ic_error_dialog = 0x7f0802f3;
        public static final int ic_error_icon = 0x7f0802f4;
        public static final int ic_esc_activacion_tarjeta = 0x7f0802f6;
        public static final int ic_esc_tarjeta_activada = 0x7f0802f7;
        public static final int ic_exclamation_icon = 0x7f0802f9;
        public static final int ic_expand_card = 0x7f0802fa;
        public static final int ic_fondo_redesign = 0x7f0802fe;
        public static final int ic_help = 0x7f0802ff;
        public static final int ic_lector_barcode = 0x7f080312;
        public static final int ic_lector_qr = 0x7f080313;
        public static final int ic_loading_screen = 0x7f080314;
        public static final int ic_menu_toolbar = 0x7f08031e;
        public static final int ic_pill_placeholder = 0x7f08032c;
        public static final int ic_present = 0x7f08032d;
        public static final int ic_refresh = 0x7f08032e;
        public static final int ic_salto = 0x7f080331;
        public static final int ic_settings_white_24dp = 0x7f080333;
        public static final int ic_shortcut_placeholder = 0x7f080334;
        public static final int ic_star_black_24dp = 0x7f080337;
        public static final int ic_star_border_black_24dp = 0x7f080338;
        public static final int ic_star_border_white_24dp = 0x7f080339;
        public static final int ic_star_white_24dp = 0x7f08033a;
        public static final int ic_tarjeta_preferida = 0x7f08033e;
        public static final int ic_uso_access = 0x7f080343;
        public static final int ic_uso_attendance = 0x7f080344;
        public static final int ic_uso_bike_renting = 0x7f080345;
        public static final int ic_uso_ble = 0x7f080346;
        public static final int ic_uso_dining_room = 0x7f080347;
        public static final int ic_uso_identity = 0x7f080348;
        public static final int ic_uso_library = 0x7f080349;
        public static final int ic_uso_parking = 0x7f08034a;
        public static final int ic_uso_payment = 0x7f08034b;
        public static final int ic_uso_printing = 0x7f08034c;
        public static final int ic_uso_qr_activation = 0x7f08034d;
        public static final int ic_uso_transport = 0x7f08034e;
        public static final int ic_uso_vending = 0x7f08034f;
        public static final int ic_wallet = 0x7f080350;
        public static final int ic_warning_dialog_circular = 0x7f080352;
        public static final int ic_warning_dialog_triangular = 0x7f080353;
        public static final int ic_zoom = 0x7f080357;
        public static final int logo_esc_highlight = 0x7f080360;
        public static final int logo_esc_highlight_activacion = 0x7f080361;
        public static final int nfc_off = 0x7f0803a9;
        public static final int nfc_on = 0x7f0803aa;
        public static final int powered = 0x7f0803cc;
        public static final int progressbar_circle = 0x7f0803ce;
        public static final int qr_icon = 0x7f0803d0;
        public static final int qr_lock = 0x7f0803d1;
        public static final int qr_request = 0x7f0803d2;
        public static final int radius_esc_buttons_disabled = 0x7f0803d3;
        public static final int radius_esc_buttons_enabled = 0x7f0803d4;

        private drawable() {}
    }

    public static final class font {
        public static final int lato = 0x7f090003;
        public static final int lato_bold = 0x7f090006;
        public static final int vtui_font = 0x7f090012;
        public static final int vtui_font_bold = 0x7f090013;

        private font() {}
    }

    public static final class id {
        public static final int Default = 0x7f0a0005;
        public static final int Disabled = 0x7f0a0006;
        public static final int OTPESCFragment = 0x7f0a000c;
        public static final int Pressed = 0x7f0a000d;
        public static final int action_OTPESCFragment_to_confirmarActivacionESCFragment = 0x7f0a003f;
        public static final int action_OTPESCFragment_to_tuiPrincipalFragment = 0x7f0a0040;
        public static final int action_avisoGenerarESCFragment_to_OTPESCFragment = 0x7f0a0042;
        public static final int action_avisoGenerarESCFragment_to_avisoLegalESCFragment = 0x7f0a0043;
        public static final int action_avisoGenerarESCFragment_to_tuiPrincipalFragment = 0x7f0a0044;
        public static final int action_avisoLegalESCFragment_to_OTPESCFragment = 0x7f0a0045;
        public static final int action_avisoLegalESCFragment_to_tuiPrincipalFragment = 0x7f0a0046;
        public static final int action_confirmarActivacionESCFragment_to_tuiPrincipalFragment = 0x7f0a0054;
        public static final int action_emptyFragment_to_tuiPrincipalFragment = 0x7f0a0058;
        public static final int action_qrRequestFragment_to_dynamicQrFragment = 0x7f0a0091;
        public static final int action_settings = 0x7f0a0095;
        public static final int action_tuiCardConfigFragment_to_tuiCardZoomFragment = 0x7f0a0099;
        public static final int action_tuiCardConfigFragment_to_tuiPillPageFragment = 0x7f0a009a;
        public static final int action_tuiCardConfigFragment_to_tuiPrincipalFragment = 0x7f0a009b;
        public static final int action_tuiLoading_to_tuiPrincipalFragment = 0x7f0a009c;
        public static final int action_tuiPrincipalFragment_to_OTPESCFragment = 0x7f0a009d;
        public static final int action_tuiPrincipalFragment_to_avisoGenerarESCFragment = 0x7f0a009e;
        public static final int action_tuiPrincipalFragment_to_barcodeIndependentFragment = 0x7f0a009f;
        public static final int action_tuiPrincipalFragment_to_qrIndependentFragment = 0x7f0a00a0;
        public static final int action_tuiPrincipalFragment_to_tuiCardConfigFragment = 0x7f0a00a1;
        public static final int action_tuiPrincipalFragment_to_tuiCardZoomFragment = 0x7f0a00a2;
        public static final int action_tuiPrincipalFragment_to_tuiDynamicQrFragment = 0x7f0a00a3;
        public static final int action_tuiPrincipalFragment_to_tuiPillPageFragment = 0x7f0a00a4;
        public static final int activity_tui = 0x7f0a00a9;
        public static final int activity_tui_card = 0x7f0a00aa;
        public static final int activity_tui_card_zoom = 0x7f0a00ab;
        public static final int activity_tui_code = 0x7f0a00ac;
        public static final int additionalFieldsContainer = 0x7f0a00ae;
        public static final int avisoGenerarESCFragment = 0x7f0a00dd;
        public static final int avisoLegalESCFragment = 0x7f0a00de;
        public static final int barcodeIndependentFragment = 0x7f0a00e7;
        public static final int bt_aceptar_aviso_legal_esc = 0x7f0a0100;
        public static final int bt_aceptar_tarjeta_activada = 0x7f0a0101;
        public static final int bt_aceptar_validacion_pin_esc = 0x7f0a0102;
        public static final int bt_activacion_aceptar = 0x7f0a0103;
        public static final int bt_activacion_cancelar = 0x7f0a0104;
        public static final int bt_actualizacion_cancelar = 0x7f0a0105;
        public static final int bt_actualizacion_continuar = 0x7f0a0106;
        public static final int bt_actualizar_datos = 0x7f0a0107;
        public static final int bt_cancelar = 0x7f0a0108;
        public static final int bt_cancelar_aviso_legal_esc = 0x7f0a0109;
        public static final int bt_cancelar_desactivar = 0x7f0a010a;
        public static final int bt_cancelar_validacion_pin_esc = 0x7f0a010b;
        public static final int bt_contactar = 0x7f0a010c;
        public static final int bt_desactivar_esc = 0x7f0a010d;
        public static final int bt_pill_page = 0x7f0a010f;
        public static final int bt_qr_request = 0x7f0a0110;
        public static final int bt_reenviar_pin = 0x7f0a0111;
        public static final int bt_superior = 0x7f0a0112;
        public static final int buttonSend = 0x7f0a015c;
        public static final int cardView = 0x7f0a0172;
        public static final int cb_aceptar_terminos = 0x7f0a017b;
        public static final int cb_ampliar = 0x7f0a017c;
        public static final int cb_config = 0x7f0a017d;
        public static final int cb_no_mostrar_aviso = 0x7f0a017f;
        public static final int clContenedorESCSelector = 0x7f0a01bb;
        public static final int clContenedorFAQ = 0x7f0a01bc;
        public static final int clContenedorFAQConfig = 0x7f0a01bd;
        public static final int clTuiCard = 0x7f0a01c0;
        public static final int clTuiCardZoom = 0x7f0a01c1;
        public static final int cl_botones_zoom = 0x7f0a01c6;
        public static final int cl_cicle_button = 0x7f0a01ca;
        public static final int cl_codigo_dynamic_qr = 0x7f0a01cb;
        public static final int cl_codigo_qr = 0x7f0a01cc;
        public static final int cl_filter_button_container = 0x7f0a01d3;
        public static final int cl_final_aviso_legal_esc = 0x7f0a01d4;
        public static final int cl_final_validacion_pin_esc = 0x7f0a01d5;
        public static final int cl_imageViewCodeVer = 0x7f0a01d9;
        public static final int cl_large_floating_button = 0x7f0a01db;
        public static final int cl_no_mostrar_aviso = 0x7f0a01dd;
        public static final int cl_pin_cells = 0x7f0a01e0;
        public static final int config_view = 0x7f0a01f5;
        public static final int confirmarActivacionESCFragment = 0x7f0a01f8;
        public static final int container = 0x7f0a01fd;
        public static final int container_config = 0x7f0a0201;
        public static final int container_config_view = 0x7f0a0202;
        public static final int container_faq_button = 0x7f0a0203;
        public static final int container_large_floating_button = 0x7f0a0204;
        public static final int container_shortcut_view = 0x7f0a0205;
        public static final int container_tui_cards = 0x7f0a0206;
        public static final int container_tui_selector = 0x7f0a0207;
        public static final int dialog_error_contactar = 0x7f0a0248;
        public static final int dialog_error_two_buttons = 0x7f0a0249;
        public static final int dots_indicator = 0x7f0a0270;
        public static final int dynamicQrFragment = 0x7f0a027b;
        public static final int editTextEmailAddress = 0x7f0a0281;
        public static final int editTextPhone = 0x7f0a0283;
        public static final int emptyFragment = 0x7f0a028a;
        public static final int escCardView = 0x7f0a0297;
        public static final int et_cell1 = 0x7f0a0298;
        public static final int et_cell2 = 0x7f0a0299;
        public static final int et_cell3 = 0x7f0a029a;
        public static final int et_cell4 = 0x7f0a029b;
        public static final int fb_codigo_barras = 0x7f0a02d8;
        public static final int fb_codigo_qr = 0x7f0a02d9;
        public static final int fb_ver_tui = 0x7f0a02da;
        public static final int fragmentContainerViewVtui = 0x7f0a0326;
        public static final int fragment_help = 0x7f0a0328;
        public static final int frameLayout = 0x7f0a032f;
        public static final int frameLayoutBack = 0x7f0a0337;
        public static final int frameLayoutCountDown = 0x7f0a0338;
        public static final int frameLayoutFaces = 0x7f0a0339;
        public static final int frameLayoutFront = 0x7f0a033a;
        public static final int frame_help = 0x7f0a0340;
        public static final int help_fragment_container = 0x7f0a0361;
        public static final int imageViewBack = 0x7f0a0421;
        public static final int imageViewBackBackgroud = 0x7f0a0422;
        public static final int imageViewCodeHor = 0x7f0a0425;
        public static final int imageViewCodeVer = 0x7f0a0426;
        public static final int imageViewESC = 0x7f0a0429;
        public static final int imageViewFront = 0x7f0a042a;
        public static final int imageViewFrontBackground = 0x7f0a042b;
        public static final int imageViewLogoESC = 0x7f0a042d;
        public static final int imageViewPowered = 0x7f0a042f;
        public static final int imageViewRefresh = 0x7f0a0430;
        public static final int iv_activacion = 0x7f0a0515;
        public static final int iv_arrow_back_aviso_legal = 0x7f0a0518;
        public static final int iv_arrow_back_otp = 0x7f0a0519;
        public static final int iv_arrow_esc = 0x7f0a051b;
        public static final int iv_barcode = 0x7f0a051e;
        public static final int iv_cerrar_dialog = 0x7f0a0523;
        public static final int iv_cerrar_dialog_error = 0x7f0a0524;
        public static final int iv_cicle_button = 0x7f0a0525;
        public static final int iv_close_activacion = 0x7f0a0527;
        public static final int iv_close_aviso_legal = 0x7f0a0528;
        public static final int iv_close_confirmar_activacion = 0x7f0a052a;
        public static final int iv_close_pill_page = 0x7f0a052b;
        public static final int iv_close_validar_pin = 0x7f0a052c;
        public static final int iv_config_view = 0x7f0a052d;
        public static final int iv_dynamic_qr = 0x7f0a052e;
        public static final int iv_error = 0x7f0a052f;
        public static final int iv_icon_faq_button = 0x7f0a0538;
        public static final int iv_icon_filter_button = 0x7f0a0539;
        public static final int iv_icon_filter_button_pressed = 0x7f0a053a;
        public static final int iv_loading_screen = 0x7f0a053c;
        public static final int iv_loading_screen_fondo = 0x7f0a053d;
        public static final int iv_logo_activacion = 0x7f0a0540;
        public static final int iv_pill_page = 0x7f0a0545;
        public static final int iv_qr = 0x7f0a0546;
        public static final int iv_qr_request = 0x7f0a0547;
        public static final int iv_shortcut = 0x7f0a054a;
        public static final int iv_shortcut_arrow = 0x7f0a054b;
        public static final int iv_spinner_giratorio = 0x7f0a054c;
        public static final int iv_tarjeta_activada = 0x7f0a054e;
        public static final int iv_tarjeta_activada_fondo = 0x7f0a054f;
        public static final int iv_warning = 0x7f0a0550;
        public static final int layout_loading = 0x7f0a0566;
        public static final int layout_principal_vtui = 0x7f0a056a;
        public static final int linearLayout = 0x7f0a0574;
        public static final int linearLayoutContent = 0x7f0a0578;
        public static final int listaShortcuts = 0x7f0a057b;
        public static final int loadingFragment = 0x7f0a05ce;
        public static final int lpi_dynamic_counter = 0x7f0a05d5;
        public static final int nav_tui = 0x7f0a068a;
        public static final int pager = 0x7f0a0706;
        public static final int pager2 = 0x7f0a0707;
        public static final int pager_pill = 0x7f0a0708;
        public static final int pb_loading_screen = 0x7f0a0717;
        public static final int progressBarCountDown = 0x7f0a072a;
        public static final int qrIndependentFragment = 0x7f0a0742;
        public static final int qrRequestFragment = 0x7f0a0743;
        public static final int rl_tuicard_rotated = 0x7f0a0829;
        public static final int rv_pills_faq = 0x7f0a085b;
        public static final int rv_pills_faq_config = 0x7f0a085c;
        public static final int scrollView = 0x7f0a0877;
        public static final int scroll_tv_pill_page_text = 0x7f0a0879;
        public static final int shortcut_view = 0x7f0a0897;
        public static final int spinnerReason = 0x7f0a08bb;
        public static final int spinner_activity = 0x7f0a08bc;
        public static final int svContenidoConfigTui = 0x7f0a08ed;
        public static final int svContenidoTui = 0x7f0a08ee;
        public static final int sv_aviso_legal_esc = 0x7f0a08f3;
        public static final int switch_config_view = 0x7f0a08fe;
        public static final int textViewCountDown = 0x7f0a094d;
        public static final int textViewDocument = 0x7f0a094e;
        public static final int textViewFullName = 0x7f0a0958;
        public static final int textViewUnits = 0x7f0a0968;
        public static final int toolbarTui = 0x7f0a0997;
        public static final int toolbar_vtui = 0x7f0a099d;
        public static final int tuiCardConfigFragment = 0x7f0a09aa;
        public static final int tuiCardView = 0x7f0a09ab;
        public static final int tuiCardZoomFragment = 0x7f0a09ac;
        public static final int tuiPillPageFragment = 0x7f0a09ad;
        public static final int tuiPrincipalFragment = 0x7f0a09ae;
        public static final int tui_details = 0x7f0a09af;
        public static final int tuicard_view_zoom = 0x7f0a09b0;
        public static final int tvEscActivarTexto = 0x7f0a09f7;
        public static final int tvEscRotuloActivar = 0x7f0a09f8;
        public static final int tv_aceptar_terminos = 0x7f0a0a87;
        public static final int tv_activacion_descripcion = 0x7f0a0a88;
        public static final int tv_activacion_title = 0x7f0a0a89;
        public static final int tv_activar_desactivar_esc = 0x7f0a0a8a;
        public static final int tv_actualizacion_text = 0x7f0a0a8b;
        public static final int tv_actualizacion_title = 0x7f0a0a8c;
        public static final int tv_aviso_legal_esc = 0x7f0a0a8d;
        public static final int tv_aviso_legal_title = 0x7f0a0a8e;
        public static final int tv_barcode = 0x7f0a0a90;
        public static final int tv_bottom = 0x7f0a0a94;
        public static final int tv_config_view = 0x7f0a0a9a;
        public static final int tv_desactivar_esc_text = 0x7f0a0aa4;
        public static final int tv_desactivar_esc_title = 0x7f0a0aa5;
        public static final int tv_dynamic_counter = 0x7f0a0aa7;
        public static final int tv_error_text = 0x7f0a0aaa;
        public static final int tv_error_title = 0x7f0a0aab;
        public static final int tv_faq_layout = 0x7f0a0aae;
        public static final int tv_faq_layout_config = 0x7f0a0aaf;
        public static final int tv_filter_button = 0x7f0a0ab3;
        public static final int tv_loading_screen = 0x7f0a0ac1;
        public static final int tv_mas_informacion = 0x7f0a0ac2;
        public static final int tv_no_mostrar_aviso = 0x7f0a0ac4;
        public static final int tv_pill_page_text = 0x7f0a0aca;
        public static final int tv_pill_page_title = 0x7f0a0acb;
        public static final int tv_qr_request = 0x7f0a0ad4;
        public static final int tv_qr_request_title = 0x7f0a0ad5;
        public static final int tv_shortcut = 0x7f0a0ae8;
        public static final int tv_spinner_giratorio = 0x7f0a0ae9;
        public static final int tv_tarjeta_activada_text = 0x7f0a0aeb;
        public static final int tv_tarjeta_activada_title = 0x7f0a0aec;
        public static final int tv_text_faq_button = 0x7f0a0aed;
        public static final int tv_top = 0x7f0a0af0;
        public static final int tv_validar_pin1 = 0x7f0a0af1;
        public static final int tv_validar_pin2 = 0x7f0a0af2;
        public static final int tv_validar_pin_title = 0x7f0a0af3;
        public static final int tv_validez_card = 0x7f0a0af4;
        public static final int tv_validez_rotulo = 0x7f0a0af5;
        public static final int vp_card_codes = 0x7f0a0ba7;

        private id() {}
    }

    public static final class layout {
        public static final int activity_help = 0x7f0d0025;
        public static final int activity_main_vtui = 0x7f0d0027;
        public static final int activity_tui_card = 0x7f0d0030;
        public static final int activity_tui_card_zoom = 0x7f0d0031;
        public static final int activity_tui_code = 0x7f0d0032;
        public static final int dialog_config_update_bottom_sheet_fragment = 0x7f0d00c3;
        public static final int dialog_error_2buttons_bottom_sheet_fragment = 0x7f0d00c5;
        public static final int dialog_error_contactar_bottom_sheet_fragment = 0x7f0d00c6;
        public static final int dialog_esc_bottom_sheet_fragment = 0x7f0d00c7;
        public static final int fragment_aviso_generar_esc = 0x7f0d00f5;
        public static final int fragment_aviso_legal_esc = 0x7f0d00f6;
        public static final int fragment_barcode = 0x7f0d00fc;
        public static final int fragment_confirmar_activacion_esc = 0x7f0d0105;
        public static final int fragment_dynamic_qr = 0x7f0d0107;
        public static final int fragment_esc_inicial_activar = 0x7f0d010a;
        public static final int fragment_esc_selector = 0x7f0d010b;
        public static final int fragment_help = 0x7f0d0110;
        public static final int fragment_independent_qr = 0x7f0d0111;
        public static final int fragment_loading = 0x7f0d0115;
        public static final int fragment_otp_esc = 0x7f0d011b;
        public static final int fragment_pill_page = 0x7f0d011e;
        public static final int fragment_qr = 0x7f0d011f;
        public static final int fragment_qr_request = 0x7f0d0120;
        public static final int fragment_shortcut = 0x7f0d0129;
        public static final int fragment_tarjeta_ampliada = 0x7f0d012e;
        public static final int fragment_tui_card_zoom = 0x7f0d0130;
        public static final int fragment_tui_condensed = 0x7f0d0131;
        public static final int fragment_tui_config = 0x7f0d0132;
        public static final int fragment_tui_principal = 0x7f0d0133;
        public static final int large_floating_button_layout = 0x7f0d0148;
        public static final int synchronized_pagers_view = 0x7f0d0214;
        public static final int view_circle_button = 0x7f0d0222;
        public static final int view_config_tui = 0x7f0d0223;
        public static final int view_faq_button = 0x7f0d0224;
        public static final int view_filter_button = 0x7f0d0225;
        public static final int view_pill_page = 0x7f0d0226;
        public static final int view_shortcut_tui = 0x7f0d0227;
        public static final int view_tui_card = 0x7f0d0228;

        private layout() {}
    }

    public static final class menu {
        public static final int main_menu = 0x7f0f0008;

        private menu() {}
    }

    public static final class navigation {
        public static final int nav_tui = 0x7f110005;

        private navigation() {}
    }

    public static final class plurals {
        public static final int numero_de_horas = 0x7f120003;
        public static final int numero_de_minutos = 0x7f120004;
        public static final int numero_de_segundos = 0x7f120005;

        private plurals() {}
    }

    public static final class string {
        public static final int acceso = 0x7f1402bc;
        public static final int aceptar_terminos_text = 0x7f1402c0;
        public static final int action_favourite_off = 0x7f1402c2;
        public static final int action_favourite_on = 0x7f1402c3;
        public static final int action_settings = 0x7f1402c4;
        public static final int action_zoom_card = 0x7f1402c5;
        public static final int activacion_esc_title = 0x7f1402c7;
        public static final int activity_tui_barcode_title = 0x7f1402e9;
        public static final int activity_tui_otp_title = 0x7f1402ea;
        public static final int activity_tui_profile_selector_title = 0x7f1402eb;
        public static final int activity_tui_qrcode_title = 0x7f1402ec;
        public static final int activity_tui_title = 0x7f1402ed;
        public static final int actualizacion_datos_text = 0x7f1402ee;
        public static final int actualizacion_datos_title = 0x7f1402ef;
        public static final int actualizacion_no_mostrar_aviso = 0x7f1402f0;
        public static final int actualizar_datos = 0x7f1402f3;
        public static final int add_to_wallet = 0x7f1402f4;
        public static final int aviso = 0x7f140304;
        public static final int aviso_legal_title = 0x7f140306;
        public static final int aviso_otp_obligatorio_esc = 0x7f140307;
        public static final int bienvenido = 0x7f14030d;
        public static final int buttonTextContactar = 0x7f14031e;
        public static final int buttonTextEnviar = 0x7f140320;
        public static final int button_barcode_description = 0x7f140329;
        public static final int carnet_desactivado = 0x7f140335;
        public static final int cerrar_esc = 0x7f140339;
        public static final int configurar_nfc = 0x7f140363;
        public static final int confirmar_envio_mensaje_ayuda_message = 0x7f140366;
        public static final int confirmar_envio_mensaje_ayuda_title = 0x7f140367;
        public static final int darme_baja_esc = 0x7f14036e;
        public static final int deshabilite_beam = 0x7f140377;
        public static final int dudas_frecuentes = 0x7f140398;
        public static final int error_cambio_dispositivo_text = 0x7f1403a7;
        public static final int error_eliminar_tarjetas = 0x7f1403b8;
        public static final int error_get_cards = 0x7f1403be;
        public static final int error_get_pills = 0x7f1403bf;
        public static final int error_get_shortcuts = 0x7f1403c0;
        public static final int error_guardar_tarjeta = 0x7f1403c3;
        public static final int error_help = 0x7f1403c4;
        public static final int error_obtener_datos_carnet_title = 0x7f1403ca;
        public static final int error_otp = 0x7f1403cb;
        public static final int error_renewal = 0x7f1403cf;
        public static final int esc = 0x7f1403db;
        public static final int esc_desactivar_button = 0x7f1403de;
        public static final int esc_desactivar_title = 0x7f1403df;
        public static final int generando_codigo = 0x7f14043a;
        public static final int habilite_nfc = 0x7f140441;
        public static final int help_comment_hint = 0x7f140443;
        public static final int help_comment_label_hint = 0x7f140444;
        public static final int help_document_hint = 0x7f140445;
        public static final int help_document_label_hint = 0x7f140446;
        public static final int help_email_hint = 0x7f140447;
        public static final int help_email_label_hint = 0x7f140448;
        public static final int help_full_name_hint = 0x7f14044d;
        public static final int help_full_name_label_hint = 0x7f14044e;
        public static final int help_subject_hint = 0x7f14044f;
        public static final int help_subject_label_hint = 0x7f140450;
        public static final int help_switchForceDelivery = 0x7f140451;
        public static final int help_telefono_hint = 0x7f140452;
        public static final int help_telefono_label_hint = 0x7f140453;
        public static final int image_anverso_tarjeta_description = 0x7f140462;
        public static final int image_botonera_barcode_description = 0x7f140463;
        public static final int image_botonera_barcode_seguro_description = 0x7f140464;
        public static final int image_botonera_favorita_description = 0x7f140465;
        public static final int image_botonera_nfc_description = 0x7f140466;
        public static final int image_botonera_qr_description = 0x7f140467;
        public static final int image_botonera_qr_seguro_description = 0x7f140468;
        public static final int image_botonera_refrescar_description = 0x7f140469;
        public static final int image_codigo_barras_horizontal = 0x7f14046a;
        public static final int image_codigo_barras_vertical = 0x7f14046b;
        public static final int image_codigo_qr = 0x7f14046c;
        public static final int image_reverso_tarjeta_description = 0x7f14046d;
        public static final int info_solicitar_otp_esc = 0x7f140472;
        public static final int link_solicitar_otp_esc = 0x7f1404c4;
        public static final int mas_informacion_aviso_generar_esc = 0x7f1404df;
        public static final int no_me_interesa_aviso_generar_esc = 0x7f140559;
        public static final int permisos_explanation = 0x7f14056b;
        public static final int permisos_requeridos = 0x7f14056c;
        public static final int peticion_cancelada = 0x7f140570;
        public static final int photo_not_found = 0x7f140572;
        public static final int qr = 0x7f140587;
        public static final int qr_request = 0x7f140591;
        public static final int qr_request_instruccion = 0x7f140592;
        public static final int reenviar_pin = 0x7f140595;
        public static final int tarjeta_activada_title = 0x7f1405f1;
        public static final int terminos_y_condiciones_esc = 0x7f1405f4;
        public static final int text_opt_esc = 0x7f140629;
        public static final int toast_barcode_not_found = 0x7f140669;
        public static final int toast_qr_not_found = 0x7f14066a;
        public static final int toast_tui_establecida = 0x7f14066b;
        public static final int uso_tui_identity = 0x7f14067c;
        public static final int uso_tui_identity_description = 0x7f14067d;
        public static final int uso_tui_library = 0x7f14067e;
        public static final int uso_tui_library_description = 0x7f14067f;
        public static final int usos_tui = 0x7f140680;
        public static final int validar_otp_esc = 0x7f140683;
        public static final int validar_pin_text2 = 0x7f140684;
        public static final int validar_pin_title = 0x7f140685;
        public static final int ver_carnet = 0x7f140687;
        public static final int viewpager_shortcuts_description = 0x7f140688;
        public static final int viewpager_tarjetas_description = 0x7f140689;
        public static final int viewpager_usos_description = 0x7f14068a;

        public static final int actualizando_datos = 0x7f1402f1;

        public static final int actualizando_datos_carnet = 0x7f1402f2;

        public static final int buttonTextAceptar = 0x7f140318;

        public static final int buttonTextAyuda = 0x7f14031a;

        public static final int buttonTextCancelar = 0x7f14031b;

        public static final int buttonTextConsultar = 0x7f14031d;

        public static final int buttonTextContinuar = 0x7f14031f;

        public static final int buttonTextReintentar = 0x7f140323;

        public static final int buttonTextSalir = 0x7f140325;

        public static final int buttonTextTerminar = 0x7f140326;

        public static final int buttonTextVolver = 0x7f140327;

        public static final int cargando_datos = 0x7f140334;

        public static final int carnet_predeterminado = 0x7f140336;

        public static final int cod_barras = 0x7f140344;

        public static final int enviando_mensaje_ayuda = 0x7f14039c;

        public static final int envio_mensaje_ayuda_correcto_message = 0x7f14039d;

        public static final int envio_mensaje_ayuda_correcto_title = 0x7f14039e;

        public static final int error_barcode = 0x7f1403a3;

        public static final int error_cambio_dispositivo_title = 0x7f1403a8;

        public static final int error_conexion = 0x7f1403ab;

        public static final int error_corrupcion_ficheros = 0x7f1403b1;

        public static final int error_datos_usuario = 0x7f1403b2;

        public static final int error_envio_mensaje_ayuda = 0x7f1403ba;

        public static final int error_generico = 0x7f1403bc;

        public static final int error_lectura_tarjeta = 0x7f1403c6;

        public static final int error_obtener_datos_carnet_text = 0x7f1403c9;

        public static final int error_qr = 0x7f1403cd;

        public static final int error_sin_tarjetas = 0x7f1403d5;

        public static final int error_title = 0x7f1403d7;

        public static final int esc_activar_ahora = 0x7f1403dc;

        public static final int esc_desactivar = 0x7f1403dd;

        public static final int esc_text_activado = 0x7f1403e0;

        public static final int esc_text_desactivado = 0x7f1403e1;

        public static final int finalizando_instalacion = 0x7f14042a;

        public static final int help_enrolment_subject = 0x7f14044c;

        public static final int ir_paso_2 = 0x7f14047d;

        public static final int ir_paso_3 = 0x7f14047e;

        public static final int no_activada = 0x7f140555;

        public static final int obteniendo_datos_usuario = 0x7f140560;

        public static final int preparando_instalacion = 0x7f140578;

        public static final int recuperar_informacion_carnet = 0x7f140594;

        public static final int unexpected_error = 0x7f140675;

        public static final int unexpected_error_title = 0x7f140677;

        public static final int unexpected_init_error = 0x7f140678;

        public static final int validez = 0x7f140686;

        private string() {}
    }

    public static final class style {
        public static final int BaseButton = 0x7f15017c;
        public static final int Body_10_bold = 0x7f15017f;
        public static final int Body_10_regular = 0x7f150180;
        public static final int Body_12_bold = 0x7f150181;
        public static final int Body_12_regular = 0x7f150182;
        public static final int Body_14_bold = 0x7f150183;
        public static final int Body_14_regular = 0x7f150184;
        public static final int Body_16_bold = 0x7f150185;
        public static final int Body_16_regular = 0x7f150186;
        public static final int Body_Large_Default = 0x7f150187;
        public static final int Body_VTUI_bold = 0x7f150188;
        public static final int Body_VTUI_regular = 0x7f150189;
        public static final int ButtonOval = 0x7f15018b;
        public static final int Display_24_bold = 0x7f1501a1;
        public static final int Display_28_regular = 0x7f1501a2;
        public static final int Display_42_bold = 0x7f1501a3;
        public static final int Display_42_regular = 0x7f1501a4;
        public static final int Display_VTUI_bold = 0x7f1501a5;
        public static final int Display_VTUI_regular = 0x7f1501a6;
        public static final int EndingButton = 0x7f1501a8;
        public static final int EndingButton2 = 0x7f1501a9;
        public static final int EndingButton_Secundary_L = 0x7f1501aa;
        public static final int FaqButton = 0x7f1501cb;
        public static final int FilterButton = 0x7f1501cc;
        public static final int Headline_16_bold = 0x7f1501cd;
        public static final int Headline_18_bold = 0x7f1501ce;
        public static final int Headline_18_regular = 0x7f1501cf;
        public static final int Headline_20_bold = 0x7f1501d0;
        public static final int Headline_VTUI_bold = 0x7f1501d1;
        public static final int Headline_VTUI_regular = 0x7f1501d2;

        public static final int ToolbarColor = 0x7f1503d2;

        public static final int VTuiTheme = 0x7f1503d6;

        private style() {}
    }

    public static final class styleable {
        public static final int CircleButton_colorBgCircleButton = 0x00000000;
        public static final int CircleButton_iconCircleButton = 0x00000001;
        public static final int CircleButton_iconTintCircleButton = 0x00000002;
        public static final int ConfigView_iconTint = 0x00000000;
        public static final int ConfigView_switchColor = 0x00000001;
        public static final int ConfigView_switchColorAccent = 0x00000002;
        public static final int FaqButton_colorBgFaqButton = 0x00000000;
        public static final int FaqButton_iconFaqButton = 0x00000001;
        public static final int FaqButton_iconTintFaqButton = 0x00000002;
        public static final int FaqButton_textFaqButton = 0x00000003;
        public static final int FilterButton_filterButtonState = 0x00000000;
        public static final int FilterButton_iconFilterButton = 0x00000001;
        public static final int FilterButton_iconTintFilterButton = 0x00000002;
        public static final int FilterButton_textFilterButton = 0x00000003;
        public static final int RotateLayout_angle = 0x00000000;
        public static final int TuiCardView_isActive = 0x00000000;
        public static final int TuiCardView_isConfigMode = 0x00000001;
        public static final int TuiCardView_isDetailsVisible = 0x00000002;
        public static final int TuiCardView_isFlipEnabled = 0x00000003;
        public static final int[] CircleButton = {R.attr.colorBgCircleButton, R.attr.iconCircleButton, R.attr.iconTintCircleButton};
        public static final int[] ConfigView = {R.attr.iconTint, R.attr.switchColor, R.attr.switchColorAccent};
        public static final int[] FaqButton = {R.attr.colorBgFaqButton, R.attr.iconFaqButton, R.attr.iconTintFaqButton, R.attr.textFaqButton};
        public static final int[] FilterButton = {R.attr.filterButtonState, R.attr.iconFilterButton, R.attr.iconTintFilterButton, R.attr.textFilterButton};
        public static final int[] RotateLayout = {R.attr.angle};
        public static final int[] TuiCardView = {R.attr.isActive, R.attr.isConfigMode, R.attr.isDetailsVisible, R.attr.isFlipEnabled};

        private styleable() {}
    }
}
