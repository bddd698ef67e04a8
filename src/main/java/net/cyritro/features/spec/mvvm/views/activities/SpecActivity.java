/*
 * Resolves a user key from the logged-in user's info, using the user field set in the SPEC config,
 * and hands it, zero-padded to 16 characters, to a BleService that scans for a reader. onCreate
 * reads the key, then the launching widget, builds the views and calls configureScan, which either
 * shows a not-valid state or creates the service and starts observing the view model. A content
 * response stores a backend token and may carry an RSSI, which later scan clicks use instead of
 * short range. BleService callbacks stop the logo pulse, re-enable the scan button and close the
 * screen after a successful read.
 */
package net.cyritro.features.spec.mvvm.views.activities;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.cyritro.AppCrueApplication;
import net.cyritro.R;
import net.cyritro.databinding.SpecActivityBinding;
import net.cyritro.features.base.BaseActivity;
import net.cyritro.features.spec.mvvm.viewmodel.SpecViewModel;
import net.cyritro.features.spec.utils.BleService;
import net.cyritro.features.spec.utils.BleServiceListener;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.global.models.ThirdPartyServices;
import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.network.responses.SpecResponse;
import net.cyritro.utils.IRefreshListener;
import net.cyritro.utils.global.BaseAnalytics;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

/**
 * Implements BleServiceListener so the service created in configureScan reports scan and read
 * results back to this activity.
 */
public class SpecActivity extends BaseActivity implements BleServiceListener {

    public static final String TAG ="SpecActivity";
    private SpecActivityBinding mBinding;
    private SpecViewModel mSpecViewModel;
    private Animation mAnimationLogo;
    private BaseItem mWidget;
    private BleService mBleService;

    /**
     * Stays null when SPEC is inactive, user info is missing or the field is not found;
     * configureScan treats null or empty as a user that cannot scan.
     */
    private  String mKeyReceived;

    /**
     * Records which range the latest scan click chose: SHORT_RANGE without a custom RSSI,
     * CUSTOM_RANGE with one.
     */
    private SpecFlag mSpecReaderRangeFlag = SpecFlag.SHORT_RANGE;

    /**
     * Null until a content response carries an RSSI; while null, scans use short range.
     */
    private Integer mCustomRssi = null;

    public enum SpecFlag {
        SHORT_RANGE, LONG_RANGE, CUSTOM_RANGE
    }

    /**
     * Order matters: the key is read before getArguments because logAnalytics puts mKeyReceived
     * into the event, and configureScan runs after setupViews because setupViews hides the scan
     * button that configureScan then shows or removes.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.spec_activity);
        mSpecViewModel = AppCrueApplication.Companion.getAppInstance().getAppViewModelFactory().getSpecViewModel();

        getUserAuthField();
        getArguments();

        setupViews();

        configureScan();
    }

    /**
     * Reads the configured SPEC user field from the current user info
     */
    private void getUserAuthField() {

        UserInfoResponse userInfo = UserInfoDataModel.getInstance().getUserInfo();
        ThirdPartyServices mThirdPartyService = AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices();

        // With SPEC inactive or no user info, the key is left null and the screen ends up in the
        // not-valid state.
        if (mThirdPartyService.isSpecActive()) {

            if (userInfo != null) {
                final String field = mThirdPartyService.getSpecService().getUserField();

                // Matching ignores case, so a field of "DNI" also selects the DNI; any other value
                // is looked up as a Twinpush property name.
                if ("dni".equalsIgnoreCase(field)) {
                    mKeyReceived = userInfo.getDni();
                } else if ("nia".equalsIgnoreCase(field)) {
                    mKeyReceived = userInfo.getNia();
                } else {
                    mKeyReceived = getTagFromUser(userInfo, field);
                }
            }
        }
    }

