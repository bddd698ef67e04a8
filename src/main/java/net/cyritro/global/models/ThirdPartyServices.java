package net.cyritro.global.models;

import com.google.gson.annotations.SerializedName;

/** The partner services the app info enables, with the servers the modules talk to. */
public class ThirdPartyServices {
    @SerializedName("twinpushActive")
    private boolean twinpushActive;
    @SerializedName("symposiumActive")
    private boolean symposiumActive;
    @SerializedName("seldatroService")
    private SeldatroService seldatroService;
    @SerializedName("specActive")
    private boolean specActive;
    @SerializedName("specService")
    private SpecService specService;
    @SerializedName("tesaActive")
    private boolean tesaActive;
    @SerializedName("tesaService")
    private TesaService tesaService;
    @SerializedName("universitasService")
    private UniversitasService universitasService;

    /** The SPEC reader service's settings: which user field identifies the user to the reader. */
    public static class SpecService {
        @SerializedName("userField")
        private String userField;

        public String getUserField() {
            return userField;
        }
    }

    public boolean isSpecActive() {
        return specActive;
    }

    public SpecService getSpecService() {
        return specService;
    }

    /** The TESA lock service's settings. */
    public static class TesaService {
        @SerializedName("testMode")
        private boolean testMode;

        public boolean getTestMode() {
            return testMode;
        }
    }

    /** The partner modules' servers, null when the university has none. */
    public SeldatroService getSeldatroService() {
        return seldatroService;
    }

    public boolean isTesaActive() {
        return tesaActive;
    }

    public TesaService getTesaService() {
        return tesaService;
    }

    public boolean isTwinpushActive() {
        return twinpushActive;
    }

    public boolean isSymposiumActive() {
        return symposiumActive;
    }

    /** The Universitas XXI service's sign-in settings, handed to it when it opens. */
    public static class UniversitasService {
        @SerializedName("signinSecret")
        private String signinSecret;
        @SerializedName("signinKey")
        private String signinKey;
        @SerializedName("refUniversidad")
        private String refUniversidad;

        public String getSigninSecret() {
            return signinSecret;
        }

        public String getSigninKey() {
            return signinKey;
        }

        public String getRefUniversidad() {
            return refUniversidad;
        }
    }

    public UniversitasService getUniversitasService() {
        return universitasService;
    }
}
