// Part of the host backend stand-in (HostBackend): the SPEC destination's content. A POST api/v7/content_info for
// destinyType "spec" and a keyName this handler holds answers the reader settings of that destination (its RSSI
// limit, if any) with a renewed session token (the old one stops working), as the SPEC screen reads them
// (net.cyritro.network.responses.SpecResponse). Without a live session token it answers 401.
package stub.backend.host;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public final class SpecHandler {
    public static final String DESTINY_TYPE = "spec";

    private final HostBackend backend;
    /** keyName -> RSSI limit (null: the reader's default range). */
    private final Map<String, String> readers = new HashMap<>();

    SpecHandler(HostBackend backend) {
        this.backend = backend;
    }

    /** Adds a SPEC destination; rssi null leaves the range to the app. */
    public synchronized void addReader(String keyName, String rssi) {
        readers.put(keyName, rssi);
    }

    /** The status and JSON answer for the session token and keyName. */
    synchronized Object[] answer(String token, String keyName) {
        if (token == null || !backend.isValidToken(token)) {
            return new Object[]{401, "{\"error\":\"invalid token\"}"};
        }
        if (!readers.containsKey(keyName)) {
            return new Object[]{404, "{\"error\":\"unknown content\"}"};
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("accessToken", backend.renew(token));
        JsonObject extra = new JsonObject();
        if (readers.get(keyName) != null) {
            extra.addProperty("RSSI", readers.get(keyName));
        }
        answer.add("extraArguments", extra);
        return new Object[]{200, answer.toString()};
    }
}
