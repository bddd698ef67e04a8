/*
 * Stand-in for the native card engine "emuwg10" that es.seldatro.android.tui.hce.WG10 loads (not
 * served here): it answers the reader's APDUs from the card file that CardHceHelper writes (the
 * JSON of the cards, encrypted with ArchivoCifrado and the terminal id). It understands SELECT of a
 * file by its id (00 A4 00 xx 02 FID) and READ BINARY (00 B0 offset Le). Each engine object is a
 * handle, as the native pointers are.
 */
package stub.hce;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import es.seldatro.android.tui.hce.ArchivoCifrado;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Wg10Engine {

    private static final AtomicLong NEXT = new AtomicLong(1);
    private static final Map<Long, Wg10Engine> ENGINES = new ConcurrentHashMap<>();

    private final Map<String, byte[]> files = new HashMap<>();
    private byte[] current;

    private Wg10Engine() {
    }

    public static long create() {
        long handle = NEXT.getAndIncrement();
        ENGINES.put(handle, new Wg10Engine());
        return handle;
    }

    public static void destroy(long handle) {
        ENGINES.remove(handle);
    }

    /** Loads the files of card idTarjeta from the encrypted card file; false when it can't. */
    public static boolean init(long handle, String source, String cardId, String terminalId) {
        Wg10Engine engine = ENGINES.get(handle);
        if (engine == null) return false;
        ArchivoCifrado file = new ArchivoCifrado(source);
        try {
            file.establecerIdTerminal(terminalId);
            JsonObject root = JsonParser.parseString(file.leerContenido()).getAsJsonObject();
            for (JsonElement card : root.getAsJsonObject("iso7816").getAsJsonObject("estructuraInternaTarjetas")
                    .getAsJsonArray("tarjeta")) {
                JsonObject tarjeta = card.getAsJsonObject();
                if (!tarjeta.get("id").getAsString().equals(cardId)) continue;
                for (Map.Entry<String, JsonElement> f : tarjeta.getAsJsonObject("ficheros").entrySet()) {
                    engine.files.put(f.getKey().toUpperCase(), hex(f.getValue().getAsString()));
                }
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        } finally {
            file.destruir();
        }
    }

    public static byte[] process(long handle, byte[] apdu) {
        Wg10Engine engine = ENGINES.get(handle);
        if (engine == null || apdu.length < 4) return sw(0x6F00);
        int ins = apdu[1] & 0xFF;
        if (ins == 0xA4 && (apdu[2] & 0xFF) == 0x00 && apdu.length >= 7 && apdu[4] == 2) {
            String fid = String.format("%02X%02X", apdu[5], apdu[6]);
            engine.current = engine.files.get(fid);
            return sw(engine.current == null ? 0x6A82 : 0x9000);
        }
        if (ins == 0xB0) {
            if (engine.current == null) return sw(0x6986);
            int offset = ((apdu[2] & 0x7F) << 8) | (apdu[3] & 0xFF);
            int le = apdu.length > 4 ? (apdu[4] & 0xFF) : 0;
            if (le == 0) le = 256;
            if (offset > engine.current.length) return sw(0x6B00);
            int n = Math.min(le, engine.current.length - offset);
            byte[] out = new byte[n + 2];
            System.arraycopy(engine.current, offset, out, 0, n);
            out[n] = (byte) 0x90;
            return out;
        }
        return sw(0x6D00);
    }

    private static byte[] sw(int sw) {
        return new byte[]{(byte) (sw >> 8), (byte) sw};
    }

    private static byte[] hex(String s) {
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return out;
    }
}
