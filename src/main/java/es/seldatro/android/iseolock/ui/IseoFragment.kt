/*
 * Shows nearby ISEO locks as cards and opens a lock when its card is tapped. The lock scan starts
 * and stops according to the Bluetooth state in the shared EstadoBLEViewModel. The view model
 * emits one-shot requests (permissions, turning on Bluetooth or location), and the fragment turns
 * each one into an activity-result launch. The answers go back into the view model, which then
 * publishes a new state. The state observer runs the scan only while Bluetooth permission,
 * Bluetooth and location are all on. The click, refresh and result handlers are companion
 * functions that take the fragment as an argument.
 */
package es.seldatro.android.iseolock.ui

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import es.seldatro.android.iseolock.R
import es.seldatro.android.iseolock.domain.usecase.BuscarCerradurasUseCase
import es.seldatro.android.iseolock.ui.adapter.LockCardsAdapter
import es.seldatro.android.iseolock.ui.objects.LockIseoUI
import es.seldatro.android.iseolock.ui.objects.LockState
import es.seldatro.android.saltolock.ui.ble.EstadoBLE
import es.seldatro.android.saltolock.ui.ble.EstadoBLEViewModel

/**
 * The ISEO locks nearby as cards; tapping a card opens that lock and the card shows the result.
 * Bluetooth, location and their permissions are checked first; refused permissions show the refused screen.
 */
class IseoFragment : Fragment() {

    companion object {
        const val TAG = "IseoFragment"

        /** A card was tapped: open the lock it shows. */
        @JvmStatic
        fun onPrimaryClick(fragment: IseoFragment, view: View) {
            // The chosen card is read from the adapter. When there is none, the tap does nothing.
            val elegida = fragment.adapter.cerraduraElegida ?: return
            fragment.buscarCerraduras.abrir(elegida.lock) { abierta ->
                elegida.lockState = if (abierta) LockState.OPENOK else LockState.OPENERROR
                // The card's position is looked up when the answer arrives, not when the card was
                // tapped, since the list may have been rebuilt in between.
                fragment.adapter.notifyItemChanged(fragment.cerraduras.indexOf(elegida))
            }
        }

        /** The Bluetooth-off notice: ask to turn it on. */
        @JvmStatic
        fun onSecondaryClick(fragment: IseoFragment, view: View) {
            fragment.bleViewModel.inicializarBluetooth()
        }

        @JvmStatic
        fun onTertiaryClick(fragment: IseoFragment, view: View) {
            // Behaves exactly like a swipe refresh.
            onSwipeRefresh(fragment)
        }

        /** Answer to the location-settings dialog. */
        @JvmStatic
        fun onActivityResult(fragment: IseoFragment, result: ActivityResult) {
            fragment.bleViewModel.actualizarEstadoBluetooth()
        }

        /** Answer to the location permission request (before Android 12). */
        @JvmStatic
        fun onActivityResult(fragment: IseoFragment, permisos: Map<String, Boolean>) {
            fragment.tratarPermisos(permisos)
        }

        /** Answer to the Bluetooth permission request (Android 12 and later). */
        @JvmStatic
        fun onStartActivityResult(fragment: IseoFragment, permisos: Map<String, Boolean>) {
            fragment.tratarPermisos(permisos)
        }

        /** Answer to the turn-on-Bluetooth request. */
        @JvmStatic
        fun onSecondaryActivityResult(fragment: IseoFragment, result: ActivityResult) {
            fragment.bleViewModel.actualizarEstadoBluetooth()
            // The state is refreshed for any answer. Only RESULT_OK also calls
            // comprobarEstadoBluetooth.
            if (result.resultCode == Activity.RESULT_OK) fragment.bleViewModel.comprobarEstadoBluetooth()
        }

        @JvmStatic
        fun onSwipeRefresh(fragment: IseoFragment) {
            // The refresh spinner is stopped at once. The swipe triggers a recheck and, when
            // comprobarBluetoothParaAbrirCerradura allows it, a new scan, which also clears the
            // current cards.
            fragment.swipeRefreshLayout.isRefreshing = false
            fragment.bleViewModel.comprobarEstadoBluetooth()
            if (fragment.bleViewModel.comprobarBluetoothParaAbrirCerradura()) fragment.buscarCerraduras.buscar()
        }
    }

    /**
     * activityViewModels shares one EstadoBLEViewModel with the activity's other fragments, so its
     * state outlives this fragment's view.
     */
    private val bleViewModel: EstadoBLEViewModel by activityViewModels()
    private lateinit var buscarCerraduras: BuscarCerradurasUseCase
    /**
     * This list is passed to the adapter, so it is changed in place and never replaced.
     */
    private val cerraduras = ArrayList<LockIseoUI>()
    private lateinit var adapter: LockCardsAdapter
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var tvBluetoothDesactivado: TextView

