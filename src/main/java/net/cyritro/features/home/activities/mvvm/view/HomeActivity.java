package net.cyritro.features.home.activities.mvvm.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import net.cyritro.AppCrueApplication;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.cyritro.R;
import net.cyritro.features.home.activities.mvvm.repository.HomeRepository;
import net.cyritro.features.settings.activities.SettingsActivity;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.Param;
import net.cyritro.network.responses.HomeInfoResponse;
import net.cyritro.utils.navigation.NavigationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.cyritro.features.base.BaseActivity;
import net.cyritro.utils.logs.AppLog;

import net.cyritro.features.challenges.fragments.mvvm.view.ChallengesWidgetFragment;
import net.cyritro.features.dashboard.activities.view.CustomDashboardActivity;
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils;
import net.cyritro.features.events.fragments.mvvm.view.EventsWidgetFragment;
import net.cyritro.features.lessons.mvvm.view.LessonsFragment;
import net.cyritro.features.notifications.fragments.mvvm.view.NotificationsFragment;
import net.cyritro.utils.alerts.AlertManager;
import net.cyritro.features.news.fragments.mvvm.view.NewsWidgetFragment;
import net.cyritro.features.onboardbiometrics.activities.mvvm.views.OnboardTuiActivity;
import net.cyritro.utils.onboarding.OnboardingUtils;

/**
 * The home screen: the user's greeting, the home's widgets and menu rows, and the bottom bar's tabs (home,
 * notifications, academic, and news or the user's first navigation button).
 */
public class HomeActivity extends BaseActivity {

    private static final int[] TABS = {R.id.menu_notifications, R.id.menu_clases, R.id.menu_custom};

