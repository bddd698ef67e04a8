/*
 * Parses the European Student Card configuration sent by the backend and converts it into the
 * ESCConfig entity stored through Room. The fields are read-only after parsing, and toESCConfig
 * copies all nine of them across for storage.
 */
package es.seldatro.android.tui.network.objects.esc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import es.seldatro.android.tui.room.objects.ESCConfig;

import java.io.Serializable;

/**
 * Respuesta de v7/esc/config: textos y estado del servicio European Student Card.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ESCConfigResponse implements Serializable {

    /**
     * These are primitive booleans, so a flag missing from the JSON reads as false;
     * isServiceActive then returns false.
     */
    @JsonProperty("serviceActive")
    @SerializedName("serviceActive")
    private boolean serviceActive;

    @JsonProperty("showAssistant")
    @SerializedName("showAssistant")
    private boolean showAssistant;

    @JsonProperty("welcomeText")
    @SerializedName("welcomeText")
    private String welcomeText;

    @JsonProperty("legalText")
    @SerializedName("legalText")
    private String legalText;

    /**
     * The key spelling reciveOtpText, like warningReciveOtp, must match the backend JSON exactly.
     * Changing it in the annotation leaves the field null after parsing.
     */
    @JsonProperty("reciveOtpText")
    @SerializedName("reciveOtpText")
    private String reciveOtpText;

    @JsonProperty("infoText")
    @SerializedName("infoText")
    private String infoText;

    @JsonProperty("warningReciveOtp")
    @SerializedName("warningReciveOtp")
    private String warningReciveOtp;

    @JsonProperty("warningErrorOtp")
    @SerializedName("warningErrorOtp")
    private String warningErrorOtp;

    @JsonProperty("warningConfirmDelete")
    @SerializedName("warningConfirmDelete")
    private String warningConfirmDelete;

    public boolean isServiceActive() {
        return serviceActive;
    }

    public boolean isShowAssistant() {
        return showAssistant;
    }

    public String getWelcomeText() {
        return welcomeText;
    }

    public String getLegalText() {
        return legalText;
    }

    public String getReciveOtpText() {
        return reciveOtpText;
    }

    public String getInfoText() {
        return infoText;
    }

    public String getWarningReciveOtp() {
        return warningReciveOtp;
    }

    public String getWarningErrorOtp() {
        return warningErrorOtp;
    }

    public String getWarningConfirmDelete() {
        return warningConfirmDelete;
    }

    /**
     * Each field is copied as is, nulls included. No id is set here, so ESCConfig keeps its own
     * default, and ESCConfigDao_Impl binds an id of 0 as NULL on insert. Adding a field here also
     * needs a setter on ESCConfig and a column in escconfig, written and read in
     * ESCConfigDao_Impl.
     */
    public ESCConfig toESCConfig() {
        ESCConfig config = new ESCConfig();
        config.setServiceActive(serviceActive);
        config.setShowAssistant(showAssistant);
        config.setWelcomeText(welcomeText);
        config.setLegalText(legalText);
        config.setReciveOtpText(reciveOtpText);
        config.setInfoText(infoText);
        config.setWarningReciveOtp(warningReciveOtp);
        config.setWarningErrorOtp(warningErrorOtp);
        config.setWarningConfirmDelete(warningConfirmDelete);
        return config;
    }
}
