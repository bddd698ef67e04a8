package es.seldatro.android.qractivation;

import android.content.Context;
import android.content.Intent;

import es.seldatro.android.commons.core.interfaces.IModuleProvider;

import java.util.Map;

/**
 * Implementation of an IModuleProvider that starts QRActivationActivity. Loaded by name from
 * QRActivationProviderHelper.
 */
public class QRActivationProvider implements IModuleProvider {

    public static final String PARAM_SERVICE_URL = "serviceUrl";

    /**
     * Starts QRActivationActivity with the activation service URL sent by the host application.
     */
    @Override
    public void show(Context context, Map<String, String> params) {
        Intent intent = new Intent(context, QRActivationActivity.class);
        intent.putExtra(PARAM_SERVICE_URL, params.get(PARAM_SERVICE_URL));
        context.startActivity(intent);
    }
}
