package net.cyritro.libuniversiaconnect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The legal texts the user is asked to accept (login terms, privacy, promotions, QR), each with a
 * title and an HTML description per language.
 */
public class LibConnectDisclaimersInfoResponse {

    public enum DisclaimerType {
        LOGIN_LEGAL,
        LOGIN_PRIVACY,
        PROMOTION_PRIVACY,
        QR_PRIVACY;

        public String getValue() {
            return name();
        }
    }

    @SerializedName("disclaimers")
    private List<InformationLocale> disclaimers = new ArrayList<>();

    public List<InformationLocale> getDisclaimers() {
        return disclaimers;
    }

    /** The text of that type in that language, or null when the answer holds none. */
    public InformationLocale.Value getDisclaimer(String language, DisclaimerType type) {
        for (InformationLocale d : disclaimers) {
            if (type.name().equals(d.type) && d.locales != null) {
                return d.locales.get(language);
            }
        }
        return null;
    }

    /** One disclaimer: its type and its text per language code. */
    public static class InformationLocale {
        @SerializedName("type")
        private String type;
        @SerializedName("locales")
        private Map<String, Value> locales;

        public InformationLocale(String type, Map<String, Value> locales) {
            this.type = type;
            this.locales = locales;
        }

        public String getType() {
            return type;
        }

        public static class Value {
            @SerializedName("title")
            private String discTitle;
            @SerializedName("description")
            private String discDescription;

            public Value(String discTitle, String discDescription) {
                this.discTitle = discTitle;
                this.discDescription = discDescription;
            }

            public String getDiscTitle() {
                return discTitle;
            }

            public String getDiscDescription() {
                return discDescription;
            }
        }
    }
}
