/*
 * Sets the category switch in the bound list item only when a subscription update succeeds. Kind 0
 * unchecks it and every other kind checks it, so the switch changes only after a successful
 * update.
 */
package settings.subscribe;

import net.cyritro.databinding.SettingsSubscriptionCategoryItemBinding;
import net.cyritro.features.settings.activities.subscribe.ISubscriptionUpdateListener;

public final class SubscriptionCategoryUpdateListener implements ISubscriptionUpdateListener {

    public final int kind; public final SettingsSubscriptionCategoryItemBinding binding;

    public SubscriptionCategoryUpdateListener(SettingsSubscriptionCategoryItemBinding binding, int kind){ this.kind = kind; this.binding = binding; }

    @Override public final void onUpdateSuccess(){
        switch(kind){ case 0: binding.switchCategorySubscribe.setChecked(false); break;

            default: binding.switchCategorySubscribe.setChecked(true); }
    }
}
