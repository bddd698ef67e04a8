/*
 * Holds one selectable entry: a display name and an optional color string.
 */
package es.seldatro.android.commons.design.colorselector

data class University(
    val name: String,
    val primaryColor: String?
)
