// Stand-in for the ISEO lock SDK (not served): a lock found nearby. open() connects over GATT, writes the
// user's credential to the lock's command characteristic and reports the lock's answer (0x01 opened,
// 0x00 refused), indicated on the same characteristic.
package it.evverel.modules.jagosdk.dto;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import it.evverel.modules.jagosdk.callback.OpenLockCallback;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

@SuppressLint("MissingPermission")
public class SmartLockIseo {
    public static final UUID SERVICE_UUID = UUID.fromString("6E7B0001-15E5-4C3A-9A9B-1507E50150E0");
    public static final UUID COMMAND_UUID = UUID.fromString("6E7B0002-15E5-4C3A-9A9B-1507E50150E0");
    public static final int ERROR_CONNECTION = 1;
    private static final long TIMEOUT_MS = 10_000;

    private final BluetoothDevice device;
    private final String name;

    public SmartLockIseo(BluetoothDevice device, String name) {
        this.device = device;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return device.getAddress();
    }

    /** Opens the lock with the user's credential; the callback runs once, on the main thread. */
    public void open(Context context, String credential, OpenLockCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        BluetoothGatt[] connection = new BluetoothGatt[1];
        boolean[] done = new boolean[1];
        Runnable timeout = () -> finish(main, connection, done, () -> callback.onError(ERROR_CONNECTION));
        main.postDelayed(timeout, TIMEOUT_MS);
        connection[0] = device.connectGatt(context.getApplicationContext(), false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    main.removeCallbacks(timeout);
                    finish(main, connection, done, () -> callback.onError(ERROR_CONNECTION));
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                BluetoothGattService service = gatt.getService(SERVICE_UUID);
                BluetoothGattCharacteristic command = service == null ? null : service.getCharacteristic(COMMAND_UUID);
                if (command == null || !gatt.setCharacteristicNotification(command, true)) {
                    main.removeCallbacks(timeout);
                    finish(main, connection, done, () -> callback.onError(ERROR_CONNECTION));
                    return;
                }
                command.setValue(credential.getBytes(StandardCharsets.UTF_8));
                gatt.writeCharacteristic(command);
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                byte[] value = characteristic.getValue();
                boolean opened = value != null && value.length == 1 && value[0] == 0x01;
                main.removeCallbacks(timeout);
                finish(main, connection, done, () -> callback.onOpenResult(opened));
            }
        });
    }

    private static void finish(Handler main, BluetoothGatt[] connection, boolean[] done, Runnable report) {
        main.post(() -> {
            if (done[0]) {
                return;
            }
            done[0] = true;
            if (connection[0] != null) {
                connection[0].disconnect();
                connection[0].close();
            }
            report.run();
        });
    }
}
