/*
 * Stand-in for the virtual card backend (the API that es.seldatro.android.tui.network.ApiSeldatro
 * calls): a small HTTP server on localhost that answers from the users, cards, pills, shortcuts and
 * ESC configuration it holds. Sign-in accepts the users it holds (user id + application token): the token
 * given in addUser, or, when hostUrl is set, a live session of that user at the host backend (its user info).
 * The enrolment endpoints (v7/enrollment/*, same base URL) are answered by stub.backend.enrolment.EnrolmentBackend
 * for the same users: a user with cards here is enrolled; one with none goes through the enrolment.
 */
package stub.backend.tui;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import stub.backend.enrolment.EnrolmentBackend;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Routes every request through handle, which logs it and answers login and refresh without a
 * session; all other paths need a bearer session token. newSession makes session and refresh
 * tokens in pairs; a refresh token works once, and expireSessions drops only session tokens, so
 * refresh still succeeds afterwards. A card download binds the user to its device id and refuses
 * another unless forceDownload is set; renewal always refuses another. Tests add users, cards,
 * pills and shortcuts, start the server, then read requests, issuedCodes and helpRequests.
 */
public class TuiBackend {

    /** A card of a user, as the backend keeps it. */
    public static class Card {
        public final int id;
        public String role;
        public String facility;
        public String status = "ENABLED";
        public String codeType = "QRCODE";
        public String barcodeType = "CODE_128";
        public String pan;
        public int validDays = 365;

        Card(int id, String role, String facility, String pan) {
            this.id = id;
            this.role = role;
            this.facility = facility;
            this.pan = pan;
        }
    }

    /** A user the backend signs in. */
    public static class User {
        public final String id;
        public final String token;
        public final String fullname;
        public final List<Card> cards = new ArrayList<>();
        public final List<JsonObject> shortcuts = new ArrayList<>();
        public boolean banned;
        /** One-time code sent when the ESC terms are accepted (by e-mail in the real service). */
        public String otp;
        /** Device the cards are installed on; the first download binds it. */
        public String deviceId;

        User(String id, String token, String fullname) {
            this.id = id;
            this.token = token;
            this.fullname = fullname;
        }
    }

    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX";

    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, User> sessions = new ConcurrentHashMap<>();
    private final Map<String, User> refreshTokens = new ConcurrentHashMap<>();
    private final List<JsonObject> pills = Collections.synchronizedList(new ArrayList<>());
    private final JsonObject escConfig = new JsonObject();
    /** Help forms by name: reasons, additional fields and more information. */
    public final Map<String, JsonObject> helpForms = new ConcurrentHashMap<>();
    /** Help requests received, as sent, with the user and form added. */
    public final List<JsonObject> helpRequests = Collections.synchronizedList(new ArrayList<>());
    /** Dynamic codes issued, newest last. */
    public final List<String> issuedCodes = Collections.synchronizedList(new ArrayList<>());
    /** Seconds a dynamic code stays valid. */
    public int codeValiditySeconds = 30;
    /** Every request received, as "METHOD path". */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** Card ids are unique across backend instances, as in one real backend. */
    private static final java.util.concurrent.atomic.AtomicInteger NEXT_CARD_ID = new java.util.concurrent.atomic.AtomicInteger(1001);
    /** Page of the card holder's benefits, or null when the university offers none. */
    public String benefitsUrl;
    /** The host backend's base URL, where the app tokens are checked (api/v7/user_info), or null. */
    public String hostUrl;
    /** Enrolment of the users: enrolled once they have cards; the office's call back issues a student card. */
    public final EnrolmentBackend enrolment = new EnrolmentBackend(
            id -> users.containsKey(id) && !users.get(id).cards.isEmpty(),
            id -> addCard(id, "ESTUDIANTE", "Universidad"));
    private HttpServer server;

