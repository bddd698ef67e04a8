/*
 * Copies every setting of a deserialized backend parameters object into a GeneralParams, storing
 * each value under the same key string that GeneralParamsBackend uses as its JSON property name.
 * Values pass through as strings, untouched: no parsing, defaults or validation happen here, so an
 * expiration of "30" stays the text "30".
 */
package es.seldatro.android.asistencia.network.mappers;

import es.seldatro.android.asistencia.modelo.GeneralParams;
import es.seldatro.android.asistencia.network.objects.GeneralParamsBackend;

public final class ConversorBackendParams {
    /**
     * The backend argument must be non-null, since the first getter call would otherwise throw
     * NullPointerException. A new GeneralParams is built on each call, and its seventeen keys are
     * written in the order listed.
     */
    public static GeneralParams convertirDeBackend(GeneralParamsBackend backend) {
        GeneralParams params = new GeneralParams();

        params.setClaveValor("attendance.version", backend.getVersion());
        params.setClaveValor("attendance.expiration.minutes", backend.getExpirationMinutes());
        params.setClaveValor("attendance.ble.seconds", backend.getBeaconRangingSeconds());
        params.setClaveValor("attendance.note.visible", backend.getNoteVisible());
        params.setClaveValor("attendance.note.required", backend.getNoteRequired());
        params.setClaveValor("attendance.reopening.minutes", backend.getReopeningMinutes());
        params.setClaveValor("attendance.reopened.minutes", backend.getReopenedMinutes());
        params.setClaveValor("attendance.note.qr.organiser.enabled", backend.getQrOrganizerEnabled());
        params.setClaveValor("attendance.note.qr.attendee.enabled", backend.getQrAttendeeEnabledEnabled());
        params.setClaveValor("attendance.topic.editable", backend.getTopicEditable());
        params.setClaveValor("attendance.mode.visible", backend.getModeVisible());
        params.setClaveValor("attendance.qr.capture.enabled", backend.getQrCaptureEnabled());
        params.setClaveValor("attendance.note.organiser.required", backend.getNoteOrganiserRequired());
        params.setClaveValor("needPrivacyAcceptance", backend.getNeedPrivacyAcceptance());
        params.setClaveValor("attendance.event.manual.enabled", backend.getEventManualEnabled());
        params.setClaveValor("attendance.topic.custom.enabled", backend.getTopicCustomEnabled());
        params.setClaveValor("attendance.location_ip.enabled", backend.getLocationIPEnabled());

        return params;
    }
}
