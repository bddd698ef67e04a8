/*
 * Opens the Universitas module for the item in the intent. The item's name becomes the title, and
 * its params are copied by name into a JSON object. UniversitasUtils turns that object and the
 * stored session token into a Bundle, which the module's open call turns into the content view.
 * With no item or no params, the JSON object stays empty and the module still opens.
 */
package net.cyritro.features.universitas.activities.mvvm.view;

import android.os.Bundle;

import com.google.gson.JsonObject;

import net.cyritro.features.base.BaseActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.Param;
import net.cyritro.utils.navigation.NavigationManager;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;
import net.cyritro.utils.universitas.UniversitasUtils;

import stub.universitas.UniversitasModule;

/**
 * The Universitas XXI destination: hands the module the parameters UniversitasUtils builds from the
 * item's open params and the user's session token, and shows the module's screen.
 */
public class UniversitasActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseItem item = getIntent().getParcelableExtra(NavigationManager.BASE_INFO_ITEM);
        JsonObject openParams = new JsonObject();
        if (item != null && item.getName() != null) {
            setTitle(item.getName());
        }
        if (item != null && item.getParams() != null) {
            for (Param param : item.getParams()) {
                // addProperty replaces an existing property, so a repeated param name keeps the
                // last value: params a=1 then a=2 leave {"a":"2"}.
                openParams.addProperty(param.getName(), param.getValue());
            }
        }
        Bundle params = UniversitasUtils.Companion.getInstance().setUpParameters(this, openParams,
                AppCrueCryptedPrefs.getInstance().getLastStoredToken());
        // The module builds and returns its own view; the activity does not inflate a layout of
        // its own.
        setContentView(UniversitasModule.open(this, params));
    }
}
