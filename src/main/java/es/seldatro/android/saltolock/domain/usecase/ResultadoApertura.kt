/*
 * Outcomes of an opening, published to aperturaObservable and notifications.
 */
package es.seldatro.android.saltolock.domain.usecase

enum class ResultadoApertura {
    ACCESO_OK, ACCESO_OFFICE_OK, ACCESO_OFFICE_CLOSE, ACCESO_REJECTED, ACCESO_FAILURE
}
