/*
 * Installs in CommonsBase the three providers a module reads. The resources provider has fixed
 * colours and language, the typeface provider changes nothing and returns no fonts, and the login
 * provider serves one user built from the given token. install is meant to run in a test's setup
 * before the module opens.
 */
package es.seldatro.android.qractivation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.ILoginProvider;
import es.seldatro.android.commons.core.interfaces.IResources;
import es.seldatro.android.commons.core.interfaces.ITypeFaceProvider;

/** What the host application sets in CommonsBase before opening a module, for one signed-in user. */
public final class TestCommons {

    /**
     * Private so the class is used only through its static method.
     */
    private TestCommons() {
    }

    /** serverUrl answers getExtenalServerUrl for every service type. */
    public static void install(String token, String serverUrl) {
        CommonsBase.setResourcesManager(new IResources() {
            @Override public int getColorPrimary() { return Color.BLUE; }
            @Override public int getColorSecundary() { return Color.GRAY; }
            @Override public String getLanguage() { return "es"; }
        });
        // Every overrideFonts overload leaves the paint or view as it is, and every font getter
        // returns null.
        CommonsBase.setTypeFaceProvider(new ITypeFaceProvider() {
            @Override public void overrideFonts(Context c, Paint p, String f) { }
            @Override public void overrideFonts(Context c, Paint p, String f, float s) { }
            @Override public void overrideFonts(Context c, View v, String f) { }
            @Override public void overrideFonts(Context c, View v, String f, float s) { }
            @Override public void overrideFonts(Context c, View v, int id, String f) { }
            @Override public void overrideFonts(Context c, View v, int id, String f, float s) { }
            @Override public String getFontRegular() { return null; }
            @Override public String getFontItalic() { return null; }
            @Override public String getFontBold() { return null; }
            @Override public String getFontExtraBold() { return null; }
        });
        CommonsBase.setLoginProvider(new ILoginProvider() {
            // Returns the same URL for any serviceType; QRActivationTest passes null.
            @Override public String getExtenalServerUrl(int serviceType) { return serverUrl; }
            @Override public String getToken() { return token; }
            // Derived from the token, so token t1 gives user id user-t1, and different tokens give
            // different ids.
            @Override public String getUserId() { return "user-" + token; }
            @Override public String getUserName() { return "Ana"; }
            @Override public String getUserEmail() { return "ana@example.org"; }
            @Override public String getNia() { return "100001"; }
            @Override public String getUserDocument() { return "00000000T"; }
        });
    }
}
