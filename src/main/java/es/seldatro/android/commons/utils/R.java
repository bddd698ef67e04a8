package es.seldatro.android.commons.utils;

public final class R {
  private R() {}

  public static final class color {
    public static final int actionAlternativeOpen = 0x7f06001c;
    public static final int appCrueColorPrimary = 0x7f06002b;
    public static final int appCrueColorPrimaryDark = 0x7f06002d;
    public static final int appCrueColorSecondary = 0x7f060030;
    public static final int appCrueColorSecondaryDark = 0x7f060031;
    public static final int appCrueColorTertiary = 0x7f060033;
    public static final int appCrueColorTertiaryDark = 0x7f060035;
    public static final int aqua = 0x7f060042;
    public static final int black = 0x7f06004e;
    public static final int blue = 0x7f06004f;
    public static final int colorButtonsClicked = 0x7f060078;
    public static final int colorButtonsDisabled = 0x7f060079;
    public static final int colorPrimary = 0x7f060084;
    public static final int seldatroColorButtonsClicked = 0x7f0600ab;
    public static final int seldatroColorButtonsDisabled = 0x7f0600ac;
    public static final int dioid_action_alternative = 0x7f0600d7;
    public static final int dioid_action_alternative_default = 0x7f0600d8;
    public static final int dioid_action_disabled = 0x7f0600d9;
    public static final int dioid_action_main = 0x7f0600da;
    public static final int dioid_action_nav_selected = 0x7f0600db;
    public static final int dioid_action_nav_unselected = 0x7f0600dc;
    public static final int dioid_action_toolbar = 0x7f0600dd;
    public static final int dioid_background_brand = 0x7f0600de;
    public static final int dioid_background_calendar = 0x7f0600df;
    public static final int dioid_background_default = 0x7f0600e0;
    public static final int dioid_background_header = 0x7f0600e1;
    public static final int dioid_background_overlay = 0x7f0600e2;
    public static final int dioid_background_secundary = 0x7f0600e3;
    public static final int dioid_background_tertiary = 0x7f0600e4;
    public static final int dioid_background_toolbar = 0x7f0600e5;
    public static final int dioid_base_color = 0x7f0600e6;
    public static final int dioid_base_primary = 0x7f0600e7;
    public static final int dioid_base_secundary = 0x7f0600e8;
    public static final int dioid_base_tertiary = 0x7f0600e9;
    public static final int dioid_border_alternative = 0x7f0600ea;
    public static final int dioid_border_default = 0x7f0600eb;
    public static final int dioid_border_selected = 0x7f0600ec;
    public static final int dioid_border_success = 0x7f0600ed;
    public static final int dioid_brand = 0x7f0600ee;
    public static final int dioid_button_main = 0x7f0600ef;
    public static final int dioid_darker_error = 0x7f0600f0;
    public static final int dioid_darker_grey = 0x7f0600f1;
    public static final int dioid_darker_grey_2 = 0x7f0600f2;
    public static final int dioid_darker_grey_3 = 0x7f0600f3;
    public static final int dioid_darker_success = 0x7f0600f4;
    public static final int dioid_icon_brand = 0x7f0600f5;
    public static final int dioid_icon_default = 0x7f0600f6;
    public static final int dioid_icon_disabled = 0x7f0600f7;
    public static final int dioid_icon_error = 0x7f0600f8;
    public static final int dioid_icon_info = 0x7f0600f9;
    public static final int dioid_icon_soft = 0x7f0600fa;
    public static final int dioid_icon_success = 0x7f0600fb;
    public static final int dioid_light_grey = 0x7f0600fc;
    public static final int dioid_light_grey_2 = 0x7f0600fd;
    public static final int dioid_light_grey_3 = 0x7f0600fe;
    public static final int dioid_medium_grey = 0x7f0600ff;
    public static final int dioid_medium_grey_2 = 0x7f060100;
    public static final int dioid_medium_grey_3 = 0x7f060101;
    public static final int dioid_text_alternative = 0x7f060102;
    public static final int dioid_text_calendar = 0x7f060103;
    public static final int dioid_text_default = 0x7f060104;
    public static final int dioid_text_disabled = 0x7f060105;
    public static final int dioid_text_error = 0x7f060106;
    public static final int dioid_text_nav_selected = 0x7f060107;
    public static final int dioid_text_nav_unselected = 0x7f060108;
    public static final int dioid_text_on_background_secundary = 0x7f060109;
    public static final int dioid_text_on_button = 0x7f06010a;
    public static final int dioid_text_on_disabled = 0x7f06010b;
    public static final int dioid_text_on_primary = 0x7f06010c;
    public static final int dioid_text_on_secundary = 0x7f06010d;
    public static final int dioid_text_soft = 0x7f06010e;
    public static final int dioid_text_toolbar = 0x7f06010f;
    public static final int dioid_white = 0x7f060110;
    public static final int egg = 0x7f060114;
    public static final int error_background = 0x7f06011a;
    public static final int grass = 0x7f06012b;
    public static final int info_background = 0x7f060139;
    public static final int ok_background = 0x7f0603d3;
    public static final int red_darker = 0x7f0603e9;
    public static final int sunset = 0x7f0603fd;
    public static final int textSoftButton = 0x7f06040d;
    public static final int warning_background = 0x7f060415;
    public static final int white = 0x7f060417;

