package es.seldatro.android.saltolock.ui

import java.util.Date

/**
 * The key as the screen shows it: its expiry and whether it has expired.
 */
data class ClaveSaltoVista(val fechaCaducidad: Date, val caducada: Boolean)
