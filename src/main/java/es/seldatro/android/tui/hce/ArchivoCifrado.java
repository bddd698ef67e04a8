/*
 * establecerIdTerminal has to run before guardarContenido or leerContenido, since both build the
 * cipher key from the shared clave field. destruir zeroes and clears that field, so a new key must
 * be set before any further use. Saving and reading use the path given to the constructor and the
 * same IV length, and a read gives back the saved text only with the key that wrote the file.
 */
package es.seldatro.android.tui.hce;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Archivo de tarjetas del HCE cifrado con AES (CBC, PKCS5) y una clave derivada del id de
 * terminal (SHA-256). El archivo guarda el vector de inicialización seguido del texto cifrado.
 */
public class ArchivoCifrado {

    private static final String TRANSFORMACION = "AES/CBC/PKCS5Padding";
    /**
     * 16 bytes is the AES block size, which is what CBC requires of the IV.
     */
    private static final int LONGITUD_IV = 16;

    private final File archivo;
    private byte[] clave;

    public ArchivoCifrado(String ruta) {
        this.archivo = new File(ruta);
    }

    public void establecerIdTerminal(String idTerminal) throws GeneralSecurityException {
        if (idTerminal == null) {
            throw new GeneralSecurityException("Sin id de terminal no hay clave");
        }
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(idTerminal.getBytes(StandardCharsets.UTF_8));
        // Truncating the 32-byte digest to its first 16 bytes gives an AES-128 key.
        clave = Arrays.copyOf(hash, 16);
    }

    public void guardarContenido(String contenido) throws GeneralSecurityException, IOException {
        byte[] iv = new byte[LONGITUD_IV];
        // A new random IV on every save means the same content encrypts to different bytes each
        // time.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMACION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(clave, "AES"), new IvParameterSpec(iv));
        byte[] cifrado = cipher.doFinal(contenido.getBytes(StandardCharsets.UTF_8));
        // The IV is copied into an array with room for the ciphertext after it. For example, 20
        // bytes of UTF-8 pad to 32, giving a 48-byte file.
        byte[] salida = Arrays.copyOf(iv, LONGITUD_IV + cifrado.length);
        System.arraycopy(cifrado, 0, salida, LONGITUD_IV, cifrado.length);
        Files.write(archivo.toPath(), salida);
    }

    public String leerContenido() throws GeneralSecurityException, IOException {
        byte[] datos = Files.readAllBytes(archivo.toPath());
        Cipher cipher = Cipher.getInstance(TRANSFORMACION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(clave, "AES"),
                new IvParameterSpec(datos, 0, LONGITUD_IV));
        return new String(cipher.doFinal(datos, LONGITUD_IV, datos.length - LONGITUD_IV), StandardCharsets.UTF_8);
    }

    /** Borra la clave de memoria. */
    public void destruir() {
        if (clave != null) {
            Arrays.fill(clave, (byte) 0);
            clave = null;
        }
    }
}
