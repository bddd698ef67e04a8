/*
 * Drives the help form inside HelpActivity. It reads the HELP and FORM extras into the
 * activity-scoped HelpViewModel, fills in the user's data, and asks for the form configuration.
 * From that configuration it builds the reason spinner and one EditText per additional field.
 * Button clicks and LiveData updates go through HelpFragmentClickDispatcher and
 * HelpFragmentObserverDispatcher, and each number passed to a dispatcher selects which companion
 * handler runs.
 */
package es.seldatro.android.tui.ui.fragmenthelp

import android.app.Activity
import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import es.seldatro.android.tui.R
import es.seldatro.android.tui.databinding.FragmentHelpBinding
import es.seldatro.android.tui.network.objects.requests.HelpRequest
import es.seldatro.android.tui.network.objects.response.ConfigHelpResponse
import es.seldatro.android.tui.ui.HelpActivity

/**
 * Formulario de ayuda: pide la configuración del formulario al backend, muestra los datos del
 * usuario, el motivo y los campos adicionales, y envía la petición cuando los campos obligatorios
 * están rellenos.
 */
class HelpFragment : Fragment() {

    private var _binding: FragmentHelpBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the help data and statuses survive this fragment's view being
     * recreated.
     */
    private val viewModel: HelpViewModel by activityViewModels()
    private var config: ConfigHelpResponse? = null
    /**
     * Pairs each configured additional field with the EditText built for it. The list is rebuilt
     * on each config delivery and read by validate and send.
     */
    private val additionalFields = mutableListOf<Pair<ConfigHelpResponse.Field, EditText>>()
    /**
     * Only one dialog is kept. Showing a new one dismisses the old one, and onDestroyView
     * dismisses it so it does not outlive the view.
     */
    private var dialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intent = requireActivity().intent
        // API 33 and later use the typed getSerializableExtra. Older versions use the untyped call
        // with a safe cast, so an extra of the wrong type gives null.
        val help = if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra("HELP", HelpRequest::class.java)
        else intent.getSerializableExtra("HELP") as? HelpRequest
        // A missing HELP extra gives an empty HelpRequest, and a missing FORM extra defaults to
        // HELP_FORM_TUS.
        viewModel.setHelp(help ?: HelpRequest())
        viewModel.setTipoFormulario(intent.getStringExtra("FORM") ?: "HELP_FORM_TUS")
        binding.textViewFullName.text = viewModel.help.fullname
        binding.textViewDocument.text = viewModel.help.document
        binding.editTextEmailAddress.setText(viewModel.help.email)
        binding.editTextPhone.setText(viewModel.help.phone)
        binding.buttonSend.setOnClickListener(HelpFragmentClickDispatcher(this, 0))
        (requireActivity() as? HelpActivity)?.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbarTui)
            ?.setNavigationOnClickListener(HelpFragmentClickDispatcher(this, 4))
        viewModel.configStatusAndResponseObservable.observe(viewLifecycleOwner, HelpFragmentObserverDispatcher(this, 0))
        viewModel.mailStatusAndResponseObservable.observe(viewLifecycleOwner, HelpFragmentObserverDispatcher(this, 1))
        // The configuration is requested on every view creation, including after a rotation.
        viewModel.readConfigHelp()
    }

    override fun onDestroyView() {
        dialog?.dismiss()
        _binding = null
        super.onDestroyView()
    }

    private fun showConfig(config: ConfigHelpResponse) {
        this.config = config
        binding.spinnerReason.adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item, config.reasons ?: emptyList()
        )
        binding.tvMasInformacion.text = config.moreInformation
        // Old views and pairs are cleared first, so a second config delivery does not duplicate
        // the fields.
        binding.additionalFieldsContainer.removeAllViews()
        additionalFields.clear()
        config.additionalFields?.forEach { field ->
            val editText = EditText(requireContext())
            editText.hint = field.label
            binding.additionalFieldsContainer.addView(editText)
            additionalFields.add(field to editText)
        }
    }

    /**
     * Marks each empty required field (email, reason and the required additional fields) and
     * tells whether all of them are filled in.
     */
    private fun validate(): Boolean {
        var valid = true
        // Email is always required; phone never is.
        val required = mutableListOf<EditText>(binding.editTextEmailAddress)
        additionalFields.filter { it.first.isRequired }.forEach { required.add(it.second) }
        required.forEach {
            // Every empty field is marked rather than stopping at the first one, so all the
            // missing ones show their error together.
            if (it.text.isNullOrBlank()) {
                it.error = getString(net.cyritro.R.string.tui_help_required)
                valid = false
            }
        }
        // With no reason selected, for example when the reasons list is empty, validation fails
        // without any field being marked.
        return valid && binding.spinnerReason.selectedItem != null
    }

    private fun send() {
        if (!validate()) return
        val help = viewModel.help
        help.email = binding.editTextEmailAddress.text.toString()
        help.phone = binding.editTextPhone.text.toString()
        help.subject = binding.spinnerReason.selectedItem.toString()
        // Keys come from each field's key. If two fields share a key, associate keeps the text of
        // the later one.
        help.additional = HashMap(additionalFields.associate { it.first.key to it.second.text.toString() })
        // Disabled to block a second send. Only onRejectClick enables it again; the other outcomes
        // finish the activity.
        binding.buttonSend.isEnabled = false
        viewModel.sendMail()
    }

    /**
     * positive and negative are dispatcher numbers. A null negative gives a dialog with only the
     * accept button.
     */
    private fun showDialog(message: String, positive: Int, negative: Int?) {
        dialog?.dismiss()
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.buttonTextAceptar, null)
        if (negative != null) builder.setNegativeButton(R.string.buttonTextCancelar, null)
        // The listeners are set on the buttons after show, which replaces the default handling, so
        // a click does not dismiss the dialog by itself. The handlers dismiss it.
        dialog = builder.show().also {
            it.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(HelpFragmentClickDispatcher(this, positive))
            if (negative != null) it.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(HelpFragmentClickDispatcher(this, negative))
        }
    }

    companion object {
        @JvmStatic
        fun onSendClick(fragment: HelpFragment, view: View) = fragment.send()

        /** Leaves the form without sending. */
        @JvmStatic
        fun onCancelClick(fragment: HelpFragment, view: View) {
            fragment.dialog?.dismiss()
            // RESULT_CANCELED tells the caller that nothing was sent.
            fragment.requireActivity().setResult(Activity.RESULT_CANCELED)
            fragment.requireActivity().finish()
        }

        /** The request was sent: the help screen closes. */
        @JvmStatic
        fun onAcceptClick(fragment: HelpFragment, view: View) {
            fragment.dialog?.dismiss()
            fragment.requireActivity().setResult(Activity.RESULT_OK)
            fragment.requireActivity().finish()
        }

        /** The error is dismissed and the form stays, to try again. */
        @JvmStatic
        fun onRejectClick(fragment: HelpFragment, view: View) {
            fragment.dialog?.dismiss()
            // Re-enables the button that send disabled, so the same form can be sent again.
            fragment.binding.buttonSend.isEnabled = true
        }

        @JvmStatic
        fun onBackClick(fragment: HelpFragment, view: View) {
            // Finishes without setting a result, so the caller gets the activity's default
            // canceled result.
            fragment.requireActivity().finish()
        }

        @JvmStatic
        fun onConfigHelpStatusChanged(fragment: HelpFragment, status: HelpViewModel.ConfigHelpStatusAndResponse) {
            // Statuses other than SUCCESS and ERROR change nothing on screen.
            when (status.status) {
                HelpViewModel.GetConfigHelpStatus.SUCCESS -> fragment.showConfig(status.response)
                // A connection failure shows a dialog with only an accept button; the form stays
                // without its configured fields.
                HelpViewModel.GetConfigHelpStatus.ERROR ->
                    fragment.showDialog(fragment.getString(R.string.error_conexion), 1, null)
                else -> {}
            }
        }

        @JvmStatic
        fun onSendMailStatusChanged(fragment: HelpFragment, status: HelpViewModel.SendMailStatusAndResponse) {
            when (status.status) {
                // The sent message includes the returned ticket, or an empty string when the
                // response has none.
                HelpViewModel.SendMailStatus.SUCCESS -> fragment.showDialog(
                    fragment.getString(net.cyritro.R.string.tui_help_sent, status.helpResponse?.ticket ?: ""), 2, null
                )
                // The error dialog offers accept and cancel. Its message falls back to the generic
                // error when the response carries none.
                HelpViewModel.SendMailStatus.ERROR -> fragment.showDialog(
                    status.errorResponse?.errorMessage ?: fragment.getString(R.string.error_generico), 3, 1
                )
                else -> {}
            }
        }
    }
}
