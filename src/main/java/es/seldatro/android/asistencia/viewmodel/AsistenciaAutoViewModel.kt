/*
 * Holds the attendance state behind several screens. Each operation sets its LiveData to loading,
 * runs a backend call through the repository client, and posts success or error from the
 * callbacks. Start-up loads the parameters before registering the member, and the flag getters
 * fall back to their defaults while no parameters are loaded. The organiser side opens an event,
 * keeps it in eventoEnCurso, refreshes it every five seconds until stopped or cleared, and closes
 * it. The attendee side looks up an event by code and signs up. Successful openings and
 * attendances are saved to the local history, and one-shot results are wrapped in Evento.
 */
package es.seldatro.android.asistencia.viewmodel

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import es.seldatro.android.asistencia.BuildConfig
import es.seldatro.android.asistencia.interactor.ConsultarAsistenciasEvento
import es.seldatro.android.asistencia.interactor.SincronizadorBackend
import es.seldatro.android.asistencia.modelo.AperturaEvento
import es.seldatro.android.asistencia.modelo.AsistenciaInfo
import es.seldatro.android.asistencia.modelo.AsistenciaInfoUI
import es.seldatro.android.asistencia.modelo.EnrollmentAsistente
import es.seldatro.android.asistencia.modelo.EnrollmentAsistenteUI
import es.seldatro.android.asistencia.modelo.EventInfo
import es.seldatro.android.asistencia.modelo.EventInfoBase
import es.seldatro.android.asistencia.modelo.ModoAsistencia
import es.seldatro.android.asistencia.modelo.PoliticaPrivacidad
import es.seldatro.android.asistencia.modelo.PosibleAsistente
import es.seldatro.android.asistencia.modelo.RegistroAsistencia
import es.seldatro.android.asistencia.modelo.TipoUsuario
import es.seldatro.android.asistencia.modelo.Ubicacion
import es.seldatro.android.asistencia.network.mappers.ConversorBackendParams
import es.seldatro.android.asistencia.network.mappers.EventInfoMapper
import es.seldatro.android.asistencia.network.mappers.SolicitudMarcajeMapper
import es.seldatro.android.asistencia.network.mappers.UbicacionMapper
import es.seldatro.android.asistencia.network.objects.AddMemberRequest
import es.seldatro.android.asistencia.network.objects.EventNetwork
import es.seldatro.android.asistencia.network.objects.OpenEventRequestNetwork
import es.seldatro.android.asistencia.network.objects.SolicitudAceptacionPrivacidad
import es.seldatro.android.asistencia.repositorio.Repositorio
import es.seldatro.android.commons.utils.livedata.Evento
import es.seldatro.android.commons.utils.livedata.Resource
import java.util.Date

/**
 * Asistencia automática: alta del usuario y privacidad, apertura, seguimiento y cierre de un evento
 * (organizador) y marcaje por código (asistente).
 */
class AsistenciaAutoViewModel(private val repositorio: Repositorio) : ViewModel() {

    private val consultas by lazy { ConsultarAsistenciasEvento(repositorio) }
    val sincronizador by lazy { SincronizadorBackend(repositorio) }
    /**
     * Bound to the main looper, so the refresh runs, and sets LiveData values, on the main thread,
     * where setting a value is required.
     */
    private val temporizador = Handler(Looper.getMainLooper())
    /**
     * Null until the member registration in iniciar succeeds.
     */
    private var tipoUsuario: TipoUsuario? = null
    /**
     * Version from the last successful privacy fetch, sent back by aceptarPrivacidad; it is null
     * if no fetch has succeeded.
     */
    private var versionPrivacidad: String? = null
    /**
     * Read by both sign-up paths to set the remote flag and, for the attendee, the mode stored in
     * the history.
     */
    private var asistenciaRemota = false
    /**
     * An opening prepared by one screen and read back by another; it is not sent anywhere by this
     * class.
     */
    private var nuevoEventoAsistencia: AperturaEvento? = null

    private val inicio = MutableLiveData<Resource<Boolean>>()
    private val privacidad = MutableLiveData<Resource<PoliticaPrivacidad>>()
    /**
     * Evento-wrapped LiveData, like eventoCerrado, eventoLeido and marcajeManual, carries results
     * meant to be handled once.
     */
    private val aceptacionPrivacidad = MutableLiveData<Evento<Resource<Void>>>()
    private val nuevoEvento = MutableLiveData<Resource<EventInfo>>()
    private val eventoEnCurso = MutableLiveData<Resource<EventInfoBase>>()
    private val eventoCerrado = MutableLiveData<Evento<Resource<Void>>>()
    private val registroAlumno = MutableLiveData<Resource<RegistroAsistencia>>()
    private val eventoLeido = MutableLiveData<Evento<Resource<EventInfoBase>>>()
    private val marcajeManual = MutableLiveData<Evento<Resource<EventInfoBase>>>()

