/*
 * Open base type whose only property, a nullable name, subclasses may override.
 */
package es.seldatro.android.asistencia.modelo

open class PosibleAsistente(
    open val nombreApellidos: String?,
)
