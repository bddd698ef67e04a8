// Stand-in for the QR activation service (the "serviceUrl" the host hands to QRActivationProvider): plain
// com.sun.net.httpserver on localhost. POST /qractivation/activate {code, latitude?, longitude?} with a bearer
// token activates the service the code names for that user; unknown codes and repeated activations are refused.
package stub.backend.qractivation;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves one POST path on the loopback address: a bearer token plus a JSON code found in the
 * services map (two seeded entries, more via addService) is recorded in activations once per token
 * and code pair. Other methods give 405, a missing token 401, a body that is not JSON 400, an
 * unknown code 404 and a repeat 409. url needs start first.
 */
public final class QrActivationBackend {

    public static final String PATH = "/qractivation/activate";

    /** One activation the service accepted. */
    public static final class Activation {
        public final String token;
        public final String code;
        public final String service;
        public final Double latitude;
        public final Double longitude;

        Activation(String token, String code, String service, Double latitude, Double longitude) {
            this.token = token;
            this.code = code;
            this.service = service;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private final Map<String, String> services = new LinkedHashMap<>();
    private final List<Activation> activations = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    public QrActivationBackend() {
        services.put("QR-BIBLIOTECA-0001", "Biblioteca");
        services.put("QR-GIMNASIO-0002", "Gimnasio");
    }

    /** Adds a code that activates the named service. */
    public void addService(String code, String service) {
        services.put(code, service);
    }

    public List<Activation> activations() {
        return new ArrayList<>(activations);
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, this::activate);
        server.start();
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void activate(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, error("MethodNotAllowed", "Método no permitido"));
            return;
        }
        String auth = exchange.getRequestHeaders().getFirst("authorization");
        if (auth == null || !auth.startsWith("Bearer ") || auth.length() <= 7) {
            send(exchange, 401, error("JwtAuthenticationException", "Sesión no válida"));
            return;
        }
        String token = auth.substring(7);
        JsonObject body;
        try {
            body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            send(exchange, 400, error("BadRequest", "Petición no válida"));
            return;
        }
        String code = body.has("code") ? body.get("code").getAsString() : "";
        String service = services.get(code);
        if (service == null) {
            send(exchange, 404, error("QrNotFoundException", "El código QR no corresponde a ningún servicio"));
            return;
        }
        // The duplicate check and the add share one lock, so two concurrent requests with the same
        // token and code give one 200 and one 409.
        synchronized (activations) {
            for (Activation a : activations) {
                if (a.token.equals(token) && a.code.equals(code)) {
                    send(exchange, 409, error("AlreadyActivatedException", "El servicio " + service + " ya está activado"));
                    return;
                }
            }
            activations.add(new Activation(token, code, service,
                    body.has("latitude") ? body.get("latitude").getAsDouble() : null,
                    body.has("longitude") ? body.get("longitude").getAsDouble() : null));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("service", service);
        answer.addProperty("message", "Servicio " + service + " activado");
        send(exchange, 200, answer);
    }

    private static JsonObject error(String type, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("message", message);
        return json;
    }

    private static void send(HttpExchange exchange, int status, JsonObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
