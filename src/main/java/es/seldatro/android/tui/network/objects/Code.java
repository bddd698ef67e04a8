/*
 * Carries a dynamic code as returned by the backend and is read-only once parsed: the fields have
 * no setters and are filled by Gson or Jackson through the matching annotation on each field.
 */
package es.seldatro.android.tui.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * Código dinámico (v7/card/code): valor, tamaño y posición del QR y su ventana de validez.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Code implements Serializable {

	@JsonProperty("code")
	@SerializedName("code")
	private String code;

	/**
	 * The size is boxed, so a missing size reads as null rather than 0.
	 */
	@JsonProperty("size")
	@SerializedName("size")
	private Integer size;

	/**
	 * Positions are kept as JSON strings, not numbers.
	 */
	@JsonProperty("positionX")
	@SerializedName("positionX")
	private String positionX;

	@JsonProperty("positionY")
	@SerializedName("positionY")
	private String positionY;

	/**
	 * Dates are parsed by whichever converter is in use; the Gson built in ApiClient expects its
	 * DATE_FORMAT pattern.
	 */
	@JsonProperty("validFrom")
	@SerializedName("validFrom")
	private Date validFrom;

	@JsonProperty("validTo")
	@SerializedName("validTo")
	private Date validTo;

	public String getCode () {
		return code;
	}

	public Integer getSize () {
		return size;
	}

	public String getPositionX () {
		return positionX;
	}

	public String getPositionY () {
		return positionY;
	}

	public Date getValidFrom () {
		return validFrom;
	}

	public Date getValidTo () {
		return validTo;
	}
}