    public TuiBackend() {
        helpForms.put("HELP_FORM_TUS", helpForm("Dudas sobre el carné virtual", "El carné no se descarga",
                "Otro motivo"));
        helpForms.put("HELP_FORM_ENROLLMENT", helpForm("La foto no es válida", "Mis datos no son correctos"));
        escConfig.addProperty("serviceActive", true);
        escConfig.addProperty("showAssistant", false);
        escConfig.addProperty("welcomeText", "Activa tu carné europeo de estudiante");
        escConfig.addProperty("legalText", "Acepto que mis datos se compartan con la red europea de carnés de estudiante.");
        escConfig.addProperty("reciveOtpText", "Introduce el código que te hemos enviado");
        escConfig.addProperty("infoText", "Tu carné europeo de estudiante se está activando");
        escConfig.addProperty("warningReciveOtp", "Recibirás un código por correo electrónico");
        escConfig.addProperty("warningErrorOtp", "El código no es correcto");
        escConfig.addProperty("warningConfirmDelete", "Si desactivas el carné europeo dejará de ser válido fuera de tu universidad");
    }

    // region data

    public User addUser(String id, String token, String fullname) {
        User user = new User(id, token, fullname);
        users.put(id, user);
        return user;
    }

    public User user(String id) {
        return users.get(id);
    }

    public synchronized Card addCard(String userId, String role, String facility) {
        User user = users.get(userId);
        int id = NEXT_CARD_ID.getAndIncrement();
        // The PAN is 6 followed by id times 7919 padded to 15 digits: card 1001 gives 7926919, so
        // 6000000007926919.
        Card card = new Card(id, role, facility, String.format("6%015d", id * 7919L));
        user.cards.add(card);
        return card;
    }

