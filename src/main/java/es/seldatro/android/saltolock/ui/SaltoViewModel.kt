/*
 * Keeps the user's key and the lock openings as LiveData and runs every job in viewModelScope.
 * cargarLlaveAlmacenada publishes the stored key once. consultarLlave downloads the key and
 * publishes loading, success or a typed error, and sends session errors to
 * errorAutenticacionObservable instead. Opening outcomes come back through the use case's
 * eventoAperturaObservable, which init collects.
 */
package es.seldatro.android.saltolock.ui

import android.content.Context
import android.nfc.NfcAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import es.seldatro.android.commons.network.interfaces.exception.ErrorTokenCaducado
import es.seldatro.android.commons.network.interfaces.exception.ErrorTokenNoValido
import es.seldatro.android.commons.utils.livedata.Evento
import es.seldatro.android.commons.utils.livedata.Resource
import es.seldatro.android.commons.utils.livedata.ResourceEx
import es.seldatro.android.saltolock.data.SaltoRepository
import es.seldatro.android.saltolock.domain.CerraduraSalto
import es.seldatro.android.saltolock.domain.usecase.AbrirCerraduraUseCase
import es.seldatro.android.saltolock.domain.usecase.ConsultaLlaveSaltoException
import es.seldatro.android.saltolock.domain.usecase.FalloConexionSaltoException
import es.seldatro.android.saltolock.domain.usecase.ResultadoApertura
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.Date

/**
 * The user's key (stored, downloaded) and the openings of the lock, for SaltoActivity and SaltoFragment.
 */
class SaltoViewModel(private val context: Context) : ViewModel() {

    private val repository = SaltoRepository(context)
    private val abrirCerraduraUseCase = AbrirCerraduraUseCase(repository, context)
    /**
     * Built on the first opening only, then reused by BLE and HCE openings alike.
     */
    private val cerradura by lazy { CerraduraSalto(context) }

    /**
     * Wrapped in Evento so each stored-key read is delivered once; the content is null when there
     * is no key or no expiry.
     */
    val saltoClaveInicialObservable = MutableLiveData<Evento<ClaveSaltoVista?>>()
    val saltoClaveObservable = MutableLiveData<ResourceEx<ClaveSaltoVista>>()
    val errorAutenticacionObservable = MutableLiveData<Evento<Throwable>>()
    private val _aperturaObservable = MutableLiveData<Resource<ResultadoApertura>>()
    val aperturaObservable: LiveData<Resource<ResultadoApertura>> get() = _aperturaObservable

    /**
     * Collects for the view model's whole life, so outcomes of openings started by either method
     * land here, including HCE ones, which set no loading state first.
     */
    init {
        viewModelScope.launch {
            abrirCerraduraUseCase.eventoAperturaObservable.collect { evento ->
                _aperturaObservable.value = Resource.success(evento.data)
                SaltoNotificationManager(context).crearNotificacionPorResultadoApertura(evento.data)
            }
        }
    }

    /**
     * A missing expiry counts as expired; an expiry one second before now makes before(now) true,
     * so the key is expired.
     */
    fun esLlaveCaducada(fechaCaducidad: Date?): Boolean = fechaCaducidad == null || fechaCaducidad.before(Date())

    /**
     * False both when the device has no NFC adapter and when the adapter is off.
     */
    fun esNFCActivado(context: Context): Boolean = NfcAdapter.getDefaultAdapter(context)?.isEnabled == true

    fun cargarLlaveAlmacenada() {
        viewModelScope.launch {
            val llave = repository.leerLlave()
            saltoClaveInicialObservable.value =
                Evento(llave?.endDate?.let { ClaveSaltoVista(it, esLlaveCaducada(it)) })
        }
    }

    fun borrarLlaveAlmacenada() {
        viewModelScope.launch { repository.borrarLlave() }
    }

    fun solicitarClaveYSincronizar() = consultarLlave(true)

    fun solicitarNuevaClaveUsuario() = consultarLlave(true)

    fun consultaLlaveSegundoPlano() = consultarLlave(false)

    /**
     * Downloads the key; a service that cannot be reached gives FalloConexionSaltoException with the key
     * stored before, an error answer ConsultaLlaveSaltoException, a refused session the authentication error.
     */
    private fun consultarLlave(mostrarCarga: Boolean) {
        // Set synchronously, before the coroutine starts, so the screen shows loading at once; the
        // background query skips this step.
        if (mostrarCarga) saltoClaveObservable.value = ResourceEx.Loading()
        viewModelScope.launch {
            try {
                val llave = repository.descargarLlave()
                val fecha = llave.endDate
                // A downloaded key without an expiry is treated as no key and reported as
                // ConsultaLlaveSaltoException with no cause.
                if (fecha == null) {
                    saltoClaveObservable.value = ResourceEx.Error(ConsultaLlaveSaltoException(null))
                } else {
                    saltoClaveObservable.value = ResourceEx.Success(ClaveSaltoVista(fecha, esLlaveCaducada(fecha)))
                }
            } catch (e: IOException) {
                // On a network failure the stored key is read, so the error carries whatever key
                // was kept before, possibly null.
                saltoClaveObservable.value = ResourceEx.Error(FalloConexionSaltoException(repository.leerLlave(), e))
            } catch (e: ErrorTokenCaducado) {
                // Both session errors are caught before the general clause, so they go to
                // errorAutenticacionObservable and leave saltoClaveObservable as it was.
                errorAutenticacionObservable.value = Evento(e)
            } catch (e: ErrorTokenNoValido) {
                errorAutenticacionObservable.value = Evento(e)
            } catch (e: Exception) {
                saltoClaveObservable.value = ResourceEx.Error(ConsultaLlaveSaltoException(e))
            }
        }
    }

    fun solicitarAperturaCerraduraBLE(context: Context, esModoOffice: Boolean) {
        // Loading is published before launch; the outcome arrives later through the collector in
        // init.
        _aperturaObservable.value = Resource.loading(null)
        viewModelScope.launch { abrirCerraduraUseCase.abrirCerradura(cerradura, esModoOffice, viewModelScope) }
    }

    /**
     * With NFC on the user brings the phone to the lock: the opening is armed and recorded as NFC.
     */
    fun activarAperturaCerraduraHCE(context: Context) {
        viewModelScope.launch { abrirCerraduraUseCase.abrirCerradura(cerradura, viewModelScope) }
    }
}
