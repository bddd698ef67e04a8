/*
 * Loads the biometric onboarding web page from the start URL in
 * OnboardTuiActivity.onboardStartData into a WebView, and passes the page's camera permission
 * requests on to the Android runtime permission. onCreateView inflates the binding, configures the
 * WebView (JavaScript, DOM storage, autoplay, a script bridge named "Android", and page and Chrome
 * clients), then loads the URL. When the page navigates to the start response's redirectUrl, the
 * host activity is sent to FINISH. The close button sends it to INIT and is made visible only when
 * the page's script reports that the camera was denied. A camera request that needs the system
 * dialog is held in mRequest until the launcher reports the result.
 */
package net.cyritro.features.onboardbiometrics.fragments.mvvm.views

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import net.cyritro.R
import net.cyritro.databinding.OnboardtuiBiometricsFragmentBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.onboardbiometrics.WebAppInterfaceCameraPermissionsDenied
import net.cyritro.features.onboardbiometrics.activities.mvvm.views.OnboardTuiActivity
import net.cyritro.features.onboardbiometrics.analytics.AnalyticsOnboard
import net.cyritro.utils.logs.AppLog

class OnboardTuiBiometricsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. The WebView clients and the bridge listener read it later, so they
     * depend on the view having been created.
     */
    private lateinit var mBinding: OnboardtuiBiometricsFragmentBinding
    private var mContext: Context? = null
    /**
     * Holds the WebView camera request while the system permission dialog is open. Each request
     * that needs the dialog overwrites it, so only the latest one gets an answer.
     */
    private lateinit var mRequest: PermissionRequest

    /**
     * The launcher is registered while the fragment is being constructed, because the Activity
     * Result API requires registration before the fragment is created. It either grants every
     * resource the page listed in the stored request or denies the request. If no request was ever
     * stored, it returns without doing anything.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (!::mRequest.isInitialized) return@registerForActivityResult
            if (granted) {
                mRequest.grant(mRequest.resources)
            } else {
                mRequest.deny()
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.onboardtui_biometrics_fragment,
            container,
            false
        )
        setupWebView()
        loadWebViewBiometrics()
        return mBinding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        mBinding.webview.settings.javaScriptEnabled = true
        mBinding.webview.settings.domStorageEnabled = true
        // Lets the page start media playback, such as a camera preview, without a user tap.
        mBinding.webview.settings.mediaPlaybackRequiresUserGesture = false

        // The page's script reaches this object as window.Android. The listener moves the
        // visibility change to the main executor, so the view is changed on the main thread no
        // matter which thread the bridge calls from.
        mBinding.webview.addJavascriptInterface(
            WebAppInterfaceCameraPermissionsDenied(requireContext(), object: CameraPermissionsDeniedListener {
                override fun onCameraPermissionsDenied() {
                    AppLog.d("BaseFragment","onCameraPermissionsDenied ******")
                    mActivity.mainExecutor.execute { setVisible() }
                }

                private fun setVisible() {
                    mBinding.ibClose.visibility = View.VISIBLE
                }
            }), "Android")

        mBinding.ibClose.setOnClickListener { relaunchOnboarding() }

        mBinding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest
            ): Boolean {
                // This is an exact string match. If the start data or its redirectUrl is null, no
                // URL matches and every navigation stays in the WebView. Returning true stops the
                // WebView from loading the redirect itself.
                if (request.url.toString() == OnboardTuiActivity.onboardStartData?.resultStartResponse?.redirectUrl) {
                    closeWebView()
                    return true
                }
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs after every finished page load, including loads that ended in an error, so
                // the loader is hidden in both cases.
                getOnboardingActivity().showLoader(false)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                logAnalyticsErrorTalento(error)
            }

            private fun logAnalyticsErrorTalento(error: WebResourceError?) {
                // If error is null, error?.description is null and toString() gives the text
                // "null", so that text is logged.
                val params: Bundle =
                    AnalyticsOnboard.getParamsErrorTalento(
                        error?.description.toString()
                    )
                logAnalyticsNew(params, "error_form")
            }
        }

        mBinding.webview.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) {
                // The request is treated as a camera request if any listed resource is the
                // camera.
                if (request.resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                    when {
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED -> {
                            // The request is stored before launch so that the launcher callback
                            // has it to answer.
                            mRequest = request
                            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                        }
                        else -> { // Permission is already granted
                            // Grants every resource listed in the request, not only the camera.
                            request.grant(request.resources)
                        }
                    }
                }
            }
        }
    }

    private fun loadWebViewBiometrics(){
        // If the start data or its url is null, an empty string is passed to loadUrl.
        mBinding.webview.loadUrl(OnboardTuiActivity.onboardStartData?.resultStartResponse?.url ?: "")
    }

    private fun closeWebView(){
        getOnboardingActivity().navToFragment(OnboardTuiActivity.FragmentOBName.FINISH)
    }

    private fun relaunchOnboarding() {
        getOnboardingActivity().navToFragment(OnboardTuiActivity.FragmentOBName.INIT)
    }

    /**
     * The cast throws ClassCastException if the fragment is hosted by any activity other than
     * OnboardTuiActivity.
     */
    private fun getOnboardingActivity() = (requireActivity() as OnboardTuiActivity)

    interface CameraPermissionsDeniedListener{
        fun onCameraPermissionsDenied()
    }
}
