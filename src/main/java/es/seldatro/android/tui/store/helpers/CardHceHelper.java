package es.seldatro.android.tui.store.helpers;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import es.seldatro.android.commons.utils.log.CrashLogger;
import es.seldatro.android.tui.hce.ArchivoCifrado;
import es.seldatro.android.tui.network.objects.Device;
import es.seldatro.android.tui.network.objects.response.CardResponse;
import es.seldatro.android.tui.store.model.Iso7816;
import es.seldatro.android.tui.store.model.Iso7816Container;
import es.seldatro.android.tui.store.model.Tarjetum;
import es.seldatro.android.tui.utils.DeviceFactory;

import java.io.File;
import java.io.IOException;
import java.util.List;

import timber.log.Timber;

/**
 * Builds the card JSON used by the HCE layer and stores it through ArchivoCifrado in the app files
 * directory.
 */
public class CardHceHelper {
  // Nombre del archivo json de salida
  public static final String TARJETA_TUI_JSON = "TarjetaTUI.json";

  /**
   * Merges only the first tarjeta of each card into one Iso7816. Cards without Iso7816 are
   * skipped. A card that fails with a runtime error is logged and left out, so the remaining cards
   * are still written.
   */
  public static void createJsonFile(Context context, List<CardResponse> cards) {
    ObjectMapper objectMapper = new ObjectMapper();
    Iso7816 finalIso7816 = new Iso7816();
    for (CardResponse card : cards) {
      try {
        if (card.getIso7816()!=null) {
          Tarjetum insert = card.getIso7816().getEstructuraInternaTarjetas().getTarjeta().get(0);
          // The tarjeta takes the card id as a decimal string, e.g. 42 becomes "42".
          insert.setId(Long.toString(card.getId().intValue()));
          finalIso7816.getEstructuraInternaTarjetas().getTarjeta().add(insert);
        }
      } catch (RuntimeException e) {
        Timber.e(e);
      }
    }
    // Nothing is written when no card contributed, so any existing file stays as it is.
    if (!finalIso7816.getEstructuraInternaTarjetas().getTarjeta().isEmpty()) {
      try {
        encodeJson(context, objectMapper.writeValueAsString(new Iso7816Container(finalIso7816)));
      } catch (IOException e) {
        Timber.e(e);
      }
    }
  }

  private static void encodeJson(Context context, String json) {
    ArchivoCifrado archivoCifrado = null;
    try {
      archivoCifrado = new ArchivoCifrado(getJsonFileName(context));
      String idTerminal = getIdTerminal(context);
      archivoCifrado.establecerIdTerminal(idTerminal);
      archivoCifrado.guardarContenido(json);
    } catch (Exception e) {
      CrashLogger.getInstance().exception("CardHceHelper", "Error al guardar el archivo WG10", e);
    } finally {
      // destruir runs even when creating or saving the file failed, once the object exists.
      if (archivoCifrado != null) archivoCifrado.destruir();
    }
  }

  /**
   * Devuelve la ruta al directorio base donde se guardan los archivos de la aplicación
   *
   * @param context Contexto de la aplicación
   * @return ruta al directorio donde se guardan los archivos de la aplicación
   */
  private static String getFilesDir(Context context) {
    return context.getFilesDir().getAbsolutePath() + "/";
  }

  /**
   * Obtiene el Id de terminal para el WG10 a partir del id del dispositivo sin guiones.
   * Devuelve null si no se ha podido obtener.
   */
  public static String getIdTerminal(Context context) {
    String idTerminal = null;
    try {
      Device device = DeviceFactory.crearDevice(context);
      final StringBuilder cadTemp = new StringBuilder(device.getDeviceid());
      StringBuilder cadenaSincaracteresEspeciales =
          new StringBuilder(cadTemp.toString().replaceAll("-", ""));
      // Dashes are removed first, then short ids are padded with '0' up to 16 characters, e.g.
      // "ab-cd" becomes "abcd000000000000".
      if (cadenaSincaracteresEspeciales.length() < 16) {
        int difer = 16 - cadenaSincaracteresEspeciales.length();
        for (int i = 0; i < difer; i++) {
          cadenaSincaracteresEspeciales.append("0");
        }
      } else if (cadenaSincaracteresEspeciales.length() > 16) {
        cadenaSincaracteresEspeciales = new StringBuilder(cadenaSincaracteresEspeciales.substring(0, 15));
      }
      idTerminal = cadenaSincaracteresEspeciales.toString();
    } catch (Throwable e) {
      Timber.e("Error: " + e);
    }
    return idTerminal;
  }

  /** Devuelve el nombre del archivo json */
  public static String getJsonFileName(Context context) {
    return getFilesDir(context) + TARJETA_TUI_JSON;
  }

  /**
   * Comprueba si existe el archivo de los datos json
   *
   * @param context Contexto de la aplicación
   * @return true si hay datos de las TUIs para el WG10. False si no.
   */
  public static boolean jsonFileExists(Context context) {
    File jsonFile = new File(getJsonFileName(context));
    return jsonFile.exists();
  }

  /**
   * Elimina el archivo json si existe.
   */
  public static void removeJsonFile(Context context) {
    final File jsonFile = new File(getJsonFileName(context));
    if (jsonFile.exists()) {
      // The result of delete is ignored, so a failed delete goes unreported.
      jsonFile.delete();
    }
  }
}
