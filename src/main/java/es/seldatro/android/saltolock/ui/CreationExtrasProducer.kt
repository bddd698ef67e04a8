/*
 * Zero-argument function that supplies CreationExtras for view model creation. It uses whatever
 * the optional extrasProducer returns, and otherwise falls back to the host activity's default
 * extras, so invoke never returns null.
 */
package es.seldatro.android.saltolock.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CreationExtrasProducer (private val extrasProducer: Function0<CreationExtras?>?, private val thisActivityViewModels: Fragment) :
    Lambda<CreationExtras?>(0) , Function0<CreationExtras?> {
        override fun invoke(): CreationExtras {
            val extras: CreationExtras
            // A missing producer and a producer that returns null both take the same
            // activity-default path.
            if (extrasProducer != null)
            {
                val produced = extrasProducer.invoke()
                if (produced != null)
                {
                    extras = produced
                }
                else
                    extras = thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
            }
            else
                extras = thisActivityViewModels.requireActivity().defaultViewModelCreationExtras

            return extras
        }
    }
