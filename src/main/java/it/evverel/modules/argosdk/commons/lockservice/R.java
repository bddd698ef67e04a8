package it.evverel.modules.argosdk.commons.lockservice;

public final class R {

    private R(){}

    public static final class attr {

        public static final int font = 2130772573;
        public static final int fontProviderAuthority = 2130772575;
        public static final int fontProviderCerts = 2130772576;
        public static final int fontProviderFetchStrategy = 2130772577;
        public static final int fontProviderFetchTimeout = 2130772578;
        public static final int fontProviderPackage = 2130772579;
        public static final int fontProviderQuery = 2130772580;
        public static final int fontStyle = 2130772582;
        public static final int fontWeight = 2130772584;

        private attr(){}
    }

    public static final class bool {

        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool(){}
    }

    public static final class color {

        public static final int notification_action_color_filter = 2131100624;
        public static final int notification_icon_bg_color = 2131100625;
        public static final int ripple_material_light = 2131100655;
        public static final int secondary_text_default_material_light = 2131100661;

        private color(){}
    }

    public static final class dimen {

        public static final int compat_button_inset_horizontal_material = 2131165297;
        public static final int compat_button_inset_vertical_material = 2131165298;
        public static final int compat_button_padding_horizontal_material = 2131165299;
        public static final int compat_button_padding_vertical_material = 2131165300;
        public static final int compat_control_corner_material = 2131165301;
        public static final int notification_action_icon_size = 2131166070;
        public static final int notification_action_text_size = 2131166071;
        public static final int notification_big_circle_margin = 2131166072;
        public static final int notification_content_margin_start = 2131166073;
        public static final int notification_large_icon_height = 2131166074;
        public static final int notification_large_icon_width = 2131166075;
        public static final int notification_main_column_padding_top = 2131166076;
        public static final int notification_media_narrow_margin = 2131166077;
        public static final int notification_right_icon_size = 2131166078;
        public static final int notification_right_side_padding_top = 2131166079;
        public static final int notification_small_icon_background_padding = 2131166080;
        public static final int notification_small_icon_size_as_large = 2131166081;
        public static final int notification_subtext_size = 2131166082;
        public static final int notification_top_pad = 2131166083;
        public static final int notification_top_pad_large_text = 2131166084;

        private dimen(){}
    }

    public static final class drawable {

        public static final int ic_action_notify_cancel = 2131231420;
        public static final int ic_stat_notify_dfu = 2131231547;
        public static final int notification_action_background = 2131231659;
        public static final int notification_bg = 2131231660;
        public static final int notification_bg_low = 2131231661;
        public static final int notification_bg_low_normal = 2131231662;
        public static final int notification_bg_low_pressed = 2131231663;
        public static final int notification_bg_normal = 2131231664;
        public static final int notification_bg_normal_pressed = 2131231665;
        public static final int notification_icon_background = 2131231667;
        public static final int notification_template_icon_bg = 2131231669;
        public static final int notification_template_icon_low_bg = 2131231670;
        public static final int notification_tile_bg = 2131231671;
        public static final int notify_panel_notification_icon_bg = 2131231672;

        private drawable(){}
    }

    public static final class id {

        public static final int action_container = 2131361877;
        public static final int action_divider = 2131361879;
        public static final int action_image = 2131361882;
        public static final int action_text = 2131361944;
        public static final int actions = 2131361958;
        public static final int async = 2131362005;
        public static final int blocking = 2131362030;
        public static final int chronometer = 2131362231;
        public static final int forever = 2131362591;
        public static final int icon = 2131362689;
        public static final int icon_group = 2131362691;
        public static final int info = 2131362938;
        public static final int italic = 2131362946;
        public static final int line1 = 2131363185;
        public static final int line3 = 2131363186;
        public static final int normal = 2131363538;
        public static final int notification_background = 2131363546;
        public static final int notification_main_column = 2131363547;
        public static final int notification_main_column_container = 2131363548;
        public static final int right_icon = 2131363693;
        public static final int right_side = 2131363694;
        public static final int text = 2131364151;
        public static final int text2 = 2131364152;
        public static final int time = 2131364231;
        public static final int title = 2131364234;

        private id(){}
    }

    public static final class integer {

        public static final int status_bar_notification_info_maxnum = 2131427401;

        private integer(){}
    }

    public static final class layout {

        public static final int notification_action = 2131558829;
        public static final int notification_action_tombstone = 2131558830;
        public static final int notification_template_custom_big = 2131558837;
        public static final int notification_template_icon_group = 2131558838;
        public static final int notification_template_part_chronometer = 2131558842;
        public static final int notification_template_part_time = 2131558843;

        private layout(){}
    }

    public static final class string {

        public static final int app_name = 2132017913;
        public static final int dfu_action_abort = 2132018041;
        public static final int dfu_channel_description = 2132018042;
        public static final int dfu_channel_name = 2132018043;
        public static final int dfu_status_aborted = 2132018044;
        public static final int dfu_status_aborted_msg = 2132018045;
        public static final int dfu_status_aborting = 2132018046;
        public static final int dfu_status_completed = 2132018047;
        public static final int dfu_status_completed_msg = 2132018048;
        public static final int dfu_status_connecting = 2132018049;
        public static final int dfu_status_connecting_msg = 2132018050;
        public static final int dfu_status_disconnecting = 2132018051;
        public static final int dfu_status_disconnecting_msg = 2132018052;
        public static final int dfu_status_error = 2132018053;
        public static final int dfu_status_error_msg = 2132018054;
        public static final int dfu_status_foreground_content = 2132018055;
        public static final int dfu_status_foreground_title = 2132018056;
        public static final int dfu_status_initializing = 2132018057;
        public static final int dfu_status_starting = 2132018058;
        public static final int dfu_status_starting_msg = 2132018059;
        public static final int dfu_status_switching_to_dfu = 2132018060;
        public static final int dfu_status_switching_to_dfu_msg = 2132018061;
        public static final int dfu_status_uploading = 2132018062;
        public static final int dfu_status_uploading_msg = 2132018063;
        public static final int dfu_status_uploading_part = 2132018064;
        public static final int dfu_status_validating = 2132018065;
        public static final int dfu_status_validating_msg = 2132018066;
        public static final int dfu_unknown_name = 2132018067;
        public static final int status_bar_notification_info_overflow = 2132018663;

        private string(){}
    }

    public static final class style {

        public static final int TextAppearance_Compat_Notification = 2132083363;
        public static final int TextAppearance_Compat_Notification_Info = 2132083364;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132083366;
        public static final int TextAppearance_Compat_Notification_Time = 2132083369;
        public static final int TextAppearance_Compat_Notification_Title = 2132083371;
        public static final int Widget_Compat_NotificationActionContainer = 2132083744;
        public static final int Widget_Compat_NotificationActionText = 2132083745;

        private style(){}
    }

    public static final class styleable {

        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;
        public static final int[] FontFamily = {2130772575, 2130772576, 2130772577, 2130772578, 2130772579, 2130772580, 2130772581};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130772573, 2130772582, 2130772583, 2130772584, 2130773473};

        private styleable(){}
    }

    public static final class xml {

        public static final int argo_tzdata = 2132213762;

        private xml(){}
    }
}
