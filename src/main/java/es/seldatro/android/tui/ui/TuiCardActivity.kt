/*
 * Shows a stored card's front and back renders in a window that blocks screenshots, and flips
 * between the two faces when the gesture listener calls back; if nothing can be shown, a modal
 * message appears instead. onCreate binds the views in initView, then loadView checks the stored
 * validity and the card list. When both allow it, getDefaultCardAndShow loads the bitmaps of the
 * card whose id matches the default id, starts a renewal whose listener writes the new validity
 * back, and wires the flip animators and touch handlers. onDestroy detaches and recycles the
 * bitmaps, and the companion keeps the newest instance so closePrevious can finish it.
 */
package es.seldatro.android.tui.ui

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.GestureDetector
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse
import es.seldatro.android.commons.utils.livedata.ResourceEx
import es.seldatro.android.commons.utils.view.MensajeModal
import es.seldatro.android.tui.R
import es.seldatro.android.tui.TuiViewerViewModel
import es.seldatro.android.tui.network.helpers.CardConfigHelper
import es.seldatro.android.tui.network.objects.Validity
import es.seldatro.android.tui.network.objects.requests.RenewalRequest
import es.seldatro.android.tui.network.task.RenewalTask
import es.seldatro.android.tui.preferences.TuiSettings
import es.seldatro.android.tui.store.helpers.CardRenderHelper
import es.seldatro.android.tui.store.helpers.CardStoreHelperException
import es.seldatro.android.tui.store.objects.Card
import es.seldatro.android.tui.utils.DeviceFactory
import timber.log.Timber

class TuiCardActivity : AppCompatActivity() {

    /**
     * Background art and card render views for each face; all are bound in initView and stay null
     * until then.
     */
    private var imageViewFrontBackground: ImageView? = null
    private var imageViewBackBackground: ImageView? = null
    private var imageViewBack: ImageView? = null
    private var imageViewFront: ImageView? = null
    /**
     * Holds the face that is meant to end up on top. The gesture callback flips it before starting
     * the animations, so the end listener on flipOut already sees the new face.
     */
    private var isFrontShowing = true

    /**
     * Loaded in getDefaultCardAndShow; the gesture callback retargets them to the two faces before
     * every flip.
     */
    private var flipIn: AnimatorSet? = null
    private var flipOut: AnimatorSet? = null

    private var frameLayoutFront: FrameLayout? = null
    private var frameLayoutBack: FrameLayout? = null

    private var mMensajeModal: MensajeModal? = null
    /**
     * The activity owns these bitmaps: onDestroy clears the image views and then recycles each
     * non-null one.
     */
    var mBmpBack: Bitmap? = null
    var mBmpBackArt: Bitmap? = null
    var mBmpFront: Bitmap? = null
    var mBmpFrontArt: Bitmap? = null

    /**
     * Builds the request from a device descriptor and the currently stored validity; the result
     * reaches newRenewalTaskListener. A NetworkTaskException from execute is only logged, with no
     * retry and nothing shown to the user.
     */
    private fun doRenewalAsync() {
        val cardConfigHelper = CardConfigHelper.Builder()
            .settings(TuiSettings(applicationContext))
            .build()

        val task = RenewalTask.Builder()
            .context(applicationContext)
            .allowUntrustedServer(allowUntrustedServer)
            .listener(newRenewalTaskListener())
            .request(RenewalRequest(DeviceFactory.crearDevice(applicationContext),
                cardConfigHelper.readValidity()))
            .build()

        try {
            task.execute()
        } catch (e: NetworkTaskException) {
            Timber.e(e)
        }
    }

    /**
     * Read on each access, so a change to the setting applies to the next renewal.
     */
    private val allowUntrustedServer: Boolean
        get() = CommonsBase.isAllowUntrustedServerEnabled()

