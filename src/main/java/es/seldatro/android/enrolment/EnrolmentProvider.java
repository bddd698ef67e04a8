package es.seldatro.android.enrolment;

import android.content.Context;
import android.content.Intent;

import es.seldatro.android.commons.core.interfaces.IModuleProvider;
import es.seldatro.android.enrolment.ui.EnrolmentActivity;

import java.util.Map;

/**
 * Implementation of an IModuleProvider that starts EnrolmentActivity. Loaded by name from
 * EnrolmentProviderHelper when the user has no card yet; the activity takes no params.
 */
public class EnrolmentProvider implements IModuleProvider {

    @Override
    public void show(Context context, Map<String, String> params) {
        context.startActivity(new Intent(context, EnrolmentActivity.class));
    }
}
