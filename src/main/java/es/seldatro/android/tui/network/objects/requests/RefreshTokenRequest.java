/*
 * Request body holding only the refresh token. The final field has no getter, so its one use is to
 * be serialized under the key refreshToken.
 */
package es.seldatro.android.tui.network.objects.requests;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RefreshTokenRequest implements Serializable {

	@JsonProperty("refreshToken")
	@SerializedName("refreshToken")
	private final String refreshToken;

	public RefreshTokenRequest (String refreshToken) {
		this.refreshToken = refreshToken;
	}
}
