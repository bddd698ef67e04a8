/*
 * Lets the user request a dynamic QR code and reacts to the result. The button calls the
 * activity-scoped view model, and the fragment observes that view model's dynamicQrObservable. A
 * loading state shows the host activity's loading screen, and success moves on to the dynamic QR
 * screen. An error shows a two-button dialog whose first button sends the request again. The
 * observer is tied to the view lifecycle, so it is dropped when the view is destroyed and
 * registered again when the view is recreated.
 */
package es.seldatro.android.tui.ui.codes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import es.seldatro.android.tui.R
import es.seldatro.android.tui.VirtualViewModelFactory
import es.seldatro.android.tui.databinding.FragmentQrRequestBinding
import es.seldatro.android.tui.ui.MainVtuiActivity
import es.seldatro.android.tui.ui.TuiPrincipalViewModel
import es.seldatro.android.tui.ui.extensions.mostrarError2Buttons
import es.seldatro.android.tui.ui.state.ResourceVirtual

class QrRequestFragment : Fragment() {
    private var _binding: FragmentQrRequestBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    /**
     * The view model is scoped to the activity, so this instance and its QR state are shared with
     * the activity's other fragments.
     */
    private val viewModel: TuiPrincipalViewModel by activityViewModels {
        VirtualViewModelFactory(requireActivity().application)
    }
    private fun observarCodigoQR() {
        // A value that matches none of the three states, including null, falls to the empty else
        // branch and is ignored.
        viewModel.dynamicQrObservable.observe(viewLifecycleOwner) { event ->
            when (val state = event.getContenidoSiEventoNoProcesado()) {
                is ResourceVirtual.Loading -> {
                    // Assumes the host is MainVtuiActivity; any other host makes this cast throw.
                    val loading = (activity as MainVtuiActivity)
                    loading.mostrarPantallaCarga(getString(R.string.recuperar_informacion_carnet))
                }
                is ResourceVirtual.Success -> {
                    // Navigation happens first, and then the loading screen shown by the Loading
                    // state is hidden.
                    findNavController().navigate(R.id.action_qrRequestFragment_to_dynamicQrFragment)
                    (activity as MainVtuiActivity).ocultarPantallaCarga()
                }

                is ResourceVirtual.Error -> {
                    val loading = (activity as MainVtuiActivity)
                    loading.ocultarPantallaCarga()

                    // The error is read through getContenido rather than state. The safe cast
                    // yields null for any other type, and the dialog then gets a null title and
                    // message.
                    val responseError = event.getContenido() as? ResourceVirtual.Error<Any>
                    val error = responseError?.errorResponse

                    when {
                        activity != null -> {
                            (activity)?.let {
                                activity?.mostrarError2Buttons(
                                    ResourcesCompat.getDrawable(
                                        resources, R.drawable.ic_error_dialog, requireActivity().theme
                                    )!!,
                                    getString(R.string.buttonTextReintentar),
                                    error?.errorTitle,
                                    error?.errorMessage,
                                    {
                                        // Retry sends a new request, whose states come back
                                        // through this same observer.
                                        requestDynamicQR()
                                    },
                                    null,
                                )
                            }
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }
    }

    private fun requestDynamicQR() {
        viewModel.requestDynamicQR()
    }

    private fun setButtonLogic() {
        binding.btQrRequest.setOnClickListener {
            requestDynamicQR()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentQrRequestBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered after the binding exists, because viewLifecycleOwner is only available once
        // the view has been created.
        observarCodigoQR()
        setButtonLogic()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment, which can outlive its view, does not keep the
        // destroyed views.
        _binding = null
    }

}
