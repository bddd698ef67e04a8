package net.cyritro.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.cyritro.global.models.Locale;
import net.cyritro.global.models.OnBoardingInfo;
import net.cyritro.global.models.ThirdPartyServices;

/** The app info the backend answers at start: the app's configuration for this university. */
public class AppInfoResponse {
    @SerializedName("alert")
    private Alert alert;
    @SerializedName("thirdPartyServices")
    private ThirdPartyServices thirdPartyServices;
    @SerializedName("onboarding")
    private OnBoardingInfo onboarding;

    public Alert getAlert() {
        return alert;
    }

    public ThirdPartyServices getThirdPartyServices() {
        return thirdPartyServices;
    }

    public OnBoardingInfo getOnboarding() {
        return onboarding;
    }

    /** An alert the backend asks the app to show at start (AlertManager.AlertType by name). */
    public static class Alert {
        @SerializedName("alertTypeDesc")
        private String alertTypeDesc;

        public String getAlertTypeDesc() {
            return alertTypeDesc;
        }
    }

    // settings screens

    @SerializedName("locales")
    private List<Locale> locales;
    @SerializedName("accessibilityStatement")
    private AccessibilityStatement accessibilityStatement;
    @SerializedName("darkMode")
    private boolean darkMode;
    @SerializedName("updateTagsButton")
    private Boolean updateTagsButton;
    @SerializedName("showPromotions")
    private boolean showPromotions;

    /** The languages the app offers. */
    public List<Locale> getLocales() {
        return locales;
    }

    public AccessibilityStatement getAccessibilityStatement() {
        return accessibilityStatement;
    }

    /** Whether the user may choose the dark appearance. */
    public boolean getDarkMode() {
        return darkMode;
    }

    /** Whether settings offer to sync the profile's tags. */
    public Boolean getUpdateTagsButton() {
        return updateTagsButton;
    }

    /** Whether the university offers benefits and promotions (and so their consents). */
    public boolean mustShowPromotions() {
        return showPromotions;
    }

    /** The accessibility statement: its text, or the web page that holds it. */
    public static class AccessibilityStatement {
        @SerializedName("textField")
        private String textField;
        @SerializedName("webUrl")
        private String webUrl;

        public String getTextField() {
            return textField;
        }

        public String getWebUrl() {
            return webUrl;
        }
    }
}
