/*
 * Shows a bottom sheet asking the user to confirm a deactivation carried out by
 * ESCViewModel.darDeBaja. onViewCreated wires the close, confirm and cancel views to
 * EscBottomSheetClickDispatcher with indexes 0, 1 and 2, and fills the warning text from the
 * ESCConfigViewModel.all stream. The outcome of the request comes back through bajaObservable. On
 * loading, it shows the activity's progress screen. On success, it marks terms pending for the
 * logged-in user, reloads the cards and closes. On error, it shows a dialog, hides the progress
 * screen and closes. escViewModel is lateinit and assigned in onViewCreated, so the companion
 * handlers that use it must only run after the view exists.
 */
package es.seldatro.android.tui.ui.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import es.seldatro.android.commons.network.objects.ErrorResponse
import es.seldatro.android.tui.R
import es.seldatro.android.tui.VirtualViewModelFactory
import es.seldatro.android.tui.preferences.ESCSettings
import es.seldatro.android.tui.preferences.TuiSettings
import es.seldatro.android.tui.room.objects.ESCConfig
import es.seldatro.android.tui.room.viewmodel.ESCConfigViewModel
import es.seldatro.android.tui.ui.MainVtuiActivity
import es.seldatro.android.tui.ui.TuiPrincipalViewModel
import es.seldatro.android.tui.ui.esc.ESCViewModel
import es.seldatro.android.tui.ui.extensions.mostrarErrorContactar
import es.seldatro.android.tui.ui.state.ResourceVirtual

class ESCBottomSheetDialogFragment: BottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so the card reload requested on success updates data that the
     * activity also observes.
     */
    private val viewModel : TuiPrincipalViewModel by activityViewModels { VirtualViewModelFactory(requireActivity().application) }
    private lateinit var  escViewModel : ESCViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?  {
        return inflater.inflate(R.layout.dialog_esc_bottom_sheet_fragment, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fetched from the activity's ViewModelProvider, so the sheet and the activity share one
        // ESCViewModel instance and each new sheet sees the same bajaObservable.
        escViewModel = ViewModelProvider(requireActivity(), ESCViewModel.create(requireActivity().application)).get(
            ESCViewModel::class.java)

        view.findViewById<ImageView>(R.id.iv_cerrar_dialog).setOnClickListener(EscBottomSheetClickDispatcher(this, 0))
        view.findViewById<Button>(R.id.bt_desactivar_esc).setOnClickListener(EscBottomSheetClickDispatcher(this, 1))
        view.findViewById<Button>(R.id.bt_cancelar_desactivar).setOnClickListener(EscBottomSheetClickDispatcher(this, 2))

        // Built directly rather than through a provider, so each view creation gets its own
        // ESCConfigViewModel.
        val escConfigViewModel = ESCConfigViewModel(this.requireActivity().application)

        val observableESCConfig = escConfigViewModel.all

        // Tied to the view lifecycle, so text updates stop when the sheet's view is destroyed and
        // resume with the latest value on recreation.
        observableESCConfig.observe(viewLifecycleOwner) {
            colocarTextos(it)
        }
        escViewModel.bajaObservable
        observarBaja()
    }


    /**
     * The text is replaced only when both the config and its warningConfirmDelete are non-null;
     * otherwise the layout's own text stays.
     */
    fun colocarTextos(escConfig: ESCConfig?) {
        if (escConfig != null && escConfig.warningConfirmDelete != null) {
            view?.findViewById<TextView>(R.id.tv_desactivar_esc_text)?.text = escConfig.warningConfirmDelete
        }
    }

    private fun observarBaja() {
        escViewModel.bajaObservable.observe(viewLifecycleOwner) {
            when (it.contenidoSiEventoNoProcesado) {
                is ResourceVirtual.Loading -> {
                    (activity as MainVtuiActivity).mostrarPantallaCarga(getString(R.string.actualizando_datos_carnet))
                }
                is ResourceVirtual.Success -> {
                    // The terms flag is stored against the current login user id before the card
                    // reload starts.
                    val usuario = TuiSettings(requireContext()).readLoginProviderUserId()
                    ESCSettings(requireContext()).solicitarTerminosCondicionesPendiente(usuario!!,
                        true)

                    viewModel.descargaTarjetasCompleto()

                    dismiss()
                }
                is ResourceVirtual.Error -> {
                    // The error dialog is shown before the progress screen is hidden, so the user
                    // never sees the bare sheet between them.
                    mostrarErrorContactarCards((it.contenido as ResourceVirtual.Error<Boolean>).errorResponse)
                    (activity as MainVtuiActivity).ocultarPantallaCarga()
                    dismiss()
                }
            }
        }
    }

    /**
     * Nothing is shown when the fragment is detached; title and message fall back to null when
     * errorResponse is null.
     */
    private fun mostrarErrorContactarCards(errorResponse: ErrorResponse?) {
        activity?.let {
            it.mostrarErrorContactar(ResourcesCompat.getDrawable(resources, R.drawable.ic_warning_dialog_triangular, activity?.theme), errorResponse?.errorTitle, errorResponse?.errorMessage, getString(R.string.buttonTextCancelar), true, null)
        }
    }


    companion object {
        /**
         * Each companion handler receives the fragment explicitly and logs an analytics event
         * before acting.
         */
        @JvmStatic
        fun onCloseClick(fragment: ESCBottomSheetDialogFragment, view: View) {
            (fragment.requireActivity() as MainVtuiActivity).eventoClickAnalytics("cerrar")
            fragment.dismiss()
        }

        @JvmStatic
        fun onDeactivateConfirmClick(fragment: ESCBottomSheetDialogFragment, view: View) {
            (fragment.requireActivity() as MainVtuiActivity).eventoPersonalizadoAnalytics("card_deactivate_confirm")
            (fragment.activity as MainVtuiActivity).mostrarPantallaCarga(fragment.getString(R.string.actualizando_datos_carnet))
            // The progress screen is shown before the request starts; the result is handled by the
            // observer set up in observarBaja, which also dismisses the sheet.
            fragment.escViewModel.darDeBaja()
        }

        @JvmStatic
        fun onCancelClick(fragment: ESCBottomSheetDialogFragment, view: View) {
            (fragment.requireActivity() as MainVtuiActivity).eventoClickAnalytics("cancelar")
            fragment.dismiss()
        }
    }
}
