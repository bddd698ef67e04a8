// Stand-in for the DNIe Android library's de.tsenger.androsmex.mrtd.DG2 (not served): data group 2 of an ICAO
// document, the holder's face image.
package de.tsenger.androsmex.mrtd;

public final class DG2 {

    private final byte[] imageBytes;

    public DG2(byte[] imageBytes) {
        this.imageBytes = imageBytes;
    }

    public byte[] getImageBytes() {
        return imageBytes.clone();
    }
}
