/*
 * Parcelable data holder for one shortcut: its display and error labels, service id, type string
 * and optional BLE parameters. Every field is nullable, so null values remain possible even though
 * the defaults are empty strings.
 */
package es.seldatro.android.didenty.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so every property,
 * bleParams included, must be a type it can write.
 */
@Parcelize
data class ShortcutItem(
    val title: String? = "",
    val serviceId: String? = "",
    val mainActionLabel: String? = "",
    val deviceImage: String? = "",
    val commErrorLabel: String? = "",
    val commWarningLabel: String? = "",
    val mainTitleLabel: String? = "",
    val notFoundErrorLabel: String? = "",
    val secundaryActionLabel: String? = "",
    val secundaryCommErrorLabel: String? = "",
    val secundaryNotFoundErrorLabel: String? = "",
    val type: String? = "",
    val bleParams: BLEParams? = null
) : Parcelable
