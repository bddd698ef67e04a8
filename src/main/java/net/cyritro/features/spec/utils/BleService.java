package net.cyritro.features.spec.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.nio.charset.StandardCharsets;

/**
 * Sends the user's padded id to the nearest SPEC reader over BLE: scans, takes the first reader at
 * least as close as the range asks (its signal at or above the RSSI limit), connects and writes the
 * id to the reader's writable characteristic.
 */
@SuppressLint("MissingPermission")
public class BleService {

    public static final int PERMISSIONS_REQUEST = 500;
    /** The signal a reader must reach in the short range (about a hand's distance). */
    public static final int SHORT_RANGE_RSSI = -60;

    /** Before Android 12 there are no Bluetooth runtime permissions: a BLE scan needs the location one alone. */
    private static final String[] PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION}
            : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

    private final Activity mActivity;
    private final BleServiceListener mListener;
    private String mUserId;
    private int mRssiLimit = SHORT_RANGE_RSSI;
    private BluetoothLeScanner mScanner;
    private ScanCallback mScanCallback;
    public boolean isScanning;

    public <T extends Activity & BleServiceListener> BleService(T activity) {
        mActivity = activity;
        mListener = activity;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void shortRange() {
        mRssiLimit = SHORT_RANGE_RSSI;
    }

    public void setCustomRssi(Integer rssi) {
        mRssiLimit = rssi;
    }

    /** Asks for the Bluetooth permissions that are missing (the answer comes with request code 500). */
    public void askPermissions() {
        if (!hasPermissions()) {
            ActivityCompat.requestPermissions(mActivity, PERMISSIONS, PERMISSIONS_REQUEST);
        }
    }

    /** Runs the action now when the permissions are granted, else asks for them. */
    public void askPermissions(Activity activity, Runnable onGranted) {
        if (hasPermissions()) {
            onGranted.run();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, PERMISSIONS_REQUEST);
        }
    }

    private boolean hasPermissions() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void startScan() {
        BluetoothManager manager = (BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        BluetoothLeScanner scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            mListener.showError("Bluetooth is not available");
            mListener.onReadFailure();
            return;
        }
        isScanning = true;
        mScanner = scanner;
        scanner.startScan(mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                if (isScanning && result.getRssi() >= mRssiLimit) {
                    isScanning = false;
                    scanner.stopScan(this);
                    mListener.onScanStopped();
                    result.getDevice().connectGatt(mActivity, false, mGattCallback);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                isScanning = false;
                mListener.showError("Scan failed: " + errorCode);
                mListener.onReadFailure();
            }
        });
        mListener.onScanStarted();
    }

    /** Stops a scan that is still running; the screen calls it as it closes. */
    public void stopScan() {
        if (isScanning) {
            isScanning = false;
            try {
                mScanner.stopScan(mScanCallback);
            } catch (IllegalStateException e) {
                // Bluetooth was turned off, which has ended the scan already
            }
        }
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                gatt.close();
                mActivity.runOnUiThread(mListener::onReadFailure);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            for (BluetoothGattService service : gatt.getServices()) {
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) {
                        characteristic.setValue(mUserId.getBytes(StandardCharsets.US_ASCII));
                        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                        gatt.writeCharacteristic(characteristic);
                        return;
                    }
                }
            }
            gatt.close();
            mActivity.runOnUiThread(mListener::onReadFailure);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            gatt.close();
            mActivity.runOnUiThread(status == BluetoothGatt.GATT_SUCCESS ? mListener::onReadSuccess : mListener::onReadFailure);
        }
    };
}
