/*
 * Runs the lock-opening screen. It loads a stored key through SaltoViewModel and shows whether
 * that key has expired. When NFC is on it arms card emulation; without NFC it asks the view model
 * to open the lock over Bluetooth once the shared EstadoBLEViewModel reports that Bluetooth is
 * ready. The observers set up in onViewCreated react to stored-key events, key downloads, opening
 * results and Bluetooth, location and permission states, and all of them repaint the same views:
 * lock image, broadcast button, expiry texts and error panel. Bluetooth and location receivers
 * live from onAttach to onDestroy, while the NFC receiver is only registered between onResume and
 * onPause.
 */
package es.seldatro.android.saltolock.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.location.LocationManager
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.google.android.gms.common.api.ResolvableApiException
import es.seldatro.android.commons.utils.livedata.ResourceEx
import es.seldatro.android.commons.utils.livedata.Status
import es.seldatro.android.saltolock.R
import es.seldatro.android.saltolock.domain.usecase.ConsultaLlaveSaltoException
import es.seldatro.android.saltolock.domain.usecase.FalloConexionSaltoException
import es.seldatro.android.saltolock.domain.usecase.ResultadoApertura
import es.seldatro.android.saltolock.ui.ble.EstadoBLE
import es.seldatro.android.saltolock.ui.ble.EstadoBLESettings
import es.seldatro.android.saltolock.ui.ble.EstadoBLEViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.schedule
import es.seldatro.android.commonui.R as CommonUiR

class SaltoFragment : Fragment() {

    /**
     * Scoped to this fragment. The factory receives the application context rather than the
     * activity.
     */
    private val viewModel: SaltoViewModel by viewModels {
        SaltoViewModelFactory(requireActivity().applicationContext)
    }

    /**
     * Shared with the hosting activity. The receivers built in onAttach are handed this same
     * instance, so their updates reach the observers registered below.
     */
    private val bleViewModel: EstadoBLEViewModel by activityViewModels()

    /**
     * One instance loads both the result animation into ivCirculoResultado and the lock image into
     * ivCerradura for every result handler.
     */
    private val glideManager: GlideManager = GlideManager()

