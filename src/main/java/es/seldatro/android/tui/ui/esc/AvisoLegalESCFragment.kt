/*
 * Runs the terms-and-conditions step of the student card activation flow. It shows the legal text
 * from the observed ESCConfig and keeps the accept button locked until two flags are both true:
 * scrollTerminado, set when the text has been scrolled to its end or needs no scrolling, and
 * checkOk, set by the checkbox. Accepting calls acceptTerms with the listener built in
 * onViewCreated. On success that listener moves to the OTP step and updates ESCSettings. On error
 * it shows a dialog whose retry action calls reintentoFirma, which reruns acceptTerms with the
 * same listener.
 */
package es.seldatro.android.tui.ui.esc

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import es.seldatro.android.commons.network.objects.ErrorResponse
import es.seldatro.android.tui.R
import es.seldatro.android.tui.databinding.FragmentAvisoLegalEscBinding
import es.seldatro.android.tui.network.task.ESCAcceptTermsTask
import es.seldatro.android.tui.preferences.ESCSettings
import es.seldatro.android.tui.preferences.TuiSettings
import es.seldatro.android.tui.room.objects.ESCConfig
import es.seldatro.android.tui.room.viewmodel.ESCConfigViewModel
import es.seldatro.android.tui.ui.MainVtuiActivity
import es.seldatro.android.tui.ui.extensions.mostrarError2Buttons
import timber.log.Timber

class AvisoLegalESCFragment : EscFragment() {
    private var _binding: FragmentAvisoLegalEscBinding? = null
    /**
     * Throws if read while _binding is null, so only use it after onCreateView has inflated the
     * layout.
     */
    private val binding: FragmentAvisoLegalEscBinding get() = _binding!!

