// Part of the host backend stand-in (HostBackend): the notification endpoints of AppCrueInterface,
// computed from the notifications it holds. Lists are paged (page from 1, newest first) and name the
// neighbour pages; opening one by id returns it; PUT .../read marks an inbox one read. Every call needs
// a token the backend has issued (401 otherwise).
package stub.backend.host;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class NotificationsHandler {
    private final List<JsonObject> inbox = new ArrayList<>();
    private final List<JsonObject> commercial = new ArrayList<>();
    private final Predicate<String> tokenValid;
    private final Gson gson = new Gson();

    NotificationsHandler(Predicate<String> tokenValid) {
        this.tokenValid = tokenValid;
    }

    void register(HttpServer server) {
        server.createContext("/api/v7/notifications", ex -> handle(ex, inbox, "notifications"));
        server.createContext("/api/v7/commercial_notifications", ex -> handle(ex, commercial, "commercialNotifications"));
    }

    /** Adds an inbox notification, newest first; date in seconds. */
    public synchronized void addNotification(String id, String title, String body, long date) {
        inbox.add(0, item(id, title, body, date));
    }

    /** Adds a commercial notification, newest first. */
    public synchronized void addCommercial(String id, String title, String body, long date, boolean fromBank) {
        JsonObject item = item(id, title, body, date);
        item.addProperty("fromBank", fromBank);
        commercial.add(0, item);
    }

    /** Forgets every notification held. */
    public synchronized void clear() {
        inbox.clear();
        commercial.clear();
    }

    public synchronized boolean isRead(String id) {
        JsonObject item = find(inbox, id);
        return item != null && item.get("read").getAsBoolean();
    }

    private static JsonObject item(String id, String title, String body, long date) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("title", title);
        item.addProperty("body", body);
        item.addProperty("date", date);
        item.addProperty("read", false);
        return item;
    }

    private static JsonObject find(List<JsonObject> items, String id) {
        for (JsonObject item : items) {
            if (item.get("id").getAsString().equals(id)) return item;
        }
        return null;
    }

    private void handle(HttpExchange ex, List<JsonObject> items, String listName) throws IOException {
        Map<String, String> q = HostBackend.query(ex.getRequestURI().getRawQuery());
        if (!tokenValid.test(q.get("token"))) {
            HostBackend.send(ex, 401, "{\"error\":\"invalid token\"}");
            return;
        }
        String base = ex.getHttpContext().getPath();
        String[] rest = ex.getRequestURI().getPath().substring(base.length()).replaceAll("^/", "").split("/");
        synchronized (this) {
            if (rest[0].isEmpty()) {
                int size = Integer.parseInt(q.getOrDefault("size", "12"));
                int page = Integer.parseInt(q.getOrDefault("page", "1"));
                if (size < 1 || page < 1) {
                    HostBackend.send(ex, 400, "{\"error\":\"bad page\"}");
                    return;
                }
                int pages = (items.size() + size - 1) / size;
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
                    list.add(items.get(i));
                }
                JsonObject pagination = new JsonObject();
                pagination.addProperty("nextPage", page < pages ? page + 1 : null);
                pagination.addProperty("prevPage", page > 1 ? page - 1 : null);
                pagination.addProperty("totalCount", items.size());
                JsonObject answer = new JsonObject();
                answer.addProperty("accessToken", q.get("token"));
                answer.add(listName, list);
                answer.add("pagination", pagination);
                HostBackend.send(ex, 200, gson.toJson(answer));
                return;
            }
            JsonObject item = find(items, rest[0]);
            if (item == null) {
                HostBackend.send(ex, 404, "{\"error\":\"unknown notification\"}");
            } else if (rest.length == 2 && rest[1].equals("read") && "PUT".equals(ex.getRequestMethod())) {
                item.addProperty("read", true);
                ex.sendResponseHeaders(204, -1);
                ex.close();
            } else {
                HostBackend.send(ex, 200, gson.toJson(item));
            }
        }
    }
}
