/*
 * Shows a QR code for the dynamic code held in the activity-scoped view model, then counts down
 * over the code's validity window and leaves the screen when the count ends. Once the view exists,
 * observarCodigoQR colours the progress bar and draws the QR. It sizes the QR as a percentage of
 * screen width and places it by editing constraints. It then starts the countdown, or pops back
 * straight away if there is no code. The running timer is kept in a field so onDestroyView can
 * cancel it. onResume forces the screen on at full brightness, and onDestroy undoes that.
 */
package es.seldatro.android.tui.ui.codes

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.zxing.BarcodeFormat
import es.seldatro.android.tui.R
import es.seldatro.android.tui.VirtualViewModelFactory
import es.seldatro.android.tui.databinding.FragmentDynamicQrBinding
import es.seldatro.android.tui.store.helpers.CardStoreHelperException
import es.seldatro.android.tui.ui.DynamicCodeData
import es.seldatro.android.tui.ui.TuiPrincipalViewModel
import es.seldatro.android.tui.ui.extensions.mostrarErrorContactar
import es.seldatro.android.tui.utils.BarcodeUtils
import timber.log.Timber
import java.util.Date
import kotlin.math.roundToInt

class DynamicQrCodeFragment : Fragment() {

    /**
     * Scoped to the activity, so dynamicCode is whatever the hosting activity's model instance
     * currently holds.
     */
    private val viewModel: TuiPrincipalViewModel by activityViewModels {
        VirtualViewModelFactory(requireActivity().application)
    }

    /**
     * Set in onCreateView and never cleared in this class, so the getter below only throws if used
     * before the view is inflated.
     */
    private var _binding: FragmentDynamicQrBinding? = null

    /**
     * Holds the started timer so onDestroyView can cancel it; stays null when no timer was
     * started.
     */
    private var countDownTimer: CountDownTimer? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDynamicQrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Cargamos el código QR en el ImageView

