// Part of the host backend stand-in (HostBackend): the endpoints of the settings screens. It holds each
// user's notification category subscriptions and profile tags and answers from them (the session's token
// names the user): api/v7/user/subscriptions (list), api/v7/user/subscriptions/update (change one),
// api/v7/user/tags/sync (the profile's tags as TwinPush properties).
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

/**
 * Each endpoint reads a JSON body through signedIn, which records it in received before checking
 * its token, answers 401 when backend.userOf finds no user, and otherwise adds that user to the
 * body for the handler. The update endpoint answers 404 for a missing or unknown key or a missing
 * subscribe flag; otherwise it adds or removes the key in the user's set and returns the refreshed
 * list, whose categories keep the order they were added.
 */
public final class SettingsHandler {
    private final HostBackend backend;
    private final Map<String, String> categories = new LinkedHashMap<>();
    private final Map<String, Set<String>> subscribed = new HashMap<>();
    private final Map<String, Map<String, Object>> tags = new HashMap<>();
    /** Every request body received, newest last (what the app sent). */
    public final List<JsonObject> received = new ArrayList<>();

    SettingsHandler(HostBackend backend) {
        this.backend = backend;
    }

    void register(HttpServer server) {
        server.createContext("/api/v7/user/subscriptions/update", this::updateSubscription);
        server.createContext("/api/v7/user/subscriptions", this::subscriptions);
        server.createContext("/api/v7/user/tags/sync", this::syncTags);
    }

    public synchronized void addCategory(String key, String title) {
        categories.put(key, title);
    }

    public synchronized boolean isSubscribed(String user, String key) {
        return subscribed.getOrDefault(user, Set.of()).contains(key);
    }

    public synchronized void setTag(String user, String name, Object value) {
        tags.computeIfAbsent(user, t -> new LinkedHashMap<>()).put(name, value);
    }

    private JsonObject signedIn(HttpExchange ex) throws IOException {
        JsonObject body = JsonParser.parseString(
                new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        synchronized (this) {
            received.add(body);
        }
        String user = body.has("token") ? backend.userOf(body.get("token").getAsString()) : null;
        if (user == null) {
            HostBackend.send(ex, 401, "{\"error\":\"invalid token\"}");
            return null;
        }
        body.addProperty("user", user);
        return body;
    }

    private synchronized JsonObject subscriptionsOf(String user, String token) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> c : categories.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("key", c.getKey());
            item.addProperty("title", c.getValue());
            item.addProperty("acceptation", isSubscribed(user, c.getKey()));
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("accessToken", token);
        answer.add("userSubscription", list);
        return answer;
    }

    private void subscriptions(HttpExchange ex) throws IOException {
        JsonObject body = signedIn(ex);
        if (body != null) HostBackend.send(ex, 200, subscriptionsOf(body.get("user").getAsString(), body.get("token").getAsString()).toString());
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
            Set<String> mine = subscribed.computeIfAbsent(body.get("user").getAsString(), t -> new HashSet<>());
            if (body.get("subscribe").getAsBoolean()) mine.add(key);
            else mine.remove(key);
        }
        HostBackend.send(ex, 200, subscriptionsOf(body.get("user").getAsString(), token).toString());
    }

    private void syncTags(HttpExchange ex) throws IOException {
        JsonObject body = signedIn(ex);
        if (body == null) return;
        String token = body.get("token").getAsString();
        JsonObject answer = new JsonObject();
        answer.addProperty("accessToken", token);
        synchronized (this) {
            answer.add("twinpushProperties", backend.gson().toJsonTree(tags.getOrDefault(body.get("user").getAsString(), Map.of())));
        }
        HostBackend.send(ex, 200, answer.toString());
    }
}
