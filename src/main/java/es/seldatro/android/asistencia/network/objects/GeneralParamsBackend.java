/*
 * Receives the backend's general attendance settings as a flat JSON object and holds each one as a
 * raw string, with no parsing of numbers or booleans. Gson and Jackson both read the same keys
 * through paired annotations on the private fields. Only getters are exposed, so values enter
 * through a constructor or by deserialization writing the fields directly. ConversorBackendParams
 * then reads every getter to fill a GeneralParams under the identical key names.
 */
package es.seldatro.android.asistencia.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Jackson skips unknown keys in the response instead of failing deserialization, so the backend
 * may send settings this class does not declare.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GeneralParamsBackend implements Serializable {

    /**
     * Both libraries treat a dotted name such as "attendance.version" as one literal key, not a
     * nested path, so the JSON is expected in the form {"attendance.version": "..."}.
     */
    @SerializedName("attendance.version")
    @JsonProperty("attendance.version")
    private String version;

    @SerializedName("attendance.expiration.minutes")
    @JsonProperty("attendance.expiration.minutes")
    private String expirationMinutes;

    @SerializedName("attendance.ble.seconds")
    @JsonProperty("attendance.ble.seconds")
    private String beaconRangingSeconds;

    @SerializedName("attendance.note.visible")
    @JsonProperty("attendance.note.visible")
    private String noteVisible;

    @SerializedName("attendance.note.required")
    @JsonProperty("attendance.note.required")
    private String noteRequired;

    @SerializedName("attendance.reopening.minutes")
    @JsonProperty("attendance.reopening.minutes")
    private String reopeningMinutes;

    @SerializedName("attendance.reopened.minutes")
    @JsonProperty("attendance.reopened.minutes")
    private String reopenedMinutes;

    @SerializedName("attendance.note.qr.organiser.enabled")
    @JsonProperty("attendance.note.qr.organiser.enabled")
    private String qrOrganizerEnabled;

    @SerializedName("attendance.note.qr.attendee.enabled")
    @JsonProperty("attendance.note.qr.attendee.enabled")
    private String qrAttendeeEnabled;

    @SerializedName("attendance.topic.editable")
    @JsonProperty("attendance.topic.editable")
    private String topicEditable;

    @SerializedName("attendance.mode.visible")
    @JsonProperty("attendance.mode.visible")
    private String modeVisible;

    /**
     * Read through getQrCaptureEnabled, which the converter calls for this key.
     */
    @SerializedName("attendance.qr.capture.enabled")
    @JsonProperty("attendance.qr.capture.enabled")
    private String qrRCaptureEnabled;

    @SerializedName("attendance.note.organiser.required")
    @JsonProperty("attendance.note.organiser.required")
    private String noteOrganiserRequired;

    /**
     * Unlike every other key here, this one has no "attendance." prefix.
     */
    @SerializedName("needPrivacyAcceptance")
    @JsonProperty("needPrivacyAcceptance")
    private String needPrivacyAcceptance;

    @SerializedName("attendance.event.manual.enabled")
    @JsonProperty("attendance.event.manual.enabled")
    private String eventManualEnabled;

    @SerializedName("attendance.topic.custom.enabled")
    @JsonProperty("attendance.topic.custom.enabled")
    private String topicCustomEnabled;

    @SerializedName("attendance.location_ip.enabled")
    @JsonProperty("attendance.location_ip.enabled")
    private String locationIPEnabled;

    /**
     * Jackson uses this no-argument constructor to create the instance before filling fields from
     * the JSON; each field stays null until its key appears.
     */
    public GeneralParamsBackend() {
    }

    /**
     * Builds the settings from twelve values and fixes the other five. The parameter order does
     * not follow the field order: needPrivacyAcceptance comes ninth, right after
     * qrOrganizerEnabled. So a call such as new GeneralParamsBackend("1", "30", "5", "true",
     * "false", "10", "20", "true", "false", ...) sets needPrivacyAcceptance to "false" and leaves
     * qrAttendeeEnabled at its fixed "true".
     */
    public GeneralParamsBackend(String version, String expirationMinutes, String beaconRangingSeconds,
                                String noteVisible, String noteRequired, String reopeningMinutes,
                                String reopenedMinutes, String qrOrganizerEnabled, String needPrivacyAcceptance,
                                String eventManualEnabled, String topicCustomEnabled, String locationIPEnabled) {
        this.version = version;
        this.expirationMinutes = expirationMinutes;
        this.beaconRangingSeconds = beaconRangingSeconds;
        this.noteVisible = noteVisible;
        this.noteRequired = noteRequired;
        this.reopeningMinutes = reopeningMinutes;
        this.reopenedMinutes = reopenedMinutes;
        this.qrOrganizerEnabled = qrOrganizerEnabled;
        // These five settings are not parameters. Attendee QR, topic editing, mode visibility and
        // QR capture are set to "true", and the organiser note requirement to "false", as strings
        // matching the form of the other values.
        this.qrAttendeeEnabled = "true";
        this.topicEditable = "true";
        this.modeVisible = "true";
        this.qrRCaptureEnabled = "true";
        this.noteOrganiserRequired = "false";
        this.needPrivacyAcceptance = needPrivacyAcceptance;
        this.eventManualEnabled = eventManualEnabled;
        this.topicCustomEnabled = topicCustomEnabled;
        this.locationIPEnabled = locationIPEnabled;
    }

    /**
     * Compares all seventeen fields null-safely and requires the exact runtime class, so a
     * subclass instance never equals a GeneralParamsBackend.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        GeneralParamsBackend that = (GeneralParamsBackend) object;

        return
                Objects.equals(version, that.version)
                        && Objects.equals(expirationMinutes, that.expirationMinutes)
                        && Objects.equals(beaconRangingSeconds, that.beaconRangingSeconds)
                        && Objects.equals(noteVisible, that.noteVisible)
                        && Objects.equals(noteRequired, that.noteRequired)
                        && Objects.equals(noteOrganiserRequired, that.noteOrganiserRequired)
                        && Objects.equals(reopeningMinutes, that.reopeningMinutes)
                        && Objects.equals(reopenedMinutes, that.reopenedMinutes)
                        && Objects.equals(qrOrganizerEnabled, that.qrOrganizerEnabled)
                        && Objects.equals(qrAttendeeEnabled, that.qrAttendeeEnabled)
                        && Objects.equals(topicEditable, that.topicEditable)
                        && Objects.equals(modeVisible, that.modeVisible)
                        && Objects.equals(qrRCaptureEnabled, that.qrRCaptureEnabled)
                        && Objects.equals(needPrivacyAcceptance, that.needPrivacyAcceptance)
                        && Objects.equals(eventManualEnabled, that.eventManualEnabled)
                        && Objects.equals(topicCustomEnabled, that.topicCustomEnabled)
                        && Objects.equals(locationIPEnabled, that.locationIPEnabled);
    }

    public String getBeaconRangingSeconds() {
        return beaconRangingSeconds;
    }

    public String getEventManualEnabled() {
        return eventManualEnabled;
    }

    public String getExpirationMinutes() {
        return expirationMinutes;
    }

    public String getLocationIPEnabled() {
        return locationIPEnabled;
    }

    public String getModeVisible() {
        return modeVisible;
    }

    public String getNeedPrivacyAcceptance() {
        return needPrivacyAcceptance;
    }

    public String getNoteOrganiserRequired() {
        return noteOrganiserRequired;
    }

    public String getNoteRequired() {
        return noteRequired;
    }

    public String getNoteVisible() {
        return noteVisible;
    }

    /**
     * Returns the qrAttendeeEnabled field; the converter stores it under
     * "attendance.note.qr.attendee.enabled".
     */
    public String getQrAttendeeEnabledEnabled() {
        return qrAttendeeEnabled;
    }

    /**
     * Returns qrRCaptureEnabled, which the converter reads for the "attendance.qr.capture.enabled"
     * key.
     */
    public String getQrCaptureEnabled() {
        return qrRCaptureEnabled;
    }

    public String getQrOrganizerEnabled() {
        return qrOrganizerEnabled;
    }

    public String getReopenedMinutes() {
        return reopenedMinutes;
    }

    public String getReopeningMinutes() {
        return reopeningMinutes;
    }

    public String getTopicCustomEnabled() {
        return topicCustomEnabled;
    }

    public String getTopicEditable() {
        return topicEditable;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Hashes exactly the seventeen fields that equals compares, so equal instances always share a
     * hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                version,
                expirationMinutes,
                beaconRangingSeconds,
                noteVisible,
                noteRequired,
                noteOrganiserRequired,
                reopeningMinutes,
                reopenedMinutes,
                qrOrganizerEnabled,
                qrAttendeeEnabled,
                topicEditable,
                modeVisible,
                qrRCaptureEnabled,
                needPrivacyAcceptance,
                eventManualEnabled,
                topicCustomEnabled,
                locationIPEnabled);
    }
}
