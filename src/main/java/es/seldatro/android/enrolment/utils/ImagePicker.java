/*
 * Builds the intent that offers the enrolment photo sources, and turns the activity result back
 * into a bitmap with its source. The static flags are set beforehand through the setters and are
 * read only by getPickImageIntent. sExternalPhotoPath is read there and again by
 * getImageFromResult, so it must still hold the same path when the result arrives.
 * getImageFromResult recognises the DNIe and university results by their RESULT_ORIGIN value. It
 * tells a gallery pick from a camera capture by whether the returned intent carries a data URI or
 * a thumbnail extra.
 */
package es.seldatro.android.enrolment.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcelable;
import android.provider.MediaStore;

import es.seldatro.android.enrolment.R;
import es.seldatro.android.enrolment.network.objects.TuiEnrolment;
import es.seldatro.android.enrolment.ui.EnrolmentDialogActivity;
import es.seldatro.android.enrolment.ui.EnrolmentDniActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the intent that lets the user pick the enrolment photo from the sources the server
 * allows (camera, gallery, DNIe, university photo) and reads the picked photo back.
 */
public final class ImagePicker
{
	/**
	 * The extra key and the values that tag a result with its source. EnrolmentDialogActivity
	 * copies RESULT_ORIGIN from its launching intent into its result.
	 */
	public static final String RESULT_ORIGIN = "RESULT_ORIGIN";
	public static final String RESULT_ORIGIN_DNI = "RESULT_ORIGIN_DNI";
	public static final String RESULT_ORIGIN_UNIVERSITY = "RESULT_ORIGIN_UNIVERSITY";
	/**
	 * A fixed name in the app cache. The same path is passed to the DNIe activity and is later
	 * decoded in getImageFromResult.
	 */
	private static final String FILENAME_DNI_PHOTO = "dnie_photo.png";

	/**
	 * These are all false or null until the setters run, so by default no source is offered.
	 */
	private static boolean sCameraEnabled;
	private static boolean sGalleryEnabled;
	private static boolean sDNIEnabled;
	private static boolean sUniversityEnabled;
	private static String sExternalPhotoPath;

	private ImagePicker()
	{
	}

	/** The picked photo and where it came from. */
	public static final class Result
	{
		private final Bitmap mBitmap;
		private final TuiEnrolment.PhotoSourceEnum mOrigen;

		Result(Bitmap bitmap, TuiEnrolment.PhotoSourceEnum origen)
		{
			mBitmap = bitmap;
			mOrigen = origen;
		}

		public Bitmap getBitmap()
		{
			return mBitmap;
		}

		public TuiEnrolment.PhotoSourceEnum getOrigen()
		{
			return mOrigen;
		}
	}

	public static void setCameraEnabled(boolean enabled)
	{
		sCameraEnabled = enabled;
	}

	public static void setGalleryEnabled(boolean enabled)
	{
		sGalleryEnabled = enabled;
	}

	public static void setDNIEnabled(boolean enabled)
	{
		sDNIEnabled = enabled;
	}

	public static void setUniversityEnabled(boolean enabled)
	{
		sUniversityEnabled = enabled;
	}

	public static void setExternalPhotoPath(String path)
	{
		sExternalPhotoPath = path;
	}

	private static File dniPhotoFile(Context context)
	{
		return new File(context.getCacheDir(), FILENAME_DNI_PHOTO);
	}

