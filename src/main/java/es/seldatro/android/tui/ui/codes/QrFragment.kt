/*
 * Displays the QR code of the card currently selected in the activity-scoped view model, and keeps
 * the screen at full brightness while the fragment is resumed. onCreateView inflates the binding.
 * onViewCreated passes viewModel.selectedCard to cargarQr, which renders a square bitmap through
 * BarcodeUtils and re-anchors iv_qr inside cl_codigo_qr according to the card's render settings.
 * onResume forces brightness and keep-screen-on and logs a screen view; onPause and onDestroy
 * restore normal window behaviour. Any exception while loading the code shows an error dialog
 * instead.
 */
package es.seldatro.android.tui.ui.codes

import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.zxing.BarcodeFormat
import es.seldatro.android.tui.R
import es.seldatro.android.tui.VirtualViewModelFactory
import es.seldatro.android.tui.databinding.FragmentQrBinding
import es.seldatro.android.tui.ui.MainVtuiActivity
import es.seldatro.android.tui.ui.TuiPrincipalViewModel
import es.seldatro.android.tui.ui.extensions.mostrarErrorContactar
import es.seldatro.android.tui.ui.objects.CardUI
import es.seldatro.android.tui.utils.BarcodeUtils
import kotlin.math.roundToInt

class QrFragment : Fragment() {

    /**
     * Assigned in onCreateView; read only through binding.
     */
    private var _binding: FragmentQrBinding? = null

    /**
     * Throws if used before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so selectedCard is the same instance other fragments of that
     * activity see; the factory is built from the Application.
     */
    private val viewModel: TuiPrincipalViewModel by activityViewModels {
        VirtualViewModelFactory(requireActivity().application)
    }

    /**
     * A missing render, qrcode or size makes a !! throw, which the catch below turns into the
     * error dialog. A size of 0 becomes 50, and empty positions become CENTER.
     */
    private fun cargarQr(card: CardUI){
        try {
            var qrcodeSize = card.render!!.qrcode!!.size!!
            var qrcodePositionX = card.render!!.qrcode!!.positionx?:""
            var qrcodePositionY = card.render!!.qrcode!!.positiony?:""
            if(qrcodeSize==0f){
                qrcodeSize=50f
            }
            if(qrcodePositionX==""){
                qrcodePositionX="CENTER"
            }
            if(qrcodePositionY==""){
                qrcodePositionY="CENTER"
            }
            // Example: with a screen width of 1080 px and size 50, finalSize is (50 * 1072 /
            // 100).roundToInt() = 536, so a 536 x 536 bitmap is requested.
            val display: Display = requireActivity().windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)

            // QR side length as a percentage of the screen width minus a small margin
            val finalSize=(qrcodeSize*(size.x-8)/100f).roundToInt()
            val bitmap: Bitmap? = BarcodeUtils.generateBitmap(requireContext(),card.render!!.qrcode!!.value,
                BarcodeFormat.QR_CODE,finalSize,finalSize,false,false)
            binding.ivQr.setImageBitmap(bitmap)
            val clCodigoQr = binding.clCodigoQr
            val constraintSet = ConstraintSet()
            constraintSet.clone(clCodigoQr)
            // When both axes are CENTER, the constraints from the layout file are kept unchanged;
            // applyTo still runs but reapplies the same cloned set.
            if(qrcodePositionX!="CENTER" || qrcodePositionY!="CENTER"){
                // All four edges are cleared first so that leftover anchors from the layout do not
                // pull the image back toward the centre.
                constraintSet.clear(R.id.iv_qr, ConstraintSet.BOTTOM)
                constraintSet.clear(R.id.iv_qr, ConstraintSet.TOP)
                constraintSet.clear(R.id.iv_qr, ConstraintSet.START)
                constraintSet.clear(R.id.iv_qr, ConstraintSet.END)
                // Any X value other than LEFT or RIGHT, including an unknown string, anchors both
                // horizontal sides and so centres the image horizontally.
                when {
                    qrcodePositionX=="LEFT" -> {
                        constraintSet.connect(
                            R.id.iv_qr, ConstraintSet.START,
                            R.id.cl_codigo_qr, ConstraintSet.START, 0
                        );
                    }
                    qrcodePositionX=="RIGHT" -> {
                        constraintSet.connect(
                            R.id.iv_qr, ConstraintSet.END,
                            R.id.cl_codigo_qr, ConstraintSet.END,0
                        );
                    }
                    else -> {
                        constraintSet.connect(
                            R.id.iv_qr, ConstraintSet.START,
                            R.id.cl_codigo_qr, ConstraintSet.START,0
                        );
                        constraintSet.connect(
                            R.id.iv_qr, ConstraintSet.END,
                            R.id.cl_codigo_qr, ConstraintSet.END,0
                        );
                    }
                }
                when {
                    // Same scheme vertically: TOP or BOTTOM pins one edge, and any other value
                    // pins both and centres the image.
                    qrcodePositionY=="TOP" -> {
                        constraintSet.connect(
                            R.id.iv_qr, ConstraintSet.TOP,
                            R.id.cl_codigo_qr, ConstraintSet.TOP,0
                        );
                    }
                    qrcodePositionY=="BOTTOM" -> {
                        constraintSet.connect(
                            R.id.iv_qr, ConstraintSet.BOTTOM,
                            R.id.cl_codigo_qr, ConstraintSet.BOTTOM,0
                        );
                    }
                    else -> {
                        constraintSet.connect(
                            R.id.iv_qr, ConstraintSet.TOP,
                            R.id.cl_codigo_qr, ConstraintSet.TOP,0
                        );
                        constraintSet.connect(
                            R.id.iv_qr, ConstraintSet.BOTTOM,
                            R.id.cl_codigo_qr, ConstraintSet.BOTTOM,0
                        );
                    }
                }
            }
            // The edits live only in the cloned ConstraintSet until this call writes them back to
            // the layout.
            constraintSet.applyTo(clCodigoQr)
        } catch (e: Exception) {
            // When the fragment is detached, activity is null and no dialog is shown; the stack
            // trace is still printed.
            activity?.let {
                it.mostrarErrorContactar(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_error_dialog, getActivity()?.theme),
                    getString(R.string.error_title),
                    getString(R.string.error_qr),
                    getString(R.string.buttonTextCancelar),
                    true,
                    null
                )
            }
            e.printStackTrace()
        }
    }

    private fun observarCodigoQR() {
        // Reads selectedCard once, so a card chosen after the view is created is not shown until
        // the view is created again.
        cargarQr(viewModel.selectedCard)
    }

    private fun setFullVisibility() {
        // The attributes object is changed and then reassigned to the window, because the window
        // applies new brightness only on that assignment.
        val lp = requireActivity().window.attributes
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        lp.screenBrightness = 1F
        requireActivity().window.attributes = lp
    }

    private fun setNormalVisibility() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val lp = requireActivity().window.attributes
        // BRIGHTNESS_OVERRIDE_NONE returns brightness control to the system setting.
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        requireActivity().window.attributes = lp
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQrBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The forced brightness and keep-screen-on are dropped on every pause and at destruction.
     * onResume applies them again each time it returns.
     */
    override fun onDestroy() {
        super.onDestroy()
        setNormalVisibility()
    }

    override fun onPause() {
        super.onPause()
        setNormalVisibility()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another screen view.
        setFullVisibility()
        (requireActivity() as MainVtuiActivity).eventoScreenViewAnalytics("/carnet-universitario/detalle/qr","carnet-universitario")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observarCodigoQR()
    }
}
