package es.seldatro.android.asistencia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import es.seldatro.android.commons.utils.livedata.Evento

/** Comparte entre fragmentos el texto leído de un código QR. */
class CameraXViewModel : ViewModel() {
    private val codigoQRLeido = MutableLiveData<Evento<String>>()

    fun getCodigoQRLeidoObservable(): LiveData<Evento<String>> = codigoQRLeido

    fun establecerCodigoQRLeido(codigo: String) {
        codigoQRLeido.value = Evento(codigo)
    }
}
