package es.seldatro.android.enrolment.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the face image of the DNIe data group 2. ICAO 9303 allows JPEG or JPEG 2000 there; the
 * platform decodes JPEG (and PNG), while a JPEG 2000 codestream or JP2 file is refused with an
 * IOException, since no JPEG 2000 decoder is at hand.
 */
public class J2kStreamDecoder
{
	private static final byte[] J2K_CODESTREAM = {(byte) 0xFF, 0x4F, (byte) 0xFF, 0x51};
	private static final byte[] JP2_SIGNATURE = {0x00, 0x00, 0x00, 0x0C, 0x6A, 0x50, 0x20, 0x20};

	public Bitmap decode(InputStream inputStream) throws IOException
	{
		BufferedInputStream in = new BufferedInputStream(inputStream);
		in.mark(8);
		byte[] head = new byte[8];
		int read = in.read(head);
		in.reset();
		if (startsWith(head, read, J2K_CODESTREAM) || startsWith(head, read, JP2_SIGNATURE))
			throw new IOException("Imagen JPEG 2000 no soportada");
		Bitmap bitmap = BitmapFactory.decodeStream(in);
		if (bitmap == null)
			throw new IOException("Imagen del DNIe no reconocida");
		return bitmap;
	}

	private static boolean startsWith(byte[] head, int read, byte[] signature)
	{
		if (read < signature.length)
			return false;
		for (int i = 0; i < signature.length; i++)
			if (head[i] != signature[i])
				return false;
		return true;
	}
}
