/*
 * Fetches the SPEC destination's content text through a new BaseRepository and returns it in a new
 * LiveData for each request, while the inherited loading and error LiveData follow the request.
 * Each getContentInfo call starts its own request, so a caller observes the LiveData it gets back
 * rather than calling again.
 */
package net.cyritro.features.spec.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import net.cyritro.base.repository.BaseRepository
import net.cyritro.features.base.BaseViewModel

/** The SPEC destination's content (its access token and reader settings, as the service's JSON text). */
class SpecViewModel : BaseViewModel() {
    override val loading: MutableLiveData<Boolean> get() = mLoading
    override val error: MutableLiveData<Int> get() = mError

    fun getContentInfo(keyName: String?, destinyType: String?, id: String?): MutableLiveData<String> {
        val content = MutableLiveData<String>()
        // This uses setValue, so getContentInfo must be called on the main thread; the callbacks
        // use postValue and may run on any thread.
        mLoading.value = true
        BaseRepository().getContentInfo(object : BaseRepository.ContentInfoListener {
            override fun onContentInfoError(errorCode: Int?) {
                mLoading.postValue(false)
                mError.postValue(errorCode)
            }

            override fun onContentInfoReceived(content0: String?) {
                mLoading.postValue(false)
                content.postValue(content0)
            }
        }, keyName, destinyType, 0)
        return content
    }
}
