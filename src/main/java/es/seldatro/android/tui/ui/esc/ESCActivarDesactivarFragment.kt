/*
 * Shows the activate or deactivate control for one card, and which control appears depends on
 * whether the card's status is PENDING. For a pending card, a tap reads the logged-in user id from
 * TuiSettings and asks ESCSettings whether that user still has terms to accept. It then navigates
 * to the terms notice or straight to the OTP step. For any other status, a tap opens
 * ESCBottomSheetDialogFragment. Both branches log a custom analytics event before acting, and both
 * set a status text that matches the control.
 */
package es.seldatro.android.tui.ui.esc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import es.seldatro.android.tui.R
import es.seldatro.android.tui.databinding.FragmentEscInicialActivarBinding
import es.seldatro.android.tui.preferences.ESCSettings
import es.seldatro.android.tui.preferences.TuiSettings
import es.seldatro.android.tui.ui.MainVtuiActivity
import es.seldatro.android.tui.ui.objects.CardUI
import es.seldatro.android.tui.ui.views.ESCBottomSheetDialogFragment
import es.seldatro.android.tui.utils.Enums

/**
 * The card's status is read only when the view is created, so a change of status after that needs
 * a new view to be reflected.
 */
class ESCActivarDesactivarFragment(private val card: CardUI) : Fragment() {
    private var _binding: FragmentEscInicialActivarBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEscInicialActivarBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only PENDING counts as inactive. Every other status gets the deactivate text and action.
        setFuncionalidadTexto(card.status == Enums.CardStatusEnum.PENDING)


    }

    private fun setFuncionalidadTexto(estadoPending: Boolean) {
        if (estadoPending) {
            binding.tvActivarDesactivarEsc.text = getString(R.string.esc_activar_ahora)
            binding.tvActivarDesactivarEsc.setOnClickListener {

                // The !! throws if no login provider user id is stored, so this tap expects a
                // logged-in user.
                val userId = TuiSettings(requireContext()).readLoginProviderUserId()!!

                val eSCSettings = ESCSettings(requireContext())
                val pendienteAceptacionTerminosCondiciones = eSCSettings.esTerminosCondicionesPendientesAceptacion(userId)

                val actividad = requireActivity() as MainVtuiActivity
                actividad.eventoPersonalizadoAnalytics("card_activate")

                // While terms are pending, the flow goes to the notice first; otherwise it skips
                // straight to the OTP step.
                if (pendienteAceptacionTerminosCondiciones) {
                    findNavController().navigate(R.id.action_tuiPrincipalFragment_to_avisoGenerarESCFragment)
                }else {
                    findNavController().navigate(R.id.action_tuiPrincipalFragment_to_OTPESCFragment)
                }

            }
            binding.tvEscActivarTexto.text = getString(R.string.esc_text_desactivado)
        }else {
            binding.tvActivarDesactivarEsc.text = getString(R.string.esc_desactivar)
            binding.tvActivarDesactivarEsc.setOnClickListener {

                val actividad = requireActivity() as MainVtuiActivity
                actividad.eventoPersonalizadoAnalytics("card_deactivate")

                val esCBottomSheetDialog = ESCBottomSheetDialogFragment()
                // The sheet is shown on the activity's fragment manager rather than this
                // fragment's child manager, so it is tied to the activity.
                esCBottomSheetDialog.show(requireActivity().supportFragmentManager, esCBottomSheetDialog.tag)
            }
            binding.tvEscActivarTexto.text = getString(R.string.esc_text_activado)
        }
    }
}
