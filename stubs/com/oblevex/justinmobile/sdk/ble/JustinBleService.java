// Stand-in for the lock vendor's SDK BLE service (JustIN Mobile, not served): one GATT connection to a lock
// over android.bluetooth, each GATT event rebroadcast inside the app as the com.oblevex.bluetooth.* actions
// that ProtocolConnection and DigitalKeyProcess listen to (values as hex in EXTRA_DATA).
package com.oblevex.justinmobile.sdk.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;

import com.oblevex.justinmobile.obscured.HexCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@SuppressLint("MissingPermission")
public class JustinBleService {
    public static final UUID SERVICE_UUID = UUID.fromString("B6E60001-E2E3-BC82-4C72-929D0D29CA17");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private BluetoothGatt gatt;

    public JustinBleService(Context context) {
        this.context = context.getApplicationContext();
    }

    public void connect(BluetoothDevice device) {
        gatt = device.connectGatt(context, false, callback);
    }

    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    /** The lock's services that this SDK speaks to; null before discovery. */
    public List<BluetoothGattService> getSupportedGattServices() {
        if (gatt == null) {
            return null;
        }
        List<BluetoothGattService> supported = new ArrayList<>();
        for (BluetoothGattService service : gatt.getServices()) {
            if (SERVICE_UUID.equals(service.getUuid())) {
                supported.add(service);
            }
        }
        return supported;
    }

    public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        return gatt != null && gatt.writeCharacteristic(characteristic);
    }

    public boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        return gatt != null && gatt.readCharacteristic(characteristic);
    }

    public boolean enableCharacteristicIndication(BluetoothGattCharacteristic characteristic, boolean enable) {
        if (gatt == null || !gatt.setCharacteristicNotification(characteristic, enable)) {
            return false;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CCCD);
        if (descriptor == null) {
            return false;
        }
        descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        return gatt.writeDescriptor(descriptor);
    }

    private void broadcast(String action, byte[] data) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        if (data != null) {
            intent.putExtra("com.oblevex.bluetooth.EXTRA_DATA", HexCodec.encode(data));
        }
        context.sendBroadcast(intent);
    }

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                broadcast("com.oblevex.bluetooth.ACTION_GATT_CONNECTED", null);
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                broadcast("com.oblevex.bluetooth.ACTION_GATT_DISCONNECTED", null);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            broadcast("com.oblevex.bluetooth.ACTION_GATT_SERVICES_DISCOVERED", null);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            broadcast("com.oblevex.bluetooth.ACTION_DATA_WRITE_FINISHED", null);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            broadcast("com.oblevex.bluetooth.ACTION_DATA_AVAILABLE", c.getValue());
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            broadcast("com.oblevex.bluetooth.ACTION_DATA_AVAILABLE", value);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            broadcast("com.oblevex.bluetooth.ACTION_DATA_AVAILABLE", c.getValue());
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            broadcast("com.oblevex.bluetooth.ACTION_GATT_WROTE_DESCRIPTOR", null);
        }
    };
}
