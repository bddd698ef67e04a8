/*
 * Creates SaltoViewModel for whatever class is asked for, always passing the application context.
 */
package es.seldatro.android.saltolock.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SaltoViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    /**
     * Unchecked: modelClass is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SaltoViewModel(context.applicationContext) as T
}
