package es.seldatro.android.asistencia.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Clase de red que representa los datos de una solicitud de apertura de un evento.
 */
public class OpenEventRequestNetwork extends AttendanceBaseNetwork{

    /** Identificador de versión de serialización */
	private static final long serialVersionUID = -1881303381089713195L;

	/** Identificador del tema de la asistencia. */
	@SerializedName("topicId")
    @JsonProperty("topicId")
    private String mTopicId;

	/** Tipo de evento. Por defecto se pone "MANUAL". */
	@SerializedName("eventType")
    @JsonProperty("eventType")
    private String mTipoEvento = "MANUAL";
	
	/** Observaciones adicionales del evento. */
	@SerializedName("eventNote")
    @JsonProperty("eventNote")
    private String mObservaciones;

	/**
	 * Adds the topic, event type and event note to the base comparison. Instances of any other
	 * class, including subclasses, are never equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		
		// Delegates the six shared fields to AttendanceBaseNetwork, which repeats the class check.
		if (!super.equals(obj))
			return false;

        OpenEventRequestNetwork other = (OpenEventRequestNetwork) obj;

        // The event note here is serialized as "eventNote", separate from the "note" field of
        // SignBaseNetwork.
        return Objects.equals(mTopicId, other.mTopicId) &&
                Objects.equals(mTipoEvento, other.mTipoEvento) &&
                Objects.equals(mObservaciones, other.mObservaciones);
    }

    @JsonIgnore
	public String getObservaciones() {
		return mObservaciones;
	}

    @JsonIgnore
	public String getTipoEvento() {
		return mTipoEvento;
	}

    @JsonIgnore
	public String getTopicId() {
		return mTopicId;
	}

	@Override
	public int hashCode() {
        // Folds the base hash in, so every field that equals compares is also hashed.
        return Objects.hash(super.hashCode(), mTopicId, mTipoEvento, mObservaciones);
    }

	
    @JsonIgnore
	public void setObservaciones(String observaciones) {
		mObservaciones = observaciones;
	}

    @JsonIgnore
	public void setTipoEvento(String tipoEvento) {
		mTipoEvento = tipoEvento;
	}

    @JsonIgnore
	public void setTopicId(String topicId) {
		mTopicId = topicId;
	}
}
