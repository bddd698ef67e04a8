// Stand-in for an ISEO lock (a BLE device): the lock's side of the GATT link, plain android.bluetooth. It
// offers the command characteristic and holds the credentials it accepts; to each credential written it
// indicates 0x01 (opened) or 0x00 (refused). wrap() puts it between the GATT connection and the app's
// callback (tests do it on Robolectric's shadows).
package stub.device.iseo;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import it.evverel.modules.jagosdk.dto.SmartLockIseo;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public class IseoLockPeer {
    private final String name;
    private final Set<String> credenciales = new HashSet<>();
    private final BluetoothGattService service;
    private final BluetoothGattCharacteristic command;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int aperturas;

    public IseoLockPeer(String name) {
        this.name = name;
        service = new BluetoothGattService(SmartLockIseo.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        command = new BluetoothGattCharacteristic(SmartLockIseo.COMMAND_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_INDICATE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(command);
    }

    public String getName() {
        return name;
    }

    public void authorize(String credential) {
        credenciales.add(credential);
    }

    public BluetoothGattService getService() {
        return service;
    }

    public BluetoothGattCharacteristic getCommand() {
        return command;
    }

    public int getAperturas() {
        return aperturas;
    }

    public BluetoothGattCallback wrap(BluetoothGattCallback app) {
        return new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                app.onConnectionStateChange(gatt, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                app.onServicesDiscovered(gatt, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
                boolean abre = credenciales.contains(new String(c.getValue(), StandardCharsets.UTF_8));
                if (abre) {
                    aperturas++;
                }
                app.onCharacteristicWrite(gatt, c, status);
                handler.post(() -> {
                    command.setValue(new byte[] {(byte) (abre ? 1 : 0)});
                    app.onCharacteristicChanged(gatt, command);
                });
            }
        };
    }
}
