package net.cyritro.global.models

/** The user's Digitek identity QR: the image (Base64) and when it expires (epoch millis). */
class DigitekIdentity(private val code: String?, private val expiresAt: Long) {
    fun getCode(): String? = code
    fun getExpiresAt(): Long = expiresAt
}
