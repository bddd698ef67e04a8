// Stand-in for the DNIe Android library's es.gob.jmulticard.card.baseCard.mrtd.MrtdCard (not served): the ICAO
// travel-document application of an opened DNIe, giving its data groups.
package es.gob.jmulticard.card.baseCard.mrtd;

import de.tsenger.androsmex.mrtd.DG2;

public final class MrtdCard {

    private final byte[] faceImage;

    public MrtdCard(byte[] faceImage) {
        this.faceImage = faceImage;
    }

    public DG2 getDataGroup2() {
        return new DG2(faceImage);
    }
}
