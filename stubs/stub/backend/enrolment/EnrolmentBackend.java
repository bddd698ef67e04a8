// Enrolment endpoints of the TUI service (es.seldatro.android.enrolment.network.ApiEnrolment), served by
// the card backend stand-in (stub.backend.tui.TuiBackend) on the same base URL, for the same users: TuiBackend
// signs the user in and hands each v7/enrollment/* request here with its user. A user who has cards is
// enrolled (STATUS_CONTACTED_USER, which opens the card); a user with none has an enrolment that moves, step
// by step, from STATUS_NEW_USER through photo, birthdate, phone and time slot to STATUS_PENDING_CALLBACK;
// contact(userId) stands for the office calling the user back and issuing the card.
// Invalid values are refused with 400 and the state kept.
package stub.backend.enrolment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.function.Predicate;

public final class EnrolmentBackend {

    private static final String BASE = "/v7/enrollment/";
    private static final String PHONE = "(6\\d{8})|((71|72|73|74)\\d{7})";

    /** One user's enrolment as the service keeps it. */
    public static final class Enrolment {
        public String status = "STATUS_NEW_USER";
        public Boolean termsAccepted;
        public String image;
        public String source;
        public String birthdate;
        public String phone;
        public String timeSlot;
        public String securityCode;
        public final List<String> requests = new ArrayList<>();
    }

    /** Enrolments by user id. */
    private final Map<String, Enrolment> enrolments = new ConcurrentHashMap<>();
    private final LocalDate minBirthdate = LocalDate.of(1920, 1, 1);
    private final LocalDate maxBirthdate = LocalDate.now().minusYears(16);
    private final List<String> timeSlots = Arrays.asList("Mañana (9:00 - 14:00)", "Tarde (16:00 - 19:00)");
    private final List<String> sources = Arrays.asList("SOURCE_CAMERA", "SOURCE_GALLERY", "SOURCE_DNI");
    /** Whether the card backend holds cards for a user id. */
    private final Predicate<String> hasCards;
    /** Issues the card of a user id at the card backend. */
    private final Consumer<String> issueCard;

    public EnrolmentBackend(Predicate<String> hasCards, Consumer<String> issueCard) {
        this.hasCards = hasCards;
        this.issueCard = issueCard;
    }

    /** The enrolment of a user, started (STATUS_NEW_USER) on first use. */
    public Enrolment enrolment(String userId) {
        return enrolments.computeIfAbsent(userId, id -> new Enrolment());
    }

    /** The office has called the user back and the card is issued: the user is enrolled. */
    public void contact(String userId) {
        enrolment(userId).status = "STATUS_CONTACTED_USER";
        issueCard.accept(userId);
    }

    /** Answers one v7/enrollment/{path} request of a signed-in user (body as received). */
    public void handle(HttpExchange exchange, String userId, String path, String rawBody) throws IOException {
        Enrolment enrolment = enrolment(userId);
        JsonObject body = new JsonObject();
        if (!rawBody.isEmpty()) {
            try {
                body = JsonParser.parseString(rawBody).getAsJsonObject();
            } catch (RuntimeException e) {
                send(exchange, 400, error("BadRequest", "Petición no válida"));
                return;
            }
        }
        synchronized (enrolment) {
            enrolment.requests.add(exchange.getRequestMethod() + " " + path);
            String refused = apply(enrolment, exchange.getRequestMethod(), path, body);
            if (hasCards.test(userId)) {
                // A user with cards is enrolled, whatever was asked.
                enrolment.status = "STATUS_CONTACTED_USER";
            }
            if (refused != null) {
                send(exchange, 400, error("InvalidEnrollmentDataException", refused));
            } else if (path.equals("status/synchronize/")) {
                JsonObject answer = new JsonObject();
                answer.addProperty("externalToken", string(body, "externalToken"));
                answer.add("enrollment", state(enrolment));
                send(exchange, 200, answer);
            } else {
                send(exchange, 200, state(enrolment));
            }
        }
    }

