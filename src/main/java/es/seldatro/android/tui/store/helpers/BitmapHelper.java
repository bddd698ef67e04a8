package es.seldatro.android.tui.store.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.common.hash.HashCode;
import com.google.common.hash.Hashing;
import com.google.common.io.Files;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

/**
 * Static helpers for image files in the app files directory. Stored signatures are the lowercase
 * hex SHA-512 of the decoded bytes, as returned by saveBase64ToFile.
 */
public class BitmapHelper {
  /**
   * Devuelve la ruta al directorio base donde se guardan los archivos de la aplicación
   *
   * @param context Contexto de la aplicación
   * @return ruta al directorio donde se guardan los archivos de la aplicación
   */
  public static String getFilesDirPath(final Context context) {
    // The trailing slash lets callers append a bare file name, e.g. filesDir + "front_7.jpg".
    return context.getFilesDir().getAbsolutePath() + "/";
  }

  /**
   * Carga un bitmap desde un archivo
   *
   * @param bitmapPath ruta al archivo
   * @return bitmap cargado, null si no se ha podido cargar
   */
  public static Bitmap loadBitmapFile(final String bitmapPath) {
    Bitmap bitmap = null;

    BitmapFactory.Options options = new BitmapFactory.Options();
    // Decode to 32-bit ARGB so images with transparency keep their alpha channel.
    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    try {
      // decodeFile returns null instead of throwing when the file is missing or cannot be decoded,
      // so callers must handle null either way.
      bitmap = BitmapFactory.decodeFile(bitmapPath, options);
    } catch (Exception e) {
      Timber.e("Error: " + e);
    }

    return bitmap;
  }

  /**
   * Carga un bitmap desde un archivo y lo verifica contra la firma esperada
   *
   * @param bitmapPath ruta al archivo
   * @param signature firma esperada
   * @return bitmap cargado, null si no se ha podido cargar
   */
  public static Bitmap loadVerifiedBitmap(final String bitmapPath, final String signature)
      throws CardStoreHelperException {
    Bitmap bitmap;

    try {
      // Hashes the whole file with SHA-512 and compares its lowercase hex form with the stored
      // signature. The signature must not be null. A mismatch throws instead of returning null.
      if (signature.contentEquals(
          com.google.common.io.Files.asByteSource(new File(bitmapPath))
              .hash(Hashing.sha512())
              .toString())) {
        bitmap = loadBitmapFile(bitmapPath);
      } else throw new CardStoreHelperException("El bitmap no ha superado la comprobación de integridad");
    } catch (FileNotFoundException e) {
      // A missing file is reported as an exception. Other read errors are only logged and give
      // null.
      throw new CardStoreHelperException("El bitmap ha sido eliminado");
    } catch (IOException e) {
      bitmap = null;
      Timber.e("Error: " + e);
    }

    return bitmap;
  }

  /**
   * Descofifica el string bitmap base64 a Bitmap
   *
   * @param encodedBitmap string bitmap base64
   * @return bitmap descodificado
   */
  public static Bitmap decodeBitmap(final String encodedBitmap) {
    byte[] decodedString = Base64.decode(encodedBitmap, Base64.DEFAULT);
    return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
  }

  /**
   * Codifica un bitmap a base64
   *
   * @param bitmap bitmap a codificar
   * @return bitmap codificado
   */
  public static String encondeBitmap(final Bitmap bitmap) {
    ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
    // PNG is lossless, so the quality value has no effect on the output.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArray);
    byte[] imageByteArray = byteArray.toByteArray();
    return Base64.encodeToString(imageByteArray, Base64.DEFAULT);
  }

  /**
   * Guarda un bitmap codificado en base64 en un archivo
   *
   * @param path ruta al archivo
   * @param base64 bitmap codificado en base64
   * @return firma del archivo (SHA512)
   */
  public static HashCode saveBase64ToFile(final String path, final String base64) throws IOException {
    byte[] data = Base64.decode(base64, Base64.DEFAULT);
    HashCode hash = null;

    if (data != null && data.length > 0) {
      // The hash comes from the decoded bytes before they are written, so it matches what
      // loadVerifiedBitmap later computes from the file.
      hash = Hashing.sha512().hashBytes(data);

      try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(path))) {
        bos.write(data);
        bos.flush();
      } catch (IOException e) {
        Timber.e("Error: " + e);
        throw e;
      }
    } else {
      // Empty input writes no file and returns null.
      Timber.e("No hay datos para guardar");
    }

    return hash;
  }
}
