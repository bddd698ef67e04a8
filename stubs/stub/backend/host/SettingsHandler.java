// Part of the host backend stand-in (HostBackend): the endpoints of the settings screens. It holds each
// session's notification category subscriptions and profile tags, and the disclaimer texts, and answers from
// them: api/v7/user/subscriptions (list), api/v7/user/subscriptions/update (change one),
// api/v7/user/tags/sync (the profile's tags as TwinPush properties), api/v7/disclaimers (texts, public),
// api/v7/user/disclaimers (accept or revoke one disclaimer).
package stub.backend.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SettingsHandler {
    private final HostBackend backend;
    private final Map<String, String> categories = new LinkedHashMap<>();
    private final Map<String, Set<String>> subscribed = new HashMap<>();
    private final Map<String, Map<String, Object>> tags = new HashMap<>();
    private final Map<String, Map<String, Boolean>> consents = new HashMap<>();
    private final Map<String, Map<String, String[]>> disclaimers = new LinkedHashMap<>();
    /** Every request body received, newest last (what the app sent). */
    public final List<JsonObject> received = new ArrayList<>();

    SettingsHandler(HostBackend backend) {
        this.backend = backend;
    }

    void register(HttpServer server) {
        server.createContext("/api/v7/user/subscriptions/update", this::updateSubscription);
        server.createContext("/api/v7/user/subscriptions", this::subscriptions);
        server.createContext("/api/v7/user/tags/sync", this::syncTags);
        server.createContext("/api/v7/disclaimers", this::disclaimers);
        server.createContext("/api/v7/user/disclaimers", this::updateDisclaimer);
    }

    public synchronized void addCategory(String key, String title) {
        categories.put(key, title);
    }

    public synchronized boolean isSubscribed(String token, String key) {
        return subscribed.getOrDefault(token, Set.of()).contains(key);
    }

    public synchronized void setTag(String token, String name, Object value) {
        tags.computeIfAbsent(token, t -> new LinkedHashMap<>()).put(name, value);
    }

    /** The user's answer to a disclaimer (PROMOTION_PRIVACY, QR_PRIVACY, COMMERCIAL_PUSH …), null if never given. */
    public synchronized Boolean consent(String token, String type) {
        return consents.getOrDefault(token, Map.of()).get(type);
    }

    /** type: LOGIN_LEGAL, LOGIN_PRIVACY, PROMOTION_PRIVACY, QR_PRIVACY … */
    public synchronized void addDisclaimer(String type, String language, String title, String description) {
        disclaimers.computeIfAbsent(type, t -> new LinkedHashMap<>()).put(language, new String[]{title, description});
    }

    private JsonObject signedIn(HttpExchange ex) throws IOException {
        JsonObject body = JsonParser.parseString(
                new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        synchronized (this) {
            received.add(body);
        }
        if (!body.has("token") && body.has("accessToken")) {
            body.add("token", body.get("accessToken"));
        }
        if (!body.has("token") || !backend.isValidToken(body.get("token").getAsString())) {
            HostBackend.send(ex, 401, "{\"error\":\"invalid token\"}");
            return null;
        }
        return body;
    }

    private synchronized JsonObject subscriptionsOf(String token) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> c : categories.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("key", c.getKey());
            item.addProperty("title", c.getValue());
            item.addProperty("acceptation", isSubscribed(token, c.getKey()));
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("accessToken", token);
        answer.add("userSubscription", list);
        return answer;
    }

    private void subscriptions(HttpExchange ex) throws IOException {
        JsonObject body = signedIn(ex);
        if (body != null) HostBackend.send(ex, 200, subscriptionsOf(body.get("token").getAsString()).toString());
    }

    private void updateSubscription(HttpExchange ex) throws IOException {
        JsonObject body = signedIn(ex);
        if (body == null) return;
        String token = body.get("token").getAsString();
        String key = body.has("key") ? body.get("key").getAsString() : null;
        synchronized (this) {
            if (key == null || !categories.containsKey(key) || !body.has("subscribe")) {
                HostBackend.send(ex, 404, "{\"error\":\"unknown category\"}");
                return;
            }
            Set<String> mine = subscribed.computeIfAbsent(token, t -> new HashSet<>());
            if (body.get("subscribe").getAsBoolean()) mine.add(key);
            else mine.remove(key);
        }
        HostBackend.send(ex, 200, subscriptionsOf(token).toString());
    }

    private void syncTags(HttpExchange ex) throws IOException {
        JsonObject body = signedIn(ex);
        if (body == null) return;
        String token = body.get("token").getAsString();
        JsonObject answer = new JsonObject();
        answer.addProperty("accessToken", token);
        synchronized (this) {
            answer.add("twinpushProperties", backend.gson().toJsonTree(tags.getOrDefault(token, Map.of())));
        }
        HostBackend.send(ex, 200, answer.toString());
    }

    private void disclaimers(HttpExchange ex) throws IOException {
        JsonArray list = new JsonArray();
        synchronized (this) {
            for (Map.Entry<String, Map<String, String[]>> d : disclaimers.entrySet()) {
                JsonObject locales = new JsonObject();
                for (Map.Entry<String, String[]> l : d.getValue().entrySet()) {
                    JsonObject value = new JsonObject();
                    value.addProperty("title", l.getValue()[0]);
                    value.addProperty("description", l.getValue()[1]);
                    locales.add(l.getKey(), value);
                }
                JsonObject item = new JsonObject();
                item.addProperty("type", d.getKey());
                item.add("locales", locales);
                list.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("disclaimers", list);
        HostBackend.send(ex, 200, answer.toString());
    }

    private void updateDisclaimer(HttpExchange ex) throws IOException {
        JsonObject body = signedIn(ex);
        if (body == null) return;
        if (!body.has("type") || !body.has("accepted")) {
            HostBackend.send(ex, 400, "{\"error\":\"type and accepted are needed\"}");
            return;
        }
        String token = body.get("token").getAsString();
        synchronized (this) {
            consents.computeIfAbsent(token, t -> new HashMap<>())
                    .put(body.get("type").getAsString(), body.get("accepted").getAsBoolean());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("accessToken", token);
        HostBackend.send(ex, 200, answer.toString());
    }
}
