package es.seldatro.android.didenty.ble

import timber.log.Timber
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CipherManagerImpl : CipherManager {
    // Cifrado AES/CBC/NoPadding
    private const val CIPHER_TRANSFORMATION = "AES/CBC/NoPadding"
    private lateinit var secretKey: SecretKeySpec

    fun init(claveHex: String) {
        Timber.d("key initialized")
        secretKey = SecretKeySpec(claveHex.hexStringToByteArray(), "AES")
    }

    /**
     * Genera un reto (16bytes) aleatorio desde la aplicación.
     */
    override fun generarRetoApp(): ByteArray {
        // Inicializar el generador de números aleatorios seguros
        val secureRandom = SecureRandom()
        // Crear un array de bytes para almacenar los bytes aleatorios
        val bytesAleatorios = ByteArray(16)
        // Llenar el array con bytes aleatorios
        secureRandom.nextBytes(bytesAleatorios)
        // Retornar el array de bytes como reto aleatorio
        return bytesAleatorios
    }

    /**
     * Cifra un dato
     * @param datoEntrada El dato de entrada.
     * @return El dato cifrado.
     */
    override fun cifrar(datoEntrada: ByteArray): ByteArray {
        return calcularCifrado(datoEntrada, Cipher.ENCRYPT_MODE)
    }

    /**
     * Descifra un dato
     * @param datoEntrada El dato de entrada.
     * @return El dato descifrado.
     */
    override fun descifrar(datoEntrada: ByteArray): ByteArray {
        return calcularCifrado(datoEntrada, Cipher.DECRYPT_MODE)
    }

    /**
     * Cifra o descifra un mensaje.
     * @param datoEntrada El dato de entrada.
     * @param modoCifrado ENCRYPT_MODE o DECRYPT_MODE
     * @return El dato procesado.
     */
    private fun calcularCifrado(datoEntrada: ByteArray, modoCifrado: Int): ByteArray {
        val cipher: Cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
        val ivValue = ByteArray(16) { 0 }
        val ivParameterSpec = IvParameterSpec(ivValue)
        cipher.init(modoCifrado, secretKey, ivParameterSpec)
        // Realiza el cifrado o descifrado
        return cipher.doFinal(datoEntrada)
    }

    private fun String.hexStringToByteArray(): ByteArray {
        val len = this.length
        val result = ByteArray(len / 2)

        for (i in 0 until len step 2) {
            result[i / 2] = (
                    (Character.digit(this[i], 16) shl 4) +
                            Character.digit(this[i + 1], 16)
                    ).toByte()
        }

        return result
    }
}
