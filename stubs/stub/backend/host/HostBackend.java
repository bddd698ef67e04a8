// Stand-in for the host app's REST backend (net.cyritro.network.api.AppCrueInterface; the app's base URL,
// system property appcrue.baseUrl, points at it): plain com.sun.net.httpserver on localhost. It serves from
// the content it holds: GET and POST api/v7/content_info page through the items of a destination
// (destinyType + keyName), POST only for a token it has issued; POST api/v7/home_info answers the home of the
// token's session (its widgets by section and its menu) and renews the token (the old one stops working);
// GET api/v7/disclaimers gives the disclaimer texts in a language; POST api/v7/user/disclaimers records the
// session user's answer to one disclaimer and renews the token. StartHandler (field start) serves the app's
// start: app info, init_login / init_logout (users it holds) and user info.
package stub.backend.host;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HostBackend {
    public static final int PAGE_SIZE = 10;

    private final Map<String, List<JsonObject>> content = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Map<String, Boolean>> answers = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> disclaimers = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> widgets = new LinkedHashMap<>();
    private final List<JsonObject> menu = new ArrayList<>();
    private int issued;
    private final Gson gson = new Gson();
    private HttpServer server;
    public final NotificationsHandler notifications = new NotificationsHandler(this::hasToken);
    /** The settings screens' endpoints. */
    public final SettingsHandler settings = new SettingsHandler(this);
    /** The SPEC destination's content. */
    public final SpecHandler spec = new SpecHandler(this);
    /** The start's endpoints: app info, sign-in/out, user info. */
    public final StartHandler start = new StartHandler(this);
    /** The home widgets' content and the Digitek identity QR. */
    public final WidgetsHandler homeWidgets = new WidgetsHandler(this);
    /** The biometric card onboarding's endpoints. */
    public final OnboardingHandler onboarding = new OnboardingHandler(this);
    /** The academic tab's subjects. */
    public final LessonsHandler lessons = new LessonsHandler(this);
    /** The promotions list and their buttons' links. */
    public final PromotionsHandler promotions = new PromotionsHandler(this);

    /** Adds one item (title, description) to the list of destinyType/keyName. */
    public synchronized void addContent(String destinyType, String keyName, String title, String description) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("description", description);
        content.computeIfAbsent(destinyType + "/" + keyName, k -> new ArrayList<>()).add(item);
    }

    /** A session token this backend accepts, for a user of the same name. */
    public synchronized void addToken(String token) {
        addSession(token, token);
    }

    /** A session token of the user. */
    public synchronized void addSession(String user, String token) {
        tokens.put(token, user);
    }

    /** Adds a disclaimer text (type as LibConnectDisclaimersInfoResponse.DisclaimerType names it). */
    public synchronized void addDisclaimer(String type, String language, String title, String description) {
        JsonObject value = new JsonObject();
        value.addProperty("title", title);
        value.addProperty("description", description);
        disclaimers.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(language, value);
    }

    /** The user's recorded answer to a disclaimer type, or null when none. */
    public synchronized Boolean answer(String user, String type) {
        return answers.getOrDefault(user, new HashMap<>()).get(type);
    }

    Gson gson() {
        return gson;
    }

    /** The user of a live session token, else null. */
    synchronized String userOf(String token) {
        return tokens.get(token);
    }

    /** Adds a home widget (section: highlighted, sortable or footer) leading to destinyType; returns it to add to. */
    public synchronized JsonObject addWidget(String section, String id, String name, String destinyType) {
        JsonObject widget = item(id, name, destinyType);
        widgets.computeIfAbsent(section, k -> new ArrayList<>()).add(widget);
        return widget;
    }

    /** Adds a menu entry leading to destinyType. */
    public synchronized void addMenuItem(String id, String name, String destinyType) {
        menu.add(item(id, name, destinyType));
    }

    private static JsonObject item(String id, String name, String destinyType) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("name", name);
        item.addProperty("destinyType", destinyType);
        return item;
    }

    /** Ends the token's session; false when it was not live. */
    public synchronized boolean endSession(String token) {
        return tokens.remove(token) != null;
    }

    /** Whether the token is a live session. */
    public synchronized boolean isValidToken(String token) {
        return tokens.containsKey(token);
    }

    synchronized String renew(String token) {
        String user = tokens.remove(token);
        String next = "t" + (++issued) + "-" + Integer.toHexString(token.hashCode());
        tokens.put(next, user);
        return next;
    }

    public synchronized boolean hasToken(String token) {
        return tokens.containsKey(token);
    }

    /** Starts on localhost; port 0 takes a free one. */
    public HostBackend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/v7/content_info", this::contentInfo);
        settings.register(server);
        start.register(server);
        homeWidgets.register(server);
        onboarding.register(server);
        lessons.register(server);
        promotions.register(server);
        server.createContext("/api/v7/home_info", this::homeInfo);
        notifications.register(server);
        server.createContext("/api/v7/disclaimers", this::disclaimers);
        server.createContext("/api/v7/user/disclaimers", this::userDisclaimer);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void contentInfo(HttpExchange ex) throws IOException {
        String destinyType;
        String keyName;
        int from;
        if ("POST".equals(ex.getRequestMethod())) {
            JsonObject body = JsonParser.parseString(
                    new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            synchronized (this) {
                if (!body.has("token") || !tokens.containsKey(body.get("token").getAsString())) {
                    send(ex, 401, "{\"error\":\"invalid token\"}");
                    return;
                }
            }
            destinyType = body.get("destinyType").getAsString();
            keyName = body.get("keyName").getAsString();
            from = body.get("fromPosition").getAsInt();
            if (SpecHandler.DESTINY_TYPE.equals(destinyType)) {
                Object[] answer = spec.answer(body.get("token").getAsString(), keyName);
                send(ex, (Integer) answer[0], (String) answer[1]);
                return;
            }
        } else {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            destinyType = q.get("destinyType");
            keyName = q.get("keyName");
            from = Integer.parseInt(q.getOrDefault("fromPosition", "0"));
        }
        List<JsonObject> items;
        synchronized (this) {
            items = content.get(destinyType + "/" + keyName);
        }
        if (items == null) {
            send(ex, 404, "{\"error\":\"unknown content\"}");
            return;
        }
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(items.size(), from + PAGE_SIZE); i++) {
            page.add(items.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("items", page);
        answer.addProperty("total", items.size());
        answer.addProperty("nextPosition", Math.min(items.size(), from + PAGE_SIZE));
        send(ex, 200, gson.toJson(answer));
    }

    private void homeInfo(HttpExchange ex) throws IOException {
        JsonObject body = JsonParser.parseString(
                new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        String token = body.has("accessToken") ? body.get("accessToken").getAsString() : null;
        if (token == null || !isValidToken(token)) {
            send(ex, 401, "{\"error\":\"invalid token\"}");
            return;
        }
        JsonObject answer = new JsonObject();
        JsonObject sections = new JsonObject();
        synchronized (this) {
            for (String section : new String[]{"highlighted", "sortable", "footer"}) {
                JsonArray list = new JsonArray();
                for (JsonObject w : widgets.getOrDefault(section, new ArrayList<>())) {
                    list.add(w);
                }
                sections.add(section, list);
            }
            JsonArray entries = new JsonArray();
            for (JsonObject m : menu) {
                entries.add(m);
            }
            answer.add("menu", entries);
        }
        answer.add("widgets", sections);
        answer.addProperty("accessToken", renew(token));
        send(ex, 200, gson.toJson(answer));
    }

    private void disclaimers(HttpExchange ex) throws IOException {
        String language = query(ex.getRequestURI().getRawQuery()).getOrDefault("language", "en");
        JsonArray list = new JsonArray();
        synchronized (this) {
            for (Map.Entry<String, Map<String, JsonObject>> d : disclaimers.entrySet()) {
                JsonObject text = d.getValue().get(language);
                if (text == null) {
                    continue;
                }
                JsonObject locales = new JsonObject();
                locales.add(language, text);
                JsonObject entry = new JsonObject();
                entry.addProperty("type", d.getKey());
                entry.add("locales", locales);
                list.add(entry);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("disclaimers", list);
        send(ex, 200, gson.toJson(answer));
    }

    private void userDisclaimer(HttpExchange ex) throws IOException {
        JsonObject body = JsonParser.parseString(
                new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        String token = body.has("accessToken") && !body.get("accessToken").isJsonNull()
                ? body.get("accessToken").getAsString() : null;
        String next;
        synchronized (this) {
            String user = token == null ? null : tokens.get(token);
            if (user == null) {
                send(ex, 401, "{\"error\":\"invalid token\"}");
                return;
            }
            answers.computeIfAbsent(user, k -> new HashMap<>())
                    .put(body.get("type").getAsString(), body.get("accepted").getAsBoolean());
            next = renew(token);
        }
        send(ex, 200, "{\"accessToken\":\"" + next + "\"}");
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}
