package es.seldatro.android.saltolock.domain.usecase

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.oblevex.justinmobile.sdk.model.DigitalKey
import es.seldatro.android.saltolock.data.SaltoRepository
import es.seldatro.android.saltolock.domain.CerraduraSalto
import es.seldatro.android.saltolock.domain.Result
import es.seldatro.android.saltolock.domain.lock.ILockSaltoResult
import es.seldatro.android.saltolock.domain.lock.ILockSaltoResultCallback
import es.seldatro.android.saltolock.domain.lock.LockSaltoResultException
import es.seldatro.android.saltolock.domain.model.AuditTrail
import es.seldatro.android.saltolock.domain.model.ResultadoAperturaSalto
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/***********************************************************************
 * Caso de uso para abrir una cerradura.
 */
class AbrirCerraduraUseCase(private val repository: SaltoRepository,
                            val context: Context) {

    companion object {
        const val TAG = "AbrirCerraduraUseCase"
    }

    private var coroutineScope: CoroutineScope? = null
    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * value, and emissions made while nothing collects are dropped.
     */
    private val _eventoApertura = MutableSharedFlow<Result.Success<ResultadoApertura>>()

    /**********************************************************************
     * Expone el resultado de la apertura de la puerta
     */
    val eventoAperturaObservable: SharedFlow<Result.Success<ResultadoApertura>>
        get() = _eventoApertura

    private val _errorCerradura = MutableSharedFlow<Result.Error>()

    /**********************************************************************
     * Abre la cerradura de Salto; el audit trail registra la conexión como NFC
     */
    suspend fun abrirCerradura(cerraduraSalto: CerraduraSalto, coroutineScope: CoroutineScope){
        withContext(Dispatchers.IO) {
            // The failure callback launches in this stored scope, so it has to be set before the
            // lock is opened. A later call overwrites it.
            this@AbrirCerraduraUseCase.coroutineScope = coroutineScope
            // This overload always records the connection as NFC.
            abrirCerraduraInterna(cerraduraSalto, esModoOffice = false, esNFC = true)
        }
    }

    /**********************************************************************
     * Abre la cerradura de Salto sin indicar el método de conexión con el teléfono
     *
     * @param cerraduraSalto Cerradura a abrir via bluetooth o NFC
     * @param esModoOffice Indica si se desea obrir la puerta en modo oficina
     */
    suspend fun abrirCerradura(cerraduraSalto: CerraduraSalto,
                               esModoOffice: Boolean,
                               coroutineScope: CoroutineScope){
        withContext(Dispatchers.IO) {
            this@AbrirCerraduraUseCase.coroutineScope = coroutineScope
            // A null connection flag ends up recorded as "BLE" in the audit trail.
            abrirCerraduraInterna(cerraduraSalto, esModoOffice,null)
        }
    }

    /**********************************************************************
     * Abre la cerradura utilizando la llave de acceso
     *
     * @param cerraduraSalto La cerradura a la que se le solicita la apertura via bluetooth o NFC
     * @param esModoOffice Indica si se desea abrir la puerta modo oficina
     * @param esNFC Indica si se desea abrir la puerta utilizando la conexión de NFC
     */
    private suspend fun abrirCerraduraInterna(cerraduraSalto: CerraduraSalto,
                                              esModoOffice: Boolean,
                                              esNFC:Boolean?){
        // If the repository returns no data or no binary data, no opening is attempted and only an
        // error is emitted.
        repository.getSaltoBinaryData()?.binaryData?.let { clave ->
            val claveSalto = clave
            solicitarAperturaACerradura(cerraduraSalto, claveSalto, esModoOffice, esNFC)
        } ?: run {
            _errorCerradura.emit(Result.Error(RuntimeException("La clave no tiene un valor válido")))
            _eventoApertura.emit(Result.Success(ResultadoApertura.ACCESO_FAILURE))
        }

    }

    /**********************************************************************
     * Almacena el auditTrail y lo envía al servidor
     *
     * @param auditTrail Audit trail del suceso de apertura de puerta
     */
    private suspend fun enviarAuditTrail(auditTrail: AuditTrail) {
        try {
            // The new trail is sent together with every earlier pending one.
            val pendingAuditTrails = repository.leerAuditTrailsPendientesEnvio().toMutableList()
            pendingAuditTrails.add(auditTrail)
            repository.enviarAuditTrailsPendientes(pendingAuditTrails)
            // Pending trails are deleted only after the send returns, so a failed send leaves them
            // stored for the next attempt.
            repository.borrarAuditTrailsPendientes()
        } catch (e: Exception) {
            e.printStackTrace()
            // Only the new trail is stored here, because the earlier pending ones were never
            // deleted.
            repository.almacenarAudiTrailPendiente(auditTrail)
        }
    }

    private fun obtenerVersionAppPrincipal(): String {
        // Returns an empty string when the package is not found.
        var version = ""
        try {
            val pInfo: PackageInfo = this.context.packageManager.getPackageInfo(context.packageName, 0)
            version = pInfo.versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return version
    }

    /**********************************************************************
     * Permite emitir un evento cuando la apertura de puerta fue exitosa
     *
     * @param lockSaltoResult Objeto con información de la apertura de puerta
     * @param esNFC Indica si el método de conexión al teléfono fue por NFC
     */
    private suspend fun onAperturaOK(lockSaltoResult: ILockSaltoResult, esNFC: Boolean?){
        withContext(Dispatchers.IO) {
            val extraParams = lockSaltoResult.extraParams
            val resultadoAperturaSalto: ResultadoAperturaSalto
            val resultadoApertura =
                when (lockSaltoResult.code) {
                    10 -> {
                        resultadoAperturaSalto = ResultadoAperturaSalto.OK
                        ResultadoApertura.ACCESO_OFFICE_CLOSE
                    }
                    3 -> {
                        resultadoAperturaSalto = ResultadoAperturaSalto.ERROR
                        ResultadoApertura.ACCESO_REJECTED
                    }
                    2 ->{
                        resultadoAperturaSalto = ResultadoAperturaSalto.OK
                        ResultadoApertura.ACCESO_OK
                    }
                    6 -> {
                        resultadoAperturaSalto = ResultadoAperturaSalto.OK
                        ResultadoApertura.ACCESO_OFFICE_OK
                    }else -> {
                    resultadoAperturaSalto = ResultadoAperturaSalto.ERROR
                    ResultadoApertura.ACCESO_FAILURE
                    }
                }

            // The event goes out before the audit trail is built and sent, so collectors are not
            // held up by the network send.
            _eventoApertura.emit(Result.Success(resultadoApertura))

            val fecha = Calendar.getInstance(Locale.getDefault()).time
            val conectadoPor = if (esNFC == true) "NFC" else "BLE"
            val appVersion = obtenerVersionAppPrincipal()
            val androidRelease = Build.VERSION.RELEASE
            val fabricante = Build.MANUFACTURER
            val modelo = Build.MODEL
            val android = Build.VERSION.SDK_INT.toString()
            val auditTrail = AuditTrail(extraParams,
                                        fecha,
                                        resultadoAperturaSalto,
                                        lockSaltoResult.code,
                                        appVersion,
                                        "3.4.1",
                                        "Android",
                                        androidRelease,
                                        fabricante,
                                        modelo,
                                        android,conectadoPor)
            enviarAuditTrail(auditTrail)
        }
    }

    /**********************************************************************
     * Permite generar un error y ajustar el código base a Salto cuando la apertura de puerta
     * tiene un problema
     *
     * @param error Excepción de la apertura de puerta Salto
     * @param esNFC Indica si el método de conexión al teléfono fue por NFC
     */
    private suspend fun onErrorApertura(error: LockSaltoResultException, esNFC: Boolean?){
        withContext(Dispatchers.IO) {
            // Every error reaches collectors as ACCESO_FAILURE. The timeout case (410) only shows
            // up in the audit trail.
            _eventoApertura.emit(Result.Success(ResultadoApertura.ACCESO_FAILURE))

            // 410: tiempo de conexión agotado
            val resultadoAperturaSalto = if (error.errorCode == 410)
                ResultadoAperturaSalto.TIMEOUT
            else
                ResultadoAperturaSalto.ERROR

            val fecha = Calendar.getInstance(Locale.getDefault()).time

            val conectadoPor = if (esNFC == true) "NFC" else "BLE"
            val appVersion = obtenerVersionAppPrincipal()
            val androidRelease = Build.VERSION.RELEASE
            val fabricante = Build.MANUFACTURER
            val modelo = Build.MODEL
            val android = Build.VERSION.SDK_INT.toString()
            // A failure carries no extra parameters, so that field is null.
            val auditTrail = AuditTrail(null,
                fecha,
                resultadoAperturaSalto,
                error.errorCode,
                appVersion,
                "3.4.1",
                "Android",
                androidRelease,
                fabricante,
                modelo,
                android, conectadoPor)
            enviarAuditTrail(auditTrail)
        }
    }

    /**********************************************************************
     * Solicitud que se envía a SaltoLock para pedir la apertura de puerta
     *
     * @param claveSalto Clave que se utiliza para la autenticación del usuario
     * @param esModoOffice Indica si la apertura corresponde a modo oficina
     * @param esNFC Indica si la comunicación con el teléfono es por NFC
     */
    private suspend fun solicitarAperturaACerradura(cerraduraSalto: CerraduraSalto,
                                                    claveSalto: String,
                                                    esModoOffice: Boolean, esNFC: Boolean?){
        // The key is loaded into the lock object before the opening request, so the request uses
        // the key just read.
        cerraduraSalto.updateKey(DigitalKey(claveSalto))
        cerraduraSalto.abrirCerradura(object : ILockSaltoResultCallback {
            override fun onSuccess(lockSaltoResult: ILockSaltoResult) {
                // The success path runs in GlobalScope, so it is not cancelled with the caller's
                // scope.
                GlobalScope.launch {
                    onAperturaOK(lockSaltoResult, esNFC)
                }
            }

            override fun onFailure(error: LockSaltoResultException) {
                // If no scope was stored, the failure produces no event and no audit trail.
                coroutineScope?.launch {
                    onErrorApertura(error, esNFC)
                }

            }
        }, esModoOffice)
    }

}
