/*
 * Request body carrying a user id and an external token under the keys userId and externalToken;
 * equality and hash cover both fields, and either field may be null.
 */
package es.seldatro.android.tui.network.objects.requests;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginRequest implements Serializable {
	
	@JsonProperty("userId")
	@SerializedName("userId")
	private String userId;
	
	@JsonProperty("externalToken")
	@SerializedName("externalToken")
	private String externalToken;
	
	/**
	 * Leaves both fields null; with no setters, they can then be filled only through reflection,
	 * as a deserializer does.
	 */
	public LoginRequest () {
	}
	
	public LoginRequest (String userId, String externalToken) {
		this.userId = userId;
		this.externalToken = externalToken;
	}
	
	@Override
	public boolean equals (Object o) {
		if (this == o) return true;
		if (o == null || getClass () != o.getClass ()) return false;
		LoginRequest that = (LoginRequest) o;
		return Objects.equals (externalToken, that.externalToken) &&
				Objects.equals (userId, that.userId);
	}
	
	public String getExternalToken () {
		return externalToken;
	}
	
	public String getUserId () {
		return userId;
	}
	
	@Override
	public int hashCode () {
		return Objects.hash (externalToken, userId);
	}
	
}
