/*
 * Shows the end screen of the onboarding flow. Once the view exists, it asks the finish view model
 * for the result, using the access token kept in the activity's companion data, and stores the
 * response back in that shared companion state. A non-null status in the result is handed to the
 * activity's biometric exception alert; otherwise the screen is filled in. Texts come from a
 * context built for the language that LocaleHelper reports, which onCreateView creates before any
 * lookup. The main button either fetches the linked promotion and opens its detail screen, or goes
 * home.
 */
package net.cyritro.features.onboardbiometrics.fragments.mvvm.views

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import java.util.Locale

import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.OnboardtuiResultFragmentBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.home.activities.mvvm.view.HomeActivity
import net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels.OnboardTuiFinishViewModel
import net.cyritro.features.onboardbiometrics.activities.mvvm.views.OnboardTuiActivity
import net.cyritro.features.onboardbiometrics.activities.mvvm.views.OnboardTuiActivity.Companion.onboardFinishData
import net.cyritro.features.onboardbiometrics.activities.mvvm.views.OnboardTuiActivity.Companion.onboardPhotoData
import net.cyritro.features.onboardbiometrics.analytics.AnalyticsOnboard
import net.cyritro.features.promotions.activities.mvvm.repository.PromotionsDetailRepository
import net.cyritro.features.promotions.activities.mvvm.view.PromotionDetailActivity
import net.cyritro.global.models.Promotion
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.LocaleHelper
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.requests.OnboardFinishRequest
import net.cyritro.network.responses.OnboardFinishResponse
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager

class OnboardTuiResultFragment : BaseFragment() {

    /**
     * Stays null until onCreateView runs, so any text lookup before then yields null.
     */
    private var localizedContext: Context? = null

