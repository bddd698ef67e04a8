package es.seldatro.android.tui.store.provider;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Content provider names, URIs and column names for the store tables. Each nested table class
 * implements BaseColumns, so it also provides the _ID and _COUNT column names.
 */
public final class StoreContract {
  // Declaremos las constante para el URI, PATH y los atributos de la tabla cards

  // Autoridad del content provider
  public static final String CONTENT_AUTHORITY = "es.seldatro.tui.store.authority";

  // Base del URI del content provider
  public static final Uri BASE_CONTENT_URI =
      new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(CONTENT_AUTHORITY).build();

  // Ruta de la tabla de cards
  public static final String PATH_CARDS = "cards";

  // Ruta de un ítem de la tabla de cards
  public static final String PATH_CARD = "cards/#";

  // Ruta de la tabla de render
  public static final String PATH_CARD_RENDERS = "renders";

  // Ruta de un ítem de la tabla de render
  public static final String PATH_CARD_RENDER = "renders/#";

  // Ruta de la tabla de hces
  public static final String PATH_CARD_HCES = "hces";

  // Ruta de un ítem de la tabla de hces
  public static final String PATH_CARD_HCE = "hces/#";

  // Ruta de la tabla de barcodes
  public static final String PATH_CARD_BARCODES = "barcodes";

  // Ruta de un ítem de la tabla de barcodes
  public static final String PATH_CARD_BARCODE = "barcodes/#";

  // Ruta de la tabla de qrcodes
  public static final String PATH_CARD_QRCODES = "qrcodes";

  // Ruta de un ítem de la tabla de qrcodes
  public static final String PATH_CARD_QRCODE = "qrcodes/#";

  // Ruta de la tabla de la configuración de la capa ESC
  public static final String PATH_ESC_CONFIG = "escconfig";

  public static class ESCConfigRender implements BaseColumns {
    // Nombre de la tabla
    public static final String TABLE = "escconfig";

    // URI completo para acceder al content provider
    public static final Uri URI =
        BASE_CONTENT_URI.buildUpon().appendPath(PATH_ESC_CONFIG).build();

    // Atributos de la tabla
    public static final String SERVICEACTIVE = "serviceActive";
    public static final String INFOTEXT = "infoText";
    public static final String WARNINGERROROTP = "warningErrorOtp";
    public static final String WARNINGRECIVEOTP = "warningReciveOtp";
    public static final String LEGALTEXT = "legalText";
    public static final String WELCOMETEXT = "welcomeText";
    public static final String RECIVEOTPTEXT = "reciveOtpText";
    public static final String WARNINGCONFIRMDELETE = "warningConfirmDelete";
    public static final String SHOWASSISTANT = "showAssistant";
  }

  /** Clase que define la tabla de renders */
  public static class CardRender implements BaseColumns {
    // Nombre de la tabla
    public static final String TABLE = "renders";

    // URI completo para acceder al content provider
    public static final Uri URI =
        BASE_CONTENT_URI.buildUpon().appendPath(PATH_CARD_RENDERS).build();

    // Atributos de la tabla
    public static final String PAN = "pan";
    public static final String FULLNAME = "fullname";
    public static final String LINE1 = "line1";
    public static final String LINE2 = "line2";
    public static final String LINE3 = "line3";
    public static final String FRONT = "front";
    public static final String BACK = "back";
    public static final String PHOTO = "photo";
    public static final String QRCODE = "qrcode";
    public static final String BARCODE = "barcode";
  }

  /** Clase que define la tabla de qrcodes */
  public static class QrCode implements BaseColumns {
    // Nombre de la tabla
    public static final String TABLE = "qrcodes";

    // URI completo para acceder al content provider
    public static final Uri URI =
        BASE_CONTENT_URI.buildUpon().appendPath(PATH_CARD_QRCODES).build();

    // Atributos de la tabla
    public static final String VALUE = "value";
    public static final String TYPE = "type";
    public static final String SIZE = "size";
    public static final String POSITIONX = "positionx";
    public static final String POSITIONY = "positiony";
  }

  /** Clase que define la tabla de barcodes */
  public static class BarCode implements BaseColumns {
    // Nombre de la tabla
    public static final String TABLE = "barcodes";

    // URI completo para acceder al content provider
    public static final Uri URI =
        BASE_CONTENT_URI.buildUpon().appendPath(PATH_CARD_BARCODES).build();

    // Atributos de la tabla
    public static final String VALUE = "value";
    public static final String TYPE = "type";
  }

  /** Clase que define la tabla de hces */
  public static class CardHce implements BaseColumns {
    // Nombre de la tabla
    public static final String TABLE = "hces";

    // URI completo para acceder al content provider
    public static final Uri URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_CARD_HCES).build();

    // Atributos de la tabla
    public static final String VALUE = "value";
  }

  /**
   * Shortcut and Pill define no URI or path, only a table name and columns.
   */
  public static class Shortcut implements BaseColumns {
    // Nombre de la tabla
    public static final String TABLE = "shorcuts";

    // Atributos de la tabla
    public static final String KEY = "key";
    public static final String VALUE = "value";
    public static final String TYPE = "type";
    public static final String TITLE = "title";
    public static final String ICON = "icon";
  }

  public static class Pill implements BaseColumns {
    // Nombre de la tabla
    public static final String TABLE = "pills";

    // Atributos de la tabla
    public static final String PILLID = "pillid";
    public static final String KEY = "key";
    public static final String VALUE = "value";
    public static final String CONTEXT = "context";
    public static final String TITLE = "title";
    public static final String ICON = "icon";
  }

  public static class Card implements BaseColumns {
    // Nombre de la tabla
    public static final String TABLE = "cards";

    // URI completo para acceder al content provider
    public static final Uri URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_CARDS).build();

    // Atributos de la tabla
    public static final String RENDER = "render";
    public static final String ISO7816 = "iso7816";
    public static final String DATA_VERSION = "data_version";
    public static final String JSON_VERSION = "json_version";
    public static final String ROLE = "role";
    public static final String FACILITY = "facility";
    public static final String STATUS = "status";
    public static final String RENEWAL = "renewal";
    public static final String EXPIRATION = "expiration";
    public static final String CODE_TYPE = "code_type";
  }

  // no quiero que alguien cree una instancia de la clase contract
  private StoreContract() {}
}