    /**
     * The lint suppression covers the Bluetooth registration below, which passes no export flag.
     * Both receivers registered here use the attach context and are unregistered in onDestroy.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If the activity is null, no observer is added and the NFC receiver stays unset, so
        // onResume would then read an uninitialised lateinit. The callback wires the receiver to
        // the shared view model, this fragment and its resources.
        activity?.lifecycle?.apply {
            this.addObserver(
                SaltoActivityObserver {
                    suscriptorCambiosNFC = NFCChangeBroadcastReceiver().also {
                        it.bleViewModel = bleViewModel
                        it.saltoFragment = this@SaltoFragment
                        it.resources = resources
                    }
                }
            )
        }

        // Listens for the adapter turning on or off and forwards the change to the shared view
        // model.
        suscriptorCambiosBLE = BluetoothStateReceiver().apply {
            bleViewModel = this@SaltoFragment.bleViewModel
        }

        val suscripcionBLE = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        context.registerReceiver(suscriptorCambiosBLE, suscripcionBLE)

        suscriptorCambiosLocation = LocationStateReceiver().apply {
            bleViewModel = this@SaltoFragment.bleViewModel
        }
        // Both the provider-changed action and the generic provider action are added, so either
        // broadcast reaches the same receiver.
        val suscripcionUbicacion = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        suscripcionUbicacion.addAction(Intent.ACTION_PROVIDER_CHANGED)

        // From API 33 the export flag is passed, so apps outside this one cannot deliver to the
        // location receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                suscriptorCambiosLocation,
                suscripcionUbicacion,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(suscriptorCambiosLocation, suscripcionUbicacion)
        }
    }

    /**
     * The launchers are property initialisers, so registerForActivityResult runs while the
     * fragment is constructed, before it reaches CREATED, as the Activity Result API requires.
     * Each one forwards to a companion handler together with this fragment.
     */
    private val registerForEnableLocation: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult ->
            onLocationEnableResult(this, result)
        }


    /**
     * Launched by observarEstadoUbicacion below Android 12 (S).
     */
    private val requestLocationPermissions: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            onLocationPermissionsResult(this, permissions)
        }

    /**
     * Launched by observarEstadoUbicacion from Android 12 (S) onwards, when the permissions needed
     * are the Bluetooth ones.
     */
    private val requestBLEPermissions: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            onBlePermissionsResult(this, permissions)
        }

    /**
     * Opens the system dialog that asks the user to turn Bluetooth on. The answer goes to
     * onBleEnableResult.
     */
    private val registerForEnableBLE: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onBleEnableResult(this, result)
        }

    /**
     * All views are bound in inicializarViews during onViewCreated, so touching them earlier
     * throws an uninitialised-property error.
     */
    private lateinit var tvLlaveCaduca: TextView
    private lateinit var ivBroadcast: ImageView
    private lateinit var ivFondoBroadcast: ImageView
    internal lateinit var ivCerradura: ImageView
    private lateinit var tvError: TextView
    private lateinit var tvError2: TextView
    private lateinit var lyError: LinearLayout
    internal lateinit var ivCirculoResultado: ImageView
    private lateinit var tvFechaCaducidad: TextView
    private lateinit var tvAyuda: TextView
    private lateinit var clAccede: ConstraintLayout
    lateinit var tvPulsandoCandado: TextView
    /**
     * Set by notificarErrorSinLlave when no key is available and cleared by
     * errorDeConexionDescargaLlave when a stored key survives. While it is true,
     * mostrarEstadoBLEconBLEActivado leaves the lock, hint and prompt untouched.
     */
    private var noActualizarCerradura = false
    /**
     * Cleared on every tap and long press of the lock. onRetryRefresh only resets the lock image
     * while it is true.
     */
    internal var reiniciarErrorCerradura = false
    /**
     * True from onViewCreated until the first abrirCerradura. A Bluetooth-mode key download
     * repaints the key and tries an opening only while it is still true. Later downloads, such as
     * a pull-to-refresh, only update the expiry texts.
     */
    private var accesoInicialAlFragment = false

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Each result handler overwrites this with its last scheduled task, so it only ever refers to
     * the most recent one.
     */
    private var timer: TimerTask? = null
    /**
     * Single timer shared by the result views. Cancelled in onDestroy.
     */
    private val temporizador = Timer("SettingUp", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing firstRun preference reads as true, so the help dialog appears on the first
        // creation only. The flag is saved as false before the dialog is shown.
        val preferences = EstadoBLESettings(requireContext()).preferences
        val editor = preferences.edit()
        // Recupera la variable firstRun, si no existe y está en true la muestro
        if (preferences.getBoolean("firstRun", true)) {
            // Establece firstRun a false para evitar que se muestre en ejecuciones futuras
            editor.putBoolean("firstRun", false)
            editor.apply()
            mostrarMenuAyuda() // Popup de ayuda
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        val view: View = inflater.inflate(R.layout.fragment_salto, container, false)
        // Clears the secure-window flag on the whole activity, so screenshots and screen recording
        // are allowed while this screen is shown.
        requireActivity().window.clearFlags(FLAG_SECURE)
        return view
    }

    /**
     * The Bluetooth and location receivers are created in onAttach. The NFC one is created in the
     * SaltoActivityObserver callback.
     */
    private lateinit var suscriptorCambiosBLE: BluetoothStateReceiver
    private lateinit var suscriptorCambiosLocation: LocationStateReceiver
    private lateinit var suscriptorCambiosNFC: NFCChangeBroadcastReceiver

    /**
     * Al destruir el fragmento desregistrar broadcast receivers
     */
    override fun onDestroy() {
        super.onDestroy()
        // Only the two receivers registered in onAttach are removed here, because onPause already
        // unregistered the NFC one. Once the Timer is cancelled, its pending tasks are discarded
        // and any later schedule call on it throws IllegalStateException.
        requireContext().unregisterReceiver(suscriptorCambiosBLE)
        requireContext().unregisterReceiver(suscriptorCambiosLocation)
        temporizador.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, so the NFC state receiver is registered at most once, and only
        // while the fragment is resumed.
        requireActivity().unregisterReceiver(suscriptorCambiosNFC)
    }

    override fun onResume() {
        super.onResume()
        val suscripcion: IntentFilter = IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)
        requireActivity().registerReceiver(suscriptorCambiosNFC, suscripcion)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before the observers attach, so the first successful key download in Bluetooth mode
        // may still try an opening.
        accesoInicialAlFragment = true

        inicializarViews(view)

        // The stored-key load is requested first. Its event is handled by observarClaveGuardada,
        // which falls back to a full key request when nothing usable is stored.
        consultaClaveGuardada()
        observarClaveGuardada()

        observarLlave()

        observarApertura()

        /** Comprobamos si el NFC está activado; sin NFC se trabaja con Broadcast **/
        if (!viewModel.esNFCActivado(requireContext())) {
            /* Dispositivos sin NFC activado
             * Comprobamos los permisos y el estado del Bluetooth,
             * y se actualizan las imagenes según el estado.
             * */
            observarEstadoBLE()
            // The Bluetooth observers are registered just above, so the state produced by this
            // check reaches mostrarEstadoBLE or mostrarEstadoBLEAndroid12.
            bleViewModel.comprobarEstadoBluetooth()
        } else {
            // Dispositivos NFC, modo HCE: Estado Broadcast Inicial
            estadoInicialConNFCActivo()
        }

        // Cambia el título del Fragment según estado del Fragment
        (requireActivity() as SaltoActivity).cambiarTituloFragmento()
    }

    /**
     * Con NFC activado deja los botones Broadcast encendidos y no pulsables
     */
    private fun estadoInicialConNFCActivo() {
        // In card-emulation mode there is nothing for the user to switch on, so the broadcast
        // button is painted active and made non-clickable. This is the same painting as the tail
        // of mostrarEstadoBLEconBLEActivado.
        ivFondoBroadcast.background = AppCompatResources.getDrawable(
            requireContext(),
            CommonUiR.drawable.button_servicio2
        )
        ivBroadcast.background = AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.ic_broadcast_on
        )
        ivFondoBroadcast.isClickable = false
        ivBroadcast.isClickable = false
        accedeVisible()
        tvPulsandoCandado.text = getString(R.string.aproximando_cerradura)
    }

    /**
     * Inicializa las vistas
     */
    private fun inicializarViews(view: View) {
        ivFondoBroadcast = view.findViewById(R.id.iv_fondo_bluetooth)
        ivBroadcast = view.findViewById(R.id.iv_bluetooth_servicio)
        ivCerradura = view.findViewById(R.id.iv_cerradura_principal)
        ivCirculoResultado = view.findViewById(R.id.iv_circulo_resultado)
        tvFechaCaducidad = view.findViewById(R.id.tv_fecha_caducidad_llave)
        tvLlaveCaduca = view.findViewById(R.id.tv_llave_caduca)
        clAccede = view.findViewById(R.id.cl_accede_hint)
        tvPulsandoCandado = view.findViewById(R.id.tv_pulsando_candado)
        lyError = view.findViewById(R.id.ly_error)
        tvError = view.findViewById(R.id.tv_error)
        tvError2 = view.findViewById(R.id.tv_error_2)
        tvAyuda = view.findViewById(R.id.tv_ayuda)
        swipeRefreshLayout = view.findViewById(R.id.srl_salto)

        // Formato Cerradura Inicial
        ivCerradura.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.dioid_dintro
            )
        )
        // Se asignan funciones a los eventos
        ivCerradura.setOnLongClickListener {
            reiniciarErrorCerradura = false
            abrirCerradura(true)
            true
        }
        // Every listener routes through a companion handler that receives this fragment
        // explicitly.
        ivCerradura.setOnClickListener { onLockClick(this, it) }
        ivBroadcast.setOnClickListener { onBluetoothIconClick(this, it) }
        ivFondoBroadcast.setOnClickListener { onBluetoothBackgroundClick(this, it) }
        tvAyuda.setOnClickListener { onHelpButtonClick(this, it) }
        swipeRefreshLayout.setOnRefreshListener { onRetryRefresh(this) }
    }

    /**
     * Consulta si existe clave de la aplicación guardada en memoria
     * Si existe la clave muestra fecha caducidad, si no existe muestra
     * pantalla de error de descarga clave
     */
    private fun consultaClaveGuardada() {
        viewModel.cargarLlaveAlmacenada()
    }

    /**
     * Observar si existe clave
     */
    private fun observarClaveGuardada() {
        // Handles each stored-key event once. A stored key that has not expired leads to card
        // emulation, or to a Bluetooth opening, followed by a background check of the key. An
        // expired key or no key at all leads to a full key request. For an expired key,
        // actualizarAspectoDeLlave has already disabled the lock before the new request starts.
        viewModel.saltoClaveInicialObservable.observe(viewLifecycleOwner) { evento ->
            if (evento.contenidoSiEventoNoProcesado != null) {
                // Quitar Refresco y Spinner
                swipeRefreshLayout.isRefreshing = false
                (requireActivity() as SaltoActivity).ocultarSpinner()
                // Tenemos datos almacenados
                actualizarAspectoDeLlave(evento.contenido!!)

                if (!viewModel.esLlaveCaducada(evento.contenido!!.fechaCaducidad)) {
                    // La llave no está caducada, se puede intentar la apertura
                    if (viewModel.esNFCActivado(requireContext())) {
                        // Devices NFC
                        activarAperturaConHCE()
                    } else if (bleViewModel.comprobarBluetoothParaAbrirCerradura()) {
                        // Devices Broadcast
                        abrirCerradura(false)
                    }
                    // Una vez mostrada la información, debemos lanzar una consulta para comprobar el estado de la llave
                    viewModel.consultaLlaveSegundoPlano()
                } else {
                    // Está caducada, debemos pedir de nuevo la llave
                    consultaInicialLlave()
                }

            } else {
                consultaInicialLlave()
            }
        }
    }

    /**
     * Solicitar clave a viewModel para recuperar clave o mostrar error de descarga
     */
    private fun consultaInicialLlave() {
        viewModel.solicitarClaveYSincronizar()
    }

    /**
     * Observamos la clave devuelta por la API
     */
    private fun observarLlave() {
        // The activity spinner takes over from the pull-to-refresh indicator while loading. On
        // success the expiry texts are always refreshed, but the full repaint and the opening
        // depend on the mode and, for Bluetooth, on accesoInicialAlFragment.
        viewModel.saltoClaveObservable.observe(viewLifecycleOwner) { resourceEx ->
            when (resourceEx) {
                is ResourceEx.Loading -> {
                    (requireActivity() as SaltoActivity).mostrarSpinner()
                    swipeRefreshLayout.isRefreshing = false
                }
                is ResourceEx.Success -> {
                    swipeRefreshLayout.isRefreshing = false
                    (requireActivity() as SaltoActivity).ocultarSpinner()
                    actualizarExclusivamenteDatosCaducidad(resourceEx.data)

                    if (viewModel.esNFCActivado(requireContext())) {
                        actualizarAspectoDeLlave(resourceEx.data)
                        activarAperturaConHCE()
                    } else if (bleViewModel.comprobarBluetoothParaAbrirCerradura()) {
                        if (accesoInicialAlFragment) {
                            actualizarAspectoDeLlave(resourceEx.data)
                            abrirCerradura(false)
                        }
                    }
                }
                is ResourceEx.Error -> {
                    swipeRefreshLayout.isRefreshing = false
                    (requireActivity() as SaltoActivity).ocultarSpinner()
                    // Picks the throwable to report. A connection failure falls back to the key it
                    // carries and reports its cause. A key-query error shows the empty keychain
                    // and reports the cause's cause when there is one, otherwise the cause.
                    // Example: a ConsultaLlaveSaltoException wrapping X, which wraps Y, reports Y.
                    // Any other throwable is reported as is, and a null pick shows no message.
                    val throwable = when (resourceEx.throwable) {
                        is FalloConexionSaltoException -> {
                            errorDeConexionDescargaLlave(resourceEx.throwable as FalloConexionSaltoException)
                            resourceEx.throwable.cause
                        }
                        is ConsultaLlaveSaltoException -> {
                            errorDeLlaveroVacio()
                            resourceEx.throwable.cause?.cause ?: resourceEx.throwable.cause
                        }
                        else -> resourceEx.throwable
                    }
                    throwable?.let {
                        (requireActivity() as SaltoActivity).mostrarMensajeErrorGenerico(it)
                    }

                }
                else -> {}
            }
        }

        // An authentication error event ends the hosting activity instead of showing anything on
        // this screen.
        viewModel.errorAutenticacionObservable.observe(viewLifecycleOwner) { evento ->
            if (evento.contenidoSiEventoNoProcesado != null) {
                requireActivity().finish()
            }
        }
    }

    /**
     * Cuándo se recibe un error en la llamada a la consulta de llave asumimos que no tenemos autorización para estar aquí
     * Mostramos un mensaje de llavero vacío y deshabilitamos la cerradura
     */
    private fun errorDeLlaveroVacio() {
        // The text written here is the same string that accedeVisible compares against, so the
        // access hint stays hidden until another key state replaces it.
        tvLlaveCaduca.text = resources.getString(R.string.llavero_vacio)
        tvFechaCaducidad.text = ""
        tvLlaveCaduca.setTextColor(recuperarIntColor(CommonUiR.color.error))
        notificarErrorSinLlave()
    }

    /**
     * Situación de error en la descarga de clave o clave expirada consultamos el último error
     * Pueden venir datos si se requirieron anteriormente
     */
    private fun errorDeConexionDescargaLlave(exception: FalloConexionSaltoException) {
        // Miramos si tenemos datos
        val llave = exception.llaveSalto
        // Only a carried key with an end date can be shown again. Its expiry is recomputed, and
        // the lock flag is cleared so a later Bluetooth-ready repaint may re-enable the lock.
        if (llave?.endDate != null) {
            // Tenemos datos de una clave local, hay que mantener el último estado leido
            this.actualizarAspectoDeLlave(ClaveSaltoVista(llave.endDate, viewModel.esLlaveCaducada(llave.endDate)))
            noActualizarCerradura = false
            if (viewModel.esNFCActivado(requireContext())) {
                // Devices NFC
                activarAperturaConHCE()
            } else {
                // Devices Broadcast
                bleViewModel.comprobarEstadoBluetooth()
            }
        } else {
            // No tenemos datos
            notificarErrorSinLlave()
        }
    }

    /**
     * The flag is set before the Bluetooth check, so any Bluetooth-ready repaint that check
     * triggers skips the lock. The lock is disabled last, so the final state is disabled whatever
     * the check produced.
     */
    private fun notificarErrorSinLlave() {
        noActualizarCerradura = true
        bleViewModel.comprobarEstadoBluetooth()
        actualizarVistaParaCerraduraDeshabilitada()
    }

    // Llamada a la apertura de la cerradura pulsando sobre ésta
    private fun abrirCerradura(esModoOffice: Boolean) {
        accesoInicialAlFragment = false
        observarEstadoBLE()
        if (!viewModel.esNFCActivado(requireContext())) {
            accedeVisible()
            tvPulsandoCandado.text = getString(R.string.pulsando_candado)
            if (bleViewModel.comprobarBluetoothParaAbrirCerradura()) {
                viewModel.solicitarAperturaCerraduraBLE(requireContext(), esModoOffice)
                (requireActivity() as SaltoActivity).origenActivity = false
            } else {
                bleViewModel.comprobarEstadoBluetooth()
            }
        } else {
            accedeVisible()
            tvPulsandoCandado.text = getString(R.string.aproximando_cerradura)
        }
    }

    /** Observar Apertura tiene estados self-explaining,
     * **Loading** Se deshabilita la cerradura durante la petición al servicio.
     * **Exito Peticion** Devolverá el resultado de la petición
     **/
    private fun observarApertura() {
        // LOADING disables the lock and clears the result and error views. None of the result
        // handlers below re-enable the lock; only mostrarEstadoLlave and
        // mostrarEstadoBLEconBLEActivado do. Under SUCCESS each ResultadoApertura value listed
        // gets its own view, and any other value or status is left unhandled.
        viewModel.aperturaObservable.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    ivCerradura.setClickable(false)
                    ivCerradura.setEnabled(false)
                    ivCirculoResultado.visibility = View.INVISIBLE
                    Glide.with(this)
                        .load(R.drawable.dioid_dintro)
                        .placeholder(R.drawable.dioid_dintro)
                        .into(ivCerradura)
                    lyError.visibility = View.INVISIBLE
                }
                Status.SUCCESS -> {
                    when (it.data) {
                        ResultadoApertura.ACCESO_FAILURE -> {
                            accesoFailure()
                        }

                        ResultadoApertura.ACCESO_REJECTED -> {
                            accesoRejected()
                        }

                        ResultadoApertura.ACCESO_OK -> {
                            accesoOk()
                        }

                        ResultadoApertura.ACCESO_OFFICE_OK -> {
                            accesoOfficeOk()
                        }

                        ResultadoApertura.ACCESO_OFFICE_CLOSE -> {
                            accesoOfficeClose()
                        }

                        else -> {
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Vista Error de Conexión con la cerradura, sólo si el Bluetooth está activo
     */
    private fun accesoFailure() {
        // When Bluetooth is off, this result changes nothing, and the screen stays as LOADING left
        // it. Timeline: at 0 ms the error panel and error animation appear, at 1000 ms the lock
        // image, hint and prompt return, and at 2500 ms the error panel is hidden. The activity
        // null check makes a task do nothing once the fragment is detached.
        if (bleViewModel.esBluetoothActivado()) {   // Check Bluetooth está activo
            lyError.visibility = View.VISIBLE
            tvError.text = resources.getString(R.string.error_conexion_cerradura)
            tvError2.text = resources.getString(R.string.intentelo_de_nuevo)

            ivCirculoResultado.visibility = View.VISIBLE
            glideManager.glideLoadResultado(
                this,
                ivCirculoResultado,
                R.drawable.gif_error_conexion_fixed
            )

            timer = temporizador.schedule(1000) {
                activity?.runOnUiThread {
                    ivCirculoResultado.visibility = View.VISIBLE
                    glideManager.glideLoadCerradura(
                        this@SaltoFragment,
                        ivCerradura,
                        R.drawable.dioid_dintro
                    )

                    accedeVisible()
                    tvPulsandoCandado.text = getString(R.string.pulsando_candado)
                }
            }


            timer = temporizador.schedule(2500) {
                activity?.runOnUiThread {
                    lyError.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Vista Acceso Denegado, muestra el error y el Glide de resultado
     */
    private fun accesoRejected() {
        // Uses the same 0 / 1000 / 2500 ms timeline as accesoFailure, but without the Bluetooth
        // condition.
        lyError.visibility = View.VISIBLE
        tvError.text = resources.getString(R.string.acceso_denegado)
        tvError2.text = resources.getString(R.string.no_autorizada)

        ivCirculoResultado.visibility = View.VISIBLE
        glideManager.glideLoadResultado(this, ivCirculoResultado, R.drawable.gif_error_fixed)

        timer = temporizador.schedule(1000) {
            activity?.runOnUiThread {
                ivCirculoResultado.visibility = View.VISIBLE

                glideManager.glideLoadCerradura(
                    this@SaltoFragment,
                    ivCerradura,
                    R.drawable.dioid_dintro
                )

                accedeVisible()
                tvPulsandoCandado.text = getString(R.string.pulsando_candado)
            }
        }

        timer = temporizador.schedule(2500) {
            activity?.runOnUiThread {
                lyError.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Vista Office OK, Glide centrado circularResultado ON
     */
    private fun accesoOfficeOk() {
        // The error panel is hidden at once. The 2500 ms task posts an empty block, so only the
        // 1000 ms step changes the views.
        ivCirculoResultado.visibility = View.VISIBLE
        glideManager.glideLoadResultado(
            this,
            ivCirculoResultado,
            R.drawable.gif_exito_office
        )

        lyError.visibility = View.INVISIBLE
        timer = temporizador.schedule(1000) {
            activity?.runOnUiThread {
                ivCirculoResultado.visibility = View.VISIBLE
                glideManager.glideLoadCerradura(
                    this@SaltoFragment,
                    ivCerradura,
                    R.drawable.dioid_dintro
                )

                accedeVisible()
                tvPulsandoCandado.text = getString(R.string.pulsando_candado)
            }
        }

        timer = temporizador.schedule(2500) {
            activity?.runOnUiThread {
            }
        }
    }

    /**
     * Vista Cierre Office, Glide centrado circularResultado ON
     */
    private fun accesoOfficeClose() {
        // Same 1000 ms restore as the other results. The 2500 ms step hides an error panel that is
        // already hidden at this point.
        ivCirculoResultado.visibility = View.VISIBLE
        glideManager.glideLoadResultado(
            this,
            ivCirculoResultado,
            R.drawable.gif_close_office
        )

        lyError.visibility = View.INVISIBLE
        timer = temporizador.schedule(1000) {
            activity?.runOnUiThread {
                ivCirculoResultado.visibility = View.VISIBLE
                glideManager.glideLoadCerradura(
                    this@SaltoFragment,
                    ivCerradura,
                    R.drawable.dioid_dintro
                )

                accedeVisible()
                tvPulsandoCandado.text = getString(R.string.pulsando_candado)
            }
        }

        timer = temporizador.schedule(2500) {
            activity?.runOnUiThread { lyError.visibility = View.INVISIBLE }
        }
    }

    /**
     * Vista Acceso Conseguido, Glide centrado circularResultado ON
     */
    private fun accesoOk() {
        // Success animation in the result circle. As in accesoOfficeOk, the 2500 ms task changes
        // nothing.
        ivCirculoResultado.visibility = View.VISIBLE
        glideManager.glideLoadResultado(this, ivCirculoResultado, R.drawable.gif_exito_fixed)

        lyError.visibility = View.INVISIBLE
        timer = temporizador.schedule(1000) {
            activity?.runOnUiThread {
                ivCirculoResultado.visibility = View.VISIBLE
                glideManager.glideLoadCerradura(
                    this@SaltoFragment,
                    ivCerradura,
                    R.drawable.dioid_dintro
                )

                accedeVisible()
                tvPulsandoCandado.text = getString(R.string.pulsando_candado)
            }
        }

        timer = temporizador.schedule(2500) {
            activity?.runOnUiThread {
            }
        }
    }

    /**
     * Muestra la pista de acceso salvo con la llave caducada o el llavero vacío
     */
    private fun accedeVisible() {
        // The displayed key text works as the key state here. Example: after errorDeLlaveroVacio
        // the text equals llavero_vacio, so the hint becomes INVISIBLE. Changing those strings, or
        // the texts set elsewhere, changes when the hint shows.
        if (tvLlaveCaduca.text != resources.getString(R.string.llave_caducada) &&
            tvLlaveCaduca.text != resources.getString(R.string.llavero_vacio)
        ) {
            clAccede.visibility = View.VISIBLE
        } else {
            clAccede.visibility = View.INVISIBLE
        }
    }

    /** Observer Estado BLE
     * Actualiza la vista según el estado BLE y la versión de Android
     **/
    private fun observarEstadoBLE() {
        // API 31 (S) and above go through the Bluetooth-permission path; earlier versions go
        // through the location-permission path. The call chain also registers the observers for
        // location permission, Bluetooth activation, location activation and rejected permissions.
        bleViewModel.estadoBLEObservable.observe(viewLifecycleOwner, Observer { estadoBLE ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mostrarEstadoBLEAndroid12(estadoBLE)
            } else {
                mostrarEstadoBLE(estadoBLE)
            }
        })

        observarEstadoUbicacion()
    }

    private fun observarEstadoUbicacion() {
        // The event carries the permission array. If the view model already counts the permissions
        // as rejected, the instructions screen opens instead of the system prompt.
        bleViewModel.solicitudPermisosUbicacion.observe(viewLifecycleOwner, Observer { evento ->
            evento.contenidoSiEventoNoProcesado?.let { permissions ->
                // Solicitar permisos de ubicación
                if (bleViewModel.sonPermisosRechazados()) {
                    mostrarVentanaPermisoRechazado()
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    requestLocationPermissions.launch(permissions)
                } else {
                    requestBLEPermissions.launch(permissions)
                }
            }
        })

        observarEstadoPeticionActivacionBLE()
    }

    private fun observarPeticionPermisosRechazada() {
        bleViewModel.solicitudPermisosRechazada.observe(viewLifecycleOwner, Observer { evento ->
            evento.contenidoSiEventoNoProcesado?.let {
                mostrarVentanaPermisoRechazado()
            }
        })
    }

    /*
        Navegar a la ventana con instrucciones para activar permiso
     */
    private fun mostrarVentanaPermisoRechazado() {
        // Navigates only while the current destination is this fragment. From any other
        // destination the action may not exist, and navigate would then throw
        // IllegalArgumentException.
        val navController = Navigation.findNavController(requireView())
        if (navController.currentDestination != null
            && navController.currentDestination?.id == R.id.saltoFragment
        ) {
            navController.navigate(R.id.action_saltoFragment_to_permisoRechazadoFragment)
        }
    }

    /**
     * Tratamiento de las solicitudes de activación del bluetooth
     */
    private fun observarEstadoPeticionActivacionBLE() {
        // Only without NFC does a Bluetooth activation request open the system dialog. The
        // activity flag is updated either way.
        bleViewModel.solicitudActivacionBLE.observe(viewLifecycleOwner, Observer { evento ->
            evento.contenidoSiEventoNoProcesado?.let {
                (requireActivity() as SaltoActivity).origenActivity = false
                if (!viewModel.esNFCActivado(requireContext())) {
                    solicitarActivacionBluetooth()
                }
            }
        })

        observarEstadoPeticionActivacionUbicacion()
    }

    /**
     * With lock updates allowed, the lock is enabled only when a key is loaded and esLlaveCaducada
     * returns false for its date. With no key loaded, it stays disabled. Opacity goes back to 1
     * unless the expired text is shown. The broadcast button is painted active and non-clickable
     * even when the flag blocks the lock changes.
     */
    fun mostrarEstadoBLEconBLEActivado() {
        if (!noActualizarCerradura) {
            accedeVisible()
            tvPulsandoCandado.text = getString(R.string.pulsando_candado)
            llaveSaltoVista?.let {
                ivCerradura.isClickable = !viewModel.esLlaveCaducada(it.fechaCaducidad)
                ivCerradura.isEnabled = !viewModel.esLlaveCaducada(it.fechaCaducidad)
            } ?: run {
                ivCerradura.isClickable = false
                ivCerradura.isEnabled = false
            }
            if (tvLlaveCaduca.text != resources.getString(R.string.llave_caducada)) {
                ivCerradura.alpha = 1f
            }
        }

        ivFondoBroadcast.background = AppCompatResources.getDrawable(
            requireContext(),
            CommonUiR.drawable.button_servicio2
        )
        ivBroadcast.background = AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.ic_broadcast_on
        )
        ivFondoBroadcast.isClickable = false
        ivBroadcast.isClickable = false
    }

    private fun observarEstadoPeticionActivacionUbicacion() {
        // The Play services exception carries a resolution. Its IntentSender is launched, and the
        // answer arrives in onLocationEnableResult.
        bleViewModel.solicitudActivacionUbicacion.observe(viewLifecycleOwner, Observer { evento ->
            evento.contenidoSiEventoNoProcesado?.let {
                solicitarActivacionUbicacionDispositivo(it)
            }
        })

        observarPeticionPermisosRechazada()
    }

    /**
     * Solicitar activación Bluetooth
     */
    private fun solicitarActivacionBluetooth() {
        // The lock is disabled before the system dialog opens, and it stays so until the dialog
        // result triggers a new state check.
        actualizarVistaParaCerraduraDeshabilitada()

        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        registerForEnableBLE.launch(enableBtIntent)
    }

    private fun solicitarActivacionUbicacionDispositivo(exception: ResolvableApiException) {
        actualizarVistaParaCerraduraDeshabilitada()

        val intentSender: IntentSender = exception.resolution.intentSender
        val enableUbicacion = IntentSenderRequest.Builder(intentSender).build()
        registerForEnableLocation.launch(enableUbicacion)
    }


    /**
     * Deshabilita la cerradura y oculta las vistas de acceso, resultado y error
     */
    private fun actualizarVistaParaCerraduraDeshabilitada() {
        // The lock is drawn at half opacity with its default image, and the hint, result circle
        // and error panel are hidden.
        ivCerradura.isClickable = false
        ivCerradura.isEnabled = false
        ivCerradura.alpha = 0.5f

        clAccede.visibility = View.INVISIBLE
        ivCirculoResultado.visibility = View.INVISIBLE
        lyError.visibility = View.INVISIBLE

        ivCerradura.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.dioid_dintro)
        )
    }

    /**
     * Last key shown. mostrarEstadoBLEconBLEActivado reads it to decide whether the lock may be
     * enabled; it stays null until the first key arrives.
     */
    private var llaveSaltoVista: ClaveSaltoVista? = null

    /**
     * Guarda la llave, muestra su estado y la fecha de caducidad.
     * @param llaveSalto llave Descargada
     */
    private fun actualizarAspectoDeLlave(llaveSalto: ClaveSaltoVista) {
        // The key is stored before the repaint, so later Bluetooth states see it.
        llaveSaltoVista = llaveSalto
        mostrarEstadoLlave(viewModel.esLlaveCaducada(llaveSalto.fechaCaducidad))
        // The quoted words are literal text, and MMMM gives the full month name in the device
        // locale. The date written next replaces the text mostrarEstadoLlave put in
        // tvFechaCaducidad, so the date is what stays visible in both branches.
        val df: DateFormat = SimpleDateFormat("d 'de' MMMM 'de' yyyy", Locale.getDefault())
        tvFechaCaducidad.text = df.format(llaveSalto.fechaCaducidad)
    }

    /**
     * The valid branch sets the key text before calling accedeVisible, so the comparison there
     * sees tu_llave_caduca and shows the hint.
     */
    private fun mostrarEstadoLlave(llaveCaducada: Boolean) {
        if (llaveCaducada) {
            actualizarVistaParaCerraduraDeshabilitada()
            tvLlaveCaduca.text = resources.getString(R.string.llave_caducada)
            tvFechaCaducidad.text = resources.getString(R.string.consulta_administrador)
            tvFechaCaducidad.setTextColor(recuperarIntColor(CommonUiR.color.error))
            tvLlaveCaduca.setTextColor(recuperarIntColor(CommonUiR.color.error))
        } else {
            ivCerradura.isClickable = true
            ivCerradura.isEnabled = true
            ivCerradura.alpha = 1f
            tvLlaveCaduca.text = resources.getString(R.string.tu_llave_caduca)
            tvFechaCaducidad.setTextColor(recuperarIntColor(CommonUiR.color.primary))
            tvLlaveCaduca.setTextColor(recuperarIntColor(CommonUiR.color.primary))
            accedeVisible()
        }
    }

    /**
     * Sólo actualiza los datos de caducidad necesarios para la vista
     */
    private fun actualizarExclusivamenteDatosCaducidad(llaveSalto: ClaveSaltoVista) {
        // Repaints only the texts and colours. It leaves the lock enabled state and any opening
        // alone, so every successful download can use it without triggering anything.
        llaveSaltoVista = llaveSalto
        val llaveCaducada = viewModel.esLlaveCaducada(llaveSalto.fechaCaducidad)
        if (llaveCaducada) {
            tvLlaveCaduca.text = resources.getString(R.string.llave_caducada)
            tvFechaCaducidad.text = resources.getString(R.string.consulta_administrador)
            tvFechaCaducidad.setTextColor(recuperarIntColor(CommonUiR.color.error))
            tvLlaveCaduca.setTextColor(recuperarIntColor(CommonUiR.color.error))
        } else {
            tvLlaveCaduca.text = resources.getString(R.string.tu_llave_caduca)
            tvFechaCaducidad.setTextColor(recuperarIntColor(CommonUiR.color.primary))
            tvLlaveCaduca.setTextColor(recuperarIntColor(CommonUiR.color.primary))
        }
        // As in actualizarAspectoDeLlave, the formatted date overwrites the consulta_administrador
        // text set in the expired branch.
        val df: DateFormat = SimpleDateFormat("d 'de' MMMM 'de' yyyy", Locale.getDefault())
        tvFechaCaducidad.text = df.format(llaveSalto.fechaCaducidad)
    }

    private fun mostrarEstadoBLESinPermisoUbicacion() {
        actualizarVistaParaCerraduraDeshabilitada()
    }

    /**
     * Estado BLE para versiones anteriores a Android 12, sólo sin NFC activado
     */
    private fun mostrarEstadoBLE(blePermiso: Set<EstadoBLE>) {
        if (!viewModel.esNFCActivado(requireContext())) {
            accedeVisible()
            tvPulsandoCandado.text = getString(R.string.pulsando_candado)
            if (blePermiso.contains(EstadoBLE.SIN_PERMISO_UBICACION)) {
                mostrarEstadoBLESinPermisoUbicacion()
            } else if (
                blePermiso.contains(EstadoBLE.BLUETOOTH_ACTIVADO)
                && blePermiso.contains(EstadoBLE.UBICACION_ACTIVADO)
            ) {
                mostrarEstadoBLEconBLEActivado()
            } else {
                mostrarEstadoBLEconBLENoActivado(blePermiso)
            }
        }
    }

    /**
     * Con el Bluetooth o la ubicación desactivados se apaga el fondo Broadcast,
     * se hace pulsable y se deshabilita la cerradura
     */
    private fun mostrarEstadoBLEconBLENoActivado(blePermiso: Set<EstadoBLE>) {
        // The checks are independent, so Bluetooth off and location off can both apply in one
        // call. Either one greys the button, makes it clickable to start activation and disables
        // the lock.
        if (blePermiso.contains(EstadoBLE.BLUETOOTH_DESACTIVADO)) {
            // El Bluetooth está desactivado
            ivFondoBroadcast.background = AppCompatResources.getDrawable(
                requireContext(),
                CommonUiR.drawable.button_servicio2_desactivado
            )
            ivFondoBroadcast.isClickable = true
            ivBroadcast.isClickable = true
            actualizarVistaParaCerraduraDeshabilitada()
        }
        if (blePermiso.contains(EstadoBLE.UBICACION_DESACTIVADA)) {
            // La localización está desactivada
            ivFondoBroadcast.background = AppCompatResources.getDrawable(
                requireContext(),
                CommonUiR.drawable.button_servicio2_desactivado
            )
            ivFondoBroadcast.isClickable = true
            ivBroadcast.isClickable = true
            actualizarVistaParaCerraduraDeshabilitada()
        }
        if (blePermiso.contains(EstadoBLE.UBICACION_ACTIVADO) && blePermiso.contains(
                EstadoBLE.BLUETOOTH_ACTIVADO
            )
        ) {
            ivFondoBroadcast.background = AppCompatResources.getDrawable(
                requireContext(),
                CommonUiR.drawable.button_servicio2
            )
            ivBroadcast.background = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_broadcast_on
            )
        }
    }

    /**
     * Estado BLE a partir de Android 12, sólo sin NFC activado
     */
    private fun mostrarEstadoBLEAndroid12(blePermiso: Set<EstadoBLE>) {
        // From Android 12: a missing Bluetooth permission is checked first. Location is checked
        // separately afterwards, so with BLUETOOTH_ACTIVADO and UBICACION_DESACTIVADA the lock is
        // first enabled and then disabled again, leaving the button greyed and clickable.
        if (!viewModel.esNFCActivado(requireContext())) {
            if (blePermiso.contains(EstadoBLE.SIN_PERMISO_BLE)) {
                actualizarVistaParaCerraduraDeshabilitada()
            } else if (blePermiso.contains(EstadoBLE.BLUETOOTH_ACTIVADO)) {
                mostrarEstadoBLEconBLEActivado()
            } else if (blePermiso.contains(EstadoBLE.BLUETOOTH_DESACTIVADO)) {
                ivFondoBroadcast.background = AppCompatResources.getDrawable(
                    requireContext(),
                    CommonUiR.drawable.button_servicio2_desactivado
                )
                ivFondoBroadcast.isClickable = true
                ivBroadcast.isClickable = true
                actualizarVistaParaCerraduraDeshabilitada()
            }

            if (blePermiso.contains(EstadoBLE.UBICACION_DESACTIVADA)) {
                // La localización está desactivada
                ivFondoBroadcast.background = AppCompatResources.getDrawable(
                    requireContext(),
                    CommonUiR.drawable.button_servicio2_desactivado
                )
                ivFondoBroadcast.isClickable = true
                ivBroadcast.isClickable = true
                actualizarVistaParaCerraduraDeshabilitada()
            }
        }
    }

    private fun solicitarClave() {
        viewModel.solicitarNuevaClaveUsuario()
    }

    /**
     * Shows the approach-the-lock prompt and the hint, then asks the view model to set up card
     * emulation with the app context.
     */
    fun activarAperturaConHCE() {
        accedeVisible()
        tvPulsandoCandado.text = getString(R.string.aproximando_cerradura)
        // Activa los parametros de Salto para que funcione HCE
        viewModel.activarAperturaCerraduraHCE(requireContext())
    }

    /**
     * Refrescamos la clave
     */
    private fun refrescarVistaFragmento() {
        // The Bluetooth state is refreshed first, then a new key is requested. That result arrives
        // through saltoClaveObservable, where, after the first opening attempt, only the expiry
        // texts change.
        bleViewModel.actualizarEstadoBluetooth()
        solicitarClave()
    }

    /**
     * Muestra el diálogo de ayuda
     */
    private fun mostrarMenuAyuda() {
        (requireActivity() as SaltoActivity).showDialogoAyuda()
    }

    /**
     * Resolves the colour against the activity theme, so theme attributes inside a colour state
     * are applied.
     */
    private fun recuperarIntColor(@ColorRes colorResId: Int): Int {
        return resources.getColor(colorResId, requireActivity().theme)
    }

    companion object {

        private const val TAG = "SaltoFragment"

        /**
         * The Bluetooth state is refreshed on every answer. The full check, which can chain into
         * further requests, runs only when the user accepted.
         */
        @JvmStatic
        fun onBleEnableResult(fragment: SaltoFragment, result: ActivityResult) {
            /* Tratamiento del estado Bluetooth activado | Desactivado
        * */
            fragment.bleViewModel.actualizarEstadoBluetooth()
            if (result.resultCode == Activity.RESULT_OK) {
                fragment.bleViewModel.comprobarEstadoBluetooth()
            }
        }

        /**
         * Any answer other than RESULT_OK leaves the lock disabled after the state refresh.
         */
        @JvmStatic
        fun onLocationEnableResult(fragment: SaltoFragment, result: ActivityResult) {
            /* Tratamiento del estado Ubicación activada | Desactivada
        * */
            fragment.bleViewModel.actualizarEstadoBluetooth()
            if (Activity.RESULT_OK != result.resultCode) {
                fragment.actualizarVistaParaCerraduraDeshabilitada()
            }
        }

        /**
         * Every entry is handled in map order, and each denial and each grant is reported.
         * Example: one permission denied and one granted calls both seRechazaPermisoDeLocalizacion
         * and seAceptaPermiso, so the outcome depends on the view model. A single state check
         * follows the loop.
         */
        @JvmStatic
        fun onLocationPermissionsResult(
            fragment: SaltoFragment,
            resultMap: Map<String, Boolean>
        ) {
            /* Tratamiento de los permisos para Ubicación activada | Desactivada
        * */
            for (entry in resultMap) {
                val permiso = entry.key
                val result = entry.value
                if (!result) {
                    // Permiso no concedido: se deshabilita la cerradura
                    fragment.actualizarVistaParaCerraduraDeshabilitada()
                    fragment.bleViewModel.seRechazaPermisoDeLocalizacion()
                } else {
                    fragment.bleViewModel.seAceptaPermiso()
                }
            }

            fragment.bleViewModel.comprobarEstadoBluetooth()
        }

        /**
         * Same loop as the location handler, except that each denial also refreshes the Bluetooth
         * state before the final check.
         */
        @JvmStatic
        fun onBlePermissionsResult(fragment: SaltoFragment, resultMap: Map<String, Boolean>) {
            /* Tratamiento de los permisos para Android + 12 de Bluetooth activada | Desactivada
        * */
            for (entry in resultMap) {
                val permiso = entry.key
                val result = entry.value
                if (!result) {
                    // Permiso no concedido: se deshabilita la cerradura
                    fragment.actualizarVistaParaCerraduraDeshabilitada()
                    fragment.bleViewModel.seRechazaPermisoDeBLE()
                    fragment.bleViewModel.actualizarEstadoBluetooth()
                } else {
                    fragment.bleViewModel.seAceptaPermiso()
                }
            }

            fragment.bleViewModel.comprobarEstadoBluetooth()
        }

        /**
         * A plain tap asks for a normal, non-office opening.
         */
        @JvmStatic
        fun onLockClick(fragment: SaltoFragment, view: View) {
            fragment.reiniciarErrorCerradura = false

            fragment.abrirCerradura(false)
        }

        /**
         * The icon and its background start the same Bluetooth initialisation, so the whole button
         * reacts as one.
         */
        @JvmStatic
        fun onBluetoothIconClick(fragment: SaltoFragment, view: View) {
            fragment.bleViewModel.inicializarBluetooth()
        }

        @JvmStatic
        fun onBluetoothBackgroundClick(fragment: SaltoFragment, view: View) {
            fragment.bleViewModel.inicializarBluetooth()
        }

        @JvmStatic
        fun onHelpButtonClick(fragment: SaltoFragment, view: View) {
            fragment.mostrarMenuAyuda()
        }

        /**
         * The lock image is reset only when reiniciarErrorCerradura is set. The result circle and
         * error panel are always hidden before the state refresh and the new key request.
         */
        @JvmStatic
        fun onRetryRefresh(fragment: SaltoFragment) {
            if (fragment.reiniciarErrorCerradura) {
                fragment.ivCerradura.setImageDrawable(
                    AppCompatResources.getDrawable(
                        fragment.requireContext(),
                        R.drawable.dioid_dintro
                    )
                )
            }
            fragment.lyError.visibility = View.INVISIBLE
            fragment.ivCirculoResultado.visibility = View.INVISIBLE
            fragment.refrescarVistaFragmento()
        }
    }
}
