/*
 * Shows the barcode of the card selected in the activity-shared TuiPrincipalViewModel as a bitmap
 * and as plain text, and brightens the screen while the page is visible. Once the view is created,
 * onViewCreated calls observarCodigoBarras, which calls cargarBarcode. cargarBarcode converts the
 * barcode type to a format, draws the bitmap with BarcodeUtils and fills both views. If that
 * fails, it shows an error dialog instead. onResume forces full brightness and keep-screen-on on
 * the activity window, and onPause and onDestroy return both to normal. The host activity must be
 * a MainVtuiActivity, because both analytics calls cast to it.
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
import es.seldatro.android.tui.VirtualViewModelFactory
import es.seldatro.android.tui.databinding.FragmentBarcodeBinding
import es.seldatro.android.tui.room.objects.BarcodeEntity
import es.seldatro.android.tui.store.helpers.CardStoreHelperException
import es.seldatro.android.tui.ui.MainVtuiActivity
import es.seldatro.android.tui.ui.TuiPrincipalViewModel
import es.seldatro.android.tui.ui.extensions.mostrarErrorContactar
import es.seldatro.android.tui.ui.objects.CardUI
import es.seldatro.android.tui.utils.BarcodeUtils

/**
 * Renderiza el [BarcodeEntity] que se recibe a través del [TuiPrincipalViewModel.selectedCard].
 *
 */
internal class BarcodeFragment : Fragment() {

    /**
     * Scoped to the host activity, so this reads the same instance and selectedCard that the
     * activity and its other fragments use. The factory gets only the application and runs on
     * first access.
     */
    private val viewModel: TuiPrincipalViewModel by activityViewModels { VirtualViewModelFactory(requireActivity().application) }

    private var _binding: FragmentBarcodeBinding? = null
    /**
     * Valid only after onCreateView has assigned _binding; reading it earlier throws.
     */
    private val binding get() = _binding!!

    private fun cargarBarcode(card: CardUI) {
        try {
            // Requires the card to have a render with a non-null barcode. Either null throws
            // NullPointerException, and the catch below only handles CardStoreHelperException.
            val barcode = card.render!!.barcode!!
            val barcodeType = barcode.type
            val barcodeValue = barcode.value
            val barcodeFormat = BarcodeUtils.convertBarCodeTypeToBarCodeFormat(barcodeType)
            // CODE_WIDTH_APROX (500) is the fourth argument; the bitmap replaces any image already
            // shown.
            val bitmap: Bitmap = BarcodeUtils.generateBitmap(requireContext(), barcodeValue, barcodeFormat, CODE_WIDTH_APROX, 100, false, false)
            binding.ivBarcode.setImageBitmap(bitmap)
            binding.tvBarcode.text = barcodeValue
        } catch (e: CardStoreHelperException) {
            // When the catch runs, the views are left unchanged; the user sees the dialog, and a
            // separate error screen view is reported.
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

    private fun observarCodigoBarras() {
        cargarBarcode(viewModel.selectedCard)
    }

    private fun setFullVisibility() {
        val lp = requireActivity().window.attributes
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // 1F is the maximum window brightness. It only takes effect once the changed attributes
        // are assigned back to the window below.
        lp.screenBrightness = 1F
        requireActivity().window.attributes = lp
    }

    /**
     * Se ejecuta para establecer el brillo a normal.
     *
     */
    private fun setNormalVisibility() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val lp = requireActivity().window.attributes
        // Clearing the override lets this window follow the user's brightness setting again.
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        requireActivity().window.attributes = lp
    }

    /** @suppress */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentBarcodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** @suppress */
    override fun onDestroy() {
        super.onDestroy()
        // Also restored at destruction, in addition to every pause.
        setNormalVisibility()
    }

    /** @suppress */
    override fun onPause() {
        super.onPause()
        // The change applies to the whole activity window rather than this fragment's view, so it
        // must be undone whenever the fragment leaves the foreground.
        setNormalVisibility()
    }

    /** @suppress */
    override fun onResume() {
        super.onResume()
        // Reapplied on every resume because onPause resets it; the screen view is also reported on
        // each return to the foreground.
        setFullVisibility()
        (requireActivity() as MainVtuiActivity).eventoScreenViewAnalytics(
            "/carnet-universitario/detalle/codigo-barras",
            "carnet-universitario")
    }
    /** @suppress */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads selectedCard once per view creation; a later change is not shown until the view is
        // created again.
        observarCodigoBarras()
    }

    companion object {

        private const val CODE_WIDTH_APROX = 500

    }
}
