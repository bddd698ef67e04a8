// Part of the host backend stand-in (HostBackend): the home widgets' content. GET api/v7/news, api/v7/events
// and api/v7/challenges page (page from 1, size) through the items this handler holds, for a live session token
// (else 401); a kind can be made to fail with a status (failWith) to try the widgets' error paths. GET
// api/v7/events/{id} answers the one event of that id (404 when none). GET
// api/v7/digitek/identity issues the session user a new identity QR each time: a numbered code drawn as a
// black-and-white PNG of its bits (Base64), valid for validityMillis from the request.
package stub.backend.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class WidgetsHandler {
    private final HostBackend backend;
    private final Map<String, List<JsonObject>> items = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private int codes;
    private long validityMillis = 30_000;

    WidgetsHandler(HostBackend backend) {
        this.backend = backend;
    }

    /** Adds a news item (id, title; videoUrl may be null); returns it to add to (its description ...). */
    public synchronized JsonObject addNews(int id, String title, String videoUrl) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("newTitle", title);
        item.addProperty("videoUrl", videoUrl);
        items.computeIfAbsent("news", k -> new ArrayList<>()).add(item);
        return item;
    }

    /** Adds an event; returns it to add to. */
    public synchronized JsonObject addEvent(int id, String title) {
        return add("eventList", id, title);
    }

    /** Adds a challenge; returns it to add to. */
    public synchronized JsonObject addChallenge(int id, String title) {
        return add("challenges", id, title);
    }

    private JsonObject add(String kind, int id, String title) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("title", title);
        items.computeIfAbsent(kind, k -> new ArrayList<>()).add(item);
        return item;
    }

    /** Makes the kind's requests (news, eventList, challenges) answer this status from now on (0: answer again). */
    public synchronized void failWith(String kind, int status) {
        if (status == 0) {
            failures.remove(kind);
        } else {
            failures.put(kind, status);
        }
    }

    /** How long the identity QRs issued from now on stay valid. */
    public synchronized void setValidityMillis(long millis) {
        validityMillis = millis;
    }

    /** How many identity QRs have been issued. */
    public synchronized int issuedCodes() {
        return codes;
    }

    void register(HttpServer server) {
        server.createContext("/api/v7/news", ex -> page(ex, "news"));
        server.createContext("/api/v7/events", ex -> page(ex, "eventList"));
        server.createContext("/api/v7/events/", ex -> one(ex, "eventList"));
        server.createContext("/api/v7/challenges", ex -> page(ex, "challenges"));
        server.createContext("/api/v7/digitek/identity", this::identity);
    }

    private void page(HttpExchange ex, String kind) throws IOException {
        Map<String, String> q = HostBackend.query(ex.getRequestURI().getRawQuery());
        if (!backend.isValidToken(q.get("token"))) {
            HostBackend.send(ex, 401, "{\"error\":\"invalid token\"}");
            return;
        }
        JsonArray list = new JsonArray();
        synchronized (this) {
            if (failures.containsKey(kind)) {
                HostBackend.send(ex, failures.get(kind), "{\"error\":\"unavailable\"}");
                return;
            }
            List<JsonObject> all = items.getOrDefault(kind, new ArrayList<>());
            int size = Integer.parseInt(q.getOrDefault("size", "10"));
            int from = (Math.max(1, Integer.parseInt(q.getOrDefault("page", "1"))) - 1) * size;
            for (int i = from; i < Math.min(all.size(), from + size); i++) {
                list.add(all.get(i));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add(kind, list);
        HostBackend.send(ex, 200, backend.gson().toJson(answer));
    }

    private void one(HttpExchange ex, String kind) throws IOException {
        if (!backend.isValidToken(HostBackend.query(ex.getRequestURI().getRawQuery()).get("token"))) {
            HostBackend.send(ex, 401, "{\"error\":\"invalid token\"}");
            return;
        }
        String path = ex.getRequestURI().getPath();
        String id = path.substring(path.lastIndexOf('/') + 1);
        synchronized (this) {
            for (JsonObject item : items.getOrDefault(kind, new ArrayList<>())) {
                if (item.get("id").getAsString().equals(id)) {
                    HostBackend.send(ex, 200, backend.gson().toJson(item));
                    return;
                }
            }
        }
        HostBackend.send(ex, 404, "{\"error\":\"unknown item\"}");
    }

    private void identity(HttpExchange ex) throws IOException {
        String token = HostBackend.query(ex.getRequestURI().getRawQuery()).get("token");
        if (!backend.isValidToken(token)) {
            HostBackend.send(ex, 401, "{\"error\":\"invalid token\"}");
            return;
        }
        int code;
        long expiresAt;
        synchronized (this) {
            code = ++codes;
            expiresAt = System.currentTimeMillis() + validityMillis;
        }
        String payload = backend.userOf(token) + ":" + code;
        JsonObject identity = new JsonObject();
        identity.addProperty("code", Base64.getEncoder().encodeToString(png(payload)));
        identity.addProperty("expiresAt", expiresAt);
        JsonObject answer = new JsonObject();
        answer.add("identity", identity);
        HostBackend.send(ex, 200, backend.gson().toJson(answer));
    }

    /** The payload's bits as a square of black and white cells. */
    private static byte[] png(String payload) throws IOException {
        byte[] bytes = payload.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        int side = (int) Math.ceil(Math.sqrt(bytes.length * 8.0));
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < side * side; i++) {
            boolean bit = i / 8 < bytes.length && ((bytes[i / 8] >> (7 - i % 8)) & 1) == 1;
            image.setRGB(i % side, i / side, bit ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
