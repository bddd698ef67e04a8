/*
 * Runs the key-and-lock flow end to end in Robolectric. A SaltoBackend issues keys and stores
 * audit trails, and a SaltoLockPeer authorized with the issued key answers the app over simulated
 * BLE. setUp installs the CommonsBase and CommonsAuth providers, grants the Bluetooth and location
 * permissions, and switches the adapter and location on. Each test then issues a key, opens
 * SaltoActivity through abrirSalto, and calls cerraduraEnRango whenever the app needs to find the
 * lock. Pending audit trails are read straight from SaltoRepository to check what was kept
 * locally. controller is shared with tearDown, which destroys the activity before stopping the
 * backend.
 */
package es.seldatro.android.saltolock

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.commons.core.interfaces.ILoginProvider
import es.seldatro.android.commons.core.interfaces.IResources
import es.seldatro.android.commons.core.interfaces.ITypeFaceProvider
import es.seldatro.android.commons.network.auth.CommonsAuth
import es.seldatro.android.commons.network.auth.IAuthTask
import es.seldatro.android.saltolock.data.SaltoRepository
import es.seldatro.android.saltolock.ui.SaltoActivity
import es.seldatro.android.saltolock.ui.SaltoFragment
import es.seldatro.android.tui.SaltoProviderHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stub.backend.salto.SaltoBackend
import stub.device.salto.SaltoLockPeer
import java.lang.reflect.Proxy
import java.util.Date

