// Stand-in for the DNIe Android library's es.gob.fnmt.dniedroid.help.Loader (not served): opens the card on an
// NFC tag with one of the given CANs. The card is the device stand-in stub.device.dnie.DnieCard on that tag.
package es.gob.fnmt.dniedroid.help;

import android.nfc.Tag;

import es.gob.jmulticard.card.baseCard.mrtd.MrtdCard;

import java.io.IOException;

import stub.device.dnie.DnieCard;

public final class Loader {

    private final MrtdCard card;

    private Loader(MrtdCard card) {
        this.card = card;
    }

    /** Fails with "CAN incorrecto" when none of the CANs opens the card. */
    public static Loader init(String[] cans, Tag tag) throws IOException {
        DnieCard card = DnieCard.at(tag.getId());
        if (card == null) {
            throw new IOException("No se reconoce la tarjeta");
        }
        for (String can : cans) {
            if (card.opensWith(can)) {
                return new Loader(new MrtdCard(card.faceImage()));
            }
        }
        throw new IOException("CAN incorrecto");
    }

    public MrtdCard getMrtdCardInfo() {
        return card;
    }
}
