/*
 * Holds a validity window (creation, from, to) and an action, read from the JSON keys named in the
 * annotations. Each Date is cloned in both getters and setters, so callers of these methods never
 * share the stored Date objects. inRange checks the window against the current clock, and the
 * nested Action enum maps wire strings to constants.
 */
package es.seldatro.android.tui.network.objects;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Validity implements Serializable {
    
    @JsonProperty("creation")
    @SerializedName("creation")
    private Date creation;
    
    @JsonProperty("validTo")
    @SerializedName("validTo")
    private Date validTo;
    
    @JsonProperty("validFrom")
    @SerializedName("validFrom")
    private Date validFrom;
    
    @JsonProperty("action")
    @SerializedName("action")
    private Action action;
    
    public Validity () {
    }
    
    public Action getAction () {
        return action;
    }
    
    public Date getCreation () {
        return (creation == null) ? (null) : ((Date) creation.clone());
    }
    
    public Date getValidFrom () {
        return (validFrom == null) ? (null) : ((Date) validFrom.clone());
    }
    
    public Date getValidTo () {
        return (validTo == null) ? (null) : ((Date) validTo.clone());
    }
    
    /**
     * Both bounds are exclusive: true only when validFrom is before now and validTo is after it,
     * so a bound equal to the current millisecond fails. A null validFrom or validTo throws
     * NullPointerException.
     */
    public boolean inRange () {
        Date date = new Date();
        return validFrom.compareTo(date) < 0 && validTo.compareTo(date) > 0;
    }
    
    /**
     * Uses the enum's identity equals; a null stored action throws NullPointerException, while a
     * null argument just gives false.
     */
    public boolean isAction (Action act) {
        return action.equals(act);
    }
    
    public void setAction (Action action) {
        this.action = action;
    }
    
    public void setCreation (Date creation) {
        this.creation = (creation == null) ? (null) : ((Date) creation.clone());
    }
    
    public void setValidFrom (Date validFrom) {
        this.validFrom = (validFrom == null) ? (null) : ((Date) validFrom.clone());
    }
    
    public void setValidTo (Date validTo) {
        this.validTo = (validTo == null) ? (null) : ((Date) validTo.clone());
    }
    
    public enum Action {
        NONE ("NONE"),
        RENEWAL ("RENEWAL"),
        DELETE ("DELETE"),
        UPDATE ("UPDATE");
        
        private final String value;
        
        Action (String value) {
            this.value = value;
        }
        
        /**
         * Matching ignores case, so "renewal" gives RENEWAL; null or an unmatched string such as
         * "FOO" falls back to NONE instead of throwing.
         */
        public static Action fromString (String action) {
            if (action != null) {
                for (Action a : Action.values()) {
                    if (a.value.equalsIgnoreCase(action)) {
                        return a;
                    }
                }
            }
            
            return NONE;
        }
        
        /**
         * Ignores the instance it is called on and treats null and NONE as the same: equals(null,
         * NONE) is true, equals(null, RENEWAL) is false.
         */
        public boolean equals (Action act1, Action act2) {
            if (act1 == act2) {
                return true;
            }
            
            if (act1 == null && act2 == Action.NONE) {
                return true;
            }
            
            return act2 == null && act1 == Action.NONE;
        }
        
        @NonNull
        @Override
        public String toString () {
            return value;
        }
    }
    
}
