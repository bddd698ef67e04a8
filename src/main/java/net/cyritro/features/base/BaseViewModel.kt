package net.cyritro.features.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Base of the host's view models: the loading state and the error code a screen observes (screens read mLoading and mError). */
abstract class BaseViewModel : ViewModel() {
    val mLoading = MutableLiveData<Boolean>()
    val mError = MutableLiveData<Int>()

    abstract val loading: MutableLiveData<Boolean>
    abstract val error: MutableLiveData<Int>
}
