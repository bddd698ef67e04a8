package net.cyritro.features.digitek.activities.mvvm.view

import android.view.ViewTreeObserver

/** Once the QR is laid out, keeps its place as the one a drag dropped outside the frame returns to. */
class QrGlobalLayoutListener(private val activity: DigitekActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val qr = activity.mBinding.ivDigitekQr
        activity.lastXPos = qr.x
        activity.lastYPos = qr.y
        qr.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
