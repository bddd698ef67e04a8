package net.cyritro.features.onboardbiometrics

import android.content.Context
import android.webkit.JavascriptInterface
import net.cyritro.features.onboardbiometrics.fragments.mvvm.views.OnboardTuiBiometricsFragment

/**
 * The biometric page's bridge (window.Android): the page calls Android.cameraPermissionsDenied()
 * when it cannot use the camera. Runs on a WebView thread.
 */
class WebAppInterfaceCameraPermissionsDenied(
    private val context: Context,
    private val listener: OnboardTuiBiometricsFragment.CameraPermissionsDeniedListener
) {
    @JavascriptInterface
    fun cameraPermissionsDenied() {
        listener.onCameraPermissionsDenied()
    }
}
