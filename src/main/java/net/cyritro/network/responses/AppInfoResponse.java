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
    @SerializedName("showPromotions")
    private boolean showPromotions;
    @SerializedName("hasProfessorStudentNotification")
    private Boolean hasProfessorStudentNotification;

    public Alert getAlert() {
        return alert;
    }

    public ThirdPartyServices getThirdPartyServices() {
        return thirdPartyServices;
    }

    public OnBoardingInfo getOnboarding() {
        return onboarding;
    }

    /** Whether this university shows promotions (the benefits tab, commercial notifications). */
    public boolean mustShowPromotions() {
        return showPromotions;
    }

    /** Whether professors may send notifications to their students; null when not configured. */
    public Boolean getHasProfessorStudentNotification() {
        return hasProfessorStudentNotification;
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

    // Used at start: the university's name shown at start, and whether logout goes through a web page.
    @SerializedName("name")
    private String name;
    @SerializedName("externalLogout")
    private boolean externalLogout;

    public String getName() {
        return name;
    }

    public boolean isExternalLogout() {
        return externalLogout;
    }

    // The sign-in screen's help: contact lines (an email address, a web address or a phone number each).
    @SerializedName("loginHelp")
    private List<String> loginHelp;

    public List<String> getLoginHelp() {
        return loginHelp;
    }
}