    private BottomNavigationView mBottomNavigationView;
    private ScrollView mScroll;
    private FrameLayout mTabs;
    private LinearLayout mList;
    private TextView mTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments restored from a former instance sit in containers made by it; the home adds them again as it loads.
        FragmentManager restored = getSupportFragmentManager();
        FragmentTransaction stale = restored.beginTransaction();
        for (Fragment fragment : restored.getFragments()) {
            if (fragment.getId() != 0) stale.remove(fragment);
        }
        stale.commitNow();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        mTitle = new TextView(this);
        mTitle.setId(R.id.start_home_title);
        mTitle.setText(R.string.start_home_title);
        mTitle.setTextSize(22);
        root.addView(mTitle);
        Button logout = new Button(this);
        logout.setId(R.id.start_home_logout);
        logout.setText(R.string.start_home_logout);
        logout.setOnClickListener(v -> new LogoutAlertListener(this).onAccept());
        root.addView(logout);
        Button settings = new Button(this);
        settings.setId(R.id.home_settings);
        settings.setText(net.cyritro.us.R.string.SETTINGS_TITLE);
        settings.setOnClickListener(v -> NavigationManager.navigateToActivity(this, SettingsActivity.class, new Bundle()));
        root.addView(settings);
        mScroll = new ScrollView(this);
        mList = new LinearLayout(this);
        mList.setId(R.id.start_home_list);
        mList.setOrientation(LinearLayout.VERTICAL);
        mScroll.addView(mList);
        root.addView(mScroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        // The other tabs of the bottom bar show their screen here, in place of the home's list.
        mTabs = new FrameLayout(this);
        mTabs.setId(View.generateViewId());
        mTabs.setVisibility(View.GONE);
        root.addView(mTabs, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        mBottomNavigationView = new BottomNavigationView(this);
        Menu tabs = mBottomNavigationView.getMenu();
        tabs.add(Menu.NONE, R.id.menu_home, 0, R.string.start_home_title).setIcon(R.drawable.home_tab_icon);
        tabs.add(Menu.NONE, R.id.menu_notifications, 1, net.cyritro.us.R.string.MY_PROFILE_NOTIFICATIONS).setIcon(R.drawable.home_tab_icon);
        tabs.add(Menu.NONE, R.id.menu_clases, 2, R.string.home_tab_academic).setIcon(R.drawable.home_tab_icon);
        tabs.add(Menu.NONE, R.id.menu_custom, 3, net.cyritro.us.R.string.NEWS_TITLE).setIcon(R.drawable.home_tab_icon);
        mBottomNavigationView.setOnItemSelectedListener(item -> showTab(item.getItemId()));
        root.addView(mBottomNavigationView);
        setContentView(root);
        loadHome();
    }

    /** Asks the backend for the home (widgets and menu) and lists its destinations. */
    void loadHome() {
        HomeRepository.newInstance().getHomeInfo(new HomeRepository.HomeInfoListener() {
            @Override
            public void onHomeInfoReceived(HomeInfoResponse homeInfoResponse) {
                showDestinations(homeInfoResponse);
                loadUser();
                // A push received or opened before sign-in opens its screen now.
                new HomeNotificationNavigation(HomeActivity.this).routePendingNotification();
            }

            @Override
            public void onHomeInfoError(String exceptionMessage, Integer requestStatus) {
                if (requestStatus != null && requestStatus == 401) {
                    // The session has expired: log out with its message, back to the launcher.
                    launchLogoutEvent(true);
                } else {
                    TextView error = new TextView(HomeActivity.this);
                    error.setText(R.string.start_home_error);
                    mList.addView(error);
                }
            }
        });
    }

    /** The signed-in user's info (for every screen, UserInfoDataModel), greeted in the title. */
    private void loadUser() {
        String token = AppCrueCryptedPrefs.getInstance().getLastStoredToken();
        AppCrueApplication.Companion.getAppInstance().getApi().getUserInfo(token).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(@NonNull Call<UserInfoResponse> call, @NonNull Response<UserInfoResponse> response) {
                UserInfoResponse user = response.body();
                if (response.isSuccessful() && user != null) {
                    // A different user than the last one signs the last one out of TESA.
                    net.cyritro.network.responses.AppInfoResponse app =
                            net.cyritro.global.datamodels.AppInfoDataModel.getInstance().getAppConfig();
                    if (app != null && app.getThirdPartyServices() != null) {
                        net.cyritro.utils.tesa.TesaUtils.Companion.getInstance().logout(getApplicationContext(),
                                UserInfoDataModel.getInstance().getLastUserInfo(), user);
                    }
                    UserInfoDataModel.getInstance().setUserInfo(user);
                    if (user.hasNavigationButtons()) {
                        // The custom tab stands for the user's first navigation button.
                        mBottomNavigationView.getMenu().findItem(R.id.menu_custom).setTitle(user.getNavigationButtons().get(0).getName());
                        setCusNavigationIcon(user, icon -> mBottomNavigationView.getMenu().findItem(R.id.menu_custom).setIcon(icon));
                    }
                    // The user's cards download in the background for the card row.
                    es.seldatro.android.tui.TuiViewer.downloadCards(getApplication(), getApplication());
                    mTitle.setText(getString(R.string.start_home_hello, user.getFirstName() + " " + user.getLastName()));
                    // The biometric card onboarding, once a run, to the users the app info's rules select.
                    if (OnboardingUtils.Companion.getInstance().verifyLaunchDigitalOnboarding(false)) {
                        startActivity(new Intent(HomeActivity.this, OnboardTuiActivity.class));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserInfoResponse> call, @NonNull Throwable t) {
                AppLog.e(TAG, "loadUser: " + t.getMessage());
            }
        });
    }

    private void showDestinations(HomeInfoResponse home) {
        mList.removeAllViews();
        if (home.getWidgets() != null) {
            // The widgets in the user's saved order (deactivated ones left out), each kind
            // with a widget view shown by it.
            List<BaseItem> fromService = new ArrayList<>(home.getWidgets().getHighlighted());
            fromService.addAll(home.getWidgets().getSortable());
            fromService.addAll(home.getWidgets().getFooter());
            for (BaseItem widget : WidgetUtils.Companion.getInstance().getActiveAndLockedWidgets(fromService)) {
                if (WidgetUtils.Companion.getInstance().mustHideAppWidget(widget)) continue;
                if (!showWidget(widget)) addRow(widget);
            }
        }
        if (home.getMenu() != null) {
            for (BaseItem item : home.getMenu()) addRow(item);
        }
        if (home.getWidgets() != null) {
            // The dashboard customisation, given the saved layout of these widgets.
            TextView customise = new TextView(this);
            customise.setId(R.id.dash_home_customise);
            customise.setText(net.cyritro.us.R.string.CUSTOMIZE_TITLE);
            customise.setPadding(0, 24, 0, 24);
            customise.setOnClickListener(v -> startActivity(new Intent(this, CustomDashboardActivity.class)
                    .putExtra(CustomDashboardActivity.WIDGETS, WidgetUtils.Companion.getInstance().getAllSaved(home.getWidgets()))));
            mList.addView(customise);
        }
    }

    private void addRow(BaseItem item) {
        TextView row = new TextView(this);
        row.setText(item.getName());
        row.setPadding(0, 24, 0, 24);
        row.setOnClickListener(v -> NavigationManager.navigateToDestiny(this, item, paramsOf(item)));
        mList.addView(row);
    }

    /** The item's params in one bundle ("params": name to value), as the partner modules take them. */
    private static Bundle paramsOf(BaseItem item) {
        HashMap<String, String> params = new HashMap<>();
        if (item.getParams() != null) {
            for (Param param : item.getParams()) params.put(param.getName(), param.getValue());
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        return bundle;
    }

    /** Adds the widget view of the widget's kind; false when the kind has none. */
    private boolean showWidget(BaseItem widget) {
        Fragment fragment;
        if ("news".equals(widget.getDestinyType())) {
            fragment = new NewsWidgetFragment(widget);
        } else if ("events".equals(widget.getDestinyType())) {
            fragment = EventsWidgetFragment.Companion.newInstance(widget);
        } else if ("challenges".equals(widget.getDestinyType())) {
            fragment = ChallengesWidgetFragment.Companion.newInstance();
        } else {
            return false;
        }
        FrameLayout frame = new FrameLayout(this);
        frame.setId(android.view.View.generateViewId());
        mList.addView(frame);
        getSupportFragmentManager().beginTransaction().add(frame.getId(), fragment, widget.getId()).commit();
        return true;
    }

    /**
     * Shows the tab of the bottom bar item: the home's list, the notifications, the academic tab, or the
     * news list; the custom item opens the user's first navigation button instead when there is one.
     */
    private boolean showTab(int itemId) {
        UserInfoResponse user = UserInfoDataModel.getInstance().getUserInfo();
        if (itemId == R.id.menu_custom && user != null && user.hasNavigationButtons()) {
            NavigationManager.navigateToDestiny(this, user.getNavigationButtons().get(0));
            return false;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int tabId : TABS) {
            Fragment tab = fm.findFragmentByTag("tab" + tabId);
            if (tabId == itemId && tab == null) {
                transaction.add(mTabs.getId(), newTab(tabId), "tab" + tabId);
            } else if (tab != null && tabId == itemId) {
                transaction.show(tab);
            } else if (tab != null) {
                transaction.hide(tab);
            }
        }
        transaction.commit();
        mScroll.setVisibility(itemId == R.id.menu_home ? View.VISIBLE : View.GONE);
        mTabs.setVisibility(itemId == R.id.menu_home ? View.GONE : View.VISIBLE);
        return true;
    }

    private Fragment newTab(int itemId) {
        if (itemId == R.id.menu_notifications) return NotificationsFragment.Companion.newInstance(new Bundle());
        if (itemId == R.id.menu_clases) return new LessonsFragment();
        return new NewsWidgetFragment(new BaseItem("news"));
    }

    /** Hides the logout reveal (no animated reveal in this build; nothing to hide). */
    public void hideLogoutRevealView(boolean external) {
        AppLog.d(TAG, "hideLogoutRevealView: " + external);
    }

    /** The home's bottom bar, null until its layout is set. */
    public BottomNavigationView getBottomNavigationBar() {
        return mBottomNavigationView;
    }

    /** The same bar, as the notification tabs redraw it. */
    public BottomNavigationView getBottomNavView() {
        return mBottomNavigationView;
    }

    /** A message that a module sent to the home over the bus. */
    public void dispatchMessage(String uiData) {
        AppLog.d(TAG, "dispatchMessage: " + uiData);
        AlertManager.Companion.getInstance(this).getCustomAlert(AlertManager.AlertType.INFO, null).setDescText(uiData).create()
                .build().showAllowingStateLoss(getSupportFragmentManager(), AppCrueAlert.TAG);
    }
}
