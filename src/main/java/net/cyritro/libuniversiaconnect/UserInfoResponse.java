/*
 * Gson fills the fields from the user-info JSON by their SerializedName keys, and the getters
 * return the stored values, so a key the answer lacks leaves its field null. twinpushProperties is
 * the exception and starts as an empty map. acceptCommercialMessage is the only field with a
 * setter, so a changed choice can be kept on the object after it was read.
 */
package net.cyritro.libuniversiaconnect;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.cyritro.libuniversiacore.BaseItem;

/** The signed-in user as the backend's user-info answer gives it. */
public class UserInfoResponse {

    /** Roles the backend gives a user (getRole, compared without case). */
    public enum Roles {
        PROFESOR
    }
    @SerializedName("userId")
    private String userId;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("email")
    private String email;
    @SerializedName("nia")
    private String nia;
    @SerializedName("dni")
    private String dni;
    @SerializedName("role")
    private String role;
    @SerializedName("roleName")
    private String roleName;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("universityToken")
    private String universityToken;
    /**
     * Boxed Boolean, so a missing key stays null, which is distinct from false.
     */
    @SerializedName("acceptCommercialMessage")
    private Boolean acceptCommercialMessage;
    /**
     * Its value is never read; existQRPrivacy only checks whether the key came in the answer.
     */
    @SerializedName("qrPrivacy")
    private Boolean qrPrivacy;
    /**
     * Values stay as raw JsonElement trees, so each caller converts them; the empty default means
     * a missing key gives an empty map rather than null.
     */
    @SerializedName("twinpushProperties")
    private Map<String, JsonElement> twinpushProperties = new HashMap<>();

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getNia() {
        return nia;
    }

    public String getDni() {
        return dni;
    }

    public String getRole() {
        return role;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUniversityToken() {
        return universityToken;
    }

    public Boolean getAcceptCommercialMessage() {
        return acceptCommercialMessage;
    }

    /** The user's push-segmentation tags (name to value). */
    public Map<String, JsonElement> getTwinpushProperties() {
        return twinpushProperties;
    }

    public void setAcceptCommercialMessage(Boolean accept) {
        acceptCommercialMessage = accept;
    }

    /**
     * No initializer, so a missing key leaves this null; hasNavigationButtons covers both null and
     * empty.
     */
    @SerializedName("navigationButtons")
    private List<BaseItem> navigationButtons;

    /** The custom buttons of the home's bottom bar, as the backend sends them. */
    public List<BaseItem> getNavigationButtons() {
        return navigationButtons;
    }

    public boolean hasNavigationButtons() {
        // For example, a null or [] value gives false, and a single button gives true.
        return navigationButtons != null && !navigationButtons.isEmpty();
    }

    /** Whether the university asks this user for the QR privacy disclaimer. */
    public boolean existQRPrivacy() {
        // Presence only: a value of true or of false both give true, and only an absent or null
        // key gives false.
        return qrPrivacy != null;
    }
}