    /**
     * Works on a copy of the configuration, so the fragment's own resources keep their locale and
     * only the returned context resolves strings in the given language.
     */
    private fun getLocalizedContext(context: Context, language: String): Context {
        val locale = Locale(language)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    /**
     * Returns null instead of throwing when localizedContext has not been created yet.
     */
    private fun getTranslatedText(stringId: Int): String? {
        return localizedContext?.getString(stringId)
    }

    private fun goToHome() {
        NavigationManager.navigateToActivity(
            getOnboardActivity(),
            HomeActivity::class.java,
            null,
            null,
            true
        )
    }

    /**
     * Assigned in onCreateView; observeFinish, called later from onViewCreated, depends on that
     * order.
     */
    private lateinit var mViewModelFinish: OnboardTuiFinishViewModel

    /**
     * A new repository is created on every showPromotion call, replacing the previous one.
     */
    private var mPromoRepoDetail: PromotionsDetailRepository? = null

    private fun logAnalyticsTuiWantIt(
        promoId: Int?,
        promoTitle: String?,
        promoCommercialCategory: String?,
        promoProduct: String?,
        promoSubproduct: String?
    ) {
        logAnalyticsNew(
            AnalyticsOnboard.getParamsTuiWantIt(
                promoId,
                promoTitle,
                promoCommercialCategory,
                promoProduct,
                promoSubproduct
            ), "event_click"
        )
    }

    /**
     * All three observers are bound to viewLifecycleOwner, so their callbacks stop when the
     * fragment's view is destroyed.
     */
    private fun observeFinish() {
        mViewModelFinish.getOnboardFinish(
            OnboardFinishRequest(onboardPhotoData?.accessToken)
        ).observe(viewLifecycleOwner) { response: OnboardFinishResponse? ->
            if (response != null) {
                // Writes into the shared companion field, which setupViews, setupTuiImage and
                // openPromotion read later.
                onboardFinishData = response
                // When the response has no result, nothing happens here: the views are not filled
                // and no error toast is shown.
                onboardFinishData?.result?.let { result ->
                    if (result.mStatus != null) {
                        AppLog.d("OnboardTuiResultFragment", "Biometric EXCEPTION -> ${result.mStatus}")
                        getOnboardActivity()?.let {
                            it.showBiometricExceptionAlert(
                                result.mStatus,
                                OnboardTuiActivity.BiometricExceptionOBEndpoints.FINISH
                            )
                        }
                    } else {
                        setupViews()
                    }
                }
            } else {
                // A null response shows the same authentication error text as the error stream
                // below.
                Toast.makeText(
                    getOnboardActivity(),
                    getTranslatedText(net.cyritro.us.R.string.ONBOARD_DIGITAL_TEXT_ERROR_AUTHENTICATION),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        mViewModelFinish.getMLoading().observe(viewLifecycleOwner) { loading ->
            if (loading != null) {
                // Null loading values are ignored, so the loader keeps its last state.
                getOnboardActivity()?.showLoader(loading)
            }
        }
        mViewModelFinish.getMError().observe(viewLifecycleOwner) { error ->
            if (error != null) {
                Toast.makeText(
                    getOnboardActivity(),
                    getTranslatedText(net.cyritro.us.R.string.ONBOARD_DIGITAL_TEXT_ERROR_AUTHENTICATION),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Returns null when the fragment is not attached; callers guard with the safe-call operator.
     */
    fun getOnboardActivity(): OnboardTuiActivity? {
        return this.activity as OnboardTuiActivity?
    }

    private fun openPromotion() {
        // The loader is shown before the promotion request; only the error path in showPromotion
        // hides it again.
        getOnboardActivity()?.showLoader(true)
        onboardFinishData?.let {
            showPromotion(it)
        }
    }

    private fun setUpAnalytics() {
        logAnalyticsNew(AnalyticsOnboard.paramsResultScreenView, "screen_view")
    }

    private fun setupTuiImage() {
        // The front image arrives as a base64 string; an empty string leaves the image view as
        // laid out.
        onboardFinishData?.result?.mTui?.mFront?.let { base64Image ->
            if (base64Image.isNotEmpty()) {
                val bitmap = BitmapsUtils.getBitmapFromBase64String(base64Image)
                bitmap?.let {
                    mBinding.ivTuiCard.setImageBitmap(it)
                    // The decoded card is rotated a quarter turn when shown.
                    mBinding.ivTuiCard.rotation = 90f
                } ?: run {
                    // A string that fails to decode hides the image view entirely.
                    mBinding.ivTuiCard.visibility = View.GONE
                }
            }
        }
    }


    private lateinit var mBinding: OnboardtuiResultFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val baseContext = requireContext()
        // The language is read from the hosting activity's LocaleHelper each time the view is
        // created.
        val language = LocaleHelper.getInstance(requireActivity()).getLanguage()
        localizedContext = getLocalizedContext(baseContext, language)

        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.onboardtui_result_fragment, container, false
        )
        // The view model is taken from the application-wide factory instead of being created per
        // fragment.
        mViewModelFinish = AppCrueApplication.getAppInstance().appViewModelFactory.onboardTuiFinishViewModel

        // The screen view event is logged once per view creation, before any result arrives.
        setUpAnalytics()

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observation starts here because viewLifecycleOwner is only available once the view
        // exists.
        observeFinish()
    }

    /**
     * Runs on every successful response without a status, so the texts and click listeners are set
     * again each time.
     */
    private fun setupViews() {
        //Title and Text
        mBinding.tvTopText.text = getTranslatedText(net.cyritro.us.R.string.ONBOARD_DIGITAL_TITLE_1)
        mBinding.tvUnderText.text = getTranslatedText(net.cyritro.us.R.string.ONBOARD_DIGITAL_TITLE_2)
        mBinding.tvTextPhoto.text = getTranslatedText(net.cyritro.us.R.string.ONBOARD_DIGITAL_TEXT_CONGRATS)
        mBinding.btnWantIt.text = getTranslatedText(net.cyritro.us.R.string.ONBOARD_DIGITAL_BUTTON_WANTIT)
        mBinding.tvDescription.text = getTranslatedText(net.cyritro.us.R.string.ONBOARD_DIGITAL_TEXT_TUI_SIGNED_UP)

        //Button click
        mBinding.btnWantIt.setOnCustomClickListener(object : OnSafeClickListener() {
            private fun endOnBoarding() {
                // A promotion in the result leads to the promotion fetch; with no promotion, the
                // button just goes home.
                onboardFinishData?.result?.mPromotion?.let {
                    openPromotion()
                } ?: goToHome()
            }

            override fun onSafeClick(view: View) {
                endOnBoarding()
            }
        })

        mBinding.ibClose.setOnClickListener(object : OnSafeClickListener() {
            private fun logAnalyticsCloseResult() {
                logAnalyticsNew(
                    AnalyticsOnboard.paramsCloseResult,
                    "event_click"
                )
            }

            override fun onSafeClick(view: View) {
                // The superclass handler runs before the close event is logged and navigation to
                // home begins.
                super.onSafeClick(view)
                logAnalyticsCloseResult()
                goToHome()
            }
        })

        // Promotion Block
        mBinding.btnWantIt.visibility = View.VISIBLE
        // With a promotion, its title and image are shown, and the not-found drawable is the image
        // fallback.
        onboardFinishData?.result?.mPromotion?.let {
            //Promotion Visible
            mBinding.llPromoText.visibility = View.VISIBLE
            mBinding.tvPromoText.text = onboardFinishData?.result?.mPromotion?.mTitle
            BitmapsUtils.GlideLoadImage(
                requireContext(), onboardFinishData?.result?.mPromotion?.mImage,
                R.drawable.appcruecommon_img_not_found, mBinding.ivPromoImage, null, null,
                true, true, null
            )
        } ?: run {
            //Promotion Gone
            mBinding.lyPromoData.visibility = View.GONE
            // Replaces the label set above, so without a promotion the button reads as a finish
            // action.
            mBinding.btnWantIt.text = getTranslatedText(net.cyritro.us.R.string.ON_BOARDING_RESULT_FINISHED)
        }

        // The card image is only set up when the result contains TUI data.
        onboardFinishData?.result?.mTui?.let {
            setupTuiImage()
        }
    }


    private fun showPromotion(b: OnboardFinishResponse) {
        mPromoRepoDetail = PromotionsDetailRepository()
        // Fetches the full promotion by the id from the finish result, because the detail screen
        // receives a Promotion parcel.
        mPromoRepoDetail?.getPromoById(
            b.result?.mPromotion?.mId,
            object : PromotionsDetailRepository.PromosDataListener {
                override fun onPromoReceived(promotion: Promotion?) {
                    logAnalyticsTuiWantIt(promotion?.id, promotion?.title, promotion?.commercialCategory,
                        promotion?.product, promotion?.subproduct)
                    // The loader stays visible while the detail activity is launched with request
                    // code 0, and this activity is then finished.
                    getOnboardActivity()?.showLoader(true)
                    val bundle = Bundle()
                    bundle.putParcelable("PROMO_DETAIL_KEY", promotion)
                    NavigationManager.navigateToActivityForResult(
                        getOnboardActivity(),
                        PromotionDetailActivity::class.java,
                        bundle,
                        0,
                        true
                    )
                    getOnboardActivity()?.finish()
                }

                // On failure the loader is hidden and the click is still logged, using the finish
                // result's id and title and empty strings for the fields it lacks.
                override fun onPromoError(error: Int) {
                    getOnboardActivity()?.showLoader(false)
                    logAnalyticsTuiWantIt(
                        b.result?.mPromotion?.mId, b.result?.mPromotion?.mTitle, "", "", ""
                    )
                    when (error) {
                        // A 401 triggers logout and a 409 triggers a restart; any other code only
                        // hides the loader, leaving the user on this screen.
                        401 -> {
                            getOnboardActivity()?.launchLogoutEvent(true)
                        }
                        409 -> {
                            getOnboardActivity()?.launchRestartEvent()
                        }
                    }
                }
            })
    }

}
