/*
 * Request body pairing a Device with a Validity; unlike NewRenewalRequest it keeps the Validity
 * object itself, so its dates reach the JSON as Date values. Fields are public and the no-argument
 * constructor leaves both null.
 */
package es.seldatro.android.tui.network.objects.requests;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import es.seldatro.android.tui.network.objects.Device;
import es.seldatro.android.tui.network.objects.Validity;

import java.io.Serializable;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RenewalRequest implements Serializable {
	
	@JsonProperty("device")
	@SerializedName("device")
	public Device device;
	
	@JsonProperty("validity")
	@SerializedName("validity")
	public Validity validity;
	
	/**
	 * Stores the given Validity without copying it, so changes made to it afterwards show in this
	 * request.
	 */
	public RenewalRequest (Device device, Validity validity) {
		this.device = device;
		this.validity = validity;
	}
	
	public RenewalRequest (){}
	
	@Override
	public boolean equals (Object o) {
		if (this == o) return true;
		if (o == null || getClass () != o.getClass ()) return false;
		RenewalRequest that = (RenewalRequest) o;
		return Objects.equals (device, that.device) &&
				Objects.equals (validity, that.validity);
	}
	
	@Override
	public int hashCode () {
		return Objects.hash (device, validity);
	}
	
}