        observarCodigoQR()
    }

    @SuppressLint("SuspiciousIndentation")
    private fun cargarQr(dynamicCodeData: DynamicCodeData) {
        try {
            val code = dynamicCodeData.code
            var size = dynamicCodeData.size
            var positionX = dynamicCodeData.positionX
            var positionY = dynamicCodeData.positionY

            if (size == 0F) size = 50F
            if (positionX == "") positionX = "CENTER"
            if (positionY == "") positionY = "CENTER"

            val display = requireActivity().windowManager.defaultDisplay
            val displaySize = Point()
            display.getSize(displaySize)

            // Size is a percentage of screen width minus 8 px, e.g. a width of 1080 and size 50
            // give (1072 * 50 / 100) = 536 px, used for both sides.
            val sizePx = ((displaySize.x - 8) *
                    size / 100).roundToInt()

                val qrBitmap: Bitmap = BarcodeUtils.generateBitmap(
                    requireContext(),
                    code,
                    BarcodeFormat.QR_CODE,
                    sizePx,
                    sizePx,
                    isCentered = false,
                    isFlipped = false
                )

            binding.ivDynamicQr.setImageBitmap(qrBitmap)

            val constraintLayout = binding.clCodigoDynamicQr
            val constraintSet = ConstraintSet()
            // Cloning copies the layout's current constraints, so only the QR view's anchors are
            // changed when the set is applied.
            constraintSet.clone(constraintLayout)

            // When both axes are CENTER, the QR keeps the constraints defined in the layout.
            if (positionX != "CENTER" || positionY != "CENTER") {

                // All four edges are cleared so no anchor from the layout pulls against the new
                // ones.
                constraintSet.clear(R.id.iv_dynamic_qr, ConstraintSet.BOTTOM)
                constraintSet.clear(R.id.iv_dynamic_qr, ConstraintSet.TOP)
                constraintSet.clear(R.id.iv_dynamic_qr, ConstraintSet.START)
                constraintSet.clear(R.id.iv_dynamic_qr, ConstraintSet.END)

                // LEFT pins only the start edge and RIGHT only the end edge; any other value pins
                // both, which centres the view horizontally.
                when (positionX) {
                    "LEFT" -> constraintSet.connect(
                        R.id.iv_dynamic_qr,
                        ConstraintSet.START,
                        R.id.cl_codigo_dynamic_qr,
                        ConstraintSet.START,
                        0
                    )

                    "RIGHT" -> constraintSet.connect(
                        R.id.iv_dynamic_qr,
                        ConstraintSet.END,
                        R.id.cl_codigo_dynamic_qr,
                        ConstraintSet.END,
                        0
                    )

                    else -> {
                        constraintSet.connect(
                            R.id.iv_dynamic_qr,
                            ConstraintSet.START,
                            R.id.cl_codigo_dynamic_qr,
                            ConstraintSet.START,
                            0
                        )
                        constraintSet.connect(
                            R.id.iv_dynamic_qr,
                            ConstraintSet.END,
                            R.id.cl_codigo_dynamic_qr,
                            ConstraintSet.END,
                            0
                        )
                    }
                }

                // Same scheme vertically: TOP or BOTTOM pins one edge, anything else pins both and
                // centres the view.
                when (positionY) {
                    "TOP" -> constraintSet.connect(
                        R.id.iv_dynamic_qr,
                        ConstraintSet.TOP,
                        R.id.cl_codigo_dynamic_qr,
                        ConstraintSet.TOP,
                        0
                    )

                    "BOTTOM" -> constraintSet.connect(
                        R.id.iv_dynamic_qr,
                        ConstraintSet.BOTTOM,
                        R.id.cl_codigo_dynamic_qr,
                        ConstraintSet.BOTTOM,
                        0
                    )

                    else -> {
                        constraintSet.connect(
                            R.id.iv_dynamic_qr,
                            ConstraintSet.TOP,
                            R.id.cl_codigo_dynamic_qr,
                            ConstraintSet.TOP,
                            0
                        )
                        constraintSet.connect(
                            R.id.iv_dynamic_qr,
                            ConstraintSet.BOTTOM,
                            R.id.cl_codigo_dynamic_qr,
                            ConstraintSet.BOTTOM,
                            0
                        )
                    }
                }
            }

            constraintSet.applyTo(constraintLayout)

        } catch (e: CardStoreHelperException) {
            // Only this exception type is handled; anything else thrown in the try reaches the
            // caller. The dialog is shown only while the fragment has an activity.
            activity?.apply {
                this.mostrarErrorContactar(
                    drawable = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_error_dialog,
                        this.theme
                    ),
                    errorTitle = getString(R.string.error_title),
                    errorMessage = getString(R.string.error_qr),
                    buttonText = getString(R.string.buttonTextCancelar),
                    closeFuncDismiss = true,
                    buttonFunc = null
                )
            }

            e.printStackTrace()
        }
    }

    private fun finishCount() {
        // Shows zero and navigates up; any exception from the views or from navigation is ignored.
        try {
            binding?.apply {
                tvDynamicCounter.text = "0"
                lpiDynamicCounter.progress = 0
            }

            findNavController().navigateUp()
        } catch (e: Exception) {
        }
    }

    private fun initCountDownTimer(validFrom: Date?, validTo: Date?) {
        // If either date is missing, no timer starts and the screen stays open with no countdown.
        if (validFrom != null && validTo != null){
        // Holds seconds despite its name: the millisecond difference is divided by 1000, e.g.
        // dates 30 000 ms apart give 30.
        var milis: Int =
            ((validTo.time - validFrom.time).toInt()/
                    1000)

        // A window of zero or fewer seconds leaves at once without starting a timer.
        if (milis <= 0) {
            findNavController().popBackStack()
        } else {

            binding?.apply {
                // The bar's maximum is the window length in seconds, matching the seconds passed
                // to setCountDownUI.
                lpiDynamicCounter.max = milis
                lpiDynamicCounter.progress = 0
            }

            val timerObject =
                object : CountDownTimer((milis + 1) * 1000L, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        Timber.d("onTick")

                        setCountDownUI(millisUntilFinished)
                    }

                    override fun onFinish() {
                        finishCount()
                    }
                }

            // Paints the starting value right away rather than waiting for the first tick.
            setCountDownUI(((milis + 1) * 1000L))
            Timber.d("Paso inicial")

            // Stored before start so a view destroyed afterwards can still cancel it.
            countDownTimer = timerObject
            timerObject.start()
        }

        }
    }

    private fun observarCodigoQR() {

        // Bar colours are set before the timer starts updating the bar.
        setLinearProgressIndicatorValues()

        val dynamicCode = viewModel.dynamicCode

        if (dynamicCode != null) {
            cargarQr(dynamicCode)
            initCountDownTimer(dynamicCode.validFrom, dynamicCode.validTo)
        } else {
            // With no dynamic code there is nothing to show, so the fragment leaves without
            // drawing.
            findNavController().popBackStack()
        }

    }

    private fun setCountDownUI(millisUntilFinished: Long) {

        // Integer division truncates, e.g. 29 900 ms remaining shows 29.
        val secondsUntilFinished = (millisUntilFinished.toInt() / 1000)

        binding?.apply {
            tvDynamicCounter.text = secondsUntilFinished.toString()
            lpiDynamicCounter.progress = secondsUntilFinished
        }

    }

    private fun setFullVisibility() {
        // Keeps the screen awake and overrides brightness to full for this window while the
        // fragment is resumed.
        val lp = requireActivity().window.attributes
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        requireActivity().window.attributes = lp
    }

    private fun setLinearProgressIndicatorValues(){
        binding.lpiDynamicCounter.setTrackColor(resources.getColor(R.color.colorBorderDefault, requireActivity().theme))
        binding.lpiDynamicCounter.setIndicatorColor(resources.getColor(R.color.colorActionAlternativeDefault, requireActivity().theme))
    }

    private fun setNormalVisibility() {
        // Clears the keep-on flag and drops the brightness override, returning to the system
        // setting.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val lp = requireActivity().window.attributes
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        requireActivity().window.attributes = lp
    }

    override fun onDestroyView() {
        // Cancelling stops ticks from touching views, and onFinish from navigating, after the view
        // is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Brightness is restored only on destroy, not on pause, so it stays full while the
        // fragment is stopped but still exists.
        setNormalVisibility()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, since the window settings may have been changed while the
        // fragment was paused.
        setFullVisibility()
    }
}
