// Stand-in for the DNIe Android library's es.gob.fnmt.dniedroid.gui.PasswordUI (not served): where the library
// would ask the user for the card's PIN/CAN. A null dialog means the CAN given to Loader.init is used.
package es.gob.fnmt.dniedroid.gui;

import android.app.Dialog;
import android.content.Context;

public final class PasswordUI {

    private static Context appContext;
    private static Dialog passwordDialog;

    private PasswordUI() {
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static void setPasswordDialog(Dialog dialog) {
        passwordDialog = dialog;
    }
}