    public void addShortcut(String userId, int id, String title, String type, Map<String, String> params) {
        JsonObject shortcut = new JsonObject();
        shortcut.addProperty("id", id);
        shortcut.addProperty("title", title);
        shortcut.addProperty("type", type);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> e : params.entrySet()) {
            JsonObject p = new JsonObject();
            p.addProperty("key", e.getKey());
            p.addProperty("value", e.getValue());
            list.add(p);
        }
        if (!list.isEmpty()) shortcut.add("params", list);
        users.get(userId).shortcuts.add(shortcut);
    }

    public void addPill(String title, String context, String... pages) {
        JsonObject pill = new JsonObject();
        pill.addProperty("pillId", pills.size() + 1);
        pill.addProperty("title", title);
        pill.addProperty("context", context);
        JsonArray list = new JsonArray();
        for (int i = 0; i < pages.length; i++) {
            JsonObject page = new JsonObject();
            page.addProperty("pageId", i + 1);
            page.addProperty("title", title);
            page.addProperty("content", pages[i]);
            list.add(page);
        }
        pill.add("pillPageList", list);
        pills.add(pill);
    }

    /** The id of the user a session token was issued to, or null when it is unknown or has expired. */
    public String sessionUser(String token) {
        User user = token == null ? null : sessions.get(token);
        return user == null ? null : user.id;
    }

    /** Forgets every session token, as when they expire: the next call must refresh. */
    public void expireSessions() {
        sessions.clear();
    }

    // endregion

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** What ILoginProvider.getExtenalServerUrl(1) gives the app: the TUI service root. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        // Trailing slashes are stripped for matching, so "/v7/pill/" hits "/v7/pill"; the
        // enrolment branch passes on the raw path instead.
        String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
        requests.add(ex.getRequestMethod() + " " + path);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            switch (path) {
                case "/v7/logint": login(ex, body); return;
                case "/v7/refreshToken": refresh(ex, body); return;
                default:
            }
            User user = sessions.get(bearer(ex));
            if (user == null) {
                error(ex, 401, "JwtExpirationException", "Sesión caducada", "La sesión ha caducado");
                return;
            }
            if (path.startsWith("/v7/enrollment/")) {
                // The enrolment paths keep their trailing slash, as the app sends them.
                enrolment.handle(ex, user.id, ex.getRequestURI().getPath().substring("/v7/enrollment/".length()), body);
                return;
            }
            switch (path) {
                case "/v7/user/cards": cards(ex, user, body); return;
                case "/v7/card/renewal": renewal(ex, user, body); return;
                case "/v7/card/code": code(ex, user, body); return;
                case "/v6/user/confighelp/HELP_FORM_TUS":
                case "/v6/user/confighelp/HELP_FORM_ENROLLMENT":
                    send(ex, 200, helpForms.get(path.substring(path.lastIndexOf('/') + 1)));
                    return;
                case "/v6/user/help/HELP_FORM_TUS":
                case "/v6/user/help/HELP_FORM_ENROLLMENT": help(ex, user, path, body); return;
                case "/v7/pill": send(ex, 200, array(pills)); return;
                case "/v7/shortcut": send(ex, 200, array(user.shortcuts)); return;
                case "/v7/esc/config": send(ex, 200, escConfig); return;
                case "/v7/esc/terms/accept":
                    // Four digits, zero padded (0000 to 9999); each accept replaces the code held
                    // before.
                    user.otp = String.format("%04d", new java.security.SecureRandom().nextInt(10000));
                    send(ex, 200, null);
                    return;
                case "/v7/esc/terms/sign": sign(ex, user, body); return;
                case "/v7/esc":
                    setEscStatus(user, "PENDING");
                    send(ex, 204, null);
                    return;
                case "/v7/user/ban":
                    user.banned = true;
                    send(ex, 200, null);
                    return;
                default: error(ex, 404, "NotFoundException", "Error", "Recurso no encontrado: " + path);
            }
        } catch (RuntimeException e) {
            // Runtime failures such as a body that is not JSON become a 500 whose type is the
            // exception's simple class name.
            error(ex, 500, e.getClass().getSimpleName(), "Error", String.valueOf(e.getMessage()));
        }
    }

    private void login(HttpExchange ex, String body) throws IOException {
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        User user = users.get(str(req, "userId"));
        String token = str(req, "externalToken");
        // The host backend is asked only when the token is not the user's own, as the ||
        // short-circuits.
        if (user == null || token == null || !(token.equals(user.token) || user.id.equals(hostUserOf(token)))) {
            error(ex, 401, "LoginException", "Acceso denegado", "Usuario o token no válidos");
            return;
        }
        send(ex, 200, newSession(user));
    }

    /** The user whose live session the token is at the host backend, else null. */
    private String hostUserOf(String token) throws IOException {
        if (hostUrl == null) return null;
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(hostUrl + "api/v7/user_info?token="
                + java.net.URLEncoder.encode(token, StandardCharsets.UTF_8)).openConnection();
        try {
            if (c.getResponseCode() != 200) return null;
            return str(JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject(), "userId");
        } finally {
            c.disconnect();
        }
    }

    private void refresh(HttpExchange ex, String body) throws IOException {
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        // remove makes each refresh token single use; a missing field becomes the string "null",
        // which no UUID matches, so it gets 401.
        User user = refreshTokens.remove(String.valueOf(str(req, "refreshToken")));
        if (user == null) {
            error(ex, 401, "LoginException", "Acceso denegado", "Token de refresco no válido");
            return;
        }
        send(ex, 200, newSession(user));
    }

    private JsonObject newSession(User user) {
        String token = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        sessions.put(token, user);
        refreshTokens.put(refresh, user);
        JsonObject session = new JsonObject();
        session.addProperty("tokenSession", token);
        session.addProperty("refreshToken", refresh);
        return session;
    }

    private void cards(HttpExchange ex, User user, String body) throws IOException {
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        String deviceId = str(req.getAsJsonObject("device"), "deviceid");
        JsonObject params = req.getAsJsonObject("params");
        boolean forceDownload = params != null && params.has("forceDownload") && params.get("forceDownload").getAsBoolean();
        if (user.banned) {
            error(ex, 400, "UserBannedException", "Usuario bloqueado",
                    "Tu carné está bloqueado. Contacta con tu universidad.");
            return;
        }
        if (user.deviceId != null && !user.deviceId.equals(deviceId) && !forceDownload) {
            error(ex, 409, "WarningChangeDeviceException", "Carné instalado en otro dispositivo",
                    "Tu carné está instalado en otro dispositivo. Si continúas, dejará de funcionar en él.");
            return;
        }
        user.deviceId = deviceId;
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (Card card : user.cards) {
            list.add(cardJson(user, card, now));
        }
        JsonObject response = new JsonObject();
        response.add("cards", list);
        response.add("validity", validity(user, now));
        response.addProperty("showPoweredBy", true);
        JsonObject benefits = new JsonObject();
        benefits.addProperty("enabled", benefitsUrl != null);
        benefits.addProperty("urlAndroid", benefitsUrl == null ? "" : benefitsUrl);
        response.add("benefits", benefits);
        send(ex, 200, response);
    }

    /** The cards are valid from an hour ago until the shortest card validity of the user. */
    private static JsonObject validity(User user, long now) {
        // With no cards the days are 0 and validTo equals now; cards of 365 and 30 days give now
        // plus 30 days.
        int validDays = user.cards.isEmpty() ? 0 : Integer.MAX_VALUE;
        for (Card card : user.cards) validDays = Math.min(validDays, card.validDays);
        JsonObject validity = new JsonObject();
        validity.addProperty("creation", date(now));
        validity.addProperty("validFrom", date(now - 3600_000L));
        validity.addProperty("validTo", date(now + Math.max(validDays, 0) * 86_400_000L));
        validity.addProperty("action", "NONE");
        return validity;
    }

    /** v7/card/renewal: a new validity for the cards installed on the requesting device. */
    private void renewal(HttpExchange ex, User user, String body) throws IOException {
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        String deviceId = str(req.getAsJsonObject("device"), "deviceid");
        if (user.banned) {
            error(ex, 400, "UserBannedException", "Usuario bloqueado",
                    "Tu carné está bloqueado. Contacta con tu universidad.");
        } else if (user.deviceId != null && !user.deviceId.equals(deviceId)) {
            error(ex, 409, "WarningChangeDeviceException", "Carné instalado en otro dispositivo",
                    "Tu carné está instalado en otro dispositivo. Si continúas, dejará de funcionar en él.");
        } else {
            send(ex, 200, validity(user, System.currentTimeMillis()));
        }
    }

    /**
     * v7/card/code (form cardid, serviceid): a one-time code for a card of the user and a service,
     * valid for codeValiditySeconds.
     */
    private void code(HttpExchange ex, User user, String body) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        // Pairs without '=' are dropped; values are URL-decoded but keys are not.
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(kv[0], java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        Card card = null;
        for (Card c : user.cards) if (String.valueOf(c.id).equals(form.get("cardid"))) card = c;
        if (card == null) {
            error(ex, 400, "CardNotFoundException", "Error", "La tarjeta no pertenece al usuario");
            return;
        }
        long now = System.currentTimeMillis();
        String code = "TUI-" + card.id + "-" + form.get("serviceid") + "-" + UUID.randomUUID().toString().substring(0, 8);
        issuedCodes.add(code);
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("size", 60);
        json.addProperty("positionX", "CENTER");
        json.addProperty("positionY", "CENTER");
        json.addProperty("validFrom", date(now));
        json.addProperty("validTo", date(now + codeValiditySeconds * 1000L));
        send(ex, 200, json);
    }

    /** The role of the European Student Card. */
    public static final String ESC_ROLE = "EUROPEAN CARD";

    private static void setEscStatus(User user, String status) {
        for (Card card : user.cards) if (ESC_ROLE.equals(card.role)) card.status = status;
    }

    /** v7/esc/terms/sign {code}: the code sent on accepting the terms activates the ESC card. */
    private void sign(HttpExchange ex, User user, String body) throws IOException {
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        // Clearing the code after a match means the same code cannot sign twice; a sign before any
        // accept always fails.
        if (user.otp == null || !user.otp.equals(str(req, "code"))) {
            error(ex, 400, "OtpException", "Código incorrecto", "El código no es correcto");
            return;
        }
        user.otp = null;
        setEscStatus(user, "ENABLED");
        send(ex, 200, null);
    }

    private static JsonObject helpForm(String... reasons) {
        JsonObject form = new JsonObject();
        JsonArray list = new JsonArray();
        for (String reason : reasons) list.add(reason);
        form.add("reasons", list);
        JsonArray fields = new JsonArray();
        JsonObject field = new JsonObject();
        field.addProperty("key", "description");
        field.addProperty("label", "Describe el problema");
        field.addProperty("required", true);
        fields.add(field);
        form.add("additionalFields", fields);
        form.addProperty("moreInformation", "Te responderemos en un plazo de 48 horas laborables.");
        return form;
    }

    /** v6/user/help/{form}: stores the request and answers with its ticket; email and subject are required. */
    private void help(HttpExchange ex, User user, String path, String body) throws IOException {
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        if (str(req, "email") == null || str(req, "email").isBlank() || str(req, "subject") == null) {
            error(ex, 400, "ValidationException", "Error", "Faltan el correo electrónico o el motivo");
            return;
        }
        req.addProperty("user", user.id);
        req.addProperty("form", path.substring(path.lastIndexOf('/') + 1));
        helpRequests.add(req);
        JsonObject response = new JsonObject();
        // The number is the list size after the add, so the first request gets HLP-1.
        response.addProperty("ticket", "HLP-" + helpRequests.size());
        send(ex, 200, response);
    }

    private JsonObject cardJson(User user, Card card, long now) {
        JsonObject json = new JsonObject();
        json.addProperty("id", card.id);
        json.addProperty("facility", card.facility);
        json.addProperty("roleDescription", card.role);
        json.addProperty("status", card.status);
        json.addProperty("codeType", card.codeType);
        json.addProperty("dataVersion", 1);
        json.addProperty("jsonVersion", 2);
        json.addProperty("renewal", date(now + 86_400_000L));
        json.addProperty("expiration", date(now + card.validDays * 86_400_000L));
        JsonObject render = new JsonObject();
        render.addProperty("fullname", user.fullname);
        render.addProperty("pan", card.pan);
        render.addProperty("line1", card.role);
        render.addProperty("line2", card.facility);
        render.addProperty("line3", user.id);
        JsonObject qr = new JsonObject();
        qr.addProperty("value", card.pan + ":" + user.id);
        qr.addProperty("size", 120);
        qr.addProperty("positionX", "RIGHT");
        qr.addProperty("positionY", "CENTER");
        render.add("qrcode", qr);
        JsonObject barcode = new JsonObject();
        barcode.addProperty("value", card.pan);
        barcode.addProperty("type", card.barcodeType);
        render.add("barcode", barcode);
        // Colours come from the low 24 bits of the role's hash, the back being their complement,
        // so cards of one role look alike.
        int colour = card.role.hashCode() & 0xFFFFFF;
        render.addProperty("front", Base64.getEncoder().encodeToString(Png.solid(172, 108, colour)));
        render.addProperty("back", Base64.getEncoder().encodeToString(Png.solid(172, 108, ~colour & 0xFFFFFF)));
        json.add("render", render);
        json.add("iso7816", CardIso7816.of(user, card));
        return json;
    }

    private static String bearer(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static String date(long millis) {
        return new SimpleDateFormat(DATE_FORMAT).format(new Date(millis));
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        synchronized (items) {
            items.forEach(array::add);
        }
        return array;
    }

    private static void error(HttpExchange ex, int code, String type, String title, String content) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("type", type);
        error.addProperty("message", content);
        JsonArray params = new JsonArray();
        JsonObject param = new JsonObject();
        param.addProperty("message", title);
        param.addProperty("content", content);
        params.add(param);
        error.add("params", params);
        send(ex, code, error);
    }

    private static void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
