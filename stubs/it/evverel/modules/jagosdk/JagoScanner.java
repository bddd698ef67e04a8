// Stand-in for the ISEO lock SDK's scanner (not served): a BLE scan for the locks' service; each lock found
// once is handed to the DeviceFoundCallback as a SmartLockIseo.
package it.evverel.modules.jagosdk;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.ParcelUuid;

import it.evverel.modules.jagosdk.callback.DeviceFoundCallback;
import it.evverel.modules.jagosdk.dto.SmartLockIseo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@SuppressLint("MissingPermission")
public class JagoScanner {
    private final Context context;
    private final Set<String> found = new HashSet<>();
    private DeviceFoundCallback callback;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            DeviceFoundCallback listener = callback;
            if (listener == null || !found.add(result.getDevice().getAddress())) {
                return;
            }
            String name = result.getScanRecord() != null && result.getScanRecord().getDeviceName() != null
                    ? result.getScanRecord().getDeviceName() : result.getDevice().getName();
            listener.onSmartLockFound(new SmartLockIseo(result.getDevice(), name != null ? name : result.getDevice().getAddress()));
        }
    };

    public JagoScanner(Context context) {
        this.context = context.getApplicationContext();
    }

    /** False when the phone has no Bluetooth LE scanner (Bluetooth off). */
    public boolean startScan(DeviceFoundCallback callback) {
        BluetoothLeScanner scanner = scanner();
        if (scanner == null) {
            return false;
        }
        this.callback = callback;
        found.clear();
        ScanFilter filter = new ScanFilter.Builder().setServiceUuid(new ParcelUuid(SmartLockIseo.SERVICE_UUID)).build();
        scanner.startScan(Collections.singletonList(filter),
                new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback);
        return true;
    }

    public void stopScan() {
        callback = null;
        BluetoothLeScanner scanner = scanner();
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
    }

    private BluetoothLeScanner scanner() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager.getAdapter() == null || !manager.getAdapter().isEnabled() ? null : manager.getAdapter().getBluetoothLeScanner();
    }
}
