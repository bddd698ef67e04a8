/*
 * Holds the session tokens exactly as deserialized; there are no setters, so a token missing from
 * the JSON stays null. Jackson skips unknown keys through ignoreUnknown and Gson skips them by
 * default, so extra fields from the backend do not break parsing.
 */
package es.seldatro.android.tui.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Respuesta de v7/logint y v7/refreshToken: tokens de sesión del backend.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Session implements Serializable {

	@JsonProperty("tokenSession")
	@SerializedName("tokenSession")
	private String tokenSession;

	@JsonProperty("refreshToken")
	@SerializedName("refreshToken")
	private String refreshToken;

	@JsonProperty("externalToken")
	@SerializedName("externalToken")
	private String externalToken;

	public String getTokenSession () {
		return tokenSession;
	}

	public String getRefreshToken () {
		return refreshToken;
	}

	public String getExternalToken () {
		return externalToken;
	}
}
