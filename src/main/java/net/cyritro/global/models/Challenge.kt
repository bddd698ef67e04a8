package net.cyritro.global.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One challenge of the challenges service; participated once the user has answered it. */
@Parcelize
data class Challenge(
    val id: Int = 0,
    val title: String? = null,
    val answerType: String? = null,
    var participated: Boolean = false,
    val description: String? = null
) : Parcelable
