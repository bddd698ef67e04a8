/*
 * Unchecked exception carrying the ErrorResponse that describes a device-change warning.
 */
package es.seldatro.android.tui.ui

import es.seldatro.android.commons.network.objects.ErrorResponse

class WarningChangeDeviceException(val error: ErrorResponse) : RuntimeException()
