// Part of the host backend stand-in (HostBackend): the endpoints of the app's start. It holds the
// app info (university name, external logout) and the users (username, password, full name):
// GET api/v7/app_info (the app info), POST api/v7/init_login (LoginParameters body: a known user with the
// right password gets a new session token, any other is refused with 401 and a message), POST
// api/v7/init_logout (ends the token's session), GET api/v7/user_info (the token's user, with the university
// token, nia, dni, push-service properties and navigation buttons held for that user).
package stub.backend.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StartHandler {
    public static final String REFUSED = "Unknown user or wrong password";

    private final HostBackend backend;
    private final Map<String, String[]> users = new LinkedHashMap<>();
    private final Map<String, String> roles = new LinkedHashMap<>();
    private final Map<String, JsonObject> identities = new LinkedHashMap<>();
    /** Further app-info fields that the settings screens read (third-party services, dark mode, languages …). */
    public final JsonObject appSettings = JsonParser.parseString("{\"thirdPartyServices\":{},\"darkMode\":true,"
            + "\"locales\":[{\"code\":\"es\",\"name\":\"Español\"},{\"code\":\"en\",\"name\":\"English\"}]}").getAsJsonObject();
    private String appName = "Universidad Demo";
    private boolean externalLogout;
    private int sessions;
    /** The usernames of every sign-in attempt, newest last. */
    public final List<String> attempts = new ArrayList<>();

    StartHandler(HostBackend backend) {
        this.backend = backend;
    }

    void register(HttpServer server) {
        server.createContext("/api/v7/app_info", this::appInfo);
        server.createContext("/api/v7/init_login", this::login);
        server.createContext("/api/v7/init_logout", this::logout);
        server.createContext("/api/v7/user_info", this::userInfo);
    }

    /** Adds a user who can sign in. */
    public synchronized StartHandler addUser(String username, String password, String fullName) {
        users.put(username, new String[]{password, fullName});
        return this;
    }

    /** The role name the user info gives for the user (none unless set). */
    public synchronized StartHandler setRole(String username, String roleName) {
        roles.put(username, roleName);
        return this;
    }

    /** The user's university token, nia and dni as the user info gives them. */
    public synchronized StartHandler setIdentity(String username, String universityToken, String nia, String dni) {
        JsonObject fields = identities.computeIfAbsent(username, k -> new JsonObject());
        fields.addProperty("universityToken", universityToken);
        fields.addProperty("nia", nia);
        fields.addProperty("dni", dni);
        return this;
    }

    /** A push-service property of the user (its values, as the push service's tags list them). */
    public synchronized StartHandler setPushProperty(String username, String name, String... values) {
        JsonObject fields = identities.computeIfAbsent(username, k -> new JsonObject());
        if (!fields.has("twinpushProperties")) {
            fields.add("twinpushProperties", new JsonObject());
        }
        JsonArray list = new JsonArray();
        for (String value : values) {
            list.add(value);
        }
        fields.getAsJsonObject("twinpushProperties").add(name, list);
        return this;
    }

    /** Adds a navigation button of the user (a destination, as the user info lists them); returns it to add to. */
    public synchronized JsonObject addNavigationButton(String username, String id, String name, String destinyType) {
        JsonObject fields = identities.computeIfAbsent(username, k -> new JsonObject());
        if (!fields.has("navigationButtons")) {
            fields.add("navigationButtons", new JsonArray());
        }
        JsonObject button = new JsonObject();
        button.addProperty("id", id);
        button.addProperty("name", name);
        button.addProperty("destinyType", destinyType);
        fields.getAsJsonArray("navigationButtons").add(button);
        return button;
    }

    public synchronized StartHandler setAppName(String name) {
        appName = name;
        return this;
    }

    private void appInfo(HttpExchange ex) throws IOException {
        JsonObject answer = new JsonObject();
        synchronized (this) {
            answer.addProperty("name", appName);
            answer.addProperty("externalLogout", externalLogout);
            appSettings.entrySet().forEach(e -> answer.add(e.getKey(), e.getValue().deepCopy()));
        }
        HostBackend.send(ex, 200, answer.toString());
    }

    private void login(HttpExchange ex) throws IOException {
        JsonObject body = JsonParser.parseString(
                new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        String user = body.has("username") ? body.get("username").getAsString() : "";
        String password = body.has("password") ? body.get("password").getAsString() : "";
        String token = null;
        synchronized (this) {
            attempts.add(user);
            String[] known = users.get(user);
            if (known != null && known[0].equals(password)) {
                token = "s" + (++sessions) + "-" + user;
            }
        }
        if (token == null) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 401);
            error.addProperty("message", REFUSED);
            HostBackend.send(ex, 401, error.toString());
            return;
        }
        backend.addSession(user, token);
        HostBackend.send(ex, 200, "{\"accessToken\":\"" + token + "\"}");
    }

    private void logout(HttpExchange ex) throws IOException {
        String token = HostBackend.query(ex.getRequestURI().getRawQuery()).get("token");
        boolean ended = token != null && backend.endSession(token);
        HostBackend.send(ex, ended ? 200 : 401, "{\"loggedOut\":" + ended + "}");
    }

    private void userInfo(HttpExchange ex) throws IOException {
        String token = HostBackend.query(ex.getRequestURI().getRawQuery()).get("token");
        String user = token == null ? null : backend.userOf(token);
        if (user == null) {
            HostBackend.send(ex, 401, "{\"error\":\"invalid token\"}");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", user);
        synchronized (this) {
            String[] known = users.get(user);
            String full = known == null ? user : known[1];
            int space = full.indexOf(' ');
            answer.addProperty("firstName", space < 0 ? full : full.substring(0, space));
            answer.addProperty("lastName", space < 0 ? "" : full.substring(space + 1));
            answer.addProperty("email", user + "@example.org");
            answer.addProperty("roleName", roles.get(user));
            identities.getOrDefault(user, new JsonObject()).entrySet()
                    .forEach(e -> answer.add(e.getKey(), e.getValue().deepCopy()));
        }
        HostBackend.send(ex, 200, answer.toString());
    }
}
