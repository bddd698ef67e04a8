/*
 * Unchecked exception wrapping an ErrorResponse so catchers can read its fields.
 */
package es.seldatro.android.tui.ui

import es.seldatro.android.commons.network.objects.ErrorResponse

class UserPrincipalNotFoundException(val error: ErrorResponse) : RuntimeException()
