package net.cyritro.network.responses;

import com.google.gson.annotations.SerializedName;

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
}