	/**
	 * One source opens directly; several open a chooser. Null when no source is enabled.
	 */
	public static Intent getPickImageIntent(Context context) throws IOException
	{
		// Sources are added in a fixed order: camera, gallery, DNIe, university. The first one
		// added becomes the chooser's main intent.
		List<Intent> intents = new ArrayList<>();
		if (sCameraEnabled)
			intents.add(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
		if (sGalleryEnabled)
			intents.add(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
		if (sDNIEnabled)
		{
			Intent dni = new Intent(context, EnrolmentDniActivity.class);
			dni.setAction(context.getPackageName() + ".IMAGE_DNIE");
			dni.putExtra("internal_file_name", dniPhotoFile(context).getAbsolutePath());
			// LabeledIntent gives this in-app entry its own label and icon in the chooser.
			intents.add(new LabeledIntent(dni, context.getPackageName(), R.string.dni_photo_intent_title, R.mipmap.ic_dni));
		}
		// The university source needs both the flag and a path. A path that is not an existing
		// file throws IOException instead of returning an intent.
		if (sUniversityEnabled && sExternalPhotoPath != null)
		{
			if (!new File(sExternalPhotoPath).isFile())
				throw new IOException("No existe la foto de la universidad");
			Intent university = new Intent(context, EnrolmentDialogActivity.class);
			// Mode 1 is EnrolmentDialogActivity.MODE_CONFIRM, which shows the photo with accept
			// and cancel buttons.
			university.putExtra("DIALOG_MODE", 1);
			university.putExtra("DIALOG_TITLE", context.getString(R.string.university_photo_intent_title));
			university.putExtra("DIALOG_IMAGE_FILE", sExternalPhotoPath);
			university.putExtra("DIALOG_TEXT_OK", context.getString(R.string.buttonTextAcepto));
			// The dialog echoes this origin in its result, which is how getImageFromResult
			// recognises the university photo.
			university.putExtra(RESULT_ORIGIN, RESULT_ORIGIN_UNIVERSITY);
			intents.add(new LabeledIntent(university, context.getPackageName(), R.string.university_photo_intent_title, R.mipmap.ic_dni));
		}
		if (intents.isEmpty())
			return null;
		if (intents.size() == 1)
			return intents.get(0);
		// remove(0) takes the first source as the chooser target and leaves the rest for
		// EXTRA_INITIAL_INTENTS. For example, camera, gallery and DNIe give a chooser on the
		// camera with two extra entries.
		Intent chooser = Intent.createChooser(intents.remove(0), context.getString(R.string.photo_intent_selector));
		chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[0]));
		return chooser;
	}

	public static Result getImageFromResult(Context context, int resultCode, Intent data) throws IOException
	{
		if (data == null)
			throw new IOException("No se ha recibido ninguna imagen");
		String origin = data.getStringExtra(RESULT_ORIGIN);
		// The origins are checked before the data URI, so tagged in-app results never reach the
		// gallery or camera branches.
		if (RESULT_ORIGIN_DNI.equals(origin))
			return new Result(decodeFile(dniPhotoFile(context).getAbsolutePath()), TuiEnrolment.PhotoSourceEnum.SOURCE_DNI);
		if (RESULT_ORIGIN_UNIVERSITY.equals(origin))
			return new Result(decodeFile(sExternalPhotoPath), TuiEnrolment.PhotoSourceEnum.SOURCE_UNIVERSITY);
		if (data.getData() != null)
		{
			// A data URI is taken as a gallery pick. try-with-resources closes the stream, and an
			// image that cannot be decoded throws IOException.
			try (InputStream in = context.getContentResolver().openInputStream(data.getData()))
			{
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				if (bitmap == null)
					throw new IOException("Imagen no reconocida");
				return new Result(bitmap, TuiEnrolment.PhotoSourceEnum.SOURCE_GALLERY);
			}
		}
		// With no URI, a Bitmap under the "data" extra is taken as the camera's thumbnail.
		// Anything else counts as no image.
		Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
		if (thumbnail instanceof Bitmap)
			return new Result((Bitmap) thumbnail, TuiEnrolment.PhotoSourceEnum.SOURCE_CAMERA);
		throw new IOException("No se ha recibido ninguna imagen");
	}

	private static Bitmap decodeFile(String path) throws IOException
	{
		// A null path and an undecodable file both end in IOException, so callers never receive a
		// null bitmap.
		Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
		if (bitmap == null)
			throw new IOException("No se ha podido leer la imagen");
		return bitmap;
	}
}
