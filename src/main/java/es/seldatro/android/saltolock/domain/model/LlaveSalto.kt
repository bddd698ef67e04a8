package es.seldatro.android.saltolock.domain.model

import java.util.Date

/**
 * The user's key as stored: the data handed to the lock and its expiry.
 */
data class LlaveSalto(val binaryData: String?, val endDate: Date?)
