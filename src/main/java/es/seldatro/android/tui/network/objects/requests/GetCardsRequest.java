/*
 * Request body pairing a Device with Params holding two flags, forceUpdate and forceDownload.
 * Equality and hash both cover device and params, so two requests match when both parts match;
 * Params in turn compares just its two booleans.
 */
package es.seldatro.android.tui.network.objects.requests;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import es.seldatro.android.tui.network.objects.Device;

import java.io.Serializable;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetCardsRequest implements Serializable {
	
	@JsonProperty("device")
	@SerializedName("device")
	private Device device;
	
	@JsonProperty("params")
	@SerializedName("params")
	private Params params;
	
	/**
	 * Leaves device and params null, giving the JSON libraries a constructor to fill the fields
	 * through.
	 */
	public GetCardsRequest () {
	}
	
	public GetCardsRequest (Device device, Params params) {
		this.device = device;
		this.params = params;
	}
	
	@Override
	public boolean equals (Object o) {
		if (this == o) return true;
		// Comparing getClass rather than using instanceof means a subclass instance never equals a
		// GetCardsRequest.
		if (o == null || getClass () != o.getClass ()) return false;
		GetCardsRequest that = (GetCardsRequest) o;
		return Objects.equals (device, that.device) &&
				Objects.equals (params, that.params);
	}
	
	@Override
	public int hashCode () {
		return Objects.hash (device, params);
	}
	
	@JsonIgnoreProperties(ignoreUnknown = true)
	public final static class Params {
		
		@JsonProperty("forceUpdate")
		@SerializedName("forceUpdate")
		public boolean forceUpdate = false;
		
		@JsonProperty("forceDownload")
		@SerializedName("forceDownload")
		public boolean forceDownload = false;
		
		/**
		 * Both flags keep their false defaults.
		 */
		public Params () {
		}
		
		public Params (boolean forceUpdate, boolean forceDownload) {
			this.forceUpdate = forceUpdate;
			this.forceDownload = forceDownload;
		}
		
		@Override
		public boolean equals (Object o) {
			if (this == o) return true;
			if (o == null || Params.class != o.getClass ()) return false;
			Params params = (Params) o;
			return forceUpdate == params.forceUpdate &&
					forceDownload == params.forceDownload;
		}
		
		@Override
		public int hashCode () {
			// Boxes the same two booleans that equals compares, so equal Params give equal hashes.
			return Objects.hash (forceUpdate, forceDownload);
		}
	}
}
