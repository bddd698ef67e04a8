package net.cyritro.base;

public final class R {
    private R() {
    }
    public static final class color {
        private color() {}
        public static final int accent_color = 0x7f060019;
        public static final int alto = 0x7f06001d;
        public static final int back_popup = 0x7f060043;
        public static final int black = 0x7f06004e;
        public static final int blue = 0x7f06004f;
        public static final int blue_transparent = 0x7f060050;
        public static final int colorAccent = 0x7f06006b;
        public static final int colorPrimary = 0x7f060084;
        public static final int colorPrimaryDark = 0x7f060086;
        public static final int color_bookmarker = 0x7f060097;
        public static final int drawerArrowColor = 0x7f060113;
        public static final int error_background = 0x7f06011a;
        public static final int fondo_app = 0x7f060128;
        public static final int gray_carrusel = 0x7f06012d;
        public static final int gray_popup_answer = 0x7f06012e;
        public static final int gray_texto = 0x7f06012f;
        public static final int gray_transparent = 0x7f060130;
        public static final int info_background = 0x7f060139;
        public static final int negro_texto = 0x7f0603cf;
        public static final int ok_background = 0x7f0603d3;
        public static final int orange = 0x7f0603d4;
        public static final int orient = 0x7f0603d5;
        public static final int primaryColor = 0x7f0603d8;
        public static final int red_darker = 0x7f0603e9;
        public static final int red_promo = 0x7f0603ea;
        public static final int red_santander = 0x7f0603eb;
        public static final int red_translucent = 0x7f0603ec;
        public static final int red_transparent = 0x7f0603ed;
        public static final int shark = 0x7f0603f8;
        public static final int silver_chalice = 0x7f0603f9;
        public static final int status_university = 0x7f0603fa;
        public static final int tolbarTextColor = 0x7f06040f;
        public static final int transparent_cyan = 0x7f060412;
        public static final int university = 0x7f060413;
        public static final int warning_background = 0x7f060415;
        public static final int white = 0x7f060417;
        public static final int white_0pc = 0x7f060418;
        public static final int white_30pc = 0x7f060419;
        public static final int white_70pc = 0x7f06041a;
        public static final int white_90pc = 0x7f06041b;
        public static final int white_transparent = 0x7f06041c;
    }

    public static final class dimen {
        private dimen() {}
        public static final int activity_horizontal_margin = 0x7f070055;
        public static final int activity_vertical_margin = 0x7f070056;
    }

    public static final class style {
        private style() {}
        public static final int AppTheme_DialogPocket = 0x7f150061;
        public static final int AppTheme_ProgressBar = 0x7f150065;
        public static final int CustomDayTextAppearance = 0x7f150194;
        public static final int CustomToolBar = 0x7f150198;
        public static final int DrawerArrowStyle = 0x7f1501a7;
        public static final int MyTextAppareance = 0x7f1501e9;
        public static final int PopupMenu_MyAppTheme = 0x7f1501fb;
        public static final int TuiTheme = 0x7f1503d4;
        public static final int button = 0x7f150550;
        public static final int expandedStyleText = 0x7f150552;
    }

}