    /**
     * Nullable but set to false in onViewCreated; desbloquearBotones dereferences it with !!, so
     * it must be assigned before that runs.
     */
    private var scrollTerminado: Boolean? = null
    private var checkOk: Boolean = false
    /**
     * Shared by the accept click and reintentoFirma, so a retry reports to the same success and
     * error callbacks.
     */
    private lateinit var listener: ESCAcceptTermsTask.Listener

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAvisoLegalEscBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainVtuiActivity).eventoScreenViewAnalytics("/carnet-universitario/activar-european-student-card/paso2/terminos-y-condiciones",
            "carnet-universitario")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both flags reset on every new view, so a recreated view starts with accept locked.
        scrollTerminado = false
        checkOk = false
        // Every config emission rewrites the legal text and the dialog warning; the observer stops
        // with the view's lifecycle.
        ESCConfigViewModel(requireActivity().application).all.observe(viewLifecycleOwner) {
            colocarTextos(
                it
            )
        }
        // Locks the button before any scroll or checkbox listener can fire.
        bloquearBotones()
        listener = newESCAcceptTermsTaskListener(findNavController())

        with (binding) {
            btAceptarAvisoLegalEsc.setBottomText(requireContext().getString(R.string.ir_paso_2))
            btAceptarAvisoLegalEsc.setOnClickListener {
                (requireActivity() as MainVtuiActivity).eventoClickAnalytics("aceptar")
                (requireActivity() as MainVtuiActivity).mostrarPantallaCarga("")
                // The loading screen shown above is hidden by the listener on both completion and
                // error.
                acceptTerms(listener)
            }
            btCancelarAvisoLegalEsc.setOnClickListener {
                (requireActivity() as MainVtuiActivity).eventoClickAnalytics("cancelar")
                findNavController().navigateUp()
            }
            ivArrowBackAvisoLegal.setOnClickListener {
                (requireActivity() as MainVtuiActivity).eventoClickAnalytics("cancelar")
                findNavController().navigateUp()
            }
            ivCloseAvisoLegal.setOnClickListener {
                (requireActivity() as MainVtuiActivity).eventoClickAnalytics("cerrar")
                // Close leaves the whole flow for the main screen instead of popping one step.
                findNavController().navigate(R.id.action_avisoLegalESCFragment_to_tuiPrincipalFragment)
            }

            val scrollListener = object : ViewTreeObserver.OnScrollChangedListener {
                    override fun onScrollChanged() {
                        val scrollY = svAvisoLegalEsc.scrollY
                        // End reached when the content bottom fits in the viewport plus scroll
                        // offset, e.g. child bottom 2000 and height 800 match once scrollY is 1200
                        // or more.
                        if (svAvisoLegalEsc.getChildAt(0).bottom <= svAvisoLegalEsc.height + scrollY) {
                            //You have reached the end
                            scrollTerminado = true
                            // Still requires checkOk; without the tick the button stays locked,
                            // but scrollTerminado remains true.
                            desbloquearBotones()
                            // Limpieza
                            svAvisoLegalEsc.viewTreeObserver.removeOnScrollChangedListener(this)
                        }
                    }
                }
            svAvisoLegalEsc.viewTreeObserver.addOnScrollChangedListener(scrollListener)
            // Removes the listener on detach in case the end was never reached.
            svAvisoLegalEsc.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    v.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
                }
            })
            cbAceptarTerminos.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    checkOk = true
                    // Covers text short enough to need no scrolling, where no scroll event would
                    // mark the end.
                    habilitarBotonesSiNoHayScroll()
                    desbloquearBotones()
                } else {
                    checkOk = false
                    // Unticking relocks, but scrollTerminado is kept, so ticking again enables the
                    // button without scrolling.
                    bloquearBotones()
                }
            }

        }
        ocultarBarraNavegacion()
    }

    private fun bloquearBotones() {
        binding.btAceptarAvisoLegalEsc.isEnabled = false
        // isEnabled is always set; the drawable and button style change only while a context is
        // attached.
        val context = context
        if (context != null) {
            binding.btAceptarAvisoLegalEsc.background =
                AppCompatResources.getDrawable(context, R.drawable.radius_esc_buttons_disabled)

            binding.btAceptarAvisoLegalEsc.setButtonNotEnabled()
        }
    }

    private fun canScroll(): Boolean {
        val childView: View = binding.svAvisoLegalEsc.getChildAt(0)
        // Visible height inside padding, e.g. height 900 with padding 20 and 30 gives 850, so a
        // child of 1200 can scroll.
        val scrollHeight: Int = binding.svAvisoLegalEsc.height - binding.svAvisoLegalEsc.paddingBottom -
                binding.svAvisoLegalEsc.paddingTop
        return scrollHeight < childView.height
    }

    private fun habilitarBotonesSiNoHayScroll() {
        if (!canScroll()) {
            scrollTerminado = true
            desbloquearBotones()
        }
    }

    private fun desbloquearBotones() {
        // Enables only when both hold; otherwise it leaves the button unchanged and does not lock
        // it.
        if (scrollTerminado!! && checkOk) {
            binding.btAceptarAvisoLegalEsc.isEnabled = true
            val context = context
            if (context != null) {
                binding.btAceptarAvisoLegalEsc.background =
                    AppCompatResources.getDrawable(context, R.drawable.radius_esc_buttons_enabled)
                binding.btAceptarAvisoLegalEsc.setButtonEnabled()
            }
        }
    }

    // Muestra el texto legal con enlaces y carga el aviso del OTP en el diálogo
    internal fun colocarTextos(escConfig: ESCConfig) {
        binding.tvAvisoLegalEsc.text = escConfig.legalText
        // Turns web links, e-mail addresses and phone numbers in the text into link spans, which
        // the movement method below makes clickable.
        Linkify.addLinks(binding.tvAvisoLegalEsc, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
        binding.tvAvisoLegalEsc.movementMethod = LinkMovementMethod.getInstance()
        setTxtDialog(escConfig.warningReciveOtp)
    }

    private fun ocultarBarraNavegacion() {
        (requireActivity() as MainVtuiActivity).ocultarBarraNavegacion()
    }

    private fun newESCAcceptTermsTaskListener(navController: NavController): ESCAcceptTermsTask.Listener {
        return object : ESCAcceptTermsTask.Listener {
            override fun onESCAcceptTermsCompleted() {
                Timber.d("AcceptTerms completed")
                (requireActivity() as MainVtuiActivity).ocultarPantallaCarga()
                // Navigates first, then records the settings for the signed-in user.
                navController.navigate(R.id.action_avisoLegalESCFragment_to_OTPESCFragment)
                val userId: String? = TuiSettings(requireContext()).readLoginProviderUserId()
                val escSettings = ESCSettings(requireContext())
                escSettings.esOcultarSolicitarOtroOTP = true
                // Clears the pending terms request for this user; userId!! throws if no login
                // provider id is stored.
                escSettings.solicitarTerminosCondicionesPendiente(userId!!,false)
            }

            override fun onError(error: ErrorResponse) {
                Timber.d("Excepción al realizar AcceptTerms")
                (requireActivity() as MainVtuiActivity).ocultarPantallaCarga()
                activity?.let {
                    // The retry button calls reintentoFirma; the second action is null.
                    it.mostrarError2Buttons(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_warning_dialog_circular, activity?.theme
                        ),
                        getString(R.string.buttonTextReintentar),
                        error.errorTitle, error.mensaje,
                        { reintentoFirma() },
                        null)
                }
            }
        }
    }

    /**
     * Repeats the accept click without the analytics event, reusing the stored listener.
     */
    internal fun reintentoFirma(){
        Timber.d("Entra en el reintento")
        (requireActivity() as MainVtuiActivity).mostrarPantallaCarga("")
        acceptTerms(listener)
    }
}
