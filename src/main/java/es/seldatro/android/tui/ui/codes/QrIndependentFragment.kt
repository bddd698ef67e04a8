/*
 * Shows the QR code of the shortcut selected in the activity-shared view model, sized as a
 * percentage of the screen width and placed inside its layout with constraints. onViewCreated
 * starts the load, which builds the bitmap and then adjusts the image's constraints. While the
 * fragment is resumed, the window stays on at full brightness. onPause and onDestroy undo both.
 * The binding exists only between onCreateView and onDestroyView.
 */
package es.seldatro.android.tui.ui.codes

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
import es.seldatro.android.tui.ShortcutSeldatro
import es.seldatro.android.tui.VirtualViewModelFactory
import es.seldatro.android.tui.databinding.FragmentIndependentQrBinding
import es.seldatro.android.tui.ui.MainVtuiActivity
import es.seldatro.android.tui.ui.TuiPrincipalViewModel
import es.seldatro.android.tui.ui.extensions.mostrarErrorContactar
import es.seldatro.android.tui.utils.BarcodeUtils
import kotlin.math.roundToInt

class QrIndependentFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view is not held after it is torn
     * down.
     */
    private var _binding: FragmentIndependentQrBinding?=null
    /**
     * Non-null accessor that throws if used outside the view's lifetime, for example from a
     * callback that runs after onDestroyView.
     */
    private val binding: FragmentIndependentQrBinding
    get(){
        return _binding!!
    }
    /**
     * Scoped to the host activity, so selectedShortcut is the value another screen of the same
     * activity has already set.
     */
    private val viewModel: TuiPrincipalViewModel by activityViewModels{
        VirtualViewModelFactory(requireActivity().application)
    }


    /**
     * Any exception in building or placing the code is caught here and shown as an error dialog
     * instead of crashing. This includes a missing qrcode or size hit by the !! operators.
     */
    private fun cargarQr(shortcut: ShortcutSeldatro) {
        try {
            val qrcode = shortcut.qrcode!!
            var sizeQr = qrcode.size!!.toFloat()
            var positionX = qrcode.positionX.orEmpty()
            var positionY = qrcode.positionY.orEmpty()

            // Defaults: a size of 0 becomes 50 percent, and empty positions become CENTER.
            if (sizeQr == 0f)
                sizeQr = 50f
            if (positionX == "")
                positionX = "CENTER"
            if (positionY == "")
                positionY = "CENTER"

            //Obtenemos el tamaño del Qr
            val display: Display = requireActivity().windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            // Worked example: a screen 1088 px wide with size 50 gives a width of 1080 and a
            // square bitmap of 540 px.
            val width = (size.x - 8)
            val finaly = ((sizeQr * width) / 100).roundToInt()

            //Generamos el Qr
            val qrBitmap = BarcodeUtils.generateBitmap(
                requireContext(),
                qrcode.value,
                BarcodeFormat.QR_CODE,
                finaly,
                finaly,
                false,
                false
            )

            binding.ivQr.setImageBitmap(qrBitmap)

            //Ponemos la posicion del Qr si no es centrado
            val clCodigoQr = binding.clCodigoQr
            // Cloning copies the layout's current constraints, so only iv_qr's anchors are
            // changed.
            val set = ConstraintSet()
            set.clone(clCodigoQr)

            // When both axes are CENTER, the layout's own constraints are kept and applyTo
            // re-applies the unchanged clone.
            if (positionX != "CENTER" || positionY != "CENTER") {
                set.clear(R.id.iv_qr, ConstraintSet.TOP)
                set.clear(R.id.iv_qr, ConstraintSet.BOTTOM)
                set.clear(R.id.iv_qr, ConstraintSet.START)
                set.clear(R.id.iv_qr, ConstraintSet.END)

                // LEFT pins only the start edge and RIGHT only the end edge. Any other value,
                // unknown strings included, pins both edges, which centers the image horizontally.
                if (positionX == "LEFT")
                    set.connect(R.id.iv_qr, ConstraintSet.START, R.id.cl_codigo_qr, ConstraintSet.START, 0)
                else if (positionX == "RIGHT")
                    set.connect(
                        R.id.iv_qr,
                        ConstraintSet.END,
                        R.id.cl_codigo_qr,
                        ConstraintSet.END,
                        0
                    )
                else {
                    set.connect(R.id.iv_qr, ConstraintSet.START, R.id.cl_codigo_qr, ConstraintSet.START, 0)
                    set.connect(R.id.iv_qr, ConstraintSet.END, R.id.cl_codigo_qr, ConstraintSet.END, 0)
                }

                // The same rule applies vertically: TOP or BOTTOM pins one edge, and anything else
                // pins both, which centers the image.
                if (positionY == "TOP")
                    set.connect(R.id.iv_qr, ConstraintSet.TOP, R.id.cl_codigo_qr, ConstraintSet.TOP, 0)
                else if (positionY == "BOTTOM")
                    set.connect(
                        R.id.iv_qr,
                        ConstraintSet.BOTTOM,
                        R.id.cl_codigo_qr,
                        ConstraintSet.BOTTOM,
                        0
                    )
                else {
                    set.connect(R.id.iv_qr, ConstraintSet.TOP, R.id.cl_codigo_qr, ConstraintSet.TOP, 0)
                    set.connect(R.id.iv_qr, ConstraintSet.BOTTOM, R.id.cl_codigo_qr, ConstraintSet.BOTTOM, 0)
                }
            }
            set.applyTo(clCodigoQr)

        } catch (e: Exception) {
            // The dialog is shown only while the fragment is still attached to an activity.
            activity?.apply {
                mostrarErrorContactar(
                    ResourcesCompat.getDrawable(
                        this@QrIndependentFragment.resources,
                        R.drawable.ic_error_dialog, getActivity()?.theme
                    ),
                    this@QrIndependentFragment.getString(R.string.error_title),
                    this@QrIndependentFragment.getString(R.string.error_qr),
                    this@QrIndependentFragment.getString(R.string.buttonTextCancelar),
                    true,
                    null
                )
            }
            e.printStackTrace()
        }
    }

    private fun recuperarTarjetaFavYRecuperarCodigoQR() {
        cargarQr(viewModel.selectedShortcut)
    }

    private fun setFullVisibility() {
        val window = requireActivity().window
        // The attributes are edited and then reassigned to the window, because the window applies
        // the change only when the attributes are set again.
        val lp = window.attributes

        // Keeps the screen awake and at full brightness, which helps the QR code to be read.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        window.attributes = lp
    }

    private fun setNormalVisibility() {
        val window = requireActivity().window
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val lp = requireActivity().window.attributes
        // BRIGHTNESS_OVERRIDE_NONE returns the brightness to the user's preference.
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        requireActivity().window.attributes = lp
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, ): View {
        _binding=FragmentIndependentQrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // onPause runs first and has already restored the window, so this call sets the same
        // values again.
        setNormalVisibility()
    }

    override fun onPause() {
        super.onPause()
        setNormalVisibility()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Full brightness is set again on each resume, because onPause clears it.
        setFullVisibility()
        (requireActivity() as MainVtuiActivity).eventoScreenViewAnalytics("/carnet-universitario/detalle/qr", "carnet-universitario")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The QR code is rebuilt each time the view is created, so it follows the current
        // selectedShortcut.
        recuperarTarjetaFavYRecuperarCodigoQR()
    }

}
