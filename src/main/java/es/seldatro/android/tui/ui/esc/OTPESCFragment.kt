/*
 * Screen where the four-digit code is typed. The four cells are joined into one code, which
 * ESCSignTermsTask checks. Success navigates to the activation confirmation; failure shows a
 * warning from the stored ESCConfig or the server's message. The screen texts come from ESCConfig
 * observed through LiveData and kept in config. Resending goes through acceptTerms with a listener
 * that only logs success or shows the error.
 */
package es.seldatro.android.tui.ui.esc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.commons.network.objects.ErrorResponse
import es.seldatro.android.tui.R
import es.seldatro.android.tui.databinding.FragmentOtpEscBinding
import es.seldatro.android.tui.network.task.ESCAcceptTermsTask
import es.seldatro.android.tui.network.task.ESCSignTermsTask
import es.seldatro.android.tui.room.objects.ESCConfig
import es.seldatro.android.tui.room.viewmodel.ESCConfigViewModel
import es.seldatro.android.tui.ui.MainVtuiActivity
import timber.log.Timber

/**
 * Paso del código de un solo uso (OTP) de la activación de la European Student Card: el usuario
 * escribe el código de cuatro cifras recibido y la firma de los términos (v7/esc/terms/sign) lo
 * comprueba; el código se puede pedir de nuevo aceptando otra vez los términos.
 */
class OTPESCFragment : EscFragment() {

    /**
     * binding is valid only between onCreateView and onDestroyView. Task callbacks use _binding
     * with ?. because they can arrive after the view is gone.
     */
    private var _binding: FragmentOtpEscBinding? = null
    private val binding get() = _binding!!
    /**
     * Latest ESCConfig delivered. It is null until the LiveData emits, and then each message uses
     * its fallback.
     */
    private var config: ESCConfig? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOtpEscBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainVtuiActivity).ocultarBarraNavegacion()
        // A new ESCConfigViewModel is constructed here rather than taken from a provider.
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        ESCConfigViewModel(requireActivity().application).all.observe(viewLifecycleOwner) {
            config = it
            // A null text leaves the layout's own text in place.
            it?.reciveOtpText?.let { text -> binding.tvValidarPin1.text = text }
            it?.warningReciveOtp?.let { text -> binding.tvValidarPin2.text = text }
        }
        binding.btAceptarValidacionPinEsc.setBottomText(getString(R.string.buttonTextContinuar))
        binding.btAceptarValidacionPinEsc.setOnClickListener { firmar() }
        binding.btReenviarPin.setOnClickListener { reenviar() }
        binding.btCancelarValidacionPinEsc.setOnClickListener { findNavController().navigateUp() }
        binding.ivArrowBackOtp.setOnClickListener { findNavController().navigateUp() }
        binding.ivCloseValidarPin.setOnClickListener {
            findNavController().navigate(R.id.action_OTPESCFragment_to_tuiPrincipalFragment)
        }
    }

    /**
     * Joins the trimmed text of the four cells. An empty cell adds nothing, so cells "1", "2", ""
     * and "4" give "124", which has length 3.
     */
    private fun codigo(): String = listOf(binding.etCell1, binding.etCell2, binding.etCell3, binding.etCell4)
        .joinToString("") { it.text?.toString()?.trim() ?: "" }

    private fun firmar() {
        val codigo = codigo()
        // Any length other than four is rejected before a request is made. Without a loaded
        // config, the warning falls back to the generic error string.
        if (codigo.length != 4) {
            binding.tvValidarPin2.text = config?.warningErrorOtp ?: getString(R.string.error_generico)
            return
        }
        // The activity and navController are captured now, so the task callbacks reach them
        // without asking the fragment for them later.
        val activity = requireActivity() as MainVtuiActivity
        activity.mostrarPantallaCarga("")
        val navController = findNavController()
        val task = ESCSignTermsTask.Builder()
            .context(requireContext())
            .allowUntrustedServer(CommonsBase.isAllowUntrustedServerEnabled())
            .code(codigo)
            .listener(object : ESCSignTermsTask.Listener {
                override fun onESCSignTermsCompleted() {
                    activity.ocultarPantallaCarga()
                    navController.navigate(R.id.action_OTPESCFragment_to_confirmarActivacionESCFragment)
                }

                override fun onError(error: ErrorResponse) {
                    activity.ocultarPantallaCarga()
                    // If the view has been destroyed, _binding is null and no text is set.
                    _binding?.tvValidarPin2?.text = config?.warningErrorOtp ?: error.errorMessage
                }
            })
            .build()
        try {
            task.execute()
        } catch (e: Exception) {
            Timber.e(e)
            activity.ocultarPantallaCarga()
        }
    }

    private fun reenviar() {
        // acceptTerms requests a new code. Success only logs, and the user keeps typing in the
        // same cells.
        acceptTerms(object : ESCAcceptTermsTask.Listener {
            override fun onESCAcceptTermsCompleted() {
                Timber.d("Se ha enviado un nuevo código")
            }

            override fun onError(error: ErrorResponse) {
                _binding?.tvValidarPin2?.text = error.errorMessage
            }
        })
    }
}
