/*
 * Unchecked exception carrying the server ErrorResponse for a banned user.
 */
package es.seldatro.android.tui.ui

import es.seldatro.android.commons.network.objects.ErrorResponse

class UserBannedException(val error: ErrorResponse) : RuntimeException()
