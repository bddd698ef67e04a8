/*
 * Maps backend topics and members to the Suceso and Member model, and maps edited activities back
 * to SetTopicsRequest. Start and end times travel as HH:mm text.
 */
package es.seldatro.android.asistencia.network.mappers

import es.seldatro.android.asistencia.modelo.Member
import es.seldatro.android.asistencia.modelo.suceso.Suceso
import es.seldatro.android.asistencia.network.objects.MemberNetwork
import es.seldatro.android.asistencia.network.objects.MemberTopic
import es.seldatro.android.asistencia.network.objects.SetTopicsRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Conversiones entre los objetos de red y el modelo de actividades y miembros. */
object ConversorBackend {
    /**
     * A new formatter is made per call because SimpleDateFormat is not thread-safe. Locale.ROOT
     * keeps the digits plain.
     */
    private fun formatoHora() = SimpleDateFormat("HH:mm", Locale.ROOT)

    /**
     * A missing username becomes an empty string.
     */
    @JvmStatic
    fun convertirMemberDeBackend(member: MemberNetwork): Member =
        Member(member.username ?: "", member.firstname, member.lastname, member.document)

    @JvmStatic
    fun convertirTopicDeBackend(topic: MemberTopic): Suceso = Suceso(
        topic.id,
        topic.name,
        topic.info,
        topic.member?.let { convertirMemberDeBackend(it) },
        topic.days ?: emptyList(),
        leerHora(topic.startTime),
        leerHora(topic.endTime),
    )

    @JvmStatic
    fun convertirActividadesEditadasABackend(actividades: List<Suceso>): List<SetTopicsRequest> =
        actividades.map {
            SetTopicsRequest(it.topicId, it.nombre, it.info, it.diasSemana,
                formatoHora().format(it.horaInicio), formatoHora().format(it.horaFin))
        }

    /**
     * A missing time becomes Date(0). A time such as 09:30 parses to that hour on the epoch day in
     * the default time zone, and malformed text throws ParseException.
     */
    private fun leerHora(hora: String?): Date = hora?.let { formatoHora().parse(it) } ?: Date(0)
}
