package es.seldatro.android.didenty;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGattServer;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowBluetoothManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the badge reader, a BLE device outside this app, on Robolectric's BLE shadows. It advertises a name
 * and a service UUID; once the phone has found it and connected, it connects to the phone's GATT server and runs
 * the APDU exchange of the app's Seldatro protocol: INITIALIZE UPDATE with its own challenge (the phone must answer
 * it encrypted with the shared AES key), EXTERNAL AUTHENTICATE with the phone's challenge encrypted, READ DATA for
 * the credential, CLOSE CHANNEL. A mobile-badge reader advertises the badge manufacturer data instead and runs the
 * same challenges as three 16-byte writes, reading the phone's notified answers. A phone that fails its challenge
 * is dropped before the credential is read.
 */
public final class BadgeReaderStandIn {
    static final UUID SERVICE = UUID.fromString("00e66827-e0c3-428c-9f31-ce37528db11f");
    static final UUID AUTH = UUID.fromString("00e66828-e0c3-428c-9f31-ce37528db11f");
    static final UUID SEND_INFO = UUID.fromString("00e66829-e0c3-428c-9f31-ce37528db11f");
    static final UUID END = UUID.fromString("00e6682a-e0c3-428c-9f31-ce37528db11f");
    static final UUID BADGE_SERVICE = UUID.fromString("b2eae0b1-3981-4477-bfb0-a281fae7d428");
    static final UUID BADGE = UUID.fromString("b2eae0b2-3981-4477-bfb0-a281fae7d428");

    private static BluetoothGattServer phoneServer;

    /** The phone's BluetoothManager, remembering the GATT server the app opens so that the reader can reach it. */
    @Implements(BluetoothManager.class)
    public static class PhoneBluetoothManager extends ShadowBluetoothManager {
        @Implementation
        @Override
        protected BluetoothGattServer openGattServer(Context context, BluetoothGattServerCallback callback, int transport) {
            phoneServer = super.openGattServer(context, callback, transport);
            return phoneServer;
        }
    }

    final BluetoothDevice device;
    private final String name;
    private final UUID advertisedService;
    private final byte[] key;
    private final boolean mobileBadge;
    private int requestId;
    /** The credential the phone sent, or null. */
    String credential;

    BadgeReaderStandIn(String address, String name, UUID advertisedService, String keyHex) {
        this(address, name, advertisedService, keyHex, false);
    }

    static BadgeReaderStandIn mobileBadge(String address, String keyHex) {
        return new BadgeReaderStandIn(address, "Badge", BADGE_SERVICE, keyHex, true);
    }

    private BadgeReaderStandIn(String address, String name, UUID advertisedService, String keyHex, boolean mobileBadge) {
        this.mobileBadge = mobileBadge;
        this.device = ShadowBluetoothDevice.newInstance(address);
        ((ShadowBluetoothDevice) Shadow.extract(device)).setName(name);
        this.name = name;
        this.advertisedService = advertisedService;
        this.key = hex(keyHex);
        phoneServer = null;
    }

    /** Advertises to the phone's scanner with the given signal strength. */
    void advertise(BluetoothLeScanner scanner, int rssi) {
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        ad.write(nameBytes.length + 1);
        ad.write(0x09); // complete local name
        ad.write(nameBytes, 0, nameBytes.length);
        ad.write(17);
        ad.write(0x07); // complete list of 128-bit service UUIDs, little endian
        for (long half : new long[]{advertisedService.getLeastSignificantBits(), advertisedService.getMostSignificantBits()}) {
            for (int i = 0; i < 8; i++) {
                ad.write((int) (half >>> (8 * i)) & 0xff);
            }
        }
        if (mobileBadge) {
            ad.write(9);
            ad.write(0xFF); // manufacturer specific data: company 0x0752, badge version bytes
            ad.write(new byte[]{0x52, 0x07, 0x01, 0x02, 0x01, 0x01, 0x01, 0x00}, 0, 8);
        }
        ScanRecord record = ScanRecord.parseFromBytes(ad.toByteArray());
        ScanResult result = new ScanResult(device, 0x11, 1, 0, 0xff, 127, rssi, 0, record, System.nanoTime());
        ((ShadowBluetoothLeScanner) Shadow.extract(scanner)).addScanResult(result);
    }

