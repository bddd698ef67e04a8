/*
 * Tests category subscriptions through the app's view-model, and profile tag sync into the push
 * SDK, with the rule's backend serving categories and tags per token. load observes the
 * view-model's LiveData forever until a value arrives, then removes the observer. Listener
 * callbacks append to plain lists, and await polls those lists while idling the main looper. The
 * last tests call TwinPushUtils.setProperties directly to check main-thread success, failure on a
 * value of an unsupported kind, removal of a null value, and refusal without a session.
 */
package net.cyritro.features.settings;

import static net.cyritro.features.settings.SettingsBackendRule.TOKEN;
import static net.cyritro.features.settings.SettingsBackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Observer;
import org.robolectric.RuntimeEnvironment;

import com.twincoders.twinpush.sdk.TwinPushSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import net.cyritro.AppCrueApplication;
import net.cyritro.features.profile.fragments.profile.mvvm.repository.ProfileRepository;
import net.cyritro.features.settings.activities.subscribe.activities.mvvm.model.SettingsSubscriptionsViewModel;
import net.cyritro.global.models.SubscriptionCategory;
import net.cyritro.network.responses.SyncTagsResponse;
import net.cyritro.network.responses.UserSubscriptionsResponse;
import net.cyritro.utils.pushes.twinpush.SetPropertiesThread;
import net.cyritro.utils.pushes.twinpush.TwinPushUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H11: category subscriptions are loaded and saved at the backend; profile tags sync into TwinPush. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsAndTagsTest {
    @Rule
    public final SettingsBackendRule rule = new SettingsBackendRule();

    /**
     * Returns the first value emitted after observation starts. observeForever needs no lifecycle
     * owner, which suits a test with no screen.
     */
    private UserSubscriptionsResponse load(SettingsSubscriptionsViewModel vm) throws InterruptedException {
        AtomicReference<UserSubscriptionsResponse> got = new AtomicReference<>();
        Observer<UserSubscriptionsResponse> observer = got::set;
        vm.getSubscriptionCategories().observeForever(observer);
        await(() -> got.get() != null);
        // The observer is removed so it does not stay attached to the view-model during later
        // loads.
        vm.getSubscriptionCategories().removeObserver(observer);
        return got.get();
    }

    @Test
    public void categoryToggleIsSavedAndShowsOnTheNextLoad() throws Exception {
        // Categories are added in this order, and the test expects "sports" at index 1 of the
        // loaded list.
        rule.backend.settings.addCategory("news", "University news");
        rule.backend.settings.addCategory("sports", "Sports");
        rule.signIn(TOKEN);
        // The view-model comes from the application's factory, so its requests go to the backend
        // the rule set up.
        SettingsSubscriptionsViewModel vm = AppCrueApplication.Companion.getAppInstance().getAppViewModelFactory().getUserSubscriptionsViewModel();

        List<SubscriptionCategory> first = load(vm).getUserSubscription();
        assertEquals(2, first.size());
        assertEquals("Sports", first.get(1).getTitle());
        // A category the user has not joined comes back unaccepted.
        assertFalse(first.get(1).getAcceptation());

        List<String> results = new ArrayList<>();
        vm.updateCategorySubscription("sports", true, new SettingsSubscriptionsViewModel.SubscribeToCategoryListener() {
            @Override public void onSuccess(Integer code) { results.add("ok " + code); }
            @Override public void onError(Integer error) { results.add("error " + error); }
        });
        await(() -> !results.isEmpty());
        // The success callback carries the HTTP status, 200 here.
        assertEquals("ok 200", results.get(0));
        assertTrue(rule.backend.settings.isSubscribed(TOKEN, "sports"));

        // Loading again must return the sports category as accepted, read back from the backend.
        SettingsSubscriptionsViewModel reopened = AppCrueApplication.Companion.getAppInstance().getAppViewModelFactory().getUserSubscriptionsViewModel();
        assertTrue(load(reopened).getUserSubscription().get(1).getAcceptation());
    }

    @Test
    public void unknownCategoryAndExpiredSessionReportTheirStatus() throws Exception {
        rule.backend.settings.addCategory("news", "University news");
        rule.signIn(TOKEN);
        SettingsSubscriptionsViewModel vm = AppCrueApplication.Companion.getAppInstance().getAppViewModelFactory().getUserSubscriptionsViewModel();
        List<Integer> errors = new ArrayList<>();
        SettingsSubscriptionsViewModel.SubscribeToCategoryListener listener = new SettingsSubscriptionsViewModel.SubscribeToCategoryListener() {
            // A success adds 0, so an unexpected success still lands in the list and fails the 404
            // check.
            @Override public void onSuccess(Integer code) { errors.add(0); }
            @Override public void onError(Integer error) { errors.add(error); }
        };
        // "gone" was never added as a category, and the backend is expected to answer 404.
        vm.updateCategorySubscription("gone", true, listener);
        await(() -> errors.size() == 1);
        assertEquals(Integer.valueOf(404), errors.get(0));

        // Replacing the stored token with one the backend does not know makes the next load fail.
        rule.signIn("token-expired");
        AtomicReference<Integer> loadError = new AtomicReference<>();
        // Load failures arrive on the separate error LiveData rather than on the categories
        // LiveData.
        vm.getError().observeForever(loadError::set);
        // The call is made only to trigger a load; its returned LiveData is not observed here.
        vm.getSubscriptionCategories();
        await(() -> loadError.get() != null);
        assertEquals(Integer.valueOf(401), loadError.get());
        // The refused load subscribed nothing for the valid token.
        assertFalse(rule.backend.settings.isSubscribed(TOKEN, "news"));
    }

    @Test
    public void syncedProfileTagsBecomeTheDevicePushProperties() throws Exception {
        rule.backend.settings.setTag(TOKEN, "degree", "Physics");
        // year is set as a number, so the sync carries a numeric property as well as a string one.
        rule.backend.settings.setTag(TOKEN, "year", 3);
        rule.signIn(TOKEN);
        AtomicReference<SyncTagsResponse> synced = new AtomicReference<>();
        // syncTags uses the token stored by signIn.
        new ProfileRepository().syncTags(new ProfileRepository.ProfileSyncListener() {
            @Override public void onProfileUpdated(SyncTagsResponse response) { synced.set(response); }
            // Throwing makes any error surface as a test failure instead of a silent wait.
            @Override public void onProfileError(Integer displayError) { throw new AssertionError("error " + displayError); }
        });
        await(() -> synced.get() != null);

        List<String> results = new ArrayList<>();
        TwinPushUtils utils = TwinPushUtils.getInstance(RuntimeEnvironment.getApplication());
        utils.setProperties(RuntimeEnvironment.getApplication(), synced.get().getTwinpushProperties(), listener(results));
        // "main" is recorded only by the main-thread success callback.
        await(() -> results.contains("main"));
        Map<String, Object> props = utils.getTwinPushSDK().getProperties();
        assertEquals("Physics", props.get("degree"));
        // Compared as a double with zero tolerance because the parsed number's exact Java type is
        // not fixed.
        assertEquals(3.0, ((Number) props.get("year")).doubleValue(), 0);
    }

    @Test
    public void aPropertyOfAnUnsupportedKindFailsTheUpdateAndANullOneIsRemoved() throws Exception {
        TwinPushSDK sdk = TwinPushUtils.getInstance(RuntimeEnvironment.getApplication()).getTwinPushSDK();
        // An existing property that the null value below is expected to remove.
        sdk.setProperty("campus", "North");
        List<String> results = new ArrayList<>();
        // A HashMap is used because Map.of rejects null values.
        Map<String, Object> props = new java.util.HashMap<>();
        props.put("campus", null);
        // A list value is the kind the update is expected to reject.
        props.put("groups", List.of("a", "b"));
        TwinPushUtils.getInstance(RuntimeEnvironment.getApplication())
                .setProperties(RuntimeEnvironment.getApplication(), props, listener(results));
        await(() -> !results.isEmpty());
        // The failure message must name the rejected key "groups".
        assertTrue(results.get(0), results.get(0).startsWith("failed") && results.get(0).contains("groups"));
        // campus is gone even though the update as a whole failed.
        assertNull(sdk.getProperties().get("campus"));
    }

    @Test
    public void tagsSyncWithoutSessionIsRefusedWithoutCallingTheBackend() {
        // No signIn here, so no token is stored.
        List<Integer> errors = new ArrayList<>();
        new ProfileRepository().syncTags(new ProfileRepository.ProfileSyncListener() {
            @Override public void onProfileUpdated(SyncTagsResponse response) { errors.add(0); }
            @Override public void onProfileError(Integer displayError) { errors.add(displayError); }
        });
        // The 401 arrives during the syncTags call itself, so no await is needed, and it arrives
        // exactly once.
        assertEquals(List.of(401), errors);
        // The backend recorded no request at all.
        assertTrue(rule.backend.settings.received.isEmpty());
    }

    /**
     * Maps each callback to a tagged string. The background success is recorded, but no test waits
     * on it.
     */
    private static SetPropertiesThread.PropertiesListener listener(List<String> results) {
        return new SetPropertiesThread.PropertiesListener() {
            @Override public void onFailed(String error) { results.add("failed " + error); }
            @Override public void onSuccessMainThread() { results.add("main"); }
            @Override public void onSuccessBackground() { results.add("background"); }
        };
    }
}