    /**
     * Each launcher gets an IseoResultListener built with its own index, cast without a check to
     * the callback type its contract needs.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> resultado(indice: Int) = IseoResultListener(this, indice) as ActivityResultCallback<T>

    /**
     * These are registered as field initialisers because registerForActivityResult must be called
     * before the fragment is created.
     */
    private val solicitarActivacionUbicacion =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), resultado<ActivityResult>(0))
    private val solicitarPermisosUbicacion =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), resultado<Map<String, Boolean>>(1))
    private val solicitarPermisosBLE =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), resultado<Map<String, Boolean>>(2))
    private val solicitarActivacionBLE =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultado<ActivityResult>(3))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vista = inflater.inflate(R.layout.fragment_iseo, container, false)
        // A new use case is made for each view, and onDestroyView stops that view's scan.
        buscarCerraduras = BuscarCerradurasUseCase(requireContext())
        adapter = LockCardsAdapter(cerraduras, this, IseoClickListener(this, 0), viewLifecycleOwner.lifecycleScope)
        vista.findViewById<RecyclerView>(R.id.rv_cerraduras).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        swipeRefreshLayout = vista.findViewById(R.id.srl_iseo)
        // Index 4 serves the swipe refresh; indices 0 to 3 are taken by the launchers above.
        swipeRefreshLayout.setOnRefreshListener(IseoResultListener(this, 4))
        tvBluetoothDesactivado = vista.findViewById(R.id.tv_bluetooth_desactivado)
        tvBluetoothDesactivado.setOnClickListener(IseoClickListener(this, 1))
        return vista
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each publication replaces all cards with LockState.NONE, so an open result shown on a
        // card is lost when the scan finds another lock.
        buscarCerraduras.cerradurasObservable.observe(viewLifecycleOwner) { encontradas ->
            cerraduras.clear()
            encontradas.forEach { cerraduras.add(LockIseoUI(it.name, LockState.NONE, it)) }
            adapter.notifyDataSetChanged()
        }
        bleViewModel.estadoBLEObservable.observe(viewLifecycleOwner) { estado ->
            val listo = estado.contains(EstadoBLE.CON_PERMISO_BLE) && estado.contains(EstadoBLE.BLUETOOTH_ACTIVADO)
                    && estado.contains(EstadoBLE.UBICACION_ACTIVADO)
            // The Bluetooth-off notice depends only on BLUETOOTH_DESACTIVADO and does not depend
            // on whether the scan runs.
            tvBluetoothDesactivado.visibility =
                if (estado.contains(EstadoBLE.BLUETOOTH_DESACTIVADO)) View.VISIBLE else View.GONE
            // The buscando checks keep a repeated state from restarting a running scan, which
            // would clear the cards.
            if (listo && !buscarCerraduras.buscando) buscarCerraduras.buscar()
            if (!listo && buscarCerraduras.buscando) buscarCerraduras.parar()
        }
        bleViewModel.solicitudPermisosUbicacion.observe(viewLifecycleOwner) { evento ->
            evento.contenidoSiEventoNoProcesado?.let { permisos ->
                when {
                    // Once permissions have been refused, the refused screen is shown instead of
                    // asking again.
                    bleViewModel.sonPermisosRechazados() -> mostrarPermisoRechazado()
                    // Before Android 12 (S) the location-permission launcher is used; from 12 on,
                    // the BLE launcher is used. Both answers reach tratarPermisos.
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> solicitarPermisosUbicacion.launch(permisos)
                    else -> solicitarPermisosBLE.launch(permisos)
                }
            }
        }
        bleViewModel.solicitudActivacionBLE.observe(viewLifecycleOwner) { evento ->
            evento.contenidoSiEventoNoProcesado?.let {
                solicitarActivacionBLE.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            }
        }
        bleViewModel.solicitudActivacionUbicacion.observe(viewLifecycleOwner) { evento ->
            evento.contenidoSiEventoNoProcesado?.let {
                // The request carries the resolution's intent sender, which
                // StartIntentSenderForResult launches as the location-settings dialog.
                solicitarActivacionUbicacion.launch(IntentSenderRequest.Builder(it.resolution.intentSender).build())
            }
        }
        bleViewModel.solicitudPermisosRechazada.observe(viewLifecycleOwner) { evento ->
            evento.contenidoSiEventoNoProcesado?.let { mostrarPermisoRechazado() }
        }
        bleViewModel.comprobarEstadoBluetooth()
    }

    override fun onDestroyView() {
        // The scan stops along with the view; the next view makes its own use case.
        buscarCerraduras.parar()
        super.onDestroyView()
    }

    private fun tratarPermisos(permisos: Map<String, Boolean>) {
        // A single refused permission counts as a refusal. State is checked again only when every
        // permission is granted, and an empty answer also counts as granted.
        if (permisos.values.any { !it }) {
            bleViewModel.seRechazaPermisoDeLocalizacion()
        } else {
            bleViewModel.seAceptaPermiso()
            bleViewModel.comprobarEstadoBluetooth()
        }
    }

    private fun mostrarPermisoRechazado() {
        // The tag check keeps repeated refusal events from stacking several refused screens.
        if (parentFragmentManager.findFragmentByTag(PermisoRechazadoFragment.TAG) != null) return
        // replace uses this fragment's own container id, so the refused screen takes its place and
        // back returns to it.
        parentFragmentManager.beginTransaction()
            .replace(id, PermisoRechazadoFragment(), PermisoRechazadoFragment.TAG)
            .addToBackStack(PermisoRechazadoFragment.TAG)
            .commit()
    }
}
