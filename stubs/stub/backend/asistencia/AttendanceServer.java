/*
 * Stand-in for the attendance backend (the REST service behind ApiAsistencia): a small HTTP
 * server on localhost that keeps members, activities (topics), events and attendances in memory
 * and computes every answer from them. Sign-in is a plain stand-in: the bearer token is a session
 * token that the card service issued (the sessions it is given resolve it to a user id), for a
 * member it holds.
 */
package stub.backend.asistencia;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Function;

public final class AttendanceServer {

    /** A member: ORGANISER or ATTENDEE. */
    public static final class Member {
        final String username, firstname, lastname, document, role;
        public boolean privacyAccepted;

        Member(String username, String firstname, String lastname, String document, String role, boolean privacyAccepted) {
            this.username = username;
            this.firstname = firstname;
            this.lastname = lastname;
            this.document = document;
            this.role = role;
            this.privacyAccepted = privacyAccepted;
        }
    }

    static final class Topic {
        final String id, owner;
        String name, info, startTime, endTime;
        List<String> days;
        final List<String> enrolled = new ArrayList<>();

        Topic(String id, String owner, String name, String info, List<String> days, String startTime, String endTime) {
            this.id = id;
            this.owner = owner;
            this.name = name;
            this.info = info;
            this.days = days;
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }

    /** An event opened on a topic; open while end is null. */
    public static final class Event {
        public final String id, topicId, code, type, note;
        public final Date start;
        public Date end;
        public final JsonElement location;
        public final List<JsonObject> attendances = new ArrayList<>();

        Event(String id, String topicId, String code, String type, String note, JsonElement location) {
            this.id = id;
            this.topicId = topicId;
            this.code = code;
            this.type = type;
            this.note = note;
            this.location = location;
            this.start = new Date();
        }
    }

    private static final String PRIVACY_VERSION = "1";

    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, Topic> topics = new LinkedHashMap<>();
    private final Map<String, Event> events = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Function<String, String> sessions;
    private final Gson gson = new Gson();
    private HttpServer server;
    private int nextId = 1;

    /** sessions: the user id of a session token of the card service, or null. */
    public AttendanceServer(Function<String, String> sessions) {
        this.sessions = sessions;
        addMember(new Member("profesor1", "Ana", "García", "11111111H", "ORGANISER", true));
        addMember(new Member("alumno1", "Luis", "Pérez", "22222222J", "ATTENDEE", true));
        addMember(new Member("alumno2", "Marta", "López", "33333333P", "ATTENDEE", true));
        addMember(new Member("alumno3", "Pablo", "Ruiz", "44444444A", "ATTENDEE", false));
        Topic programacion = new Topic(newId("T"), "profesor1", "Programación", "Grupo A",
                Arrays.asList("L", "M", "X", "J", "V", "S", "D"), "09:00", "11:00");
        programacion.enrolled.addAll(Arrays.asList("alumno1", "alumno2", "alumno3"));
        Topic bd = new Topic(newId("T"), "profesor1", "Bases de datos", "Grupo B", Arrays.asList("L", "X"), "12:00", "14:00");
        bd.enrolled.add("alumno2");
        topics.put(programacion.id, programacion);
        topics.put(bd.id, bd);
        params.put("attendance.version", "1");
        params.put("attendance.expiration.minutes", "15");
        params.put("attendance.ble.seconds", "10");
        params.put("attendance.note.visible", "false");
        params.put("attendance.note.required", "false");
        params.put("attendance.reopening.minutes", "10");
        params.put("attendance.reopened.minutes", "5");
        params.put("attendance.note.qr.organiser.enabled", "false");
        params.put("attendance.note.qr.attendee.enabled", "false");
        params.put("attendance.topic.editable", "true");
        params.put("attendance.mode.visible", "true");
        params.put("attendance.qr.capture.enabled", "false");
        params.put("attendance.note.organiser.required", "false");
        params.put("needPrivacyAcceptance", "true");
        params.put("attendance.event.manual.enabled", "true");
        params.put("attendance.topic.custom.enabled", "true");
        params.put("attendance.location_ip.enabled", "false");
    }

    private void addMember(Member member) {
        members.put(member.username, member);
    }

