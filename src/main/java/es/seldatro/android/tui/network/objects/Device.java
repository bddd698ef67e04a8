/*
 * Describes the requesting device and is built once through its constructor, with no setters. Gson
 * and Jackson both map it to the same lowercase JSON keys.
 */
package es.seldatro.android.tui.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Dispositivo que pide las tarjetas; el backend liga las tarjetas a su deviceid.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Device implements Serializable {

	@JsonProperty("deviceid")
	@SerializedName("deviceid")
	private String deviceid;

	@JsonProperty("model")
	@SerializedName("model")
	private String model;

	@JsonProperty("os")
	@SerializedName("os")
	private String os;

	public Device (String deviceid, String model, String os) {
		this.deviceid = deviceid;
		this.model = model;
		this.os = os;
	}

	public String getDeviceid () {
		return deviceid;
	}

	public String getModel () {
		return model;
	}

	public String getOs () {
		return os;
	}

	/**
	 * Equality and hash use deviceid alone, so two Devices with the same id but a different model
	 * or os are equal, and a HashSet keeps just one of them. Two null ids also count as equal.
	 */
	@Override
	public boolean equals (Object o) {
		if (this == o) return true;
		if (o == null || getClass () != o.getClass ()) return false;
		Device that = (Device) o;
		return Objects.equals (deviceid, that.deviceid);
	}

	@Override
	public int hashCode () {
		return Objects.hash (deviceid);
	}
}
