/*
 * Part of the card backend stand-in (TuiBackend): the "iso7816" block of a downloaded card, the data
 * that the phone emulates to NFC readers (one tarjeta with the TUI AID and its files: 0001 the PAN,
 * 0002 the holder's name, 0003 sixteen bytes that readers may write).
 */
package stub.backend.tui;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class CardIso7816 {

    static final String AID = "585900FF00FF010049";

    private CardIso7816() {
    }

    static JsonObject of(TuiBackend.User user, TuiBackend.Card card) {
        JsonObject ficheros = new JsonObject();
        ficheros.addProperty("0001", hex(card.pan.getBytes(StandardCharsets.US_ASCII)));
        ficheros.addProperty("0002", hex(user.fullname.getBytes(StandardCharsets.UTF_8)));
        ficheros.addProperty("0003", hex(new byte[16]));
        JsonObject tarjeta = new JsonObject();
        tarjeta.addProperty("id", Integer.toString(card.id));
        tarjeta.addProperty("aid", AID);
        tarjeta.add("ficheros", ficheros);
        JsonArray lista = new JsonArray();
        lista.add(tarjeta);
        JsonObject estructura = new JsonObject();
        estructura.add("tarjeta", lista);
        JsonObject iso = new JsonObject();
        iso.add("estructuraInternaTarjetas", estructura);
        return iso;
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02X", b & 0xFF));
        return sb.toString();
    }
}
