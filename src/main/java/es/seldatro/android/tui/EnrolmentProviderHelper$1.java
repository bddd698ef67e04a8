package es.seldatro.android.tui;

import android.content.Context;
import android.content.Intent;

import es.seldatro.android.tui.ui.MainVtuiActivity;

import java.util.Map;

/**
 * A dummy provider that opens MainVtuiActivity instead of doing nothing.
 */
class EnrolmentProviderHelper$1 extends ModuleProviderHelper.DummyProvider {
    EnrolmentProviderHelper$1() {
    }

    @Override
    public void show(Context context, Map<String, String> map) {
        context.startActivity(new Intent(context, MainVtuiActivity.class));
    }
}
