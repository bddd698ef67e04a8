/*
 * Opening outcomes; each resultado value matches its constant's ordinal, 0 to 2.
 */
package es.seldatro.android.saltolock.domain.model

enum class ResultadoAperturaSalto(val resultado: Int)  {
    OK(0), ERROR(1), TIMEOUT(2)
}
