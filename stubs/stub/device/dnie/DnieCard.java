// Device stand-in: Spanish electronic ID cards (DNIe 3.0) held to the NFC reader. A card is known by the id of
// the NFC tag it shows (the Tag that Robolectric's NfcAdapter shadow dispatches); it holds its CAN and the face
// image of its data group 2. Used by the DNIe library stand-ins (es.gob.fnmt.dniedroid.help.Loader).
package stub.device.dnie;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DnieCard {

    private static final Map<String, DnieCard> CARDS = new ConcurrentHashMap<>();

    private final String can;
    private final byte[] faceImage;

    private DnieCard(String can, byte[] faceImage) {
        this.can = can;
        this.faceImage = faceImage;
    }

    /** Puts a card with this CAN and face image on the tag with this id. */
    public static void insert(byte[] tagId, String can, byte[] faceImage) {
        CARDS.put(Arrays.toString(tagId), new DnieCard(can, faceImage.clone()));
    }

    public static void removeAll() {
        CARDS.clear();
    }

    public static DnieCard at(byte[] tagId) {
        return tagId == null ? null : CARDS.get(Arrays.toString(tagId));
    }

    /** The secure channel opens only with the CAN printed on the card. */
    public boolean opensWith(String candidate) {
        return can.equals(candidate);
    }

    public byte[] faceImage() {
        return faceImage.clone();
    }
}
