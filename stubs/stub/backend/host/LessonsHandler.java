// Part of the host backend stand-in (HostBackend): the academic tab's lessons. GET api/v7/lessons answers the
// subjects this handler holds for the session token's user, with the session token (else 401).
package stub.backend.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LessonsHandler {
    private final HostBackend backend;
    private final Map<String, List<String>> subjects = new HashMap<>();

    LessonsHandler(HostBackend backend) {
        this.backend = backend;
    }

    /** Adds a subject the user takes. */
    public synchronized LessonsHandler addSubject(String user, String name) {
        subjects.computeIfAbsent(user, k -> new ArrayList<>()).add(name);
        return this;
    }

    void register(HttpServer server) {
        server.createContext("/api/v7/lessons", this::lessons);
    }

    private void lessons(HttpExchange ex) throws IOException {
        String token = HostBackend.query(ex.getRequestURI().getRawQuery()).get("token");
        String user = token == null ? null : backend.userOf(token);
        if (user == null) {
            HostBackend.send(ex, 401, "{\"error\":\"invalid token\"}");
            return;
        }
        JsonArray list = new JsonArray();
        synchronized (this) {
            subjects.getOrDefault(user, new ArrayList<>()).forEach(list::add);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("accessToken", token);
        answer.add("subjects", list);
        HostBackend.send(ex, 200, answer.toString());
    }
}
