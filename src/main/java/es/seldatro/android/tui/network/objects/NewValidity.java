/*
 * Copies a Validity into a form whose three dates are preformatted UTC strings, so the JSON sent
 * carries text instead of Date values. The constructor reads each date through Validity's getters,
 * passes it through transform and stores the result with the setters, then copies the action as
 * is.
 */
package es.seldatro.android.tui.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewValidity implements Serializable {
    
    @JsonProperty("creation")
    @SerializedName("creation")
    private String creation;
    
    @JsonProperty("validTo")
    @SerializedName("validTo")
    private String validTo;
    
    @JsonProperty("validFrom")
    @SerializedName("validFrom")
    private String validFrom;
    
    @JsonProperty("action")
    @SerializedName("action")
    private Validity.Action action;
    
    /**
     * Each of the three dates must be non-null, since transform calls toInstant on its argument
     * and would throw NullPointerException.
     */
    public NewValidity (Validity other) {
        this.setCreation(this.transform(other.getCreation()));
        this.setValidTo(this.transform(other.getValidTo()));
        this.setValidFrom(this.transform(other.getValidFrom()));
        this.setAction(other.getAction());
    }
    
    // Formats the date in UTC as an ISO-like timestamp
    private String transform (Date date) {
        // The date is placed in the device's default zone and then moved to UTC at the same
        // instant, so the device zone does not change the result; pattern letter Z prints the
        // offset as +0000, e.g. 10:30 in a +02:00 zone gives T08:30:00+0000.
        return date.toInstant().atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
    }
    
    public Validity.Action getAction () {
        return action;
    }
    
    public void setAction (Validity.Action action) {
        this.action = action;
    }
    
    public void setValidFrom (String validFrom) {
        this.validFrom = validFrom;
    }
    
    public void setValidTo (String validTo) {
        this.validTo = validTo;
    }
    
    public void setCreation (String creation) {
        this.creation = creation;
    }
}
