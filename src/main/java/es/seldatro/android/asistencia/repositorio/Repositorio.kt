package es.seldatro.android.asistencia.repositorio

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import es.seldatro.android.asistencia.modelo.GeneralParams
import es.seldatro.android.asistencia.modelo.RegistroAsistencia
import es.seldatro.android.asistencia.modelo.suceso.Suceso
import es.seldatro.android.asistencia.network.ClienteBackendAsistencia
import es.seldatro.android.asistencia.network.objects.MemberTopic

/**
 * Datos del módulo de asistencia: el cliente del backend y el usuario de la sesión, y la "BD" local
 * (actividades descargadas, actividades editadas pendientes de sincronizar e histórico de
 * asistencias), guardada en preferencias privadas como JSON por usuario.
 */
class Repositorio(context: Context) {

    lateinit var clienteBackend: ClienteBackendAsistencia
    var userId: String? = null
    var parametros: GeneralParams? = null

    private val preferencias = context.getSharedPreferences("asistencia_bd", Context.MODE_PRIVATE)
    private val gson = Gson()

    /** Actividades leídas de la BD por el último DoLoadTopicsFromDB. */
    @Volatile
    var actividadesCargadas: List<Suceso> = emptyList()

    private fun <T> leer(clave: String, tipo: TypeToken<List<T>>): MutableList<T> =
        preferencias.getString("$clave.$userId", null)?.let { gson.fromJson<List<T>>(it, tipo.type)?.toMutableList() }
            ?: mutableListOf()

    private fun escribir(clave: String, valor: List<*>) {
        preferencias.edit().putString("$clave.$userId", gson.toJson(valor)).commit()
    }

    @Synchronized
    fun leerTopicsBD(): List<MemberTopic> = leer("topics", object : TypeToken<List<MemberTopic>>() {})

    @Synchronized
    fun guardarTopicsBD(topics: List<MemberTopic>) {
        escribir("topics", topics)
        // Lo que devuelve el backend ya está sincronizado.
        escribir("topicsNoSync", emptyList<Suceso>())
    }

    @Synchronized
    fun leerActivicadesNoSyncBD(): List<Suceso> = leer("topicsNoSync", object : TypeToken<List<Suceso>>() {})

    /** Guarda una actividad editada en el dispositivo, pendiente de enviar al backend. */
    @Synchronized
    fun guardarActividadEditadaBD(actividad: Suceso) {
        val pendientes = leerActivicadesNoSyncBD().filter { it.topicId != actividad.topicId } + actividad
        escribir("topicsNoSync", pendientes)
    }

    @Synchronized
    fun leerRegistrosBD(): List<RegistroAsistencia> =
        leer("registros", object : TypeToken<List<RegistroAsistencia>>() {})

    @Synchronized
    fun guardarRegistroBD(registro: RegistroAsistencia) {
        escribir("registros", leerRegistrosBD() + registro)
    }
}
