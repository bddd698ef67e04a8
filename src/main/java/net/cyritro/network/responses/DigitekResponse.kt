package net.cyritro.network.responses

import net.cyritro.global.models.DigitekIdentity

/** The Digitek service's answer: the user's identity QR. */
class DigitekResponse(private val identity: DigitekIdentity? = null) {
    fun getIdentity(): DigitekIdentity? = identity
}
