package es.seldatro.android.asistencia.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Clase base de red para las marcas de asistencia, que añade las observaciones
 * a los datos comunes de una asistencia.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class SignBaseNetwork extends AttendanceBaseNetwork {

	/** Identificador de versión de serialización */
	private static final long serialVersionUID = -4937784023013740565L;

    /** Observaciones adicionales de la asistencia. */
	@SerializedName("note")
    @JsonProperty("note")
    private String mObservaciones;
    
    /** Tipo de asistencia. Por defecto se pone "NORMAL". */
    public SignBaseNetwork(){
    	// Sign requests start as NORMAL attendance. Subclasses can change it through
    	// setTipoAsistencia.
    	super();
		mTipoAsistencia = "NORMAL";
    }

	/**
	 * Adds the note to the base comparison. Objects of different runtime classes are never equal,
	 * even with the same data.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
        if (getClass() != obj.getClass())
            return false;

		// The base class compares the shared attendance fields, including the origin and
		// attendance type.
		if (!super.equals(obj))
			return false;

        SignBaseNetwork other = (SignBaseNetwork) obj;
		
		return Objects.equals(mObservaciones, other.mObservaciones);
	}

    @JsonIgnore
	public String getObservaciones() {
		return mObservaciones;
	}

	@Override
	public int hashCode() {
        // Combines the base hash with the note, matching the fields used by equals.
        return Objects.hash(super.hashCode(), mObservaciones);
    }
		
    @JsonIgnore
	public void setObservaciones(String observaciones) {
		mObservaciones = observaciones;
	}
}