    private val cliente get() = repositorio.clienteBackend
    /**
     * With no parameters loaded, or no value for the key, the default is used; for example,
     * attendance.mode.visible then counts as true.
     */
    private fun parametro(clave: String, porDefecto: Boolean) = repositorio.parametros?.esActivo(clave, porDefecto) ?: porDefecto

    //------------------------------- Inicio y privacidad -----------------------------------------
    /**
     * Descarga los parámetros y da de alta al usuario. El resultado dice si debe aceptar antes la
     * política de privacidad.
     */
    fun iniciar(): LiveData<Resource<Boolean>> {
        inicio.value = Resource.loading(null)
        // The member is registered only after the parameters arrive, so the privacy check below
        // reads the fresh needPrivacyAcceptance flag.
        cliente.ejecutar(cliente.client.doGetParams(), { params ->
            repositorio.parametros = params?.let { ConversorBackendParams.convertirDeBackend(it) }
            val solicitud = AddMemberRequest(BuildConfig.ASISTENCIA_VERSION_NAME, BuildConfig.ASISTENCIA_VERSION_NAME,
                "ANDROID", Build.VERSION.RELEASE ?: "", Build.MANUFACTURER ?: "", Build.MODEL ?: "", Build.VERSION.SDK_INT.toString())
            cliente.ejecutar(cliente.client.doAddMember(solicitud), { miembro ->
                tipoUsuario = TipoUsuario.deBackend(miembro?.role)
                // Acceptance is pending only when the flag is on and the member is not reported as
                // accepted. With the flag on and privacyAccepted null, the result is true; with
                // the flag off, it is false.
                val pendiente = parametro("needPrivacyAcceptance", false) && miembro?.privacyAccepted != true
                inicio.value = Resource.success(pendiente)
            }, { inicio.value = Resource.error(it.mensaje, null) })
        }, { inicio.value = Resource.error(it.mensaje, null) })
        // Returns the same LiveData on every call, so observers from an earlier call also receive
        // later results.
        return inicio
    }

    fun consultarPrivacidad(): LiveData<Resource<PoliticaPrivacidad>> {
        privacidad.value = Resource.loading(null)
        cliente.ejecutar(cliente.client.doGetPrivacy(), {
            versionPrivacidad = it?.version
            // Missing text fields become empty strings.
            privacidad.value = Resource.success(PoliticaPrivacidad(it?.text ?: "", it?.acceptanceText ?: ""))
        }, { privacidad.value = Resource.error(it.mensaje, null) })
        return privacidad
    }

    fun aceptarPrivacidad(): LiveData<Evento<Resource<Void>>> {
        aceptacionPrivacidad.value = Evento(Resource.loading(null))
        cliente.ejecutar(cliente.client.doAddAcceptance(SolicitudAceptacionPrivacidad(versionPrivacidad, true)),
            { aceptacionPrivacidad.value = Evento(Resource.success(null)) },
            { aceptacionPrivacidad.value = Evento(Resource.error(it.mensaje, null)) })
        return aceptacionPrivacidad
    }

    fun obtenerTipoUsuarioDeApp(): TipoUsuario? = tipoUsuario

    /**
     * Each feature flag below defaults to off, except mode visibility, which defaults to visible.
     */
    fun locationIPEnabled(): Boolean = parametro("attendance.location_ip.enabled", false)

    fun sonNotasAsistenciaAlumnoActivadas(): Boolean = parametro("attendance.note.visible", false)

    fun sonNotasAsistenciaObligatorias(): Boolean = parametro("attendance.note.required", false)

    fun esModoAsistenciaNoVisible(): Boolean = !parametro("attendance.mode.visible", true)

    fun esCapturaCodigoConCamaraHabilitada(): Boolean = parametro("attendance.qr.capture.enabled", false)

    fun esAsistenciaManualHabilitada(): Boolean = parametro("attendance.event.manual.enabled", false)

    //------------------------------- Organizador ---------------------------------------------------
    fun obtenerNuevoEventoAsistencia(): AperturaEvento? = nuevoEventoAsistencia

    fun establecerNuevoEventoAsistencia(apertura: AperturaEvento?) {
        nuevoEventoAsistencia = apertura
    }

    fun getNuevoEvento(): LiveData<Resource<EventInfo>> = nuevoEvento

