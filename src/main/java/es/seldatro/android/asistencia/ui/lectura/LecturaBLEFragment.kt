/*
 * Scans for BLE advertisements that carry the manufacturer id of BLEEmisorBeaconViewModel. It
 * turns the first four bytes of the payload into an attendance code and asks the view model to
 * look up its event. Scanning runs from onResume to onPause; the buscando flag keeps startScan and
 * stopScan paired, and codigoLeido marks a lookup in progress so that later results and stale
 * event values are ignored. A failed lookup restarts the scan, and a successful one opens the
 * attendance confirmation.
 */
package es.seldatro.android.asistencia.ui.lectura

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import es.seldatro.android.asistencia.R
import es.seldatro.android.asistencia.ui.inicio.InicioFragment
import es.seldatro.android.asistencia.ui.main.MainActivity
import es.seldatro.android.asistencia.ui.ubicacion.UtilidadesBaseFragment
import es.seldatro.android.asistencia.viewmodel.BLEEmisorBeaconViewModel
import es.seldatro.android.commons.utils.livedata.Status
import java.nio.ByteBuffer

/**
 * El asistente busca por BLE el código que emite el organizador; el primer código leído de un
 * evento abierto lleva a confirmar la asistencia. También puede pasar a teclear el código.
 */
@SuppressLint("MissingPermission")
class LecturaBLEFragment : UtilidadesBaseFragment() {

    private var escaner: BluetoothLeScanner? = null
    /**
     * True only between a startScan that had a scanner and the matching stopScan or a scan
     * failure.
     */
    private var buscando = false
    /**
     * Non-null from the moment a code is read until the event lookup answers, and cleared then
     * either way.
     */
    private var codigoLeido: String? = null
    private lateinit var estado: TextView
    private lateinit var ayuda: TextView
    private lateinit var icono: ImageView

    /**
     * stopScan must receive the same instance as startScan, so the callback is held in a field.
     */
    private val callback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val datos = result.scanRecord?.getManufacturerSpecificData(BLEEmisorBeaconViewModel.ID_FABRICANTE) ?: return
            // Fewer than four bytes cannot form the code. A code already read also blocks results
            // that still arrive before the scan stops.
            if (datos.size < 4 || codigoLeido != null) return
            // ByteBuffer reads big-endian by default, so payload bytes 00 00 01 00 give the code
            // "256". Any bytes past the fourth are ignored.
            codigoLeido = ByteBuffer.wrap(datos).int.toString()
            detenerBusqueda()
            InicioFragment.viewModelAuto(this@LecturaBLEFragment).buscarEventoPorCodigo(codigoLeido!!)
        }

        // Clearing the flag lets a later iniciarBusqueda start a new scan.
        override fun onScanFailed(errorCode: Int) {
            buscando = false
            mostrarError(R.string.error_busqueda_ble)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vista = inflater.inflate(R.layout.fragment_lectura_ble, container, false)
        estado = vista.findViewById(R.id.id_textView_estado_ble_alumno)
        ayuda = vista.findViewById(R.id.id_textView_ayuda_transmision_ble_alumno)
        icono = vista.findViewById(R.id.id_imageView_estado_ble_alumno)
        vista.findViewById<View>(R.id.id_button_codigo_asistencia).setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.action_navigation_lectura_BLE_to_navigation_codigo_asistencia)
        }
        (requireActivity() as MainActivity).configFuentesView(vista)
        return vista
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        InicioFragment.viewModelAuto(this).getEventoEnCursoObservable().observe(viewLifecycleOwner) { recurso ->
            if (codigoLeido == null) return@observe
            val actividad = requireActivity() as MainActivity
            when (recurso.status) {
                Status.LOADING -> actividad.mostrarMensajeProgreso(R.string.text_rotulo_espera)
                Status.ERROR -> {
                    codigoLeido = null
                    actividad.ocultarMensajeModal()
                    mostrarError(R.string.error_codigo_asistencia)
                    iniciarBusqueda()
                }
                Status.SUCCESS -> {
                    codigoLeido = null
                    actividad.ocultarMensajeModal()
                    NavHostFragment.findNavController(this)
                        .navigate(R.id.action_navigation_lectura_BLE_to_navigation_confirmar_asistencia_alumno)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Scanning restarts on every resume. Without Bluetooth permissions, the base-class request
        // is made instead, and its callbacks below continue the flow.
        if (hayPermisosUsoBluetooth()) iniciarBusqueda() else requestBluetoothPermissions(false)
    }

    override fun onPause() {
        super.onPause()
        detenerBusqueda()
    }

    private fun iniciarBusqueda() {
        if (buscando) return
        // A device without Bluetooth gives no manager or no adapter, and both cases show the
        // no-BLE message.
        val adaptador = (requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
        if (adaptador == null) {
            mostrarError(R.string.error_dispositivo_sin_ble)
            return
        }
        if (!adaptador.isEnabled) {
            mostrarError(R.string.error_ble_no_activo_recepcion)
            return
        }
        escaner = adaptador.bluetoothLeScanner
        // Filters on the manufacturer id only; the payload length is checked in the callback.
        val filtro = ScanFilter.Builder().setManufacturerData(BLEEmisorBeaconViewModel.ID_FABRICANTE, ByteArray(0)).build()
        val ajustes = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        escaner?.startScan(listOf(filtro), ajustes, callback)
        // bluetoothLeScanner can be null, in which case nothing was started and the flag stays
        // false.
        buscando = escaner != null
        estado.setText(R.string.buscando_eventos_ble)
        ayuda.text = ""
        icono.setImageResource(R.drawable.ble_animado)
    }

    private fun detenerBusqueda() {
        if (buscando) escaner?.stopScan(callback)
        buscando = false
    }

    private fun mostrarError(mensaje: Int) {
        estado.setText(mensaje)
        icono.setImageResource(R.drawable.ble_rojo)
    }

    override fun onPermissionsGranted() = iniciarBusqueda()

    override fun onPermissionsDenied() {
        mostrarError(R.string.error_sin_permisos_ble)
        ayuda.setText(R.string.texto_permisos_rechazados_anteriormente)
    }

    override fun onLocationEnabled() = iniciarBusqueda()

    override fun onLocationDisabled() {
        mostrarError(R.string.error_ubicacion_no_habilitada)
    }
}