    private void configureScan(){

        mBinding.btnStartScan.setVisibility(View.VISIBLE);
        // An empty or null key dims the logo, shows a message and removes the button; no
        // BleService is created and no view model is observed.
        if(StringUtils.isEmptyOrNull(mKeyReceived)){
            mBinding.ivSpecLogo.setImageDrawable(getDrawable(R.drawable.appcruecommon_img_spec_user_not_valid));
            mBinding.ivSpecLogo.setAlpha(0.5f);
            mBinding.tvSpecReading.setVisibility(View.INVISIBLE);

            mBinding.tvAuthUserField.setVisibility(View.VISIBLE);
            mBinding.tvAuthUserField.setText(this.getString(net.cyritro.us.R.string.SPEC_MESSAGE_USER_FOUND));
            mBinding.btnStartScan.setVisibility(View.GONE);
        } else {
            // Left-pads the user id with zeros up to 16 characters
            final String paddedID = Strings.padStart(mKeyReceived.trim(), 16, '0');
            // Permissions are requested once at creation, and the view model observers are
            // registered only on this valid-key path.
            mBleService = new BleService(this);
            mBleService.setUserId(paddedID);
            mBleService.askPermissions();
            observeViewModels();
        }

    }

    private String getTagFromUser(UserInfoResponse userInfo, String field) {
        try {
            // The anonymous TypeToken subclass keeps the generic type so Gson builds a list of
            // strings from the property's JSON array.
            final Type listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            //Gets the twinpush properties to obtain the spec key
            for (Map.Entry<String, JsonElement> property : userInfo.getTwinpushProperties().entrySet()) {

                if (field.equalsIgnoreCase(property.getKey())) {
                    List<String> nkList = new Gson().fromJson(property.getValue(), listType);

                    // Only the first list element counts: "abc::XYZ" splits into ["abc", "XYZ"]
                    // and returns "XYZ"; "abc::" splits into just ["abc"] because String.split
                    // drops trailing empty parts, so it logs and keeps looping over other
                    // properties.
                    if (nkList != null && !nkList.isEmpty() && nkList.get(0).contains("::")
                            && nkList.get(0).split("::").length > 1) {
                        return nkList.get(0).split("::")[1];
                    }
                    AppLog.e(TAG,  " Error al procesar la Twinpush property para la apertura de SPEC... -> ");
                }
            }
        } catch (Exception e)  {
            AppLog.e(TAG, " Se ha producido un error -> " + e.getMessage());
        }
        return null;
    }

    private void getArguments(){

        Bundle extras = getIntent().getExtras();
        // Without this extra, mWidget stays null and observeContentInfoViewModel shows the error
        // panel instead of loading content.
        if(extras != null && extras.containsKey("mBaseInfoItem")) {
            mWidget = extras.getParcelable("mBaseInfoItem");
            logAnalytics(extras);
        }
    }

    @Override
    public void logAnalytics(Bundle params, @NonNull String...values) {

        // Writes into the launching intent's extras bundle itself; the name may be null when no
        // key was found.
        params.putString("screen_name", "spec");
        params.putString("name", mKeyReceived);
        BaseAnalytics.Companion.getInstance(this).logEvent("openScreen", params);
    }