/** Job S1: the Salto key downloads, the lock opens over BLE, the audit trail is stored and sent. */
@RunWith(RobolectricTestRunner::class)
class SaltoLockTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val backend = SaltoBackend()
    /**
     * The id this peer is built with shows up at the start of the audit data asserted in the first
     * test.
     */
    private val lock = SaltoLockPeer(0x0A0B0C0D)
    /**
     * Set by abrirSalto; tearDown checks isInitialized because a test can fail before the activity
     * is opened.
     */
    private lateinit var controller: ActivityController<SaltoActivity>

    @Before
    fun setUp() {
        backend.start(0)
        // Registers the same token and user id that the login provider below returns.
        backend.addUser("token-ana", "ana")
        CommonsBase.setLoginProvider(object : ILoginProvider {
            // The expression is evaluated on each call, so it always gives the backend's current
            // URL.
            override fun getExtenalServerUrl(serviceType: Int) = backend.url()
            override fun getToken() = "token-ana"
            override fun getUserId() = "ana"
            override fun getUserName() = "Ana"
            override fun getUserEmail() = "ana@example.org"
            override fun getNia() = "1"
            override fun getUserDocument() = "00000000T"
        })
        CommonsBase.setResourcesManager(object : IResources {
            override fun getColorPrimary() = 0
            override fun getColorSecundary() = 0
            override fun getLanguage() = "es"
        })
        // A dynamic proxy answers every ITypeFaceProvider call with null: the overrideFonts
        // methods do nothing, and each font getter returns null.
        CommonsBase.setTypeFaceProvider(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ITypeFaceProvider::class.java)) { _, _, _ -> null } as ITypeFaceProvider)
        // Runs the block directly in the caller's coroutine and returns its result, with no extra
        // step around it.
        CommonsAuth.setAuthTask(object : IAuthTask {
            override suspend fun <T> execute(block: suspend () -> T): T = block()
        })
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(adapter()).setEnabled(true)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
    }

    @After
    fun tearDown() {
        // Pause, stop and destroy start from the resumed state, which is the state each test
        // leaves the activity in.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        backend.stop()
    }

    private fun adapter() = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    private fun esperar(condicion: () -> Boolean) {
        val limite = System.currentTimeMillis() + 30_000
        while (!condicion()) {
            check(System.currentTimeMillis() < limite) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The lock comes into range: it answers the app's scan, and its GATT side answers the app. */
    private fun cerraduraEnRango() {
        // The address is fixed, so every call gets the same device and sets its connection
        // interceptor again.
        val device: BluetoothDevice = adapter().getRemoteDevice("00:11:22:33:44:55")
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            val shadowGatt = shadowOf(gatt)
            shadowGatt.addDiscoverableService(lock.service)
            shadowGatt.allowCharacteristicNotification(lock.indicateCharacteristic)
            shadowGatt.setGattCallback(lock.wrap(shadowGatt.gattCallback))
            // Posted so the connection is reported on the next main-looper idle, after the app's
            // connect call has returned.
            Handler(Looper.getMainLooper()).post { shadowGatt.notifyConnection(device.address) }
        }
        val scanner = shadowOf(adapter().bluetoothLeScanner)
        // Waits until the app has a scan registered, so calling this right after an action that
        // starts a scan is enough to deliver the lock.
        esperar { scanner.scanCallbacks.isNotEmpty() }
        scanner.scanCallbacks.toList().forEach {
            it.onScanResult(ScanCallback.SCAN_FAILED_ALREADY_STARTED, ScanResult(device, null, -50, 0))
        }
    }

    private fun abrirSalto(): SaltoActivity {
        // As the host's NavigationManager does for the "salto" destination
        SaltoProviderHelper().show(app, hashMapOf("serviceUrl" to backend.url()))
        // The helper starts the activity from the application context, so the intent is read from
        // the application's shadow, not from an activity.
        val intent = shadowOf(app).nextStartedActivity
        // Kept in controller so tests can pause and resume the activity and tearDown can destroy
        // it.
        controller = Robolectric.buildActivity(SaltoActivity::class.java, intent).setup()
        val activity = controller.get()
        // First run: the entry screen, then the lock screen
        activity.findViewById<View>(R.id.bt_entrar).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Pull to refresh: the key is asked again and the padlock follows the Bluetooth state. */
    private fun refrescar(activity: SaltoActivity) {
        // The nav host is found by its container id, and the visible SaltoFragment is its
        // primaryNavigationFragment; the cast fails if any other fragment is on top.
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_salto_fragment)!!
        SaltoFragment.onRetryRefresh(navHost.childFragmentManager.primaryNavigationFragment as SaltoFragment)
        // Returns only once the padlock is enabled, so it suits a usable key; with an expired key
        // it would time out.
        esperar { activity.findViewById<View>(R.id.iv_cerradura_principal).isEnabled }
    }

    private fun texto(activity: SaltoActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun downloadsTheKeyAndOpensTheLockThenTogglesOfficeMode() {
        // 30L keeps the product a Long: 30 × 86_400_000 = 2_592_000_000 ms, thirty days, which is
        // more than Int can hold (2_147_483_647).
        val llave = backend.issueKey("ana", Date(System.currentTimeMillis() + 30L * 86_400_000))
        // The peer accepts exactly this key data, up to this end date.
        lock.authorize(llave.binaryData, llave.endDate)

        val activity = abrirSalto()
        // The key arrives and, on first arrival, the app opens the nearest lock by itself
        esperar { texto(activity, R.id.tv_llave_caduca) == activity.getString(R.string.tu_llave_caduca) }
        assertTrue(texto(activity, R.id.tv_fecha_caducidad_llave).isNotEmpty())
        cerraduraEnRango()
        // Waits for one opening on the peer and for the result circle to show.
        esperar { lock.aperturas == 1 && activity.findViewById<View>(R.id.iv_circulo_resultado).visibility == View.VISIBLE }
        assertEquals(2, lock.ultimoResultado)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.ly_error).visibility)
        esperar { backend.auditTrails("ana").size == 1 }
        val audit = backend.auditTrails("ana")[0]
        // The audit trail's code is "2", the same value the peer reported as its last result.
        assertEquals("2", audit.getAsJsonObject("extraFields").get("code").asString)
        assertEquals("BLE", audit.getAsJsonObject("extraFields").get("doorOpeningMethod").asString)
        // The prefix ends in 0A0B0C0D, the same digits as the id the peer was built with.
        assertTrue(audit.get("auditData").asString.startsWith("01100A0B0C0D"))

        // Long press on the padlock: office mode on
        refrescar(activity)
        // A long press asks for office mode instead of a plain opening; the peer then reports
        // result 6 and sets its office flag.
        activity.findViewById<View>(R.id.iv_cerradura_principal).performLongClick()
        cerraduraEnRango()
        esperar { lock.ultimoResultado == 6 }
        assertTrue(lock.isModoOffice)
        esperar { backend.auditTrails("ana").size == 2 }
        // Both audit trails reached the backend, so none is left pending in the repository.
        assertEquals(0, runBlocking { SaltoRepository(app).leerAuditTrailsPendientesEnvio() }.size)

        // With the screen in the background, the result comes as a notification
        refrescar(activity)
        controller.pause()
        activity.findViewById<View>(R.id.iv_cerradura_principal).performClick()
        cerraduraEnRango()
        val notificaciones = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        esperar { notificaciones.allNotifications.isNotEmpty() }
        assertEquals("ACCESO CORRECTO", shadowOf(notificaciones.allNotifications[0]).contentTitle.toString())
        // Resumed so the activity is back in the state that tearDown's pause-stop-destroy sequence
        // starts from.
        controller.resume()
    }

    @Test
    fun anExpiredKeyShowsItAndTheLockRefusesIt() {
        // 86_400_000 ms is one day, so this key expired a day ago.
        val llave = backend.issueKey("ana", Date(System.currentTimeMillis() - 86_400_000))
        lock.authorize(llave.binaryData, llave.endDate)

        val activity = abrirSalto()
        esperar { texto(activity, R.id.tv_llave_caduca) == activity.getString(R.string.llave_caducada) }
        // The expired key leaves the padlock disabled, which is why this test doesn't call
        // refrescar: it waits for the padlock to become enabled.
        assertFalse(activity.findViewById<View>(R.id.iv_cerradura_principal).isEnabled)
        cerraduraEnRango()
        // The lock is still reached and refuses the key: no opening, last result 3, and the app
        // shows the access-denied text.
        esperar { texto(activity, R.id.tv_error) == activity.getString(R.string.acceso_denegado) }
        assertEquals(0, lock.aperturas)
        assertEquals(3, lock.ultimoResultado)
    }

    @Test
    fun theAuditTrailIsKeptWhenTheServiceFailsAndSentWithTheNextOne() {
        val llave = backend.issueKey("ana", Date(System.currentTimeMillis() + 86_400_000))
        lock.authorize(llave.binaryData, llave.endDate)
        val activity = abrirSalto()
        esperar { texto(activity, R.id.tv_llave_caduca) == activity.getString(R.string.tu_llave_caduca) }

        // The port is saved before stopping so the backend can come back at the same URL the app
        // was given in abrirSalto.
        val puerto = java.net.URI(backend.url()).port
        // With the backend down the opening still happens, but its audit trail can't be sent and
        // stays pending in SaltoRepository.
        backend.stop()
        cerraduraEnRango()
        esperar { lock.aperturas == 1 }
        esperar { runBlocking { SaltoRepository(app).leerAuditTrailsPendientesEnvio() }.size == 1 }

        backend.start(puerto)
        // The user is registered again after the restart, as in setUp.
        backend.addUser("token-ana", "ana")
        refrescar(activity)
        // This second opening sends its own audit trail along with the one kept from before: two
        // on the backend and none left pending.
        activity.findViewById<View>(R.id.iv_cerradura_principal).performClick()
        cerraduraEnRango()
        esperar { backend.auditTrails("ana").size == 2 }
        esperar { runBlocking { SaltoRepository(app).leerAuditTrailsPendientesEnvio() }.isEmpty() }
    }
}
