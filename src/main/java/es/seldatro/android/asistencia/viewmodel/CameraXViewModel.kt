/*
 * Holds the last QR text read and a CameraX provider that is started lazily, both kept across
 * fragment recreation. Each read is wrapped in an Evento, so an observer handles it only once.
 */
package es.seldatro.android.asistencia.viewmodel

import android.app.Application
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.seldatro.android.commons.utils.livedata.Evento

/** La cámara del lector QR y el texto leído de un código QR, compartido entre fragmentos. */
class CameraXViewModel(application: Application) : AndroidViewModel(application) {
    private val codigoQRLeido = MutableLiveData<Evento<String>>()
    private var cameraProvider: MutableLiveData<ProcessCameraProvider>? = null

    fun getCodigoQRLeidoObservable(): LiveData<Evento<String>> = codigoQRLeido

    fun establecerCodigoQRLeido(codigo: String) {
        codigoQRLeido.value = Evento(codigo)
    }

    /**
     * The first call creates the LiveData and requests the provider. The listener runs on the main
     * executor, so setting value is allowed. Later calls return the same LiveData without a second
     * request.
     */
    fun getProcessCameraProvider(): LiveData<ProcessCameraProvider> = cameraProvider ?: MutableLiveData<ProcessCameraProvider>().also { datos ->
        cameraProvider = datos
        val futuro = ProcessCameraProvider.getInstance(getApplication())
        futuro.addListener({ datos.value = futuro.get() }, ContextCompat.getMainExecutor(getApplication()))
    }
}
