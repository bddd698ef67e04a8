/*
 * Shows a scannable code and lets the user drag its image around the screen. For each non-null
 * response it decodes the identity's Base64 code into the image view, starts the activity's timer
 * with the identity's expiry and calls toggleViews(false); a null response calls
 * toggleViews(true). All drag state (offsets, current, last and limit flag) lives on the activity,
 * so the static touch handler keeps it between events. A drop outside the container margins snaps
 * back to the last accepted position.
 */
package net.cyritro.features.digitek.activities.mvvm.view

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import net.cyritro.global.models.DigitekIdentity
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.network.responses.DigitekResponse

class DigitekQrObserver(private val activity: DigitekActivity) :
    Observer<DigitekResponse?> {
    override fun onChanged(digitekResponse: DigitekResponse?) {
        checkDigitekResponse(digitekResponse)
    }

    private fun checkDigitekResponse(digitekResponse: DigitekResponse?) {
        if (digitekResponse != null) {
            val digitekIdentity: DigitekIdentity? = digitekResponse.getIdentity()
            // When the identity is null, setUpQR still runs and passes a null code on to the
            // decoder.
            setUpQR(digitekIdentity?.getCode())
            // The timer starts only when the response carries an identity.
            digitekResponse.getIdentity()?.let { activity.startTimer(it.getExpiresAt()) }
            activity.toggleViews(false)
        } else {
            activity.toggleViews(true)
        }
    }

    private fun setUpQR(qrCode: String?) {
        // Every non-null response adds one more global-layout listener, while setOnTouchListener
        // replaces any earlier touch handler.
        activity.mBinding.ivDigitekQr.getViewTreeObserver()
            .addOnGlobalLayoutListener(QrGlobalLayoutListener(activity))
        activity.mBinding.ivDigitekQr
            .setImageBitmap(BitmapsUtils.decodeImageFromBase64(qrCode))
        activity.mBinding.ivDigitekQr
            .setOnTouchListener { view, event -> onQrTouch(activity, view, event) }
    }

    companion object {
        fun onQrTouch(activity: DigitekActivity, view: View, event: MotionEvent): Boolean {
            return handleQrTouch(activity, view, event)
        }

        // Drags the QR image; on release it snaps back to the last position
        // if it was dropped outside the container margins.
        private fun handleQrTouch(
            activity: DigitekActivity,
            view: View,
            event: MotionEvent
        ): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The offset runs from the finger to the view's corner in screen coordinates:
                    // a view at x=100 touched at rawX=160 gives dX=-60, so a move to rawX=200
                    // places it at 140.
                    activity.dX = view.getX() - event.rawX
                    activity.dY = view.getY() - event.rawY
                }

                MotionEvent.ACTION_MOVE -> {
                    activity.currentXPos = event.rawX + activity.dX
                    activity.currentYPos = event.rawY + activity.dY

                    // The limit checks read the position this event moves the view to. The margins are
                    // 10px horizontally and 4px vertically.
                    val areX =
                        activity.currentXPos > 10f && activity.currentXPos + view.getWidth() < activity.mBinding.flDigitekCont
                            .getWidth() - 10
                    val areY =
                        activity.currentYPos > 4 && activity.currentYPos + view.getHeight() < activity.mBinding.flDigitekCont
                            .getHeight() - 4

                    // Only the latest MOVE decides this flag, and ACTION_UP reads it to accept or
                    // undo the drop.
                    activity.insideLimits = areX && areY

                    view.animate()
                        .x((event.rawX + activity.dX))
                        .y((event.rawY + activity.dY))
                        .setDuration(0)
                        .start()
                }

                MotionEvent.ACTION_UP -> {
                    if (!activity.insideLimits) {
                        // The snap-back uses lastXPos/lastYPos, the last accepted position.
                        view.animate()
                            .x(activity.lastXPos)
                            .y(activity.lastYPos)
                            .setDuration(0)
                            .start()
                    } else {
                        // An accepted drop becomes the snap-back target for the next drag.
                        activity.lastXPos = activity.currentXPos
                        activity.lastYPos = activity.currentYPos
                    }
                }

                else -> return false
            }

            // Returning true consumes ACTION_DOWN, which the view needs in order to keep receiving
            // the MOVE and UP events of the same gesture.
            return true
        }
    }
}