    /** Abre el evento en el backend y lo guarda en el histórico. */
    fun crearNuevoEvento(apertura: AperturaEvento) {
        nuevoEvento.value = Resource.loading(null)
        val registro = apertura.registroAsistencia
        val solicitud = OpenEventRequestNetwork()
        solicitud.topicId = registro.topicId
        solicitud.tipoEvento = apertura.tipoEvento
        solicitud.observaciones = registro.observaciones
        solicitud.info = registro.info
        solicitud.setUbicacion(UbicacionMapper.convertirUbicacionABackend(registro.ubicacion))
        // The response is mapped to an event, which may be null if the response has none.
        cliente.ejecutar(cliente.client.doOpenEvent(solicitud), { respuesta ->
            val evento = respuesta?.event?.let { EventInfoMapper.convertirEventoDeBackend(it) }
            if (evento != null) {
                // Saved to the history only when an event comes back. The copy takes the backend's
                // event id and start time, with the organiser role and in-person mode set whatever
                // the draft held.
                repositorio.guardarRegistroBD(registro.copy(eventId = evento.eventId, fecha = evento.fechaInicioEvento,
                    tipoUsuario = TipoUsuario.USUARIO_ORGANIZADOR, modo = ModoAsistencia.PRESENCIAL))
            }
            // Reports success even when the response held no event, so observers can receive null
            // data.
            nuevoEvento.value = Resource.success(evento)
        }, { nuevoEvento.value = Resource.error(it.mensaje, null) })
    }

    fun establecerEventoEnCurso(evento: EventInfoBase?) {
        // Wrapped as success even when the event is null.
        eventoEnCurso.value = Resource.success(evento)
    }

    fun getEventoEnCurso(): EventInfoBase? = eventoEnCurso.value?.data

    fun getEventoEnCursoObservable(): LiveData<Resource<EventInfoBase>> = eventoEnCurso

    /** El evento admite asistencias hasta los minutos de caducidad tras su apertura. */
    fun calcularFechaFinEvento(evento: EventInfoBase): Date {
        val minutos = repositorio.parametros?.getEntero("attendance.expiration.minutes", MINUTOS_CADUCIDAD) ?: MINUTOS_CADUCIDAD
        // Minutes come from attendance.expiration.minutes or default to 15. For example, 15
        // minutes adds 900,000 ms to the start time, computed as a long.
        return Date(evento.fechaInicioEvento.time + minutos * 60_000L)
    }

    private val refrescoEvento = object : Runnable {
        override fun run() {
            // Stops the loop when there is no current event: returning here skips the reschedule
            // below.
            val evento = getEventoEnCurso() ?: return
            cliente.ejecutar(cliente.client.doGetEvent(evento.eventId, false), { actualizado ->
                actualizado?.let { eventoEnCurso.value = Resource.success(EventInfoMapper.convertirEventoDeBackend(it)) }
            }, { })
            // Rescheduled without waiting for the call, so a refresh is asked for every five
            // seconds; failed calls are ignored.
            temporizador.postDelayed(this, PERIODO_REFRESCO_MS)
        }
    }

    /** Consulta periódicamente el evento en curso para refrescar el número de asistentes. */
    fun iniciarTemporizacionEvento(@Suppress("UNUSED_PARAMETER") evento: EventInfo) {
        // Removed first so repeated calls keep a single loop; the first refresh comes after one
        // period, not at once.
        temporizador.removeCallbacks(refrescoEvento)
        temporizador.postDelayed(refrescoEvento, PERIODO_REFRESCO_MS)
    }

    fun finalizarTemporizacionEvento() {
        temporizador.removeCallbacks(refrescoEvento)
    }

    fun finalizarEvento(eventId: String) {
        eventoCerrado.value = Evento(Resource.loading(null))
        cliente.ejecutar(cliente.client.doCloseEvent(eventId), { cerrado ->
            cerrado?.let { eventoEnCurso.value = Resource.success(EventInfoMapper.convertirEventoDeBackend(it)) }
            eventoCerrado.value = Evento(Resource.success(null))
        }, { eventoCerrado.value = Evento(Resource.error(it.mensaje, null)) })
    }

    fun getEventoCerrado(): LiveData<Evento<Resource<Void>>> = eventoCerrado

    fun consultarInscritosEvento(eventId: String) = consultas.consultarEnrollments(eventId)

    fun getInscritosEvento(): LiveData<Resource<List<EnrollmentAsistente>>> = consultas.obtenerInscritosObservable()

    fun consultarAsistenciasEvento(eventId: String) = consultas.consultarAsistencias(eventId)

    fun getAsistenciasEvento(): LiveData<Resource<List<AsistenciaInfo>>> = consultas.obtenerAsistenciasObservable()

