/*
 * Shows an enlarged view of the card selected in the activity-scoped view model, with a
 * swipe-disabled pager of card pages and three filter buttons that switch between them.
 * onViewCreated reads the card and decides which code buttons to show, hide or relabel, based on
 * its role description and which render codes are null. It then attaches the pager adapter and
 * wires the buttons. Each click handler logs an analytics event through the host activity, clears
 * every button's pressed state, presses its own button and moves the pager to a fixed page index.
 */
package es.seldatro.android.tui.ui.zoom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import es.seldatro.android.tui.R
import es.seldatro.android.tui.VirtualViewModelFactory
import es.seldatro.android.tui.databinding.FragmentTuiCardZoomBinding
import es.seldatro.android.tui.ui.MainVtuiActivity
import es.seldatro.android.tui.ui.TuiPrincipalViewModel
import es.seldatro.android.tui.ui.codes.CodesPagerAdapter
import es.seldatro.android.tui.ui.views.FilterButton

/**
 * Fragment for the tui card zoom
 */
class TuiCardZoomFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter
     * throws on null, so views must not be touched outside that window.
     */
    private var _binding: FragmentTuiCardZoomBinding? = null

    /* viewModel is activity scoped */
    private val viewModel: TuiPrincipalViewModel by activityViewModels {
        VirtualViewModelFactory(requireActivity().application)
    }

    private val binding get() = _binding!!

    companion object {
        /**
         * Compared for exact equality with the card's roleDescription to pick the European card
         * branch in onViewCreated.
         */
        private var ESC_ROL: String = "EUROPEAN CARD"
    }

    private fun barcodeQRcodeAreNull(){
        binding.fbCodigoBarras.visibility = View.GONE
        binding.fbCodigoQr.visibility = View.GONE
    }

    /**
     * INVISIBLE rather than GONE, so the barcode button still takes up its layout space.
     */
    private fun ocultarBoton(){
        binding.fbCodigoBarras.visibility = View.INVISIBLE
    }

    /**
     * Used when a card has a barcode but no QR code: the QR button is relabelled with the barcode
     * text and icon and its click opens page 2.
     */
    private fun qrCodeMissing(){
        binding.fbCodigoBarras.visibility = View.INVISIBLE
        binding.fbCodigoQr.setOnClickListener {
            val activity = requireActivity() as MainVtuiActivity
            activity.eventoClickAnalytics("codigo barras")
            unSelectFilterButtons()
            binding.fbCodigoQr.filterButtonState = FilterButton.State.PRESSED
            binding.vpCardCodes.setCurrentItem(2, true)
        }
        binding.fbCodigoQr.setText(getString(R.string.cod_barras))
        binding.fbCodigoQr.setIcon(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_lector_barcode)!!)
    }

    private fun onVerTuiClick(view: View) {
        val activity = requireActivity() as MainVtuiActivity
        activity.eventoClickAnalytics("ver carnet")
        unSelectFilterButtons()
        binding.fbVerTui.filterButtonState = FilterButton.State.PRESSED
        // Carnet = 0
        binding.vpCardCodes.setCurrentItem(0, true)
    }

    private fun onBarcodeClick(view: View) {
        val activity = requireActivity() as MainVtuiActivity
        activity.eventoClickAnalytics("codigo barras")
        unSelectFilterButtons()
        binding.fbCodigoBarras.filterButtonState = FilterButton.State.PRESSED
        // Barcode = 1
        binding.vpCardCodes.setCurrentItem(1, true)
    }

    private fun onQrClick(view: View) {
        val activity = requireActivity() as MainVtuiActivity
        activity.eventoClickAnalytics("qr")
        unSelectFilterButtons()
        binding.fbCodigoQr.filterButtonState = FilterButton.State.PRESSED
        // QR = 2
        binding.vpCardCodes.setCurrentItem(2, true)
    }

    /**
     * Reset all filters button to default unpressed state.
     */
    private fun unSelectFilterButtons() {
        // Called before pressing a button, so at most one button is in the PRESSED state.
        binding.fbVerTui.filterButtonState = FilterButton.State.DEFAULT
        binding.fbCodigoBarras.filterButtonState = FilterButton.State.DEFAULT
        binding.fbCodigoQr.filterButtonState = FilterButton.State.DEFAULT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        _binding = FragmentTuiCardZoomBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val card = viewModel.selectedCard

        // European cards always get an invisible barcode button, and both code buttons are removed
        // when there is no render or no QR code; for example, a render with a QR code and no
        // barcode leaves only the QR button showing.
        if (card.roleDescription == ESC_ROL) {
            ocultarBoton()
            if (card.render != null){
                if (card.render?.qrcode == null){
                    binding.fbCodigoQr.visibility = View.GONE
                    binding.fbCodigoBarras.visibility = View.GONE
                }
            }else{
                binding.fbCodigoQr.visibility = View.GONE
                binding.fbCodigoBarras.visibility = View.GONE
            }

        }else{
            // Other cards: no render or no codes removes both buttons, a missing barcode only
            // hides its button, and a missing QR code calls qrCodeMissing.
            if (card.render != null){
                if (card.render?.barcode == null && card.render?.qrcode == null){
                    barcodeQRcodeAreNull()
                }else if (card.render?.barcode == null){
                    binding.fbCodigoBarras.visibility = View.INVISIBLE
                }else if (card.render?.qrcode == null){
                    qrCodeMissing()
                }
            }else{
                barcodeQRcodeAreNull()
            }
        }

        val pagerAdapter = CodesPagerAdapter(childFragmentManager, lifecycle, card)
        pagerAdapter.resetFragments()
        binding.vpCardCodes.adapter = pagerAdapter
        // Swiping is off, so pages change only through the buttons and the pressed button stays
        // matched to the visible page.
        binding.vpCardCodes.isUserInputEnabled = false

        // Matches the pager's starting page 0.
        binding.fbVerTui.filterButtonState = FilterButton.State.PRESSED
        binding.fbVerTui.setOnClickListener(::onVerTuiClick)
        binding.fbCodigoBarras.setOnClickListener(::onBarcodeClick)
        binding.fbCodigoQr.setOnClickListener(::onQrClick)

    }
}
