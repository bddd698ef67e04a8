/*
 * Holds the fields shared by every attendance payload exchanged with the backend: origin, start
 * and end time, info, location and attendance type. Each field carries both a Gson and a Jackson
 * name, so either library maps it to the same JSON key. The accessors are hidden from Jackson, so
 * the annotated fields alone define the JSON shape. Subclasses add their own fields and chain into
 * this class's equals and hashCode.
 */
package es.seldatro.android.asistencia.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Representación de los datos comunes de red de una asistencia.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class AttendanceBaseNetwork implements Serializable {

	/** Identificador de versión de serialización */
	private static final long serialVersionUID = -7839781323377815803L;

	/** Origen de la marca. Por defecto se pone "ANDROID" */
	@SerializedName("origin")
	@JsonProperty("origin")
	private String mCliente = "ANDROID";

	/** Hora de inicio de la asistencia. */
	@SerializedName("startTime")
	@JsonProperty("startTime")
    private String mHoraInicio;

	/** Hora de fin de la asistencia. */
	@SerializedName("endTime")
	@JsonProperty("endTime")
	private String mHoraFinal;

	/** Información complementaria. */
	@SerializedName("info")
	@JsonProperty("info")
	private String mInfo;

	/** Ubicación correspondiente a la asistencia. */
	@SerializedName("location")
	@JsonProperty("location")
	private UbicacionNetwork mLocalizacion;

	/** Tipo de asistencia. */
	@SerializedName("attendanceType")
	@JsonProperty("attendanceType")
	protected String mTipoAsistencia = "NORMAL";

	/**
	 * Equality requires the exact same runtime class, so two different subclasses with identical
	 * shared fields never compare equal. All six fields, including the defaulted origin and type,
	 * are compared null-safely.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AttendanceBaseNetwork other = (AttendanceBaseNetwork) obj;
		return Objects.equals(mHoraInicio, other.mHoraInicio) 
				&& Objects.equals(mHoraFinal, other.mHoraFinal)
				&& Objects.equals(mInfo, other.mInfo) 
				&& Objects.equals(mLocalizacion, other.mLocalizacion)
				&& Objects.equals(mCliente, other.mCliente) 
				&& Objects.equals(mTipoAsistencia, other.mTipoAsistencia);
	}
	
	@JsonIgnore
	public String getCliente() {
		return mCliente;
	}

	@JsonIgnore
	public String getHoraFin() {
		return mHoraFinal;
	}

	@JsonIgnore
	public String getHoraInicio() {
		return mHoraInicio;
	}

	@JsonIgnore
	public String getInfo() {
		return mInfo;
	}

	@JsonIgnore
	public UbicacionNetwork getLocalizacion() {
		return mLocalizacion;
	}

	@JsonIgnore
	public String getTipoAsistencia() {
		return mTipoAsistencia;
	}

	/**
	 * Hashes the same six fields that equals compares, so equal objects get equal hashes.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(mHoraInicio, mHoraFinal, mInfo, mCliente, mLocalizacion, mTipoAsistencia);
	}

	@JsonIgnore
	public void setHoraFin(String horaFin) {
		mHoraFinal = horaFin;
	}

	@JsonIgnore
	public void setHoraInicio(String horaInicio) {
		mHoraInicio = horaInicio;
	}

	@JsonIgnore
	public void setInfo(String info) {
		mInfo = info;
	}

	@JsonIgnore
	public void setTipoAsistencia(String tipoAsistencia) {
		mTipoAsistencia = tipoAsistencia;
	}
	
	@JsonIgnore
	public void setUbicacion(UbicacionNetwork ubicacion) {
		mLocalizacion = ubicacion;
	}
}