    private color() {}
  }

  public static final class drawable {
    public static final int bottom_nav_tab = 0x7f0801f0;

    private drawable() {}
  }

  public static final class id {
    public static final int bottom_nav_top_layer = 0x7f0a00f6;
    public static final int buttonAceptar = 0x7f0a0152;
    public static final int buttonAyuda = 0x7f0a0156;
    public static final int buttonCancelar = 0x7f0a0158;
    public static final int cardViewMessage = 0x7f0a0173;
    public static final int colorRecyclerView = 0x7f0a01ef;
    public static final int darkModeCheckBox = 0x7f0a022e;
    public static final int darkModeColorButton = 0x7f0a022f;
    public static final int flavorNameTextView = 0x7f0a0313;
    public static final int forceDarModeCheckBox = 0x7f0a031e;
    public static final int frameCardViewMessage = 0x7f0a032c;
    public static final int imageViewIcon = 0x7f0a042c;
    public static final int layoutMessage = 0x7f0a055e;
    public static final int primaryColorButton = 0x7f0a0728;
    public static final int progressBarLoading = 0x7f0a072c;
    public static final int resetButton = 0x7f0a0764;
    public static final int secondaryColorButton = 0x7f0a0886;
    public static final int tertiaryColorButton = 0x7f0a0936;
    public static final int textColorOnPrimaryButton = 0x7f0a0939;
    public static final int textColorOnSecondaryButton = 0x7f0a093a;
    public static final int textViewMessage = 0x7f0a095d;
    public static final int textViewTitle = 0x7f0a0964;
    public static final int universityName = 0x7f0a0b72;
    public static final int universityPrimaryColor = 0x7f0a0b73;

    private id() {}
  }

  public static final class layout {
    public static final int activity_design_settings = 0x7f0d001f;
    public static final int activity_selector_color = 0x7f0d002d;
    public static final int cardview_message = 0x7f0d0086;
    public static final int item_university_color = 0x7f0d0147;

    private layout() {}
  }

  public static final class string {
    public static final int interfacesButtonTextAceptar = 0x7f140477;
    public static final int interfacesButtonTextAyuda = 0x7f140478;
    public static final int interfacesButtonTextCancelar = 0x7f140479;
    public static final int interfacesButtonTextVolver = 0x7f14047a;
    public static final int interfacesCargandoDatos = 0x7f14047b;

    private string() {}
  }
}
