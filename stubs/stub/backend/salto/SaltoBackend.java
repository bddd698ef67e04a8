// Stand-in for the Salto key service the module talks to (es.seldatro.android.saltolock.data.network.ApiSalto):
// a small HTTP server on localhost. It knows its users by token, issues each a digital key (32 random bytes,
// hex) with an expiry, and keeps the audit trails it receives. Endpoints: GET /salto/key,
// POST /salto/audit-trails. Start with start(port) (0: any free port), stop with stop().
package stub.backend.salto;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps users by token, at most one key per user and the audit trails each user posts, and serves
 * them over two loopback paths. Tests call addUser and issueKey before the app asks GET
 * /salto/key; an unknown token gives 401 and a user without a key 404. Posted trail arrays are
 * appended per user and read back as copies through auditTrails(userId).
 */
public class SaltoBackend {

    /** A key as issued: its data and expiry. */
    public static class Llave {
        public final long id;
        public final String binaryData;
        public final Date endDate;

        Llave(long id, String binaryData, Date endDate) {
            this.id = id;
            this.binaryData = binaryData;
            this.endDate = endDate;
        }
    }

    private final Map<String, String> usuariosPorToken = new ConcurrentHashMap<>();
    private final Map<String, Llave> llaves = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> auditTrails = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/salto/key", this::llave);
        server.createContext("/salto/audit-trails", this::auditTrails);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void addUser(String token, String userId) {
        usuariosPorToken.put(token, userId);
    }

    /** Issues (or replaces) the user's key, valid until the given date. */
    public Llave issueKey(String userId, Date endDate) {
        byte[] data = new byte[32];
        random.nextBytes(data);
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            hex.append(String.format("%02X", b));
        }
        Llave llave = new Llave(llaves.size() + 1, hex.toString(), endDate);
        llaves.put(userId, llave);
        return llave;
    }

    public List<JsonObject> auditTrails(String userId) {
        List<JsonObject> list = auditTrails.get(userId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    private String usuario(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        return usuariosPorToken.get(auth.substring("Bearer ".length()));
    }

    private void llave(HttpExchange exchange) throws IOException {
        String userId = usuario(exchange);
        if (userId == null) {
            responder(exchange, 401, error("JwtAuthenticationException", "Token no válido"));
            return;
        }
        Llave llave = llaves.get(userId);
        if (llave == null) {
            responder(exchange, 404, error("LlaveNoEncontradaException", "El usuario no tiene llave"));
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", llave.id);
        json.addProperty("userId", userId);
        json.addProperty("binaryData", llave.binaryData);
        json.addProperty("saltoExtUserId", "ext-" + userId);
        json.addProperty("dataType", "JUSTIN_BLE");
        json.addProperty("installationID", "instalacion-1");
        json.addProperty("endDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ROOT).format(llave.endDate));
        responder(exchange, 200, json.toString());
    }

    private void auditTrails(HttpExchange exchange) throws IOException {
        String userId = usuario(exchange);
        if (userId == null) {
            responder(exchange, 401, error("JwtAuthenticationException", "Token no válido"));
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            responder(exchange, 405, error("MethodNotAllowed", "Solo POST"));
            return;
        }
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonArray recibidos = JsonParser.parseString(body).getAsJsonArray();
        List<JsonObject> lista = auditTrails.computeIfAbsent(userId, k -> new ArrayList<>());
        synchronized (lista) {
            recibidos.forEach(e -> lista.add(e.getAsJsonObject()));
        }
        responder(exchange, 200, "");
    }

    private static String error(String tipo, String mensaje) {
        JsonObject json = new JsonObject();
        json.addProperty("type", tipo);
        json.addProperty("message", mensaje);
        return new Gson().toJson(json);
    }

    private static void responder(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        // A length of -1 tells HttpServer the response has no body, so an empty answer carries no
        // content; 0 would mean a chunked body.
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
