// Stand-in: the camera sensor behind the CameraX stand-in (androidx.camera.*). Frames come from an image file,
// a binary PGM (P5, 8-bit grey) such as a QR code drawn with zxing; the file is read anew for every frame.
// Set it with setImage(file) or the system property stub.camera.image. No file: the camera gives no frames.
package stub.camera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public final class CameraFeed {

    private static volatile File image;

    private CameraFeed() {
    }

    public static void setImage(File file) {
        image = file;
    }

    /** One grey frame: width, height and one luminance byte a pixel, row by row. */
    public static final class Frame {
        public final int width;
        public final int height;
        public final byte[] luminance;

        Frame(int width, int height, byte[] luminance) {
            this.width = width;
            this.height = height;
            this.luminance = luminance;
        }
    }

    public static Frame frame() {
        File file = image;
        if (file == null && System.getProperty("stub.camera.image") != null) {
            file = new File(System.getProperty("stub.camera.image"));
        }
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = Files.newInputStream(file.toPath())) {
            if (!"P5".equals(token(in))) {
                return null;
            }
            int width = Integer.parseInt(token(in));
            int height = Integer.parseInt(token(in));
            token(in); // maxval (255)
            byte[] luminance = in.readNBytes(width * height);
            return luminance.length == width * height ? new Frame(width, height, luminance) : null;
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }

    private static String token(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '#') {
                while ((c = in.read()) != -1 && c != '\n') { }
            } else if (Character.isWhitespace(c)) {
                if (out.size() > 0) {
                    break;
                }
            } else {
                out.write(c);
            }
        }
        return out.toString();
    }

    /** Writes a grey image as binary PGM (the format frame() reads). */
    public static void writePgm(File file, int width, int height, byte[] luminance) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(("P5\n" + width + " " + height + "\n255\n").getBytes());
        out.write(luminance);
        Files.write(file.toPath(), out.toByteArray());
    }
}
