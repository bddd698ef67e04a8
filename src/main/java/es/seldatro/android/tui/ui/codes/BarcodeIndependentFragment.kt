/*
 * Shows the barcode of the shortcut selected in the activity-shared TuiPrincipalViewModel as a
 * bitmap and as plain text, with the window held at full brightness while visible. onCreateView
 * inflates the binding, and onViewCreated then calls recuperarCodigoBarras, which passes
 * selectedShortcut to cargarBarcode. cargarBarcode maps the barcode type to a format, draws the
 * bitmap and fills both views, or shows an error dialog and reports an error screen. onResume
 * brightens the window and keeps it on, while onPause and onDestroy undo both. The host must be a
 * MainVtuiActivity for the casts.
 */
package es.seldatro.android.tui.ui.codes

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import es.seldatro.android.tui.R
import es.seldatro.android.tui.ShortcutSeldatro
import es.seldatro.android.tui.VirtualViewModelFactory
import es.seldatro.android.tui.databinding.FragmentBarcodeBinding
import es.seldatro.android.tui.store.helpers.CardStoreHelperException
import es.seldatro.android.tui.ui.MainVtuiActivity
import es.seldatro.android.tui.ui.TuiPrincipalViewModel
import es.seldatro.android.tui.ui.extensions.mostrarErrorContactar
import es.seldatro.android.tui.utils.BarcodeUtils

internal class BarcodeIndependentFragment : Fragment() {

    /**
     * Same activity-scoped instance as the other fragments, so selectedShortcut is whatever the
     * activity set before this view was created.
     */
    private val viewModel: TuiPrincipalViewModel by activityViewModels { VirtualViewModelFactory(requireActivity().application) }

    private var _binding: FragmentBarcodeBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private fun cargarBarcode(shortcut: ShortcutSeldatro) {
        try {
            // The shortcut must carry a barcode; a null one throws NullPointerException, which is
            // not a CardStoreHelperException and so is not caught here.
            val barcode = shortcut.barcode!!
            val barcodeType = barcode.type
            val barcodeValue = barcode.value
            val barcodeFormat = BarcodeUtils.convertBarCodeTypeToBarCodeFormat(barcodeType)
            // CODE_WIDTH_APROX is 500; the text view then shows the same value the bitmap encodes.
            val bitmap: Bitmap = BarcodeUtils.generateBitmap(requireContext(), barcodeValue, barcodeFormat, CODE_WIDTH_APROX, 100, false, false)
            binding.ivBarcode.setImageBitmap(bitmap)
            binding.tvBarcode.text = barcodeValue
        } catch(e: CardStoreHelperException) {
            // When the catch runs, the image and text stay unchanged; the dialog, the error screen
            // view and the stack trace are the only results.
            activity?.mostrarErrorContactar(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_error_dialog,
                    activity?.theme
                ),
                getString(R.string.error_title),
                getString(R.string.error_barcode),
                getString(R.string.buttonTextCancelar),
                true,
                null
            )
            (requireActivity() as MainVtuiActivity).eventoScreenViewAnalytics(
                "/carnet-universitario/detalle/codigo-barras/error",
                "carnet-universitario")
            e.printStackTrace()
        }
    }

    private fun recuperarCodigoBarras() {
        cargarBarcode(viewModel.selectedShortcut)
    }

    private fun setFullVisibility() {
        val lp = requireActivity().window.attributes
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Full brightness only applies after the attributes object is assigned back to the window.
        lp.screenBrightness = 1F
        requireActivity().window.attributes = lp
    }

    private fun setNormalVisibility() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val lp = requireActivity().window.attributes
        // BRIGHTNESS_OVERRIDE_NONE removes this window's override, so the user's brightness
        // setting applies again.
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        requireActivity().window.attributes = lp
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentBarcodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Keep-screen-on and brightness belong to the activity window, so leaving them set would
        // affect whatever screen is shown next.
        setNormalVisibility()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restored when paused and again at destruction; onResume sets full brightness back.
        setNormalVisibility()
    }

    override fun onResume() {
        super.onResume()
        // onPause always resets visibility, so it is set again on each resume, along with a fresh
        // screen view report.
        setFullVisibility()
        (requireActivity() as MainVtuiActivity).eventoScreenViewAnalytics(
            "/carnet-universitario/detalle/codigo-barras",
            "carnet-universitario")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // selectedShortcut is read once here; this fragment does not observe later changes.
        recuperarCodigoBarras()
    }

    companion object {

        private const val CODE_WIDTH_APROX = 500

    }
}
