/*
 * Zero-argument function that returns the host activity's ViewModelStore, so a fragment gets
 * activity-scoped view models; requireActivity throws when the fragment is detached.
 */
package es.seldatro.android.saltolock.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProducer (private val thisActivityViewModels: Fragment) : Lambda<ViewModelStore>(0) ,
    Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
            return thisActivityViewModels.requireActivity().viewModelStore
        }
    }
