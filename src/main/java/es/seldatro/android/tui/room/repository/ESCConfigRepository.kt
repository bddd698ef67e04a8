package es.seldatro.android.tui.room.repository

import android.content.Context
import androidx.lifecycle.LiveData
import es.seldatro.android.tui.network.objects.esc.ESCConfigResponse
import es.seldatro.android.tui.room.VirtualDatabase
import es.seldatro.android.tui.room.dao.ESCConfigDao
import es.seldatro.android.tui.room.objects.ESCConfig

class ESCConfigRepository(context: Context) {
    private val escConfigDao: ESCConfigDao = VirtualDatabase.getInstance(context)!!.escConfigDao()!!
    val all: LiveData<ESCConfig>

    val config: ESCConfig?
        get() = escConfigDao.config

    /**
     * Método que se encarga de la petición para guardar la configuración de servicios.
     * @param configDTO respuesta de la api
     */
    suspend fun guardarConfigESC(configDTO: ESCConfigResponse?) {
        // A null response throws here, before anything is written.
        val toESCConfig: ESCConfig = configDTO!!.toESCConfig()
        insert(toESCConfig)
    }

    /**
     * Método que se encarga de guardar la configuración de servicios en la base de datos.
     * @param escConfig2 configuración de servicios
     */
    fun insert(escConfig2: ESCConfig?) {
        // Runs later on the write executor, so callers, including guardarConfigESC, return before
        // the old config is cleared and replaced.
        VirtualDatabase.databaseWriteExecutor!!.execute(Runnable {
            escConfigDao.clear()
            escConfigDao.insert(escConfig2)
        })
    }

    init {
        // Read once at construction, whereas config queries the DAO on every access.
        all = escConfigDao.all
    }
}
