package net.cyritro.global.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One news item as the news service sends it. */
@Parcelize
data class News(
    val id: Int = 0,
    val newTitle: String? = null,
    val description: String? = null,
    val videoUrl: String? = null
) : Parcelable
