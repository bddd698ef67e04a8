/*
 * Declares how a digital key is decoded from raw bytes and later retrieved.
 */
package com.oblevex.justinmobile.obscured

import com.oblevex.justinmobile.sdk.model.DigitalKey
import kotlin.Pair

interface KeyDecoder {

    fun getDigitalKey(): DigitalKey?

    fun decodeKey(data: ByteArray): Pair<DigitalKey, Boolean>
}