    /** Applies one request to the enrolment; returns why it is refused, or null. */
    private String apply(Enrolment e, String method, String path, JsonObject body) {
        switch (method + " " + path) {
            case "GET status/":
            case "POST status/synchronize/":
                return null;
            case "POST terms/save/":
                e.termsAccepted = body.has("acceptedTermsAndConditions") && body.get("acceptedTermsAndConditions").getAsBoolean();
                return null;
            case "POST data/":
                String image = string(body, "image");
                if (image == null || image.isEmpty()) {
                    return "Falta la fotografía";
                }
                e.image = image;
                e.source = string(body, "sourceImage");
                e.status = "STATUS_PENDING_BIRTHDATE";
                return null;
            case "POST birthdate/":
                try {
                    LocalDate date = LocalDate.parse(String.valueOf(string(body, "birthdate")));
                    if (date.isBefore(minBirthdate) || date.isAfter(maxBirthdate)) {
                        return "La fecha de nacimiento no es válida";
                    }
                } catch (DateTimeParseException ex) {
                    return "La fecha de nacimiento no es válida";
                }
                e.birthdate = string(body, "birthdate");
                e.status = "STATUS_PENDING_PHONE";
                return null;
            case "POST phone/":
                String phone = string(body, "phone");
                if (phone == null || !phone.matches(PHONE)) {
                    return "El teléfono no es válido";
                }
                e.phone = phone;
                e.status = "STATUS_PENDING_TIME_SLOT";
                return null;
            case "POST timeslot/":
                String slot = string(body, "favouriteTimeSlot");
                if (!timeSlots.contains(slot)) {
                    return "La franja horaria no es válida";
                }
                e.timeSlot = slot;
                e.securityCode = String.format("%06d", Math.abs((e.phone + e.birthdate).hashCode()) % 1000000);
                e.status = "STATUS_PENDING_CALLBACK";
                return null;
            case "GET modifyContact/":
                e.status = "STATUS_PENDING_PHONE";
                return null;
            default:
                if (method.equals("PUT") && path.startsWith("status/")) {
                    e.status = path.substring("status/".length());
                    return null;
                }
                return "Operación no soportada";
        }
    }

    private JsonObject state(Enrolment e) {
        JsonObject json = new JsonObject();
        json.addProperty("status", e.status);
        json.addProperty("acceptedTermsAndConditions", Boolean.TRUE.equals(e.termsAccepted));
        if (e.termsAccepted == null) {
            json.addProperty("termsAndConditions", "Autorizo el uso de mi fotografía para la tarjeta universitaria.");
        }
        json.addProperty("securityCode", e.securityCode);
        json.addProperty("birthdate", e.birthdate);
        json.addProperty("minBirthdate", minBirthdate.toString());
        json.addProperty("maxBirthdate", maxBirthdate.toString());
        json.addProperty("phone", e.phone);
        json.addProperty("favouriteTimeSlot", e.timeSlot);
        JsonArray slots = new JsonArray();
        timeSlots.forEach(slots::add);
        json.add("timeSlotList", slots);
        JsonArray filter = new JsonArray();
        sources.forEach(filter::add);
        json.add("sourceImageFilter", filter);
        JsonObject notification = new JsonObject();
        notification.addProperty("type", "INFO");
        notification.addProperty("title", title(e.status));
        notification.addProperty("message", message(e));
        json.add("notification", notification);
        return json;
    }

    private static String title(String status) {
        switch (status) {
            case "STATUS_NEW_USER": return "Solicita tu TUI";
            case "STATUS_PENDING_BIRTHDATE": return "Fecha de nacimiento";
            case "STATUS_PENDING_PHONE": return "Teléfono de contacto";
            case "STATUS_PENDING_TIME_SLOT": return "Franja horaria";
            case "STATUS_PENDING_CALLBACK": return "Solicitud enviada";
            default: return "Tu TUI";
        }
    }

    private static String message(Enrolment e) {
        switch (e.status) {
            case "STATUS_NEW_USER": return "Aún no tienes tarjeta universitaria virtual.";
            case "STATUS_PENDING_CALLBACK": return "Te llamaremos al " + e.phone + " en la franja " + e.timeSlot + ".";
            default: return "Continúa con tu solicitud.";
        }
    }

    private static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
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
