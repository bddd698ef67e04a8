package es.seldatro.android.saltolock.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.nfc.NfcAdapter
import es.seldatro.android.saltolock.ui.ble.EstadoBLEViewModel

/**
 * NFC turned on arms the opening by approaching the lock; turned off, the screen goes back to Bluetooth.
 */
class NFCChangeBroadcastReceiver : BroadcastReceiver() {
    var bleViewModel: EstadoBLEViewModel? = null
    var saltoFragment: SaltoFragment? = null
    var resources: Resources? = null

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF)) {
            NfcAdapter.STATE_ON -> saltoFragment?.activarAperturaConHCE()
            NfcAdapter.STATE_OFF -> bleViewModel?.comprobarEstadoBluetooth()
        }
    }
}