    /** Answers the phone's connection: returns true when the credential was read. */
    boolean exchange() throws Exception {
        if (phoneServer == null || ((ShadowBluetoothDevice) Shadow.extract(device)).getBluetoothGatts().isEmpty()) {
            return false;
        }
        ShadowBluetoothGattServer server = Shadow.extract(phoneServer);
        server.notifyConnection(device);
        if (mobileBadge) {
            return badgeExchange(server);
        }
        byte[] challenge = new byte[16];
        new SecureRandom().nextBytes(challenge);
        byte[] answer = write(server, AUTH, command(0x80, 0x50, 0x00, 0x00, challenge));
        if (!ok(answer) || answer.length != 34
                || !Arrays.equals(Arrays.copyOfRange(answer, 16, 32), aes(challenge))) {
            server.notifyDisconnection(device);
            return false;
        }
        byte[] phoneChallenge = Arrays.copyOfRange(answer, 0, 16);
        if (!ok(write(server, AUTH, command(0x84, 0x82, 0x00, 0x00, aes(phoneChallenge))))) {
            server.notifyDisconnection(device);
            return false;
        }
        byte[] data = write(server, SEND_INFO, command(0x80, 0xCA, 0x4A, 0x07, new byte[0]));
        if (!ok(data)) {
            server.notifyDisconnection(device);
            return false;
        }
        credential = new String(data, 0, data.length - 2, StandardCharsets.UTF_8);
        write(server, END, command(0xFF, 0x01, 0x00, 0x00, new byte[0]));
        return true;
    }

    /** Drops the link, as a reader does once it has the credential. */
    void disconnect() {
        ((ShadowBluetoothGattServer) Shadow.extract(phoneServer)).notifyDisconnection(device);
    }

    private boolean badgeExchange(ShadowBluetoothGattServer server) throws Exception {
        BluetoothGattCharacteristic badge = phoneServer.getService(BADGE_SERVICE).getCharacteristic(BADGE);
        byte[] challenge = new byte[16];
        new SecureRandom().nextBytes(challenge);
        byte[] ignored = new byte[16];
        server.notifyOnCharacteristicWriteRequest(device, ++requestId, badge, false, false, 0, challenge);
        boolean phoneKnowsKey = Arrays.equals(badge.getValue(), aes(challenge));
        if (phoneKnowsKey) {
            server.notifyOnCharacteristicWriteRequest(device, ++requestId, badge, false, false, 0, ignored);
            byte[] phoneChallenge = badge.getValue();
            server.notifyOnCharacteristicWriteRequest(device, ++requestId, badge, false, false, 0, aes(phoneChallenge));
            credential = new String(badge.getValue(), StandardCharsets.UTF_8);
        }
        server.notifyDisconnection(device);
        return phoneKnowsKey;
    }

    private byte[] write(ShadowBluetoothGattServer server, UUID characteristicUuid, byte[] value) {
        BluetoothGattCharacteristic characteristic = phoneServer.getService(SERVICE).getCharacteristic(characteristicUuid);
        server.clearResponses();
        server.notifyOnCharacteristicWriteRequest(device, ++requestId, characteristic, false, true, 0, value);
        List<byte[]> responses = server.getResponses();
        return responses.isEmpty() ? new byte[0] : responses.get(responses.size() - 1);
    }

    private static boolean ok(byte[] response) {
        int n = response.length;
        return n >= 2 && response[n - 2] == (byte) 0x90 && response[n - 1] == 0x00;
    }

    private static byte[] command(int cla, int ins, int p1, int p2, byte[] data) {
        byte[] c = new byte[5 + data.length];
        c[0] = (byte) cla;
        c[1] = (byte) ins;
        c[2] = (byte) p1;
        c[3] = (byte) p2;
        c[4] = (byte) data.length;
        System.arraycopy(data, 0, c, 5, data.length);
        return c;
    }

    private byte[] aes(byte[] block) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        return cipher.doFinal(block);
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}
