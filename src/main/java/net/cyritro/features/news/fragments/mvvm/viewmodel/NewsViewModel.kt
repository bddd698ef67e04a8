/*
 * Requests one page of news for the stored session token, using the page and size from a
 * PaginationController. Progress and failures are reported through the loading and error LiveData
 * from the base class. Every call returns the same news LiveData, so an observer sees the latest
 * page, and a failed call leaves the previous page in place.
 */
package net.cyritro.features.news.fragments.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import net.cyritro.AppCrueApplication
import net.cyritro.features.base.BaseViewModel
import net.cyritro.network.responses.NewsItemResponse
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The news pages from the backend for the stored session; a failure sets mError to its status (-1 without one). */
class NewsViewModel : BaseViewModel() {
    /**
     * One LiveData for all calls; each successful page replaces the previous value.
     */
    private val news = MutableLiveData<NewsItemResponse?>()

    override val loading: MutableLiveData<Boolean> get() = mLoading
    override val error: MutableLiveData<Int> get() = mError

    fun getNews(pagination: PaginationController): LiveData<NewsItemResponse?> {
        mLoading.value = true
        // The error is cleared first so a new request does not keep showing the last failure.
        mError.value = null
        AppCrueApplication.appInstance.api.getNews(AppCrueCryptedPrefs.getInstance().lastStoredToken,
            pagination.page, pagination.pageSize).enqueue(object : Callback<NewsItemResponse> {
            override fun onResponse(call: Call<NewsItemResponse>, response: Response<NewsItemResponse>) {
                // value is used rather than postValue because Retrofit on Android delivers enqueue
                // callbacks on the main thread.
                mLoading.value = false
                // A successful reply with no body sets news to null. A failed status such as 500
                // sets mError to 500 and keeps the old page.
                if (response.isSuccessful) news.value = response.body() else mError.value = response.code()
            }

            override fun onFailure(call: Call<NewsItemResponse>, t: Throwable) {
                mLoading.value = false
                mError.value = -1
            }
        })
        return news
    }
}
