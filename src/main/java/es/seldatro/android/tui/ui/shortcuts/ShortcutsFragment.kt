/*
 * Shows the shortcuts passed to the constructor in a vertical RecyclerView, and hides the list
 * when it is null or empty. Once the view exists, onViewCreated builds the adapter, fills it, and
 * installs a click listener. That listener turns a shortcut into a navigation event on AppCrueBus,
 * keyed by the shortcut's type and carrying its ble or params in a Bundle. The binding exists only
 * after onCreateView has run.
 */
package es.seldatro.android.tui.ui.shortcuts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import es.seldatro.android.tui.ShortcutSeldatro
import es.seldatro.android.tui.VirtualViewModelFactory
import es.seldatro.android.tui.databinding.FragmentShortcutBinding
import es.seldatro.android.tui.ui.MainVtuiActivity
import es.seldatro.android.tui.ui.TuiPrincipalViewModel
import es.seldatro.android.tui.ui.objects.Shortcut

import net.cyritro.libcompmessaging.AppCrueBus
import net.cyritro.libcompmessaging.AppCrueBusNavigationEvent

/**
 * [Fragment] encargado de mostrar la lista de "shortcuts".
 *
 */
class ShortcutsFragment(var shortcuts: List<Shortcut>?) : Fragment() {

    private var _binding: FragmentShortcutBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the hosting activity, and created through VirtualViewModelFactory with the
     * application when first accessed.
     */
    private val viewModel: TuiPrincipalViewModel by activityViewModels { VirtualViewModelFactory(requireActivity().application ) }
    /**
     * Initialised only in the non-empty branch of initShortcutsPager; reading it when the list was
     * null or empty throws UninitializedPropertyAccessException.
     */
    private lateinit var shortcutsRecyclerViewAdapter: ShortcutsRecyclerViewAdapter

    /**
     * Inicializa la lista de "shortcuts".
     *
     */
    private fun initShortcutsPager() {
        val shortcutsRecyclerView: RecyclerView = binding.listaShortcuts
        if (!shortcuts.isNullOrEmpty()) {
            // The cast requires the host activity to be a MainVtuiActivity and throws
            // ClassCastException otherwise.
            shortcutsRecyclerViewAdapter = ShortcutsRecyclerViewAdapter(requireActivity(), requireActivity() as MainVtuiActivity)
            shortcutsRecyclerView.adapter = shortcutsRecyclerViewAdapter
            shortcutsRecyclerView.layoutManager = LinearLayoutManager(requireContext())

            // Mostramos la lista de shortcuts.
            this.showShortcutsPager(shortcuts)
            // The listener is attached after the first fill, and the list is set again right
            // after.
            this.shortcutsRecyclerViewAdapter.shortcutClickListener = (object : OnShortcutClickListener {
               override  fun onClick(shortcut: ShortcutSeldatro) {
                    onShorcutClickListener(shortcut)
                }
            })
            this.showShortcutsPager(shortcuts)
        } else {
            // Ocultamos la lista de shortcuts.
            binding.listaShortcuts.visibility = View.GONE
        }
    }

    /**
     * Notifica a la aplicación host del evento de click sobre un shortcut.
     *
     * @param shortcut el entity [ShortcutSeldatro] al que se le ha realizado el click.
     */
    private fun onShorcutClickListener(shortcut: ShortcutSeldatro) {
        // A shortcut with a null type posts nothing.
        shortcut.type?.let {
            AppCrueBus.postEvent(
                AppCrueBusNavigationEvent(
                    it,
                    Bundle().apply {
                        // ble wins whenever it is non-null; params is sent only when ble is null.
                        putSerializable("params", shortcut.ble ?: shortcut.params)
                    }
                ),
                requireActivity()
            )
        }
    }

    /**
     * Muestra el pager con los shortcuts.
     *
     * @param shortcuts la lista de shortcuts que se mostrarán.
     */
    private fun showShortcutsPager(shortcuts: List<Shortcut>?) {
        val shortcutsRecyclerView : RecyclerView = binding.listaShortcuts
        // Items are handed over before visibility changes.
        shortcutsRecyclerViewAdapter.setItems(shortcuts)
        // Inside initShortcutsPager the list is already known to be non-empty, so this branch
        // always makes the list visible there.
        if (!shortcuts.isNullOrEmpty()) {
            shortcutsRecyclerView.visibility = View.VISIBLE
        } else {
            shortcutsRecyclerView.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentShortcutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here and not in onCreateView's caller chain earlier, because the binding must
        // already exist for the RecyclerView lookup.
        this.initShortcutsPager()
    }

}
