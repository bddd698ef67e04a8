/*
 * Scans for nearby ISEO smart locks and publishes the list found so far through
 * cerradurasObservable. It also opens a chosen lock with the logged-in user's id. Each call to
 * buscar stops any running scan and empties the list before scanning again, so locks from an
 * earlier scan are dropped.
 */
package es.seldatro.android.iseolock.domain.usecase

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.seldatro.android.commons.core.CommonsBase
import it.evverel.modules.jagosdk.JagoScanner
import it.evverel.modules.jagosdk.callback.DeviceFoundCallback
import it.evverel.modules.jagosdk.callback.OpenLockCallback
import it.evverel.modules.jagosdk.dto.SmartLockIseo

/**
 * Finds the ISEO locks nearby and opens one with the signed-in user's credential.
 */
class BuscarCerradurasUseCase(context: Context) {

    companion object {
        @JvmStatic
        fun handleSmartLockFound(useCase: BuscarCerradurasUseCase, smartLockIseo: SmartLockIseo) {
            useCase.encontradas.add(smartLockIseo)
            useCase._cerradurasObservable.value = useCase.encontradas.toList()
        }
    }

    /**
     * The application context is used so that the scanner and open calls do not hold on to the
     * screen that created this object.
     */
    private val context = context.applicationContext
    private val scanner = JagoScanner(this.context)
    private val encontradas = ArrayList<SmartLockIseo>()
    private val _cerradurasObservable = MutableLiveData<List<SmartLockIseo>>()
    val cerradurasObservable: LiveData<List<SmartLockIseo>> get() = _cerradurasObservable
    var buscando = false
        private set

    fun buscar() {
        parar()
        encontradas.clear()
        _cerradurasObservable.value = emptyList()
        // buscando takes the return value of startScan, so it stays false when the scan could not
        // start.
        buscando = scanner.startScan(object : DeviceFoundCallback {
            override fun onSmartLockFound(smartLockIseo: SmartLockIseo) = handleSmartLockFound(this@BuscarCerradurasUseCase, smartLockIseo)
        })
    }

    fun parar() {
        scanner.stopScan()
        buscando = false
    }

    /** Reports true when the lock opened; false when it refused or could not be reached. */
    fun abrir(smartLockIseo: SmartLockIseo, resultado: (Boolean) -> Unit) {
        smartLockIseo.open(context, CommonsBase.getLoginProvider().userId, object : OpenLockCallback {
            override fun onOpenResult(opened: Boolean) = resultado(opened)
            override fun onError(errorCode: Int) = resultado(false)
        })
    }
}