    /** Presentes primero (por hora de marcaje) y después los inscritos que no han marcado. */
    fun mergearListaInscritosAsistentes(asistencias: List<AsistenciaInfo>, inscritos: List<EnrollmentAsistente>): List<PosibleAsistente> {
        // Attendances are sorted by server time and then mapped. Attendees who are not enrolled
        // still appear, and the enrolled who have signed are left out of the absent list by
        // username.
        val presentes = asistencias.sortedBy { it.serverTime }
            .map { AsistenciaInfoUI(it.member.username, it.member.nombreCompleto, it.serverTime) }
        val ausentes = inscritos.filter { i -> presentes.none { it.username == i.username } }
            .map { EnrollmentAsistenteUI(it.username, listOfNotNull(it.firstname, it.lastname).joinToString(" ").ifEmpty { it.username }) }
        // For example, attendances b at 10:05 and a at 10:01, with enrolled a and c, give a, b, c.
        return presentes + ausentes
    }

    /** El organizador marca presente en el evento en curso al inscrito con ese documento. */
    fun marcarAsistenteManual(documento: String, notas: String?): LiveData<Evento<Resource<EventInfoBase>>> {
        // Requires a current event and throws if there is none.
        val evento = getEventoEnCurso()!!
        marcajeManual.value = Evento(Resource.loading(null))
        // A manual mark sends no location and is not remote.
        val marcaje = SolicitudMarcajeMapper.crearMarcaje(evento.codigoAsistencia, notas, null, false)
        marcaje.setDocumento(documento)
        marcaje.setTipoAsistencia("MANUAL")
        cliente.ejecutar(cliente.client.doSignUp(evento.eventId, marcaje), { respuesta ->
            respuesta?.event?.let { eventoEnCurso.value = Resource.success(EventInfoMapper.convertirEventoDeBackend(it)) }
            // Success carries the current event, already updated from the response when it held
            // one.
            marcajeManual.value = Evento(Resource.success(getEventoEnCurso()))
        }, { marcajeManual.value = Evento(Resource.error(it.mensaje, null)) })
        return marcajeManual
    }

    //------------------------------- Asistente -----------------------------------------------------
    fun establecerAsistenciaAlumnoRemota(remota: Boolean) {
        asistenciaRemota = remota
    }

    /** Busca el evento abierto con el código leído o tecleado; un código desconocido da ERROR. */
    fun buscarEventoPorCodigo(codigo: String) {
        // Loading is also written to eventoEnCurso through publicarEventoLeido.
        publicarEventoLeido(Resource.loading(null))
        cliente.ejecutar(cliente.client.doGetEvent(codigo, true), { evento: EventNetwork? ->
            publicarEventoLeido(evento?.let { Resource.success<EventInfoBase>(EventInfoMapper.convertirEventoDeBackend(it)) }
                ?: Resource.error("", null))
        }, { publicarEventoLeido(Resource.error(it.mensaje, null)) })
    }

    private fun publicarEventoLeido(recurso: Resource<EventInfoBase>) {
        // Set before eventoLeido, because setting a value notifies active observers at once, so a
        // handler of eventoLeido that reads getEventoEnCurso sees this result.
        eventoEnCurso.value = recurso
        eventoLeido.value = Evento(recurso)
    }

    /** Cada respuesta a la búsqueda de un código, para tratarla una sola vez. */
    fun getEventoLeido(): LiveData<Evento<Resource<EventInfoBase>>> = eventoLeido

    fun getRegistroAlumno(): LiveData<Resource<RegistroAsistencia>> = registroAlumno

    /** Marca la asistencia del usuario al evento y la guarda en el histórico. */
    fun asistirAsistenteAuto(evento: EventInfoBase, ubicacion: Ubicacion?, notas: String?) {
        registroAlumno.value = Resource.loading(null)
        // Sends the location and the remote flag set earlier through
        // establecerAsistenciaAlumnoRemota.
        val marcaje = SolicitudMarcajeMapper.crearMarcaje(evento.codigoAsistencia, notas, ubicacion, asistenciaRemota)
        cliente.ejecutar(cliente.client.doSignUp(evento.eventId, marcaje), { respuesta ->
            val registro = RegistroAsistencia(evento.topic.topicId, evento.topic.nombre, evento.topic.info, ubicacion,
                respuesta?.attendance?.serverTime ?: Date(), evento.eventId, TipoUsuario.USUARIO_ASISTENTE, notas,
                if (asistenciaRemota) ModoAsistencia.REMOTO else ModoAsistencia.PRESENCIAL)
            repositorio.guardarRegistroBD(registro)
            registroAlumno.value = Resource.success(registro)
        }, { registroAlumno.value = Resource.error(it.mensaje, null) })
    }

    override fun onCleared() {
        // Stops the refresh loop so the handler stops posting the runnable, which holds this view
        // model.
        finalizarTemporizacionEvento()
    }

    companion object {
        /**
         * Used when attendance.expiration.minutes is not available.
         */
        private const val MINUTOS_CADUCIDAD = 15
        /**
         * Interval between refreshes of the current event.
         */
        private const val PERIODO_REFRESCO_MS = 5_000L
    }
}
