package es.seldatro.android.asistencia.modelo

/** Parámetros generales del backend de asistencia, por clave. */
class GeneralParams {
    private val valores = HashMap<String, String?>()

    fun setClaveValor(clave: String, valor: String?) {
        valores[clave] = valor
    }

    fun getValor(clave: String): String? = valores[clave]

    /** Una clave ausente toma el valor por defecto. */
    fun esActivo(clave: String, porDefecto: Boolean = false): Boolean =
        valores[clave]?.toBoolean() ?: porDefecto

    fun getEntero(clave: String, porDefecto: Int): Int = valores[clave]?.toIntOrNull() ?: porDefecto
}
