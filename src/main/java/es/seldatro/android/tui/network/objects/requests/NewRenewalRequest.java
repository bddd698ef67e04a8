/*
 * Request body that pairs a Device with a validity whose dates are sent as UTC strings. The
 * constructor converts the given Validity into a NewValidity at once, so later changes to that
 * Validity do not reach this request.
 */
package es.seldatro.android.tui.network.objects.requests;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import es.seldatro.android.tui.network.objects.Device;
import es.seldatro.android.tui.network.objects.NewValidity;
import es.seldatro.android.tui.network.objects.Validity;

import java.io.Serializable;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewRenewalRequest implements Serializable {
    
    @JsonProperty("device")
    @SerializedName("device")
    private Device device;
    
    @JsonProperty("validity")
    @SerializedName("validity")
    private NewValidity validity;
    
    /**
     * The validity must be non-null with all three dates set, since NewValidity reads and formats
     * each one; there is no no-argument constructor.
     */
    public NewRenewalRequest (Device device, Validity validity) {
        this.device = device;
        this.validity = new NewValidity(validity);
    }
    
    @Override
    public boolean equals (Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        NewRenewalRequest that = (NewRenewalRequest) o;
        return Objects.equals(this.device, that.device) &&
                Objects.equals(this.validity, that.validity);
    }
    
    @Override
    public int hashCode () {
        return Objects.hash(this.device, this.validity);
    }
}
