/*
 * Runs the first onboarding screen: it fills an intro text, benefit bullets and a closing text
 * from the onboard info view model, and keeps the content hidden until that data arrives. Tapping
 * Next either shows a promotion disclaimer overlay or, if the disclaimer flag is already stored in
 * AppCrueCryptedPrefs, goes straight to the camera and storage permission check. Signing up in the
 * overlay sends the acceptance through the user data view model, and a non-null reply hides the
 * overlay, updates the stored flag and continues to the same permission check. With permissions
 * granted, the start view model's data is put into OnboardTuiActivity's static field and the
 * activity navigates to the biometrics fragment. View models are taken from the application
 * factory in onCreateView, so they exist before onViewCreated registers any observer.
 */
package net.cyritro.features.onboardbiometrics.fragments.mvvm.views

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import net.cyritro.AppCrueApplication
import net.cyritro.databinding.OnboardtuiInitFragmentBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.disclaimer.fragments.mvvm.viewmodel.DisclaimersViewModel
import net.cyritro.features.login.activities.mvvm.viewmodel.UserDataViewModel
import net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels.OnboardTuiInfoViewModel
import net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels.OnboardTuiStartViewModel
import net.cyritro.features.onboardbiometrics.activities.mvvm.views.OnboardTuiActivity
import net.cyritro.features.onboardbiometrics.analytics.AnalyticsOnboard
import net.cyritro.libcompmessaging.AppCrueBus
import net.cyritro.libcompmessaging.AppCrueBusNavigationEvent
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse
import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger
import net.cyritro.libuniversiacore.LocaleHelper
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiacore.PermissionUtils
import net.cyritro.utils.global.BaseAnalytics
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import net.cyritro.utils.texts.HtmlParser
import java.util.HashMap
import java.util.Locale

/**
 * Every UI action goes through the hosting OnboardTuiActivity (loader, navigation, finish), and
 * several results are stored in that activity's static fields.
 */
class OnboardTuiInitFragment : BaseFragment(), ViewTreeObserver.OnScrollChangedListener {
    lateinit var mBinding: OnboardtuiInitFragmentBinding
    private lateinit var mViewModelInfo: OnboardTuiInfoViewModel
    lateinit var mDisclaimerViewModel: DisclaimersViewModel
    private lateinit var mLoginViewModel: UserDataViewModel
    private lateinit var mViewModelStart: OnboardTuiStartViewModel

    val TAG = "OnboardTuiInitFragment"

