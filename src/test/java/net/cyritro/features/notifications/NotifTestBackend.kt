package net.cyritro.features.notifications

import android.os.Looper
import net.cyritro.AppCrueApplication
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import org.robolectric.Shadows.shadowOf
import stub.backend.host.HostBackend
import java.time.Duration

/**
 * One host backend stand-in for the notification tests of this process: RepositoryFactory keeps its
 * repositories, with the client of the base URL they were made with, for the whole process.
 */
object NotifTestBackend {
    val backend: HostBackend = HostBackend().start(0).also {
        System.setProperty(AppCrueApplication.BASE_URL_PROPERTY, it.baseUrl())
    }

    /** Empties the backend's notifications and signs the app in with a token the backend accepts. */
    fun reset() {
        System.setProperty(AppCrueApplication.BASE_URL_PROPERTY, backend.baseUrl())
        backend.notifications.clear()
        backend.addToken("tok-1")
        AppCrueCryptedPrefs.getInstance().saveBackendToken("tok-1")
    }

    /** Runs the main looper (and its delayed posts) until result gives a value, or 4 s pass. */
    fun <T> await(result: () -> T?): T? {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            result()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }
}
