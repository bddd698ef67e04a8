/*
 * Drives the lock-cards screen end to end in Robolectric. setUp switches on the Bluetooth adapter
 * and location, IseoProvider shows the screen inside a bare host activity, and enRango makes each
 * IseoLockPeer appear in the app's BLE scan and answer its GATT connection. The helpers run in a
 * fixed order: abrirIseo comes first so the app is scanning before enRango feeds it results, then
 * tarjetas lays out the list and abrirTarjeta taps a card. Every wait goes through esperar, which
 * keeps the main looper running while the app works. The peers are authorized with user ids, and
 * one of them matches the id the login provider returns.
 */
package es.seldatro.android.iseolock

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.commons.core.interfaces.ILoginProvider
import es.seldatro.android.iseolock.ui.adapter.LockCardsAdapter
import es.seldatro.android.iseolock.ui.objects.LockState
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.device.iseo.IseoLockPeer

/** Job I1: the ISEO locks nearby are listed as cards and open from them. */
@RunWith(RobolectricTestRunner::class)
class IseoLockTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Shared by setUp, which switches the adapter on, and by enRango, which creates remote devices
     * and reaches the LE scanner through it.
     */
    private val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    @Before
    fun setUp() {
        // Every test runs as this signed-in user; the peer authorized with the same id that
        // getUserId returns is the one expected to open.
        CommonsBase.setLoginProvider(object : ILoginProvider {
            override fun getExtenalServerUrl(serviceType: Int) = "http://127.0.0.1:1/"
            override fun getToken() = "token-ana"
            override fun getUserId() = "ana"
            override fun getUserName() = "Ana"
            override fun getUserEmail() = "ana@example.org"
            override fun getNia() = "1"
            override fun getUserDocument() = "00000000T"
        })
        shadowOf(adapter).setEnabled(true)
        // Cleared before each test so no value stored there by an earlier test carries over, such
        // as a previous refusal that would stop the app asking again.
        app.getSharedPreferences("EstadoPermisosBLESettings", Context.MODE_PRIVATE).edit().clear().commit()
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
    }

    /**
     * Polls condicion, running pending main-looper tasks and sleeping 10 ms between checks so work
     * the app posts to the main thread can progress. After 30 s it throws IllegalStateException
     * with "Timed out". A condition that is already true returns at once without idling.
     */
    private fun esperar(condicion: () -> Boolean) {
        val limite = System.currentTimeMillis() + 30_000
        while (!condicion()) {
            check(System.currentTimeMillis() < limite) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun abrirIseo(): AppCompatActivity {
        // A bare AppCompatActivity hosts the module, and show puts the module's views into it;
        // that is why later lookups such as rv_cerraduras go through host.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        IseoProvider().show(host, mapOf("serviceUrl" to "http://127.0.0.1:1/"))
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    /** The lock advertises itself and its GATT side answers the app. */
    private fun enRango(peer: IseoLockPeer, address: String) {
        // Naming the device after the peer is what makes the card later show that name in tv_name.
        val device = adapter.getRemoteDevice(address)
        shadowOf(device).setName(peer.name)
        // Runs when the app connects to this device. The peer's service becomes discoverable,
        // notifications on its command characteristic are allowed, and the app's GATT callback is
        // wrapped so the peer sees and answers the app's traffic. notifyConnection is posted
        // rather than called, so it runs on the next main-looper idle, after the connect call has
        // returned.
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            val shadowGatt = shadowOf(gatt)
            shadowGatt.addDiscoverableService(peer.service)
            shadowGatt.allowCharacteristicNotification(peer.command)
            shadowGatt.setGattCallback(peer.wrap(shadowGatt.gattCallback))
            Handler(Looper.getMainLooper()).post { shadowGatt.notifyConnection(address) }
        }
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        // A result can only be delivered once the app has registered a scan callback, so this
        // waits for one.
        esperar { scanner.scanCallbacks.isNotEmpty() }
        // Iterates a copy, so a callback that stops the scan inside onScanResult doesn't change
        // the collection during the loop. Every callback registered at that moment gets the
        // result.
        scanner.scanCallbacks.toList().forEach {
            it.onScanResult(ScanCallback.SCAN_FAILED_ALREADY_STARTED, ScanResult(device, null, -60, 0))
        }
    }

    /**
     * Measures and lays out the list at 1080 by 1920 on every call so the layout manager has views
     * for the current items. findViewByPosition returns null for a position that isn't laid out,
     * and callers dereference it with !!.
     */
    private fun tarjetas(host: AppCompatActivity): RecyclerView {
        val lista = host.findViewById<RecyclerView>(R.id.rv_cerraduras)
        lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        lista.layout(0, 0, 1080, 1920)
        return lista
    }

    /**
     * Taps the card at posicion and then waits twice: first for the adapter's chosen lock to leave
     * LockState.NONE, then for that card's result icon to become visible. It returns the chosen
     * lock's state after both waits.
     */
    private fun abrirTarjeta(host: AppCompatActivity, posicion: Int): LockState {
        tarjetas(host).layoutManager!!.findViewByPosition(posicion)!!.findViewById<View>(R.id.cl_contenido).performClick()
        val cards = tarjetas(host).adapter as LockCardsAdapter
        esperar { cards.cerraduraElegida?.lockState != LockState.NONE }
        esperar {
            tarjetas(host).layoutManager!!.findViewByPosition(posicion)!!
                .findViewById<View>(R.id.iv_opening_result).visibility == View.VISIBLE
        }
        return cards.cerraduraElegida!!.lockState
    }

    @Test
    fun listsTheLocksNearbyAndOpensTheOneThatKnowsTheUser() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION)
        // Two peers with different authorized users. entrada carries the id the login provider
        // returns and archivo another id, so only entrada should count an opening.
        val entrada = IseoLockPeer("Puerta principal").also { it.authorize("ana") }
        val archivo = IseoLockPeer("Archivo").also { it.authorize("luis") }

        val host = abrirIseo()
        enRango(entrada, "00:11:22:33:44:01")
        enRango(archivo, "00:11:22:33:44:02")
        // Both scan results must have become cards before their order is checked; the assertions
        // expect the cards in the order the peers came into range.
        esperar { tarjetas(host).adapter!!.itemCount == 2 }
        val lista = tarjetas(host)
        assertEquals("Puerta principal", lista.layoutManager!!.findViewByPosition(0)!!.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("Archivo", lista.layoutManager!!.findViewByPosition(1)!!.findViewById<TextView>(R.id.tv_name).text.toString())

        assertEquals(LockState.OPENOK, abrirTarjeta(host, 0))
        assertEquals(1, entrada.aperturas)
        // The peer that doesn't know the user gives OPENERROR, and its opening count stays 0.
        assertEquals(LockState.OPENERROR, abrirTarjeta(host, 1))
        assertEquals(0, archivo.aperturas)
    }

    @Test
    fun refusedPermissionsShowTheRefusedScreen() {
        // All three permissions are denied, so the screen must end on the refused view whether or
        // not the app asks again.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION)
        val host = abrirIseo()
        // The app asks for the permissions (unless they were refused before): the user says no
        shadowOf(host).lastRequestedPermission?.let { peticion ->
            host.onRequestPermissionsResult(peticion.requestCode, peticion.requestedPermissions,
                IntArray(peticion.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.tv_permiso_rechazado).visibility)
    }
}
