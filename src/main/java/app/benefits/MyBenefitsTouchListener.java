/*
 * Forwards a touch on one of three switches to the matching static handler on
 * SettingsMyBenefitsActivity. The handler is picked by an integer action code fixed at
 * construction. The handler's boolean becomes onTouch's result, which tells the view whether the
 * touch was consumed.
 */
package app.benefits;

import android.view.MotionEvent;
import android.view.View;

import net.cyritro.features.settings.activities.myBenefits.SettingsMyBenefitsActivity;

public final class MyBenefitsTouchListener implements View.OnTouchListener {
    public final int action;
    public final SettingsMyBenefitsActivity activity;

    public MyBenefitsTouchListener(SettingsMyBenefitsActivity myBenefitsActivity, int action) {
        this.action = action;
        this.activity = myBenefitsActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.action) {
            case 0:
                return SettingsMyBenefitsActivity.handlePushSwitchTouch(this.activity, view, motionEvent);
            case 1:
                return SettingsMyBenefitsActivity.handlePromoSwitchTouch(this.activity, view, motionEvent);
            // Any code other than 0 or 1, negatives included, goes to the QR handler.
            default:
                return SettingsMyBenefitsActivity.handleQrSwitchTouch(this.activity, view, motionEvent);
        }
    }
}
