/*
 * Response holding card entries, benefits, a showPoweredBy flag and a validity. Equality and hash
 * use only cards and validity, so two responses that differ just in benefits or showPoweredBy
 * compare equal. The card list is copied on the way in and out, while benefits and validity are
 * shared by reference.
 */
package es.seldatro.android.tui.network.objects.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import es.seldatro.android.tui.network.objects.Benefits;
import es.seldatro.android.tui.network.objects.Validity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LoadCardsResponse implements Serializable {
	
	@JsonProperty("benefits")
	@SerializedName("benefits")
	private Benefits benefits;
	
	@JsonProperty("cards")
	@SerializedName("cards")
	private ArrayList<CardResponse> cards;
	
	/**
	 * A Boolean rather than boolean, so it stays null when the JSON omits the key.
	 */
	@JsonProperty("showPoweredBy")
	@SerializedName("showPoweredBy")
	private Boolean showPoweredBy;
	
	@JsonProperty("validity")
	@SerializedName("validity")
	private Validity validity;
	
	@Override
	public boolean equals (Object o) {
		if (this == o) return true;
		if (o == null || getClass () != o.getClass ()) return false;
		LoadCardsResponse that = (LoadCardsResponse) o;
		return Objects.equals (cards, that.cards) &&
				Objects.equals (validity, that.validity);
	}
	
	public Benefits getBenefits () {
		return benefits;
	}
	
	public ArrayList<CardResponse> getCards () {
		// ArrayList.clone is shallow: callers get their own list, but the CardResponse entries are
		// the same objects held here.
		return (cards == null) ? (null) : ((ArrayList<CardResponse>) cards.clone());
	}
	
	public Boolean getShowPoweredBy () {
		return showPoweredBy;
	}
	
	public Validity getValidity () {
		return validity;
	}
	
	@Override
	public int hashCode () {
		return Objects.hash (cards, validity);
	}
	
	public void setBenefits (Benefits benefits) {
		this.benefits = benefits;
	}
	
	public void setCards (ArrayList<CardResponse> cards) {
		// A null list is stored as null, not as an empty list.
		this.cards = (cards == null) ? (null) : ((ArrayList<CardResponse>) cards.clone());
	}
	
	public void setShowPoweredBy (Boolean showBrand) {
		this.showPoweredBy = showBrand;
	}
	
	public void setValidity (Validity validity) {
		this.validity = validity;
	}
}
