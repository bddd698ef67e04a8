/*
 * Read-only answer that Gson or Jackson fills by reflection from the keys externalToken and
 * enrollment; Jackson skips unknown keys. Either getter returns null when its key is absent.
 */
package es.seldatro.android.enrolment.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the status synchronisation: the new application token and the enrolment state.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SynchronizeStatusResponse
{
	@SerializedName("externalToken")
	@JsonProperty("externalToken")
	private String mExternalToken;

	@SerializedName("enrollment")
	@JsonProperty("enrollment")
	private TuiEnrolment mTuiEnrolment;

	public String getExternalToken()
	{
		return mExternalToken;
	}

	public TuiEnrolment getTuiEnrolment()
	{
		return mTuiEnrolment;
	}
}
