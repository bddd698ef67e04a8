package es.seldatro.android.commonui;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static final int com_google_android_gms_fonts_certs=2130903040;

    public static final int com_google_android_gms_fonts_certs_dev=2130903041;

    public static final int com_google_android_gms_fonts_certs_prod=2130903042;

    public static final int preloaded_fonts=2130903047;
  }

  public static final class attr {
    private attr() {}

    public static final int colorBarra=2130772265;

    public static final int iconoAccionColor=2130772642;

    public static final int iconoAccionImagen=2130772643;

    public static final int iconoAccionSize=2130772644;

    public static final int iconoAccionVisibility=2130772645;

    public static final int textoAccionVisibility=2130773388;

    public static final int textoSeccionColor=2130773389;

    public static final int textoSeccionDecoracion=2130773390;

    public static final int textoSeccionGravity=2130773391;
  }

  public static final class color {
    private color() {}

    public static final int appCrueColorBgAlpha=2131099681;

    public static final int appCrueColorButtonsClicked=2131099685;

    public static final int appCrueColorErrorColour=2131099689;

    public static final int appCrueColorPrimary=2131099691;

    public static final int appCrueColorPrimaryAccent=2131099692;

    public static final int appCrueColorPrimaryDark=2131099693;

    public static final int appdatio_textinputlayout_colors=2131099713;

    public static final int background=2131099716;

    public static final int buttonActive=2131099741;

    public static final int buttonPrimary=2131099742;

    public static final int buttonSecundary=2131099743;

    public static final int caption_text_colour=2131099748;

    public static final int error=2131099928;

    public static final int field_default=2131099942;

    public static final int field_focused=2131099943;

    public static final int gray=2131099948;

    public static final int menu_primary=2131100564;

    public static final int menu_secundary=2131100565;

    public static final int modulePrimary=2131100566;

    public static final int moduleSecondary=2131100567;

    public static final int primary=2131100631;

    public static final int primaryDark=2131100633;

    public static final int success=2131100667;

    public static final int textLight=2131100684;

    public static final int texto=2131100686;

    public static final int white=2131100695;
  }

  public static final class dimen {
    private dimen() {}

    public static final int toolbar_dioid_icon_margin=2131166188;

    public static final int toolbar_dioid_icon_size=2131166189;
  }

  public static final class drawable {
    private drawable() {}

    public static final int appdatio_boton=2131231130;

    public static final int bordes_radius=2131231215;

    public static final int button_background=2131231226;

    public static final int button_servicio2=2131231227;

    public static final int button_servicio2_desactivado=2131231228;

    public static final int dioid_isotipo_animado=2131231307;

    public static final int ic_baseline_error_24=2131231439;

    public static final int ic_baseline_keyboard_arrow_left=2131231440;

    public static final int ic_cara_triste=2131231458;

    public static final int ic_close=2131231466;

    public static final int ic_conexion_perdida=2131231468;

    public static final int ic_flecha_atras=2131231485;

    public static final int ic_iconbluetooth=2131231489;

    public static final int ic_iconbuttonconnerror=2131231490;

    public static final int ic_iconbuttonko=2131231491;

    public static final int ic_iconbuttonok=2131231492;

    public static final int ic_iconko=2131231493;

    public static final int ic_iconlocation=2131231494;

    public static final int ic_iconnext=2131231495;

    public static final int ic_iconok=2131231496;

    public static final int ic_iconwarning=2131231498;

    public static final int ic_imagearrow=2131231499;

    public static final int ic_modulebg=2131231519;

    public static final int ic_next=2131231528;

    public static final int ic_warning_relleno=2131231572;

    public static final int ic_wifi_lost=2131231573;
  }

  public static final class font {
    private font() {}

    public static final int josefin_sans=2131296256;

    public static final int josefin_sans_bold=2131296257;

    public static final int josefin_sans_semibold=2131296258;

    public static final int lato_bold=2131296262;

    public static final int open_sans=2131296270;

    public static final int open_sans_bold=2131296271;

    public static final int open_sans_semibold=2131296272;
  }

  public static final class id {
    private id() {}

    public static final int cl_accion_toolbar=2131362244;

    public static final int cl_cabecera_error=2131362247;

    public static final int cl_cuerpo_dialogo_error=2131362256;

    public static final int cl_seccion_toolbar=2131362273;

    public static final int cl_toolbar_salto=2131362275;

    public static final int frameCardSpinnerGiratorio=2131362603;

    public static final int gone=2131362631;

    public static final int ib_cerrar_dialogo_error=2131362674;

    public static final int invisible=2131362941;

    public static final int iv_accion_toolbar=2131363092;

    public static final int iv_logo_error=2131363137;

    public static final int iv_logo_error_cabecera=2131363138;

    public static final int iv_spinner_giratorio=2131363148;

    public static final int ly_textos_cuerpo_error=2131363349;

    public static final int toolbar_appdatio_ppal=2131364248;

    public static final int tv_accion_toolbar=2131364486;

    public static final int tv_detalle_error=2131364518;

    public static final int tv_exclamation=2131364524;

    public static final int tv_seccion_toolbar=2131364583;

    public static final int tv_titulo_error=2131364591;

    public static final int visible=2131364768;
  }

  public static final class layout {
    private layout() {}

    public static final int dialog_error=2131558596;

    public static final int spinner_giratorio=2131558923;

    public static final int toolbar_dioid=2131558939;
  }

  public static final class string {
    private string() {}

    public static final int comprueba_wifi=2132018013;

    public static final int error=2132018079;

    public static final int error_desconocido=2132018099;

    public static final int exclamation=2132018147;

    public static final int lo_sentimos=2132018375;

    public static final int no_hemos_podido=2132018520;

    public static final int seccion_appdatio_barra=2132018645;

    public static final int sin_conexion=2132018657;
  }

  public static final class style {
    private style() {}

    public static final int AppSeldatroToolBar=2132082781;

    public static final int AppSeldatro_Button=2132082743;

    public static final int AppSeldatro_ButtonNormal=2132082744;

    public static final int AppSeldatro_ModuleButton=2132082745;

    public static final int AppSeldatro_TextAppearance_BalanceAmount=2132082746;

    public static final int AppSeldatro_TextAppearance_BalanceTitle=2132082747;

    public static final int AppSeldatro_TextAppearance_Base_Bold=2132082748;

    public static final int AppSeldatro_TextAppearance_Base_Button=2132082749;

    public static final int AppSeldatro_TextAppearance_Base_Dialog=2132082750;

    public static final int AppSeldatro_TextAppearance_Base_Menu=2132082751;

    public static final int AppSeldatro_TextAppearance_Base_Normal=2132082752;

    public static final int AppSeldatro_TextAppearance_Base_Record=2132082753;

    public static final int AppSeldatro_TextAppearance_Base_Remark=2132082754;

    public static final int AppSeldatro_TextAppearance_Base_Semibold=2132082755;

    public static final int AppSeldatro_TextAppearance_Button=2132082756;

    public static final int AppSeldatro_TextAppearance_ButtonCard=2132082757;

    public static final int AppSeldatro_TextAppearance_Card=2132082758;

    public static final int AppSeldatro_TextAppearance_CardTitle=2132082759;

    public static final int AppSeldatro_TextAppearance_Dialog=2132082760;

    public static final int AppSeldatro_TextAppearance_DialogText=2132082761;

    public static final int AppSeldatro_TextAppearance_ErrorLine=2132082762;

    public static final int AppSeldatro_TextAppearance_ErrorSubLine=2132082763;

    public static final int AppSeldatro_TextAppearance_Field=2132082764;

    public static final int AppSeldatro_TextAppearance_Link=2132082765;

    public static final int AppSeldatro_TextAppearance_MenuDescription=2132082766;

    public static final int AppSeldatro_TextAppearance_MenuName=2132082767;

    public static final int AppSeldatro_TextAppearance_MenuName_Seccion=2132082768;

    public static final int AppSeldatro_TextAppearance_Message=2132082769;

    public static final int AppSeldatro_TextAppearance_Mini=2132082770;

    public static final int AppSeldatro_TextAppearance_ModuleButton=2132082771;

    public static final int AppSeldatro_TextAppearance_ModuleSubtitle=2132082772;

    public static final int AppSeldatro_TextAppearance_ModuleTitle=2132082773;

    public static final int AppSeldatro_TextAppearance_Normal=2132082774;

    public static final int AppSeldatro_TextAppearance_RecordSubtitle=2132082775;

    public static final int AppSeldatro_TextAppearance_RecordTitle=2132082776;

    public static final int AppSeldatro_TextAppearance_Remark=2132082777;

    public static final int AppSeldatro_TextAppearance_Text=2132082778;

    public static final int AppSeldatro_TextInputLayout=2132082779;

    public static final int AppSeldatro_TextInputLayout_EditText=2132082780;

    public static final int ShapeAppearanceOverlay_AppSeldatro_Button_Rounded=2132083291;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] AppSeldatroToolBar={2130772265, 2130772642, 2130772643, 2130772644, 2130772645, 2130773388, 2130773389, 2130773390, 2130773391};

    public static final int AppSeldatroToolBar_colorBarra=0x00000000;

    public static final int AppSeldatroToolBar_iconoAccionColor=0x00000001;

    public static final int AppSeldatroToolBar_iconoAccionImagen=0x00000002;

    public static final int AppSeldatroToolBar_iconoAccionSize=0x00000003;

    public static final int AppSeldatroToolBar_iconoAccionVisibility=0x00000004;

    public static final int AppSeldatroToolBar_textoAccionVisibility=0x00000005;

    public static final int AppSeldatroToolBar_textoSeccionColor=0x00000006;

    public static final int AppSeldatroToolBar_textoSeccionDecoracion=0x00000007;

    public static final int AppSeldatroToolBar_textoSeccionGravity=0x00000008;
  }
}
