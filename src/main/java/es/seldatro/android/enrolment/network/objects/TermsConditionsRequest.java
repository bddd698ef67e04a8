package es.seldatro.android.enrolment.network.objects;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the terms and conditions answer: whether the user accepted them.
 */
public class TermsConditionsRequest
{
	@SerializedName("acceptedTermsAndConditions")
	@JsonProperty("acceptedTermsAndConditions")
	private boolean mAreTermsAndConditionsAccepted;

	public void setAreTermsAndConditionsAccepted(boolean areTermsAndConditionsAccepted)
	{
		this.mAreTermsAndConditionsAccepted = areTermsAndConditionsAccepted;
	}
}
