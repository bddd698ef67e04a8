/*
 * Request body with one immutable code, written under the JSON key code; it has no getters,
 * equality or hash overrides.
 */
package es.seldatro.android.tui.network.objects.requests;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OtpCode {
	
	@JsonProperty("code")
	@SerializedName("code")
	private final String code;
	
	public OtpCode (String code) {
		this.code = code;
	}
}
