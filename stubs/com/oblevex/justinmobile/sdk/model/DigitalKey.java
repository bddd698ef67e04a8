// Stand-in for the lock vendor's SDK (not served): the digital key as downloaded (hex), 32 bytes: the key
// tag the lock knows the user by (CURRENT) and the secret it signs the lock's challenge with (PREVIOUS).
package com.oblevex.justinmobile.sdk.model;

import com.oblevex.justinmobile.obscured.HexCodec;
import com.oblevex.justinmobile.obscured.KeyTagRequest;
import com.oblevex.justinmobile.obscured.KeyTagType;

import java.util.Arrays;

public class DigitalKey {
    private final String binaryData;
    private boolean officeMode;

    public DigitalKey(String binaryData) {
        this.binaryData = binaryData;
    }

    public String getBinaryData() {
        return binaryData;
    }

    /** Asks the lock to toggle office mode instead of a single opening. */
    public void setOfficeMode(boolean officeMode) {
        this.officeMode = officeMode;
    }

    /** Null when the key data is not 32 bytes of hex. The CURRENT tag starts with the request flags byte. */
    public KeyTag getKeyTag(KeyTagRequest request) {
        if (binaryData == null || binaryData.length() != 64 || !HexCodec.isValid(binaryData)) {
            return null;
        }
        byte[] data = HexCodec.decode(binaryData);
        if (request.getType() == KeyTagType.PREVIOUS) {
            return new KeyTag(Arrays.copyOfRange(data, 16, 32));
        }
        byte[] tag = new byte[17];
        tag[0] = (byte) (officeMode ? 1 : 0);
        System.arraycopy(data, 0, tag, 1, 16);
        return new KeyTag(tag);
    }

    public static class KeyTag {
        private final byte[] bytes;

        public KeyTag(byte[] bytes) {
            this.bytes = bytes;
        }

        public byte[] getBytes() {
            return bytes;
        }
    }
}