    /**
     * Null when the fragment is not attached, and every call made through it uses ?. so it is
     * silently skipped in that state.
     */
    val onboardActivity: OnboardTuiActivity? get() = activity as OnboardTuiActivity?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            net.cyritro.R.layout.onboardtui_init_fragment,
            container,
            false
        )

        // These come from the application-wide factory, not a ViewModelProvider; they must be
        // assigned here because setupViews, called from onViewCreated, observes all of them.
        mViewModelInfo = AppCrueApplication.getAppInstance().appViewModelFactory.onboardTuiInfoViewModel
        mDisclaimerViewModel = AppCrueApplication.getAppInstance().appViewModelFactory.disclaimersViewModel
        mLoginViewModel = AppCrueApplication.getAppInstance().appViewModelFactory.userDataViewModel
        mViewModelStart = AppCrueApplication.getAppInstance().appViewModelFactory.onboardTuiStartViewModel

        return mBinding.root
    }

    //region LifeCycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers and click listeners are registered before the screen_view event is logged.
        setupViews()
        setUpAnalytics()
    }
    //endregion

    //region Private
    /**
     * Adds the fixed benefit bullets and returns how many were added
     */
    private fun addAllUnisContent():Int {
        // The returned count is 2 and is added to the server benefit count to form the container's
        // weightSum in populateBullets.
        val allUnis = listOf(getString(net.cyritro.us.R.string.ON_BOARDING_BENEFITS_FIXED_1), getString(net.cyritro.us.R.string.ON_BOARDING_BENEFITS_FIXED_2))
        allUnis.forEach { s ->
            val bullet = onboardActivity?.layoutInflater?.inflate(net.cyritro.R.layout.onboardtui_listitem, null)
            val sub = bullet?.findViewById<LinearLayout>(net.cyritro.R.id.lyItemInitOnboarding)
            // Zero height with weight 1 gives every bullet an equal share of the container's
            // weightSum, so fixed and server bullets all get the same height.
            val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
            sub?.layoutParams = param
            val itemName = sub?.findViewById<TextView>(net.cyritro.R.id.tvBulletText)

            itemName?.text = s
            mBinding.lyBenefitsContainer.addView(sub)
        }
        return allUnis.size
    }

    /**
     * Checks for disclaimer accepted, if not shows terms and disclaimer view
     */
    private fun checkDisclaimerAccepted() {
        // A false flag means the promotion disclaimer has not been accepted, so the sign-up screen
        // view is logged and the overlay shown; otherwise the overlay is hidden and the flow
        // continues.
        if (!AppCrueCryptedPrefs.getInstance().getVentajasDisclaimer()) {
            setupAnalyticsSignUp()
            toggleDisclaimer(true)
        } else {
            toggleDisclaimer(false)
            checkUserDeniedPermissionsPermanently()
        }
    }

    private fun checkUserDeniedPermissionsPermanently() {
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        val isGrantedPermissions = PermissionUtils.arePermissionsGranted(
            activity as OnboardTuiActivity,
            permissions)

        if (isGrantedPermissions) {
            loadBiometrics()
        } else {
            // Request code 100 is matched in onRequestPermissionsResult, which either loads
            // biometrics or shows the settings dialog.
            requestPermissions(permissions, 100)
        }
    }

    private fun loadBiometrics() {

        // Each onboardStart emission is written to OnboardTuiActivity.onboardStartData before
        // navigating, so the value is in place when the biometrics fragment is shown.
        mViewModelStart.onboardStart.observe(viewLifecycleOwner) { response ->
            OnboardTuiActivity.onboardStartData = response
            loadWebViewBiometrics()
        }
        mViewModelStart.mLoading.observe(viewLifecycleOwner) { state ->
            state?.let { onboardActivity?.showLoader(it) }
        }
        mViewModelStart.mError.observe(viewLifecycleOwner) { error ->
            error?.let { AppLog.e(TAG, it) }
        }
    }

    private fun loadWebViewBiometrics() {
        onboardActivity?.navToFragment(OnboardTuiActivity.FragmentOBName.BIOMETRICS)
    }

    private fun observeUpdateDisclaimer(isAccepted: Boolean) {
        // A null result is treated as a network failure and only shows a toast; any non-null
        // value, whatever its content, hides the overlay, updates prefs through sendAnalytics and
        // moves on to permissions.
        mLoginViewModel.updateDisclaimerPromo(isAccepted).observe(this) { success ->
            if (success == null) {
                NavigationManager.showCustomToast(
                    requireContext(),
                    getString(net.cyritro.us.R.string.NO_INTERNET_BODY),
                    Toast.LENGTH_LONG
                )
            } else {
                toggleDisclaimer(false)
                sendAnalytics(isAccepted)
                checkUserDeniedPermissionsPermanently()
            }
        }
        // Existing observers are removed first so that repeated sign-up taps leave exactly one
        // loading observer and one error observer registered.
        mLoginViewModel.getLoading().removeObservers(this)
        mLoginViewModel.getLoading().observe(this) { state ->
            state?.let {
                onboardActivity?.showLoader(it)
            }
        }
        mLoginViewModel.getDisclaimerError().removeObservers(this)
        mLoginViewModel.getDisclaimerError().observe(this) { error ->
            AppCrueFirebaseCrashlyticsLogger.getInstance()
                .addCustomKey("SERVICE_RESPONSE_CODE", error)
                .addCustomKey("APP_BEHAVIOR", "launchLogoutEvent()")
                .addCustomKey("APP_BEHAVIOR2", "show message: ${getString(net.cyritro.us.R.string.NO_INTERNET_BODY)}")
                .addCustomKey("APP_BEHAVIOR3", "backPressed()")
                .logException("LogicAnalyticsError", "observeUpdateDisclaimer()->getDisclaimerError()")
            // Crashlytics keys are logged for every error before branching: 401 logs out with the
            // expired-session message, 409 restarts, and any other code, including null, shows the
            // no-internet toast.
            when (error) {
                401 -> launchLogoutEvent(true)
                409 -> launchRestartEvent()
                else -> NavigationManager.showCustomToast(
                    requireContext(),
                    getString(net.cyritro.us.R.string.NO_INTERNET_BODY),
                    Toast.LENGTH_LONG
                )
            }
        }
    }

    /**
     * Populates texts and graphic bullets view
     */
    private fun populateBullets() {
        // A null emission is ignored, so rlContent stays GONE and no text is changed until real
        // data arrives.
        mViewModelInfo.onboardInfo.observe(viewLifecycleOwner) {

            if(null == it){
                return@observe
            }

            val textResponse = it.getResultResponse()

            // The full response is kept in OnboardTuiActivity.onboardInfoData as well as rendered
            // here.
            OnboardTuiActivity.onboardInfoData = it
            mBinding.rlContent.visibility = View.VISIBLE

            val initalText = textResponse?.initialText

            if (null != initalText && initalText.isNotEmpty()) {
                mBinding.tvInitialText.visibility = View.VISIBLE
                val html = HtmlParser.TextViewParams(null, null, initalText)
                // The map pairs a tag list with its replacement: each closing div becomes a line
                // break and each opening div is dropped before HtmlParser renders the text.
                val replaceParas = HashMap<List<String?>, String?>()
                replaceParas[listOf("</div>")] = "\n"
                replaceParas[listOf("<div>")] = ""
                mBinding.tvInitialText.text =
                    HtmlParser.setTextViewHTML(
                        html,
                        onboardActivity,
                        true,
                        replaceParas
                    )
            }


            val listBenefits = textResponse?.getBenefits()

            if(null != listBenefits && listBenefits.isNotEmpty()) {
                mBinding.lyBenefitsContainer.visibility = View.VISIBLE
                // Clearing first keeps a second emission from duplicating bullets; the two fixed
                // bullets are added before the server ones, so they appear on top, and they are
                // only shown when the server list is non-empty.
                mBinding.lyBenefitsContainer.removeAllViews()

                val singleUnis = addAllUnisContent()

                // For example, 3 server benefits plus the 2 fixed ones give weightSum 5, so each
                // of the five rows takes one fifth of the height.
                val totalUnis = listBenefits.size + singleUnis
                mBinding.lyBenefitsContainer.weightSum = totalUnis.toFloat()
                listBenefits.forEach { benefit ->
                    val bullet =
                        onboardActivity?.layoutInflater?.inflate(net.cyritro.R.layout.onboardtui_listitem, null)
                    val sub = bullet?.findViewById<LinearLayout>(net.cyritro.R.id.lyItemInitOnboarding)
                    val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
                    sub?.layoutParams = param
                    val itemName = sub?.findViewById<TextView>(net.cyritro.R.id.tvBulletText)
                    // Server benefits may contain HTML and are parsed in legacy mode, while the
                    // fixed bullets are set as plain strings.
                    itemName?.text = HtmlCompat.fromHtml(benefit, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    mBinding.lyBenefitsContainer.addView(sub)
                }
            }

            val finalText = textResponse?.finalText;
            if (null != finalText && finalText.isNotEmpty()) {
                mBinding.tvBenefitsText.visibility = View.VISIBLE
                val html = HtmlParser.TextViewParams(null, null, finalText)
                val replaceParas = HashMap<List<String?>, String?>()
                replaceParas[listOf("</div>")] = "\n"
                replaceParas[listOf("<div>")] = ""
                mBinding.tvBenefitsText.text =
                    HtmlParser.setTextViewHTML(
                        html,
                        onboardActivity,
                        true,
                        replaceParas
                    )
            }
        }

        mViewModelInfo.mLoading.observe(viewLifecycleOwner) {
            it?.let {
                onboardActivity?.showLoader(it)
            }
        }
        // Any error ends onboarding: the message, or the localized authentication text when it is
        // null, is logged and the activity is finished.
        mViewModelInfo.mError.observe(viewLifecycleOwner) {
            AppLog.e(TAG, it ?: getString(net.cyritro.us.R.string.ONBOARD_DIGITAL_TEXT_ERROR_AUTHENTICATION))
            onboardActivity?.finish()
        }
        // finish() only schedules the activity's teardown, so setTuiAlreadyExist still reaches it
        // afterwards; only code 408 sets the flag.
        mViewModelInfo.mErrorCode.observe(viewLifecycleOwner) {
            AppLog.e(TAG, "ErrorCode: $it")
            onboardActivity?.finish()
            if(null != it && errorTuiAlreadyExist == it){
                onboardActivity?.setTuiAlreadyExist(true)
            }
        }
    }


    /**
     * Acceptance stores the promotion flag and the commercial push disclaimer in
     * AppCrueCryptedPrefs, and declining removes the flag, which decides whether
     * checkDisclaimerAccepted shows the overlay next time.
     */
    private fun sendAnalytics(isAccepted: Boolean) {
        val bundle = Bundle()
        bundle.putString("name", "promotionDisclaimer")
        bundle.putString("screen_name", "disclaimer")
        if (isAccepted) {
            bundle.putString("state", "enabled")
            AppCrueCryptedPrefs.getInstance().setVentajasDisclaimer(true)
            AppCrueCryptedPrefs.getInstance().setCommercialPushDisclaimer()
        } else {
            bundle.putString("state", "disabled")
            AppCrueCryptedPrefs.getInstance().removeVentajasDisclaimer()
        }
    }

    //region Analytics
    private fun setUpAnalytics() {
        // The user's language from LocaleHelper is set as an analytics user property before the
        // init screen view is logged.
        BaseAnalytics().setUserProperty("language", LocaleHelper.getInstance(context).language)
        logAnalyticsNew(
            AnalyticsOnboard.paramsInitScreenView,
            "screen_view"
        )
    }

    private fun setupAnalyticsSignUp() {
        logAnalyticsNew(
            AnalyticsOnboard.paramsSignUpScreenView,
            "screen_view"
        )
    }
    //endregion

    private fun setupDisclaimerView() {

        // If the disclaimer is already loaded it is rendered at once; otherwise the first emission
        // is rendered and the observer is removed, so later updates are not shown.
        val disclaimerResponse = mDisclaimerViewModel.disclaimer.value as LibConnectDisclaimersInfoResponse?
        val language = LocaleHelper.getInstance(requireContext()).language

        // Without this movement method, links in the rendered HTML terms would not respond to
        // taps.
        mBinding.tvTermsText.movementMethod = LinkMovementMethod.getInstance()

        if (disclaimerResponse != null) {
            // Falls back to the literal "NO DATA" when there is no promotion privacy entry for the
            // current language.
            val text = disclaimerResponse.getDisclaimer(language, LibConnectDisclaimersInfoResponse.DisclaimerType.PROMOTION_PRIVACY)?.discDescription ?: "NO DATA"

            val html = HtmlParser.TextViewParams(null, null, text)
            mBinding.tvTermsText.text =
                HtmlParser.setTextViewHTML(
                    html,
                    onboardActivity,
                    true
                )
        } else {
            mDisclaimerViewModel.disclaimer.observe(viewLifecycleOwner) {
                val text = it?.getDisclaimer(language, LibConnectDisclaimersInfoResponse.DisclaimerType.PROMOTION_PRIVACY)?.discDescription ?: "NO DATA"

                val html = HtmlParser.TextViewParams(null, null, text)
                mBinding.tvTermsText.text =
                    HtmlParser.setTextViewHTML(
                        html,
                        onboardActivity,
                        true
                    )

                // This removes every observer registered by viewLifecycleOwner on this LiveData,
                // so even a null first emission leaves the text as "NO DATA" for good.
                mDisclaimerViewModel.disclaimer.removeObservers(viewLifecycleOwner)
            }
        }
    }

    private fun setupViews() {
        populateBullets()
        // LiveData delivers only once the view lifecycle has started, which is after
        // onViewCreated, so this GONE runs first and the info observer's VISIBLE takes effect when
        // data arrives.
        mBinding.rlContent.visibility = View.GONE
        mBinding.btnMaybeLater.setOnClickListener(object : OnSafeClickListener() {
            private fun logAnalyticsMaybeLater() {
                logAnalyticsNew(
                    AnalyticsOnboard.paramsMaybeLaterTuiInit,
                    "event_click"
                )
            }

            override fun onSafeClick(clickedView: View) {
                super.onSafeClick(clickedView)
                logAnalyticsMaybeLater()
                onboardActivity?.finish()
            }
        })
        mBinding.btnNext.setOnClickListener(object : OnSafeClickListener() {
            private fun logAnalyticsTuInitNext() {
                logAnalyticsNew(
                    AnalyticsOnboard.paramsNextOnboardInit,
                    "event_click"
                )
            }

            override fun onSafeClick(clickedView: View) {
                super.onSafeClick(clickedView)
                logAnalyticsTuInitNext()
                checkDisclaimerAccepted()
            }
        })
        mBinding.ibClose.setOnClickListener(object : OnSafeClickListener() {
            private fun logAnalyticsCloseTuiInit() {
                logAnalyticsNew(
                    AnalyticsOnboard.paramsCloseTuiInit,
                    "event_click"
                )
            }

            override fun onSafeClick(clickedView: View) {
                super.onSafeClick(clickedView)
                logAnalyticsCloseTuiInit()
                onboardActivity?.finish()
            }
        })
        mBinding.scrollTerms.setOnScrollChangeListener(object: View.OnScrollChangeListener {
            override fun onScrollChange(
                v: View,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // The gap is the last child's bottom minus the visible bottom edge; for example,
                // bottom 1200, height 800 and scrollY 400 give 0, meaning the end of the terms has
                // been reached.
                val diff = (mBinding.scrollTerms.getChildAt(mBinding.scrollTerms.childCount - 1).bottom - (mBinding.scrollTerms.height + mBinding.scrollTerms.scrollY))
                AppLog.i("", "DIFF. $diff")
                // Only reaching the exact end enables sign-up, and scrolling back up never
                // disables it again.
                if (diff == 0) {
                    mBinding.btnSignup.isEnabled = true
                }
            }

        })

        mBinding.btnSignup.setOnClickListener(object : OnSafeClickListener() {
            private fun logAnalyticsSignup() {
                logAnalyticsNew(
                    AnalyticsOnboard.paramsSignUp,
                    "event_click"
                )
            }

            // Sign-up always sends acceptance as true, and declining is never sent from this
            // screen.
            override fun onSafeClick(clickedView: View?) {
                logAnalyticsSignup()
                observeUpdateDisclaimer(true)
            }
        })

        mBinding.ibCloseTerms.setOnClickListener(object : OnSafeClickListener() {
            private fun logAnalyticsCloseTerms() {
                logAnalyticsNew(
                    AnalyticsOnboard.paramsCloseTerms,
                    "event_click"
                )
            }

            override fun onSafeClick(clickedView: View?) {
                // Closing the terms only hides the overlay and stores nothing, so the next Next
                // tap shows it again.
                toggleDisclaimer(false)
                logAnalyticsCloseTerms()
            }
        })

        // The checkbox sets the button state directly, so unchecking disables sign-up even after
        // scrolling to the end, and scrolling to the end enables it even when unchecked.
        mBinding.checkAccept.setOnCheckedChangeListener { _, isChecked ->
            mBinding.btnSignup.isEnabled = isChecked
        }

        setupDisclaimerView()
    }

    private fun showNativePermanentlyDeniedCameraPermissions() {
        // Button labels are lowercased with Locale.ROOT, and the positive button opens the app's
        // system settings so the user can grant the permissions there.
        AlertDialog.Builder(context)
            .setMessage(getString(net.cyritro.us.R.string.LABEL_REQUEST_CAMERA_ONBOARDING))
            .setNegativeButton(
                getString(net.cyritro.us.R.string.BTN_CANCEL).lowercase(Locale.ROOT)
            ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .setPositiveButton(
                getString(net.cyritro.us.R.string.BTN_SETTINGS).lowercase(Locale.ROOT)
            ) { _: DialogInterface, _: Int -> NavigationManager.goAppSettings(onboardActivity) }.show()
    }

    //endregion
    private fun toggleDisclaimer(showTerms: Boolean) {
        // The dark mask and the terms panel are always shown or hidden together.
        mBinding.lyMaskDark.visibility = if (showTerms) View.VISIBLE else View.GONE
        mBinding.lyTerms.visibility = if (showTerms) View.VISIBLE else View.GONE
    }

    /**
     * Only the first vararg value is read; the "logout" event is posted with the activity as its
     * context and only while the fragment is attached.
     */
    fun launchLogoutEvent(vararg showMessage: Boolean) {
        if (true == showMessage[0]) {
            onboardActivity?.showExpiredSessionMessage()
        }
        onboardActivity?.apply {
            AppCrueBus.postEvent(AppCrueBusNavigationEvent("logout"), this)
        }
    }

    /**
     * Posts the "restart" navigation event only while the fragment is attached to an activity.
     */
    fun launchRestartEvent() {
        onboardActivity?.apply {
            AppCrueBus.postEvent(AppCrueBusNavigationEvent("restart"), this)
        }
    }

    override fun onScrollChanged() {
        // The same end-of-scroll test as the scrollTerms listener: a zero gap enables the sign-up
        // button.
        if (mBinding.scrollTerms.getChildAt(mBinding.scrollTerms.childCount - 1).bottom - (mBinding.scrollTerms.height + mBinding.scrollTerms.scrollY) == 0) {
            mBinding.btnSignup.isEnabled = true
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // Only the first result, CAMERA in the requested array, is checked, so a storage
            // denial alone does not stop biometrics from loading.
            100 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadBiometrics()
            } else {
                showNativePermanentlyDeniedCameraPermissions()
            }
            else -> {}
        }
    }

    /**
     * Compared with the info view model's mErrorCode to mark that the TUI already exists.
     */
    private val errorTuiAlreadyExist = 408

}