    /** A member who has not accepted the privacy policy yet. */
    public synchronized void addMember(String username, String firstname, String lastname, String document, String role) {
        addMember(new Member(username, firstname, lastname, document, role, false));
    }

    /** A topic of the owner, held every day from start to end, with the usernames enrolled in it. */
    public synchronized void addTopic(String owner, String name, String info, String startTime, String endTime, String... enrolled) {
        Topic topic = new Topic(newId("T"), owner, name, info, Arrays.asList("L", "M", "X", "J", "V", "S", "D"), startTime, endTime);
        topic.enrolled.addAll(Arrays.asList(enrolled));
        topics.put(topic.id, topic);
    }

    private String newId(String prefix) {
        return prefix + (nextId++);
    }

    /** Starts on the given port (0: any free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void setParam(String key, String value) {
        params.put(key, value);
    }

    public synchronized List<Event> events() {
        return new ArrayList<>(events.values());
    }

    public synchronized Member member(String username) {
        return members.get(username);
    }

    public synchronized String topicName(String topicId) {
        Topic topic = topics.get(topicId);
        return topic == null ? null : topic.name;
    }

    //----------------------------------------------------------------------------------------------

    private static final class HttpError extends Exception {
        final int status;
        final String type;

        HttpError(int status, String type, String message) {
            super(message);
            this.status = status;
            this.type = type;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        String[] parts = path.split("/");
        String query = exchange.getRequestURI().getQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        JsonElement answer;
        try {
            synchronized (this) {
                Member user = authenticate(exchange.getRequestHeaders().getFirst("authorization"));
                String id = parts.length > 1 ? parts[1] : null;
                answer = route(exchange.getRequestMethod() + " " + parts[0], id, query, body, user);
            }
        } catch (HttpError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("type", e.type);
            error.addProperty("message", e.getMessage());
            answer = error;
        } catch (RuntimeException e) {
            status = 400;
            JsonObject error = new JsonObject();
            error.addProperty("type", "BadRequest");
            error.addProperty("message", String.valueOf(e.getMessage()));
            answer = error;
        }
        byte[] bytes = answer == null ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Member authenticate(String header) throws HttpError {
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
        String username = token == null ? null : sessions.apply(token);
        Member member = username == null ? null : members.get(username);
        if (member == null) {
            throw new HttpError(401, "LoginException", "Usuario no autenticado");
        }
        return member;
    }

    private JsonElement route(String endpoint, String id, String query, String body, Member user) throws HttpError {
        switch (endpoint) {
            case "GET getParams":
                return gson.toJsonTree(params);
            case "POST addMember":
                return memberStatus(user);
            case "GET getPrivacy": {
                JsonObject privacy = new JsonObject();
                privacy.addProperty("version", PRIVACY_VERSION);
                privacy.addProperty("text", "El servicio de asistencia trata tu identidad, la hora y, si la compartes, la ubicación de cada marcaje.");
                privacy.addProperty("acceptanceText", "He leído y acepto la política de privacidad");
                return privacy;
            }
            case "POST addAcceptance": {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                if (!request.get("accepted").getAsBoolean() || !PRIVACY_VERSION.equals(string(request, "version"))) {
                    throw new HttpError(409, "PrivacyVersionException", "La versión aceptada no es la vigente");
                }
                user.privacyAccepted = true;
                return null;
            }
            case "GET getTopics":
                return topicsOf(user);
            case "POST setTopics": {
                for (JsonElement element : JsonParser.parseString(body).getAsJsonArray()) {
                    JsonObject edited = element.getAsJsonObject();
                    Topic topic = ownTopic(user, string(edited, "id"));
                    topic.name = string(edited, "name");
                    topic.info = string(edited, "info");
                    topic.days = gson.fromJson(edited.get("days"), List.class);
                    topic.startTime = string(edited, "startTime");
                    topic.endTime = string(edited, "endTime");
                }
                return topicsOf(user);
            }
            case "POST addTopic": {
                organiser(user);
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                Topic topic = new Topic(newId("T"), user.username, string(request, "name"), string(request, "info"),
                        gson.fromJson(request.get("days"), List.class), string(request, "startTime"), string(request, "endTime"));
                topics.put(topic.id, topic);
                return topicJson(topic);
            }
            case "POST openEvent":
                return openEvent(user, JsonParser.parseString(body).getAsJsonObject());
            case "GET getEvent": {
                boolean isCode = query != null && query.contains("isCode=true");
                Event event = isCode ? openEventWithCode(id) : visibleEvent(user, id);
                return eventJson(event);
            }
            case "PATCH closeEvent": {
                Event event = ownEvent(user, id);
                if (event.end == null) {
                    event.end = new Date();
                }
                return eventJson(event);
            }
            case "PATCH reopenEvent": {
                Event event = ownEvent(user, id);
                long limit = minutes("attendance.reopening.minutes");
                if (event.end != null && System.currentTimeMillis() - event.end.getTime() > limit) {
                    throw new HttpError(409, "EventReopenException", "El plazo para reabrir el evento ha terminado");
                }
                event.end = null;
                return eventJson(event);
            }
            case "GET getEnrollments": {
                JsonArray list = new JsonArray();
                for (String username : topics.get(ownEvent(user, id).topicId).enrolled) {
                    Member member = members.get(username);
                    JsonObject enrollment = memberJson(member);
                    enrollment.addProperty("email", member.username + "@example.org");
                    enrollment.addProperty("nia", member.document.substring(0, 8));
                    list.add(enrollment);
                }
                return list;
            }
            case "GET getAttendances": {
                JsonArray list = new JsonArray();
                ownEvent(user, id).attendances.forEach(list::add);
                return list;
            }
            case "POST signUp":
                return signUp(user, id, JsonParser.parseString(body).getAsJsonObject());
            default:
                throw new HttpError(404, "NotFound", "No existe " + endpoint);
        }
    }

    private JsonObject memberStatus(Member user) {
        JsonObject answer = new JsonObject();
        answer.addProperty("username", user.username);
        answer.addProperty("role", user.role);
        answer.addProperty("privacyAccepted", user.privacyAccepted);
        return answer;
    }

    private JsonElement openEvent(Member user, JsonObject request) throws HttpError {
        Topic topic = ownTopic(user, string(request, "topicId"));
        for (Event event : events.values()) {
            if (event.topicId.equals(topic.id) && event.end == null) {
                throw new HttpError(409, "EventOpenException", "La actividad ya tiene un evento abierto");
            }
        }
        String code;
        do {
            code = String.valueOf(100000 + random.nextInt(900000));
        } while (findOpenEvent(code) != null);
        String type = request.has("eventType") ? string(request, "eventType") : "AUTO";
        Event event = new Event(newId("E"), topic.id, code, type, string(request, "eventNote"),
                request.has("location") ? request.get("location") : JsonNull.INSTANCE);
        events.put(event.id, event);
        JsonObject answer = new JsonObject();
        answer.add("event", eventJson(event));
        return answer;
    }

    private JsonElement signUp(Member user, String eventId, JsonObject request) throws HttpError {
        Event event = events.get(eventId);
        if (event == null || event.end != null || !event.code.equals(string(request, "code"))) {
            throw new HttpError(404, "EventNotFound", "No hay un evento abierto con ese código");
        }
        Topic topic = topics.get(event.topicId);
        String document = string(request, "document");
        if (topic.owner.equals(user.username) && document != null) {
            // the organiser marks an enrolled attendee by the document
            user = null;
            for (String username : topic.enrolled) {
                if (document.equalsIgnoreCase(members.get(username).document)) {
                    user = members.get(username);
                }
            }
            if (user == null) {
                throw new HttpError(404, "AttendeeNotFound", "No hay ningún inscrito con ese documento");
            }
        } else if (topic.owner.equals(user.username)) {
            throw new HttpError(409, "OrganiserSignUpException", "El organizador no marca asistencia");
        }
        for (JsonObject attendance : event.attendances) {
            if (attendance.getAsJsonObject("member").get("username").getAsString().equals(user.username)) {
                throw new HttpError(409, "AlreadySignedException", document != null
                        ? "Ya consta la asistencia de " + user.firstname + " " + user.lastname
                        : "Ya has registrado tu asistencia en este evento");
            }
        }
        Date now = new Date();
        if ("REMOTE".equals(string(request, "mode")) && !Boolean.parseBoolean(params.get("attendance.mode.visible"))) {
            throw new HttpError(409, "RemoteAttendanceException", "La asistencia en línea no está permitida");
        }
        JsonObject attendance = new JsonObject();
        attendance.add("member", memberJson(user));
        attendance.addProperty("attendanceRole", "ATTENDEE");
        attendance.addProperty("attendanceType", request.has("attendanceType") ? string(request, "attendanceType") : "NORMAL");
        attendance.addProperty("note", string(request, "note"));
        attendance.addProperty("origin", string(request, "origin"));
        attendance.addProperty("ip", "127.0.0.1");
        attendance.addProperty("mode", string(request, "mode"));
        attendance.add("location", request.has("location") ? request.get("location") : JsonNull.INSTANCE);
        attendance.addProperty("serverTime", date(now));
        attendance.addProperty("inTime", now.getTime() - event.start.getTime() <= minutes("attendance.expiration.minutes"));
        event.attendances.add(attendance);
        JsonObject answer = new JsonObject();
        answer.add("event", eventJson(event));
        answer.add("attendance", attendance);
        return answer;
    }

    private long minutes(String param) {
        return Long.parseLong(params.get(param)) * 60_000L;
    }

    private void organiser(Member user) throws HttpError {
        if (!"ORGANISER".equals(user.role)) {
            throw new HttpError(403, "ForbiddenException", "Solo un organizador puede hacerlo");
        }
    }

    private Topic ownTopic(Member user, String topicId) throws HttpError {
        Topic topic = topicId == null ? null : topics.get(topicId);
        if (topic == null || !topic.owner.equals(user.username)) {
            throw new HttpError(404, "TopicNotFound", "Actividad desconocida");
        }
        return topic;
    }

    private Event ownEvent(Member user, String eventId) throws HttpError {
        Event event = events.get(eventId);
        if (event == null || !topics.get(event.topicId).owner.equals(user.username)) {
            throw new HttpError(404, "EventNotFound", "Evento desconocido");
        }
        return event;
    }

    private Event visibleEvent(Member user, String eventId) throws HttpError {
        Event event = events.get(eventId);
        Topic topic = event == null ? null : topics.get(event.topicId);
        if (topic == null || !(topic.owner.equals(user.username) || topic.enrolled.contains(user.username))) {
            throw new HttpError(404, "EventNotFound", "Evento desconocido");
        }
        return event;
    }

    private Event findOpenEvent(String code) {
        for (Event event : events.values()) {
            if (event.end == null && event.code.equals(code)) {
                return event;
            }
        }
        return null;
    }

    private Event openEventWithCode(String code) throws HttpError {
        Event event = findOpenEvent(code);
        if (event == null) {
            throw new HttpError(404, "EventNotFound", "No hay un evento abierto con ese código");
        }
        return event;
    }

    private JsonArray topicsOf(Member user) {
        JsonArray list = new JsonArray();
        for (Topic topic : topics.values()) {
            if (topic.owner.equals(user.username) || topic.enrolled.contains(user.username)) {
                list.add(topicJson(topic));
            }
        }
        return list;
    }

    private JsonObject topicJson(Topic topic) {
        JsonObject json = new JsonObject();
        json.addProperty("id", topic.id);
        json.addProperty("name", topic.name);
        json.addProperty("info", topic.info);
        json.add("member", memberJson(members.get(topic.owner)));
        json.add("days", gson.toJsonTree(topic.days));
        json.addProperty("startTime", topic.startTime);
        json.addProperty("endTime", topic.endTime);
        return json;
    }

    private JsonObject eventJson(Event event) {
        JsonObject json = new JsonObject();
        json.addProperty("id", event.id);
        json.addProperty("code", event.code);
        json.add("topic", topicJson(topics.get(event.topicId)));
        json.addProperty("startTime", date(event.start));
        json.addProperty("endTime", event.end == null ? null : date(event.end));
        json.addProperty("attendees", event.attendances.size());
        json.addProperty("eventType", event.type);
        json.add("location", event.location);
        return json;
    }

    private static JsonObject memberJson(Member member) {
        JsonObject json = new JsonObject();
        json.addProperty("username", member.username);
        json.addProperty("firstname", member.firstname);
        json.addProperty("lastname", member.lastname);
        json.addProperty("document", member.document);
        return json;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String date(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
