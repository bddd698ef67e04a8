package es.seldatro.android.tui.store.helpers;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.common.hash.HashCode;

import es.seldatro.android.tui.room.objects.CardRenderEntity;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

/**
 * Card front, back and photo are stored as files named by card id, plus shared default art. Entity
 * image fields hold base64 content before saving and the file's hex SHA-512 afterwards.
 */
public class CardRenderHelper extends BitmapHelper {
  private static final String CARD_EXT = ".jpg";

  private static final String FRONT_NAME = "front_";
  private static final String BACK_NAME = "back_";
  private static final String FRONT_ART_NAME = "front_art_1";
  private static final String BACK_ART_NAME = "back_art_1";

  private static final String PHOTO_NAME = "photo_";
  private static final String PHOTO_EXT = ".jpg";

  /**
   * Deletes every file matching the blob patterns, default art included. Failures are only logged
   * and the loop carries on.
   */
  public static void cleanAllBlobs(final Context context) {
    for (File file : getBlobFiles(context)) if (!file.delete()) Timber.e("Can't remove %s", file.getAbsolutePath());
  }

  /**
   * Writes each image and replaces its base64 field with the hash of the written bytes. A field
   * that is null, or decodes to no data, keeps its previous value. Front is written first, then
   * back, then photo.
   */
  public static CardRenderEntity computeBlobsEntity(Context context, CardRenderEntity entity) throws IOException {
    HashCode hash = writeFrontBase64Entity(context, entity);
    if (hash != null) entity.setFront(hash.toString());
    hash = writeBackBase64Entity(context, entity);
    if (hash != null) entity.setBack(hash.toString());
    hash = writePhotoBase64Entity(context, entity);
    if (hash != null) entity.setPhoto(hash.toString());

    return entity;
  }

  /**
   * Has the FilenameFilter signature so it can be passed to listFiles as a method reference.
   */
  public static boolean acceptBlobFile(File dir, String name) {
    return isBlobName(dir, name);
  }

  public static File[] getBlobFiles(Context context) {
    // listFiles returns null when the directory cannot be listed.
    return new File(getFilesDirPath(context)).listFiles(CardRenderHelper::acceptBlobFile);
  }

  private static boolean isBlobName(File dir, String name) {
    // The non-short-circuit | evaluates every pattern, but the result equals an OR of them. The
    // art names also match the generic front_/back_ patterns.
    return false
        | name.matches(PHOTO_NAME + ".*" + PHOTO_EXT)
        | name.matches(FRONT_NAME + ".*" + CARD_EXT)
        | name.matches(BACK_NAME + ".*" + CARD_EXT)
        | name.matches(FRONT_ART_NAME + ".*" + CARD_EXT)
        | name.matches(BACK_ART_NAME + ".*" + CARD_EXT);
  }

  /**
   * Carga la imagen de la parte posterior por defecto de una tarjeta
   *
   * @param context Contexto de la aplicación
   * @return bitmap con la imagen de la parte posterior por defecto
   */
  public static Bitmap readBackArtBitmap(final Context context) {
    // Default art has no stored hash, so it loads unverified and gives null if the file is absent.
    return loadBitmapFile(getFilesDirPath(context) + BACK_ART_NAME + CARD_EXT);
  }

  /**
   * Carga la imagen de la parte posterior de una tarjeta
   *
   * @param context Contexto de la aplicación
   * @param cardEntity datos del render de la tarjeta
   * @return bitmap con la imagen de la parte posterior
   */
  public static Bitmap readBackBitmap(final Context context, final CardRenderEntity cardEntity)
      throws CardStoreHelperException {
    // Throws CardStoreHelperException when the file is gone or its hash differs from the back
    // value stored in the entity.
    return loadVerifiedBitmap(
        getFilesDirPath(context) + BACK_NAME + cardEntity.getId() + CARD_EXT,
        cardEntity.getBack());
  }

  /**
   * Carga la imagen frontal por defecto de una tarjeta
   *
   * @param context Contexto de la aplicación
   * @return bitmap con la imagen frontal por defecto
   */
  public static Bitmap readFrontArtBitmap(final Context context) {
    return loadBitmapFile(getFilesDirPath(context) + FRONT_ART_NAME + CARD_EXT);
  }

  /**
   * Carga la imagen de la parte frontal de una tarjeta
   *
   * @param context Contexto de la aplicación
   * @param cardEntity datos del render de la tarjeta
   * @return bitmap con la imagen de la parte frontal
   */
  public static Bitmap readFrontBitmap(final Context context, final CardRenderEntity cardEntity)
      throws CardStoreHelperException {
    return loadVerifiedBitmap(
        getFilesDirPath(context) + FRONT_NAME + cardEntity.getId() + CARD_EXT,
        cardEntity.getFront());
  }

  /**
   * Guarda la imagen de la parte posterior de la tarjeta y devuelve el hash del archivo
   *
   * @param context Contexto de la aplicación
   * @param cardEntity datos del render de la tarjeta
   * @return hash del archivo del bitmap guardado
   * @throws IOException
   */
  private static HashCode writeBackBase64Entity(final Context context, final CardRenderEntity cardEntity)
      throws IOException {
    HashCode hash = null;
    // Null content writes nothing and returns null, so computeBlobsEntity leaves the field
    // unchanged.
    if (cardEntity.getBack() != null)
      hash = saveBase64ToFile(
          getFilesDirPath(context) + BACK_NAME + cardEntity.getId() + CARD_EXT, cardEntity.getBack());

    return hash;
  }

  /**
   * Guarda la imagen de la parte frontal de la tarjeta y devuelve el hash del archivo
   *
   * @param context Contexto de la aplicación
   * @param cardEntity datos del render de la tarjeta
   * @return hash del archivo del bitmap guardado
   * @throws IOException
   */
  private static HashCode writeFrontBase64Entity(
      final Context context, final CardRenderEntity cardEntity) throws IOException {
    HashCode hash = null;
    if (cardEntity.getFront() != null)
      hash = saveBase64ToFile(
          getFilesDirPath(context) + FRONT_NAME + cardEntity.getId() + CARD_EXT,
          cardEntity.getFront());

    return hash;
  }

  /**
   * Guarda la foto de la tarjeta y devuelve el hash del archivo
   *
   * @param context Contexto de la aplicación
   * @param cardEntity datos del render de la tarjeta
   * @return hash del archivo de la foto guardada
   * @throws IOException
   */
  private static HashCode writePhotoBase64Entity(
      final Context context, final CardRenderEntity cardEntity) throws IOException {
    HashCode hash = null;
    if (cardEntity.getPhoto() != null)
      hash = saveBase64ToFile(
          getFilesDirPath(context) + PHOTO_NAME + cardEntity.getId() + PHOTO_EXT,
          cardEntity.getPhoto());

    return hash;
  }
}
