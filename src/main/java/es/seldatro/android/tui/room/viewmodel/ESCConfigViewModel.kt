/*
 * Gives the UI the repository's ESCConfig LiveData. all is taken once when the view model is
 * built, and OTPESCFragment constructs one directly and observes this field.
 */
package es.seldatro.android.tui.room.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import es.seldatro.android.tui.room.objects.ESCConfig
import es.seldatro.android.tui.room.repository.ESCConfigRepository

/**
 * Expone la configuración ESC guardada en Room.
 */
class ESCConfigViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = ESCConfigRepository(application)

    val all: LiveData<ESCConfig> = repository.all
}
