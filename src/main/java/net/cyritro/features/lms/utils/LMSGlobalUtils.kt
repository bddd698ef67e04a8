package net.cyritro.features.lms.utils

class LMSGlobalUtils {

    companion object {

        /**
         * Texts shown when a date is missing or cannot be parsed, kept as compile-time constants.
         */
        object ERRORS {
            /** Error de fecha vacía  */
            const val DATE_EMPTY = "Fecha desconocida"
            /** Error de fecha invalida  */
            const val DATE_INVALID = "Fecha inválida"
        }


    }

}
