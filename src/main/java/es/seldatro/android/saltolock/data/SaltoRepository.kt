/*
 * Keeps the user's Salto key and the pending audit trails in SaltoDB and exchanges both with the
 * key service. One Room database is shared by every instance through the companion object. The
 * service URL comes from shared preferences, where SaltoProvider stores it before the screen
 * opens. Each network method builds a fresh Retrofit client that adds the login token, runs the
 * call through the CommonsAuth task, and turns an unsuccessful response into the exception from
 * analizarErrorBackend. Every database call runs on Dispatchers.IO, because Room refuses queries
 * on the main thread unless the builder allows it, and this builder does not.
 */
package es.seldatro.android.saltolock.data

import android.content.Context
import androidx.room.Room
import com.google.gson.GsonBuilder
import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.commons.network.auth.CommonsAuth
import es.seldatro.android.commons.network.interfaces.exception.analizarErrorBackend
import es.seldatro.android.saltolock.data.db.SaltoDB
import es.seldatro.android.saltolock.data.network.ApiSalto
import es.seldatro.android.saltolock.data.network.mappers.convertToBackendDTO
import es.seldatro.android.saltolock.data.network.mappers.convertToDBDTO
import es.seldatro.android.saltolock.data.network.mappers.convertToData
import es.seldatro.android.saltolock.domain.model.AuditTrail
import es.seldatro.android.saltolock.domain.model.LlaveSalto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The user's key and the pending audit trails, kept in SaltoDB and exchanged with the key service at the
 * URL the host handed to the module ("serviceUrl").
 */
class SaltoRepository(context: Context) {

    /**
     * State here is shared by every SaltoRepository instance in the process.
     */
    companion object {
        private const val PREFERENCIAS = "SaltoSettings"
        private const val SERVICE_URL = "serviceUrl"

        /**
         * Passing null, for example when the host omits "serviceUrl", removes the stored value, so
         * the next api() call throws. apply() updates the in-memory preferences at once, so a
         * repository created right afterwards already sees the new URL.
         */
        fun guardarServiceUrl(context: Context, serviceUrl: String?) {
            context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE).edit()
                .putString(SERVICE_URL, serviceUrl).apply()
        }

        /**
         * The cached database, and the application context it was built with.
         */
        private var baseDatos: SaltoDB? = null
        private var aplicacion: Context? = null

        /** One database for the application. */
        private fun baseDatos(context: Context): SaltoDB = synchronized(this) {
            // The database is built again only when the application context differs from the
            // cached one. Otherwise every caller gets the same instance, and the lock keeps two
            // threads from building two.
            if (aplicacion !== context.applicationContext || baseDatos == null) {
                aplicacion = context.applicationContext
                baseDatos = Room.databaseBuilder(context.applicationContext, SaltoDB::class.java, SaltoDB.DB_NAME)
                    .fallbackToDestructiveMigration()
                    .build()
            }
            baseDatos!!
        }
    }

    /**
     * Only the application context is kept, so a repository never holds on to the Activity that
     * created it.
     */
    private val context = context.applicationContext
    private val db = baseDatos(context)

    /**
     * Read on each use, so a login change applies to the next query. It becomes an empty string
     * when the login provider has no user id.
     */
    private val usuario: String
        get() = CommonsBase.getLoginProvider().userId ?: ""

    /**
     * Built on every call, so a URL saved after this repository was created still applies. It
     * throws IllegalStateException when no URL is stored.
     */
    private fun api(): ApiSalto {
        val url = context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE).getString(SERVICE_URL, null)
            ?: throw IllegalStateException("Salto sin serviceUrl")
        // The interceptor reads the token on each request, not when the client is built.
        val cliente = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + CommonsBase.getLoginProvider().token).build())
        }.build()
        // "Z" parses dates whose offset is numeric, such as +0100.
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()
        // Retrofit needs a base URL that ends in "/". The slash is added when missing, so relative
        // paths such as "salto/key" resolve beneath the last path segment instead of replacing it.
        return Retrofit.Builder().baseUrl(if (url.endsWith("/")) url else "$url/").client(cliente)
            .addConverterFactory(GsonConverterFactory.create(gson)).build().create(ApiSalto::class.java)
    }

    /**
     * Same result as leerLlave.
     */
    suspend fun getSaltoBinaryData(): LlaveSalto? = leerLlave()

    suspend fun leerLlave(): LlaveSalto? = withContext(Dispatchers.IO) {
        // Returns null when the current user has no stored key.
        db.llaveDao.leer(usuario)?.let { LlaveSalto(it.binaryData, it.endDate) }
    }

    /**
     * Asks the service for the user's key and stores it. Throws the service's error, or the IOException of
     * a service that cannot be reached.
     */
    suspend fun descargarLlave(): LlaveSalto = withContext(Dispatchers.IO) {
        val respuesta = CommonsAuth.getAuthTask()!!.execute { api().consultarLlave() }
        val llave = respuesta.body()
        // Both an error status and a successful response with an empty body end in the backend
        // error.
        if (!respuesta.isSuccessful || llave == null) throw analizarErrorBackend(respuesta)
        // The key is stored under the signed-in user's id, whatever userId the service sent, so
        // leerLlave finds it for that user.
        val guardada = llave.copy(userId = usuario)
        // One transaction, so an opening that reads the key meanwhile finds the old key or the new one, never none
        db.runInTransaction {
            // borrarTodo clears the keys of every user, so after a download the table holds only
            // this one key.
            db.llaveDao.borrarTodo()
            db.llaveDao.insertar(guardada)
        }
        LlaveSalto(guardada.binaryData, guardada.endDate)
    }

    suspend fun borrarLlave() = withContext(Dispatchers.IO) { db.llaveDao.borrarTodo() }

    suspend fun leerAuditTrailsPendientesEnvio(): List<AuditTrail> = withContext(Dispatchers.IO) {
        // Returned oldest first, because the DAO orders by the auto-increment id.
        db.auditTrailDao.leerTodos().map { it.convertToData() }
    }

    /**
     * Sending leaves the rows in place. Removing them is a separate call to
     * borrarAuditTrailsPendientes.
     */
    suspend fun enviarAuditTrailsPendientes(auditTrails: List<AuditTrail>) = withContext(Dispatchers.IO) {
        val respuesta = CommonsAuth.getAuthTask()!!.execute {
            api().enviarAuditTrails(auditTrails.map { it.convertToBackendDTO() })
        }
        // Only the status is checked, because the response body is Unit.
        if (!respuesta.isSuccessful) throw analizarErrorBackend(respuesta)
    }

    /**
     * Deletes every stored audit trail, including any stored after the last read.
     */
    suspend fun borrarAuditTrailsPendientes() = withContext(Dispatchers.IO) { db.auditTrailDao.borrarTodos() }

    suspend fun almacenarAudiTrailPendiente(auditTrail: AuditTrail) = withContext(Dispatchers.IO) {
        db.auditTrailDao.insertar(auditTrail.convertToDBDTO())
    }
}
