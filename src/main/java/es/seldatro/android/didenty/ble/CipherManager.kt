/*
 * Contract for creating a random challenge and encrypting or decrypting bytes.
 */
package es.seldatro.android.didenty.ble

interface CipherManager {
    fun generarRetoApp(): ByteArray
    fun cifrar(datoEntrada: ByteArray): ByteArray
    fun descifrar(datoEntrada: ByteArray): ByteArray
}
