package es.seldatro.android.asistencia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.commons.core.interfaces.IModuleProvider;

import java.util.Map;

/**
 * Entry point of the attendance module for the host (loaded by name by AttendanceProviderHelper):
 * takes the service URL from the params and starts MainActivity.
 */
public class AttendanceProvider implements IModuleProvider {

    @Override
    public void show(Context context, Map<String, String> params) {
        String serviceUrl = params != null ? params.get("serviceUrl") : null;
        AttendanceCommons.setExtenalServerUrl(serviceUrl);
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("serviceUrl", serviceUrl);
        intent.putExtra("iconClose", params != null && Boolean.parseBoolean(params.get("iconClose")));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
