/*
 * Shows a card's front and back renders, each over an optional background art, and can flip
 * between the two faces with animators on tap. Construction inflates the layout and applies the
 * XML attributes for active state, config mode, details visibility and flip. loadData reads the
 * bitmaps through CardRenderHelper, rotates each by 90 degrees into fields, installs the flip
 * gesture and fills the validity date. The rotated bitmaps stay with the view until onDestroy
 * clears the image views and recycles them. The companion functions navigate from the card to the
 * zoom or config destination and pass touch events to a gesture detector.
 */
package es.seldatro.android.tui.ui.views

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController

import com.makeramen.roundedimageview.RoundedImageView

import es.seldatro.android.tui.R
import es.seldatro.android.tui.databinding.ViewTuiCardBinding
import es.seldatro.android.tui.store.helpers.CardRenderHelper
import es.seldatro.android.tui.store.helpers.CardStoreHelperException
import es.seldatro.android.tui.ui.objects.CardUI
import es.seldatro.android.tui.utils.Enums

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

import timber.log.Timber

class TuiCardView @JvmOverloads constructor(context : Context,
                                            attrs: AttributeSet? = null,
                                            attributeSetId: Int = 0) : ConstraintLayout(context,
                                                                                        attrs,
                                                                                        attributeSetId) {

    /**
     * The four bitmap fields hold the 90-degree rotated copies made by loadData. The view owns
     * them, and onDestroy recycles and nulls each one.
     */
    private var mBmpFrontArt: Bitmap?          = null
    private var mBmpBackArt: Bitmap?           = null
    private var mBmpFront: Bitmap?             = null
    private var mBmpBack: Bitmap?              = null
    /**
     * Defaults to true and is changed only by the isFlipEnabled XML attribute in init. Both
     * loadData and the click listener setter read it.
     */
    private var isFlipEnabled                  = true // Flip Animation por defecto
    /**
     * Public so callers can read or preset the visible face. loadData resets it to true when flip
     * is enabled; otherwise it uses the value as given to decide which face gets alpha 1 and
     * rotation 0.
     */
    var isFrontShowing                         = true
    private var _binding: ViewTuiCardBinding?  = null
    /**
     * Non-null once init has inflated the layout, and _binding is never cleared here, so every
     * access after construction succeeds.
     */
    private val binding get() = _binding!!

    //establecemos el listener en ambas partes si el flip no esta activo
    var onTuiCardClickListener: OnClickListener? = null
        set(value) {
            field = value
            // With flip enabled the listener is only stored, because the faces then take touches
            // through the gesture detector. Otherwise it replaces the dispatcher that
            // establecerEstadoInicial put on cbAmpliar.
            if(!isFlipEnabled){
                binding.frameLayoutFront.setOnClickListener(value)
                binding.frameLayoutBack.setOnClickListener(value)
                binding.cbAmpliar.setOnClickListener(value)
            }
        }

    /**
     * Inflates with attachToRoot true, so the card's children become children of this layout. When
     * attrs is null none of the establecer helpers run, so the buttons and details keep their
     * layout state and flip stays enabled.
     */
    init {
        // Comprobamos si hay attrs y debemos mostrar la view como activa o inactiva
        _binding = ViewTuiCardBinding.inflate(LayoutInflater.from(context), this, true)
        val a = context.theme
                .obtainStyledAttributes(attrs,
                                        R.styleable.CircleButton,
                                        0,
                                        0)
        try {
            if (attrs != null) {
                val array = context.obtainStyledAttributes(attrs,
                                                           R.styleable.TuiCardView)
                val isActive = array.getBoolean(R.styleable.TuiCardView_isActive,
                                                false)
                establecerEstadoInicial(isActive)
                val isConfigMode = array.getBoolean(R.styleable.TuiCardView_isConfigMode,
                                                    false)
                // Must run after establecerEstadoInicial. An active card shows cbConfig there, and
                // config mode then hides it again; in the other order the active state would make
                // it visible.
                establecerConfigMode(isConfigMode)
                val isDetailsVisible = array.getBoolean(R.styleable.TuiCardView_isDetailsVisible,
                                                        true)
                establecerEstadoInicialDetalles(isDetailsVisible)
                isFlipEnabled = array.getBoolean(R.styleable.TuiCardView_isFlipEnabled,
                                                 true)
                array.recycle()
            }
        } finally {
            // The outer typed array is released in finally even if reading the TuiCardView
            // attributes throws.
            a.recycle()
        }
    }

    /**
     * Exclusivo para el modo de configurar activacion de tarjeta
     * muestra los mismos elementos activos pero sin el boton de configuracion
     * ocultando este.
     */
    private fun establecerConfigMode(isConfigMode: Boolean) {
        // Only ever hides the button. False leaves whatever visibility establecerEstadoInicial
        // set.
        if (isConfigMode) {
            binding.cbConfig.visibility = View.INVISIBLE
        }
    }

    /**
     * Recibe un parametro del tipo booleano para mostrar o no el botón de
     * la lupa que nos mostrara la tarjeta en el modo zoom
     * @param isActive Si la tarjeta se muestra como activa o no.
     */
    private fun establecerEstadoInicial(isActive: Boolean) {
        if (isActive) {
                /* Seteamos los textos y colores de validez */
                binding.tvValidezRotulo.text = context.getString(R.string.validez)
                binding.tvValidezRotulo.setTextColor(ContextCompat.getColor(context,
                                                                            R.color.colorTextDefault))
                // The date text is cleared in both branches, and loadData fills it afterwards when
                // the card has an expiration.
                binding.tvValidezCard.text = ""
                binding.cbConfig.visibility = View.VISIBLE
                binding.cbAmpliar.visibility = View.VISIBLE

                /* Establecemos el click de ampliar y el de configurar */
                binding.cbAmpliar.setOnClickListener(TuiCardClickDispatcher(this, 0))
                binding.cbConfig.setOnClickListener(TuiCardClickDispatcher(this, 1))

        } else {
            /* Seteamos los textos y colores de validez */
            binding.tvValidezRotulo.text = context.getString(R.string.no_activada)
            binding.tvValidezRotulo.setTextColor(ContextCompat.getColor(context,
                                                                        R.color.colorTextDisabled))
            binding.tvValidezCard.text = ""
            // Hidden buttons keep any listener set earlier, but INVISIBLE views receive no taps,
            // so those listeners cannot fire.
            binding.cbConfig.visibility = View.INVISIBLE
            binding.cbAmpliar.visibility = View.INVISIBLE
        }
    }

    /**
     * Recibe un parametro del tipo booleano para mostrar o no los detalles iniciales de la tarjeta
     * @param isDetailsVisible Si se muestran u ocultan los detalles de la card
     */
    private fun establecerEstadoInicialDetalles(isDetailsVisible: Boolean) {
        // GONE rather than INVISIBLE, so the details block also gives up its space in the layout.
        if (isDetailsVisible) {
            binding.tuiDetails.visibility = View.VISIBLE
        } else {
            binding.tuiDetails.visibility = View.GONE
        }
    }

    /**
     * Carga la informacion en la view.
     * @param card Un objeto puro CardUI que viene desde store
     */
    @SuppressLint("ClickableViewAccessibility")
    @Throws(CardStoreHelperException::class)
    fun loadData(card : CardUI) {

        // Un View para el frente y la parte trasera
        val imageViewFront: RoundedImageView           = binding.imageViewFront
        val imageViewBack: RoundedImageView            = binding.imageViewBack
        val imageViewFrontBackground: RoundedImageView = binding.imageViewFrontBackground
        val imageViewBackBackgroud: RoundedImageView   = binding.imageViewBackBackgroud

        // Un Layout para el frente y la parte trasera
        val frameLayoutFront: CardView          = binding.frameLayoutFront
        val frameLayoutBack: CardView           = binding.frameLayoutBack

        var bmpFrontArt: Bitmap? = null
        var bmpBackArt: Bitmap? = null

        /* RENDER */
        var bmpFront: Bitmap? = null
        var bmpBack: Bitmap? = null

        /* Leemos los renders de la tarjeta */
        try {
            // A CardStoreHelperException from either render read propagates to the caller. Any
            // other exception is printed and that render stays null, so its image view is simply
            // left unset below.
            bmpFront = CardRenderHelper.readFrontBitmap(context, card.render)
            bmpBack  = CardRenderHelper.readBackBitmap(context, card.render)
        } catch (e : CardStoreHelperException) {
            throw e
        } catch ( p : Exception) {p.printStackTrace()}
        /* FIN RENDER */

        /* BACKGROUND E IMAGEN */
        try {
            // Art failures are only logged. A missing front art hides the front background view,
            // while a missing back art leaves the back background view as it was.
            bmpFrontArt = CardRenderHelper.readFrontArtBitmap(context)
        } catch (e : Exception) {
            Timber.e(e)
        }
        try {
            bmpBackArt = CardRenderHelper.readBackArtBitmap(context)
        } catch (e : Exception) {
            Timber.e(e)
        }
        /* FIN BACKGROUND E IMAGEN */

        // Load the flip animations from XML resources
        val leftIn  : AnimatorSet
        val rightOut: AnimatorSet
        // Animators are loaded fresh on each call while flip is enabled, and the front is forced
        // to be the visible face with the back removed from layout.
        if (isFlipEnabled) {
            leftIn    = AnimatorInflater.loadAnimator(context,
                                                            R.animator.card_flip_left_in) as AnimatorSet
            rightOut  = AnimatorInflater.loadAnimator(context,
                                                            R.animator.card_flip_left_out) as AnimatorSet
            isFrontShowing = true

            frameLayoutFront.alpha = 1.0f
            frameLayoutFront.visibility = View.VISIBLE

            frameLayoutBack.alpha = 0.0f
            frameLayoutBack.visibility = View.GONE

            // Listens on the second child animation of the out set, so card_flip_left_out must
            // contain at least two children. When that child ends, the face no longer shown is set
            // GONE and the shown face gets an accessibility focus event. isFrontShowing was
            // already toggled when the flip started, so it names the new face.
            rightOut.childAnimations[1].addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (isFrontShowing) {
                        frameLayoutBack.visibility = View.GONE
                        frameLayoutFront.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    } else {
                        frameLayoutFront.visibility = View.GONE
                        frameLayoutBack.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
            })

            val gestureDetector = GestureDetector(context, GestureListener {
                // Taps during a running flip are ignored, so targets are never swapped
                // mid-animation. Both faces are made visible so the animators can draw the face
                // turning away and the face turning in.
                if (!leftIn.isRunning && !rightOut.isRunning) {
                    frameLayoutFront.visibility = View.VISIBLE
                    frameLayoutBack.visibility = View.VISIBLE

                    // Flip the card!
                    if (isFrontShowing) {
                        // While the front is showing, the in-animator targets the front and the
                        // out-animator the back. After the toggle the roles swap, so consecutive
                        // taps alternate faces.
                        leftIn.setTarget(frameLayoutFront)
                        rightOut.setTarget(frameLayoutBack)
                    } else {
                        leftIn.setTarget(frameLayoutBack)
                        rightOut.setTarget(frameLayoutFront)
                    }
                    isFrontShowing = !isFrontShowing

                    leftIn.start()
                    rightOut.start()
                }
            })

            // Each face gets its own dispatcher sharing one detector, told apart by 0 for the
            // front and 1 for the back.
            frameLayoutFront.setOnTouchListener(TuiCardTouchDispatcher(gestureDetector, 0))
            frameLayoutBack.setOnTouchListener(TuiCardTouchDispatcher(gestureDetector, 1))
        }

        //ROTAMOS LAS IMAGENES DE FONDO
        val matrix = Matrix()
        // One matrix rotates all four bitmaps by 90 degrees, which swaps width and height: a 600
        // by 380 render becomes 380 by 600. Filtering is on to smooth the result.
        matrix.postRotate(90f)
        if (bmpFrontArt != null) {
            mBmpFrontArt = Bitmap.createBitmap(bmpFrontArt,
                                               0,
                                               0,
                                               bmpFrontArt.width,
                                               bmpFrontArt.height,
                                               matrix,
                                               true) // rotating bitmap
            // The source is recycled once its rotated copy exists, so the copy held in the field
            // is the only bitmap kept.
            bmpFrontArt.recycle()
        }
        if (bmpBackArt != null) {
            mBmpBackArt = Bitmap.createBitmap(bmpBackArt,
                                              0,
                                              0,
                                              bmpBackArt.width,
                                              bmpBackArt.height,
                                              matrix,
                                              true) // rotating bitmap
            bmpBackArt.recycle()
        }

        /* FIN ROTAMOS LAS IMAGENES DE FONDO */
        if (bmpFront != null) {
            mBmpFront = Bitmap.createBitmap(bmpFront,
                                            0,
                                            0,
                                            bmpFront.width,
                                            bmpFront.height,
                                            matrix,
                                            true) // rotating bitmap
            bmpFront.recycle()
        }
        if (bmpBack != null) {
            mBmpBack = Bitmap.createBitmap(bmpBack,
                                           0,
                                           0,
                                           bmpBack.width,
                                           bmpBack.height,
                                           matrix,
                                           true) // rotating bitmap
            bmpBack.recycle()
        }

        /**************** CARGAMOS IMAGENES DE FONDO */
        if (mBmpFrontArt != null) {
            imageViewFrontBackground.setImageBitmap(mBmpFrontArt)
        } else {
            imageViewFrontBackground.visibility = View.GONE

        }

        if (mBmpBackArt != null) {
            imageViewBackBackgroud.setImageBitmap(mBmpBackArt)
        }
        /******************* CARGAMOS LOS RENDERS ******************** */
        if (mBmpFront != null) {
            imageViewFront.setImageBitmap(mBmpFront)
        }

        // Try to get the back render
        if (mBmpBack != null) {
            imageViewBack.setImageBitmap(mBmpBack)
        }
        // Hide or show the cards
        if (isFrontShowing) {
            frameLayoutFront.alpha = 1.0f
            frameLayoutFront.rotationY = 0.0f
            frameLayoutBack.alpha = 0.0f
            frameLayoutBack.rotationY = -180.0f
        } else {
            frameLayoutFront.alpha = 0.0f
            frameLayoutFront.rotationY = -180.0f
            frameLayoutBack.alpha = 1.0f
            frameLayoutBack.rotationY = 0.0f
        }

        /************ Establecemos validez en caso de no ser null************ */
        if (card.expiration      != null) {
            // The pattern gives a two-digit day, month and year separated by slashes, in the
            // default locale.
            val sdf: DateFormat = SimpleDateFormat("dd/MM/yy",
                                                   Locale.getDefault())
            binding.tvValidezCard.visibility = View.VISIBLE
            binding.tvValidezCard.text = sdf.format(card.expiration)
        }

        /************* Comprobamos estado de la card en pending para setear estado y click*** */
        if (card.status == Enums.CardStatusEnum.PENDING) {
            // Runs after the date is written, so a pending card ends up with the not-activated
            // label, hidden buttons and an empty date even when it has an expiration.
            establecerEstadoInicial(false)
        }

    }

    /**
     * Clears the image views before recycling, so no view keeps drawing a recycled bitmap. The
     * fields are nulled so a later loadData starts from empty, and any exception is printed rather
     * than thrown.
     */
    fun onDestroy() {
        try {
            binding.imageViewFrontBackground.setImageBitmap(null)
            binding.imageViewBackBackgroud.setImageBitmap(null)
            binding.imageViewBack.setImageBitmap(null)
            binding.imageViewFront.setImageBitmap(null)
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
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun navigateToZoom(card: TuiCardView, view: View) {
            // Uses the NavController found from the card's view tree. The navigation library
            // throws if none is found or if the current destination has no such action.
            card.findNavController().navigate(R.id.action_tuiPrincipalFragment_to_tuiCardZoomFragment)
        }

        @JvmStatic
        fun navigateToConfig(card: TuiCardView, view: View) {
            // Same lookup as navigateToZoom, with the action to the config destination.
            card.findNavController().navigate(R.id.action_tuiPrincipalFragment_to_tuiCardConfigFragment)
        }

        /**
         * Consuming ACTION_DOWN lets the GestureDetector receive the rest of the gesture.
         */
        @JvmStatic
        fun forwardFrontTouch(detector: GestureDetector, view: View, event: MotionEvent): Boolean {
            detector.onTouchEvent(event)
            // Returns true whatever the detector did with the event.
            return true
        }

        @JvmStatic
        fun forwardBackTouch(detector: GestureDetector, view: View, event: MotionEvent): Boolean {
            detector.onTouchEvent(event)
            // Same forwarding as forwardFrontTouch: the detector's result is ignored and every
            // event is reported as consumed.
            return true
        }
    }
}