    @SuppressLint("ClickableViewAccessibility")
    private fun getDefaultCardAndShow() {
        // A separate view model from the one in loadView, with its own observer and its own
        // getAllCards call at the end of this method.
        val tuiViewerViewModel = TuiViewerViewModel(application)
        val defaultCardId = TuiSettings(applicationContext).readDefaultCardId()
        val cardsObservable = tuiViewerViewModel.cardsObservable
        cardsObservable.observe(this) { cardsEx ->
            if(cardsEx is ResourceEx.Success){
                var cardSelected: Card? = null
                // The loop does not break, so if several cards share the default id, the last one
                // wins.
                for(card in cardsEx.data){
                    if(defaultCardId == card.id.toInt()){
                        cardSelected = card
                    }
                }
                if(cardSelected == null){
                    showNoHayTarjetas()
                } else {
                    var datatDownloaded = true
                    // A CardStoreHelperException means the render could not be read, so the
                    // message is shown and setup stops. Any other exception is only logged and
                    // setup goes on; a bitmap that was not read stays null and is skipped by the
                    // checks further down.
                    try {
                        mBmpFront = CardRenderHelper.readFrontBitmap(this@TuiCardActivity, cardSelected.render)
                        mBmpBack = CardRenderHelper.readBackBitmap(this@TuiCardActivity, cardSelected.render)
                    } catch (e: CardStoreHelperException) {
                        datatDownloaded = false
                        showNoHayTarjetas()
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                    if(datatDownloaded){
                        // Renewal is started only once a card is actually about to be shown.
                        doRenewalAsync()
                        showFrameCards()

                        // The art bitmaps are optional: a failure leaves them null and the faces
                        // keep whatever the layout provides.
                        try {
                            mBmpFrontArt = CardRenderHelper.readFrontArtBitmap(this@TuiCardActivity)
                            mBmpBackArt = CardRenderHelper.readBackArtBitmap(this@TuiCardActivity)
                        } catch (e: Exception) {
                            Timber.e(e)
                        }

                        flipIn = AnimatorInflater.loadAnimator(this, R.animator.card_flip_bottom_in) as AnimatorSet
                        flipOut = AnimatorInflater.loadAnimator(this, R.animator.card_flip_bottom_out) as AnimatorSet

                        // The back face starts transparent, so only the front is seen before the
                        // first flip.
                        frameLayoutBack!!.alpha = 0f

                        // Listens on the second child animation of flipOut. When it ends, the face
                        // that is no longer showing is hidden and the visible one gets
                        // accessibility focus. For example, a first flip from the front sets
                        // isFrontShowing to false, so at the end the front goes GONE and the back
                        // is focused.
                        flipOut!!.childAnimations[1].addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                if (isFrontShowing) {
                                    frameLayoutBack!!.visibility = View.GONE
                                    frameLayoutFront!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                                } else {
                                    frameLayoutFront!!.visibility = View.GONE
                                    frameLayoutBack!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                                }
                            }
                        })

                        val gestureListener = GestureListenerNFC {
                            // Gestures are ignored while either animation runs, so a flip cannot
                            // be retargeted halfway. Both faces are made visible so that both can
                            // animate.
                            if (!flipIn!!.isRunning && !flipOut!!.isRunning) {
                                frameLayoutFront!!.visibility = View.VISIBLE
                                frameLayoutBack!!.visibility = View.VISIBLE

                                // The face showing before the flip goes to flipIn and the other
                                // face to flipOut.
                                if (isFrontShowing) {
                                    flipIn!!.setTarget(frameLayoutFront)
                                    flipOut!!.setTarget(frameLayoutBack)
                                } else {
                                    flipIn!!.setTarget(frameLayoutBack)
                                    flipOut!!.setTarget(frameLayoutFront)
                                }

                                isFrontShowing = !isFrontShowing

                                flipIn!!.start()
                                flipOut!!.start()
                            }
                        }

                        val gestureDetector = GestureDetector(this@TuiCardActivity, gestureListener)

                        if (mBmpFrontArt != null) {
                            imageViewFrontBackground!!.setImageBitmap(mBmpFrontArt)
                        }

                        if (mBmpBackArt != null) {
                            imageViewBackBackground!!.setImageBitmap(mBmpBackArt)
                        }

                        if (mBmpFront != null) {
                            imageViewFront!!.setImageBitmap(mBmpFront)
                        }

                        if (mBmpBack != null) {
                            imageViewBack!!.setImageBitmap(mBmpBack)
                        }

                        // Returning true consumes every touch, so the detector receives the full
                        // event sequence from down to up.
                        frameLayoutFront!!.setOnTouchListener { _, event ->
                            gestureDetector.onTouchEvent(event)
                            true
                        }

                        frameLayoutBack!!.setOnTouchListener { _, event ->
                            gestureDetector.onTouchEvent(event)
                            true
                        }
                    }
                }
            }
        }
        tuiViewerViewModel.getAllCards()
    }

    private fun initView(){
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)

        imageViewFront = findViewById(R.id.imageViewFront)
        imageViewBack = findViewById(R.id.imageViewBack)

        imageViewFrontBackground = findViewById(R.id.imageViewFrontBackground)
        imageViewBackBackground = findViewById(R.id.imageViewBackBackgroud)
        frameLayoutFront = findViewById(R.id.frameLayoutFront)
        frameLayoutBack = findViewById(R.id.frameLayoutBack)

        // Starts with an empty, hidden message. showNoHayTarjetas later replaces this instance
        // with a configured one.
        mMensajeModal = MensajeModal.Builder(findViewById<View>(es.seldatro.android.commons.utils.R.id.frameCardViewMessage))
                .build()
        mMensajeModal!!.ocultarMensaje()
    }

    private fun loadView(){
        val builder = CardConfigHelper.Builder()
        val cardConfigHelper = builder
                .settings(TuiSettings(applicationContext))
                .build()
        // Validity is read once, before the observer is attached, so the check below uses the
        // value stored at load time.
        val validity = cardConfigHelper.readValidity()

        val tuiViewerViewModel = TuiViewerViewModel(application)
        val cardsObservable = tuiViewerViewModel.cardsObservable
        cardsObservable.observe(this) { cardsEx ->
            if(cardsEx is ResourceEx.Success){
                // A card is shown only if the list is non-empty, the validity action is not DELETE
                // and the validity is in range; otherwise the message appears. An Error resource
                // also shows the message, and any other resource state is ignored.
                if(cardsEx.data.isNotEmpty() && !validity.isAction(Validity.Action.DELETE) && validity.inRange()){
                    getDefaultCardAndShow()
                } else {
                    showNoHayTarjetas()
                }
            } else if(cardsEx is ResourceEx.Error){
                showNoHayTarjetas()
            }
        }
        tuiViewerViewModel.getAllCards()
    }


    /**
     * A completed renewal persists the new validity through a fresh CardConfigHelper; it is used
     * on the next load. Errors are dropped.
     */
    private fun newRenewalTaskListener(): RenewalTask.Listener {
        return object : RenewalTask.Listener {
            override fun onRenewalCompleted(validity: Validity) {
                val cardConfigHelper = CardConfigHelper.Builder()
                        .settings(TuiSettings(applicationContext))
                        .build()
                cardConfigHelper.writeValidity(validity)
            }

            override fun onError(error: ErrorResponse) {
                //do nothing
            }
        }
    }

    /**
     * Hides the message, reveals the card container and moves accessibility focus to it.
     */
    private fun showFrameCards() {
        mMensajeModal!!.ocultarMensaje()
        findViewById<View>(R.id.container).visibility = View.VISIBLE
        findViewById<View>(R.id.container).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    /**
     * Builds a new modal on every call. Accept restarts the app from its launch intent with
     * CLEAR_TASK and finishes this activity; cancel only finishes it.
     */
    private fun showNoHayTarjetas() {
        mMensajeModal = MensajeModal.Builder(findViewById<View>(es.seldatro.android.commons.utils.R.id.frameCardViewMessage))
                .setMessage(R.string.error_sin_tarjetas)
                .setInfoLevel(MensajeModal.INFO_LEVEL.INFO_NORMAL)
                .setAcceptOnClickListener { _ ->
                    // Relaunch the app from its launcher activity
                    val intent = packageManager.getLaunchIntentForPackage(packageName)
                    intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                    finish()
                }
                .setCancelOnClickListener { _ -> finish() }
                .build()
        mMensajeModal!!.mostrarMensaje()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, so closePrevious can reach this instance from then on.
        mPrevious = this
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tui_card)

        initView()
        loadView()
    }

    public override fun onDestroy() {
        // The image views are cleared before the bitmaps are recycled, so no view is left pointing
        // at a recycled bitmap. Any exception is logged and destruction continues.
        try {
            if (imageViewFrontBackground != null) {
                imageViewFrontBackground!!.setImageBitmap(null)
            }
            if (imageViewBackBackground != null) {
                imageViewBackBackground!!.setImageBitmap(null)
            }
            if (imageViewBack != null) {
                imageViewBack!!.setImageBitmap(null)
            }
            if (imageViewFront != null) {
                imageViewFront!!.setImageBitmap(null)
            }

            if (mBmpFrontArt != null) {
                mBmpFrontArt!!.recycle()
                mBmpFrontArt = null
            }
            if (mBmpBackArt != null) {
                mBmpBackArt!!.recycle()
                mBmpBackArt = null
            }
            if (mBmpFront != null) {
                mBmpFront!!.recycle()
                mBmpFront = null
            }
            if (mBmpBack != null) {
                mBmpBack!!.recycle()
                mBmpBack = null
            }
        } catch (e: Exception) {
            Timber.e("Error: $e")
        }

        // The reference is cleared only while it still points to this instance, so a newer
        // activity's registration is kept.
        if (mPrevious === this) {
            mPrevious = null
        }

        super.onDestroy()
    }

    companion object {
        /**
         * The most recently created instance, or null once it is destroyed.
         */
        var mPrevious: TuiCardActivity? = null

        @JvmStatic
        fun closePrevious() {
            try {
                mPrevious?.finish()

            } catch (ex: Exception) { /* do nothing */
            }

        }
    }
}