    private void setupViews() {

        setupToolbar();
        // The logo fades from 0 to 1 alpha over 2 seconds and back, forever, until a read result
        // or showError clears it.
        mAnimationLogo = new AlphaAnimation(0.0f, 1.0f);
        mAnimationLogo.setDuration(2000);
        mAnimationLogo.setRepeatMode(Animation.REVERSE);
        mAnimationLogo.setRepeatCount(Animation.INFINITE);

        // Stays hidden until configureScan or a parsed content response makes it visible.
        mBinding.btnStartScan.setVisibility(View.INVISIBLE);
        mBinding.btnStartScan.setOnCustomClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                super.onSafeClick(v);
                // Disables the button for the whole scan so repeated taps start nothing; only
                // onReadSuccess and onReadFailure re-enable it.
                enableOrDisableScanButtons(false);

                if(mCustomRssi == null){
                    mSpecReaderRangeFlag = SpecFlag.SHORT_RANGE;
                    mBleService.shortRange();
                } else {
                    mSpecReaderRangeFlag = SpecFlag.CUSTOM_RANGE;
                    mBleService.setCustomRssi(mCustomRssi);
                }
                // runAnimationAndScan is passed as the callback of askPermissions rather than
                // being called directly.
                mBleService.askPermissions(SpecActivity.this, () -> runAnimationAndScan());
            }
        });
    }

    /**
     * Makes the button visible in both cases; the enabled look goes to the inner background view
     * and clickability to the button itself.
     */
    private void enableOrDisableScanButtons(Boolean state) {
        mBinding.btnStartScan.setVisibility(View.VISIBLE);
        mBinding.btnStartScan.tvButtonBackground.setEnabled(state);
        mBinding.btnStartScan.setClickable(state);
    }

    private void setupToolbar() {
        setSupportActionBar(mBinding.tbSpec);
        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("SPEC Access");

            // Tints the back arrow white with SRC_ATOP so it matches the white title.
            final Drawable icon = ResourcesCompat.getDrawable(getResources(), com.sigma.core.R.drawable.abc_ic_ab_back_material, getTheme());
            icon.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP));
            this.getSupportActionBar().setHomeAsUpIndicator(icon);

            mBinding.tbSpec.setTitleTextColor(Color.WHITE);
        }

        // Routes the toolbar arrow through the back dispatcher so it behaves like a system back
        // press.
        mBinding.tbSpec.setNavigationOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                SpecActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    /*
     * SPEC Connect
     */
    private void runAnimationAndScan() {
        // The isScanning check keeps an active scan, and its animation, from being started a
        // second time.
        if (!mBleService.isScanning ) {
            mBleService.startScan();
            mBinding.ivSpecLogo.startAnimation(mAnimationLogo);
        }
    }

    /**
     * Observers creation for ViewModels
     */
    private void observeViewModels() {

        // Observers are bound to this activity's lifecycle.
        mSpecViewModel.getLoading().observe(this, this::showLoaderState);
        mSpecViewModel.getError().observe(this, this::handleErrorCode);
        observeContentInfoViewModel();
    }

    /**
     * Given to the error panel; its retry re-requests the content and registers a new observer.
     */
    private final IRefreshListener mRefreshListener = new IRefreshListener() {
        @Override
        public void onRefreshView(Boolean[] state) {
            //Reloads the service
            observeContentInfoViewModel();
        }
    };

    private void observeContentInfoViewModel() {

        if(mWidget != null) {
            // Content is requested with the widget's key name, destiny type and id.
            mSpecViewModel.getContentInfo(mWidget.getKeyName(), mWidget.getDestinyType(), mWidget.getId()).observe(this, this::handleContentResponse);
        } else {
            showError("Widget Data Not Found");
            toggleErrorPanel(true);
        }
    }

    /**
     * Observe Loading state from ViewModel
     *
     */
    private void showLoaderState(Boolean isLoading) {
        if (isLoading != null) {
            showLoader(isLoading);
        }
    }

    /**
     * Observe Error status from ViewModel
     *
     */
    private void handleErrorCode(Integer errorCode) {

        if (errorCode != null) {
            // 401 logs the user out, 409 restarts, and any other non-null code shows the error
            // panel; null is ignored.
            switch (errorCode) {
                case 401:
                    launchLogoutEvent(true);
                    break;
                case 409:
                    launchRestartEvent();
                    break;
                default:
                    toggleErrorPanel(true);
            }
        }
    }

    /**
     * Observe Content data from ViewModel
     *
     */
    private void handleContentResponse(String specResponse) {

        if(specResponse != null) {
            try {
                // The token is saved before the RSSI is read, so a non-numeric RSSI still stores
                // it, but parseInt then throws into the catch and the button stays hidden; an RSSI
                // of "-70" makes the next scan click use CUSTOM_RANGE with -70.
                final SpecResponse specResponseParsed = new Gson().fromJson(specResponse, SpecResponse.class);
                AppCrueCryptedPrefs.getInstance().saveBackendToken(specResponseParsed.getAccessToken());
                if(specResponseParsed.getExtraArguments() != null && specResponseParsed.getExtraArguments().getRSSI() != null){
                    mCustomRssi = Integer.parseInt(specResponseParsed.getExtraArguments().getRSSI());
                    Toast.makeText(this, "Service Received RSSI: " + mCustomRssi, Toast.LENGTH_LONG).show();
                    AppLog.d(TAG, "mCustomRssi: " + mCustomRssi);
                }
                // The button and main content appear only after the response parses without error.
                mBinding.btnStartScan.setVisibility(View.VISIBLE);
                toggleErrorPanel(false);
            } catch (Exception e) {
                AppLog.e(TAG,"onChanged: deserialized error");
            }
        }
    }

    /**
     * Sets the error panel to be visible or invisible
     */
    private void toggleErrorPanel(boolean visible) {
        // Showing the panel hides the main content and arms the no-connection view with the retry
        // listener.
        if (visible) {
            mBinding.rlSpecCont.setVisibility(View.GONE);
            mBinding.rlNotFoundLayoutSpec.setVisibility(View.VISIBLE);
            mBinding.rlNotFoundLayoutSpec.toggleNoConnectionPanel(true, mRefreshListener);
        } else {
            mBinding.rlSpecCont.setVisibility(View.VISIBLE);
            mBinding.rlNotFoundLayoutSpec.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScanStarted() {
        AppLog.d(TAG, "onScanStarted");
    }

    @Override
    public void onReadSuccess() {
        AppLog.d(TAG, "onReadSuccess");
        // A successful read closes the screen after the toast.
        Toast.makeText(this, net.cyritro.us.R.string.SPEC_MESSAGE_ID_CARD_SEND_SUCCESSFULLY, Toast.LENGTH_LONG).show();
        enableOrDisableScanButtons(true);

        mBinding.ivSpecLogo.clearAnimation();
        finish();
    }

    @Override
    public void onReadFailure() {
        AppLog.d(TAG, "onReadFailure");
        // A failed read keeps the screen open so the user can tap the button again.
        Toast.makeText(this, net.cyritro.us.R.string.SPEC_MESSAGE_COMMUNICATION_ERROR, Toast.LENGTH_LONG).show();
        enableOrDisableScanButtons(true);
        mBinding.ivSpecLogo.clearAnimation();
    }

    @Override
    public void onScanStopped() {
        AppLog.d(TAG, "onScanStopped");
    }

    @Override
    public void showError(String message) {
        // Only logs and stops the pulse; observeContentInfoViewModel pairs it with
        // toggleErrorPanel to show the error.
        AppLog.d(TAG, "showError -> " + message);
        mBinding.ivSpecLogo.clearAnimation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 500 is handled; results for other codes are ignored.
        if (requestCode == 500) {

            // If request is cancelled, the result arrays are empty.
            if ((grantResults.length > 0)
                    && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                if(mBleService != null) {
                    // Starts the scan directly, so the logo animation and the isScanning check in
                    // runAnimationAndScan are skipped here.
                    mBleService.startScan();
                }
            } else {
                Toast.makeText(this, net.cyritro.us.R.string.SPEC_MESSAGE_PERMISSION_NOT_GRANTED, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onStop() {
        // Only delegates, so a running scan continues while the activity is stopped, until
        // onDestroy.
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // A scan that found no reader yet ends with the screen.
        if (mBleService != null) {
            // The service exists only when configureScan found a valid key, hence the null check.
            mBleService.stopScan();
        }
        super.onDestroy();
    }

}
