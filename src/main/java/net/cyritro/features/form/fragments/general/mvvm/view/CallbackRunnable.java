/*
 * Bundles a target object with an integer id so that one Runnable class can trigger a deferred
 * action on many different screens and helpers. run() chooses the action by id and casts the
 * target to the type that branch expects. A caller must therefore pair each id with a target of
 * the matching class, or the cast fails when the runnable runs. Ids 0 to 17 have their own
 * branches, and every other value goes to the default branch.
 */
package net.cyritro.features.form.fragments.general.mvvm.view;

import android.app.Activity;

import net.cyritro.features.login.fingerprint.ValidateFingerprintDialog;
import net.cyritro.features.navlist.fragments.mvvm.view.NavListFragment;
import net.cyritro.features.navtext.fragments.mvvm.view.NavTextFragment;
import net.cyritro.features.news.activities.mvvm.view.NewsDetailActivity;
import net.cyritro.features.news.activities.mvvm.view.NewsVideoDetailActivity;
import net.cyritro.features.news.fragments.mvvm.view.NewsListFragment;
import net.cyritro.features.notices.activities.mvvm.view.NoticesActivity$setClicks$1;
import net.cyritro.features.profile.fragments.profile.mvvm.view.activities.ProfileActivity;
import net.cyritro.features.profile.fragments.profile.mvvm.view.activities.ProfileActivity$showLogoutAlert$alertLogoutUser$1;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionDetailActivity;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionsActivity;
import net.cyritro.features.simpletext.fragments.mvvm.view.SimpleTextFragment;
import net.cyritro.features.social.mvvm.fragments.social.mvvm.view.SocialFragment;
import net.cyritro.features.webview.fragments.mvvm.view.WebviewBaseFragment;
import net.cyritro.spec.AppCrueSpec;
import net.cyritro.utils.sharing.ShareUtils;
import net.cyritro.utils.views.Loader;

import org.sigmaaie.mobile.survey.ui.detail.SurveyDetailFragment;

public final class CallbackRunnable implements Runnable {
    /**
     * Selects the branch in run(); it is fixed at construction and never changes.
     */
    public final int callbackId;
    /**
     * Kept as Object and cast only inside run(), so a type mismatch shows up as a
     * ClassCastException when the runnable executes, not when it is built.
     */
    public final Object target;

    /**
     * Neither argument is checked here, so a wrong or null target is only noticed in run().
     */
    public CallbackRunnable(Object target, int callbackId) {
        this.callbackId = callbackId;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every branch returns right after its single call, so exactly one action runs for each
        // invocation.
        switch (this.callbackId) {
            case 0:
                FormFragment.runDeferredAction((FormFragment) this.target);
                return;
            case 1:
                ValidateFingerprintDialog.runDeferredAction((ValidateFingerprintDialog) this.target);
                return;
            case 2:
                NavListFragment.runDeferredAction((NavListFragment) this.target);
                return;
            case 3:
                NavTextFragment.runDeferredAction((NavTextFragment) this.target);
                return;
            case 4:
                NewsDetailActivity.runDeferredAction((NewsDetailActivity) this.target);
                return;
            case 5:
                NewsVideoDetailActivity.runDeferredAction((NewsVideoDetailActivity) this.target);
                return;
            case 6:
                NewsListFragment.runDeferredAction((NewsListFragment) this.target);
                return;
            case 7:
                NoticesActivity$setClicks$1.runDeferredAction((NoticesActivity$setClicks$1) this.target);
                return;
            case 8:
                ProfileActivity$showLogoutAlert$alertLogoutUser$1.runDeferredAction((ProfileActivity) this.target);
                return;
            case 9:
                PromotionDetailActivity.runDeferredAction((PromotionDetailActivity) this.target);
                return;
            case 10:
                PromotionsActivity.runDeferredAction((PromotionsActivity) this.target);
                return;
            case 11:
                SimpleTextFragment.runDeferredAction((SimpleTextFragment) this.target);
                return;
            case 12:
                SocialFragment.runDeferredAction((SocialFragment) this.target);
                return;
            case 13:
                WebviewBaseFragment.runDeferredAction((WebviewBaseFragment) this.target);
                return;
            case 14:
                AppCrueSpec.runDeferredAction((AppCrueSpec) this.target);
                return;
            case 15:
                ((Activity) this.target).finish();
                return;
            case 16:
                ((ShareUtils.ShareReadyListener) this.target).onReadyToShare();
                return;
            case 17:
                Loader.runDeferredAction((Loader) this.target);
                return;
            default:
                // Any id outside 0 to 17, including negative values, lands here, so a misnumbered
                // id reaches this cast to SurveyDetailFragment.
                SurveyDetailFragment.runDeferredAction((SurveyDetailFragment) this.target);
                return;
        }
    }
}
