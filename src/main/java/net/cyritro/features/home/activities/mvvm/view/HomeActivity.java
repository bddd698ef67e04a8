package net.cyritro.features.home.activities.mvvm.view;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.cyritro.features.base.BaseActivity;
import net.cyritro.utils.logs.AppLog;

/**
 * The home screen (issue #4 brings its content): here only what the base screens call on it.
 */
public class HomeActivity extends BaseActivity {

    private BottomNavigationView mBottomNavigationView;

    /** The home's bottom bar, null until its layout is set. */
    public BottomNavigationView getBottomNavigationBar() {
        return mBottomNavigationView;
    }

    /** The same bar, as the notification tabs redraw it. */
    public BottomNavigationView getBottomNavView() {
        return mBottomNavigationView;
    }

    /** Runs the action once the user has accepted the promotions disclaimer. */
    public void checkDisclaimers(Runnable onAccepted) {
        checkPromotionDisclaimer(false, getSupportFragmentManager(), this, new DisclaimerCallback() {
            @Override
            public void onAccept() {
                onAccepted.run();
            }

            @Override
            public void onCancel() {
                AppLog.d(TAG, "checkDisclaimers: not accepted");
            }
        });
    }

    /** A message that a module sent to the home over the bus. */
    public void dispatchMessage(String uiData) {
        AppLog.d(TAG, "dispatchMessage: " + uiData);
    }
}
