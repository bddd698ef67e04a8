/*
 * Observes a LiveData value for a base activity and passes the activity, the key given at
 * construction and the new value to a static handler. Kind 0 treats the value as a String and any
 * other kind treats it as an Integer.
 */
package sigma.observers;

import androidx.lifecycle.Observer;

import net.cyritro.features.sigma.base.SigmaBaseActivity;

public final class SigmaActivityObserver implements Observer {

    public final int kind; public final SigmaBaseActivity activity; public final String key;

    public SigmaActivityObserver(SigmaBaseActivity activity, String key, int kind){
        this.kind = kind; this.activity = activity; this.key = key; }

    @Override public final void onChanged(Object object){
        switch(kind){ case 0: SigmaBaseActivity.onStringValueChanged(activity, key, (String) object); break;

            default: SigmaBaseActivity.onIntegerValueChanged(activity, key, (Integer) object); }
    }
}
