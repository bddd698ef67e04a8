// Stand-in for the host backend's biometric card onboarding (part of HostBackend, see there): api/v7/onboarding/
// info (texts, and an onboarding token for the user of a live session; 408 when the user already has a card),
// start (a biometric check process: the page that runs it, served at onboarding/page/ID, and the address it ends
// on), gather (the user's photos on file for a check of theirs; BIOMETRY_EXCEPTION when none), photo (the card
// photo: refused with BIOMETRY_EXCEPTION when it is not a readable image or shows one flat tone, else a token to
// finish) and finish (issues the user's card: its front, a PNG composed from the photo).
package stub.backend.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class OnboardingHandler {
    public static final String REFUSED = "BIOMETRY_EXCEPTION";

    /** An issued card: its number, the photo it carries and its front (PNG). */
    public static final class Card {
        public final String number;
        public final byte[] photo;
        public final byte[] front;

        Card(String number, byte[] photo, byte[] front) {
            this.number = number;
            this.photo = photo;
            this.front = front;
        }
    }

    private final HostBackend backend;
    private final Map<String, List<byte[]>> photosOnFile = new HashMap<>();
    private final Map<String, Card> cards = new HashMap<>();
    private final Map<String, String> onboardTokens = new HashMap<>();
    private final Map<String, String> processes = new HashMap<>();
    private final Map<String, Object[]> finishTokens = new HashMap<>();
    private final List<String> benefits = new ArrayList<>(List.of("Access to the library and the sports centre", "Your card always with you"));
    private int issued;
    /** Every photo uploaded, newest last. */
    public final List<byte[]> uploads = new ArrayList<>();

    OnboardingHandler(HostBackend backend) {
        this.backend = backend;
    }

    void register(HttpServer server) {
        server.createContext("/api/v7/onboarding/info", this::info);
        server.createContext("/api/v7/onboarding/start", this::start);
        server.createContext("/api/v7/onboarding/page/", this::page);
        server.createContext("/api/v7/onboarding/gather", this::gather);
        server.createContext("/api/v7/onboarding/photo", this::photo);
        server.createContext("/api/v7/onboarding/finish", this::finish);
    }

    /** A photo (JPEG or PNG) the university holds for the user, which the biometric check gathers. */
    public synchronized OnboardingHandler addPhotoOnFile(String user, byte[] image) {
        photosOnFile.computeIfAbsent(user, k -> new ArrayList<>()).add(image);
        return this;
    }

    /** The user's card, null until finish issued one. */
    public synchronized Card card(String user) {
        return cards.get(user);
    }

    private String next(String prefix) {
        return prefix + (++issued);
    }

    private void info(HttpExchange ex) throws IOException {
        String user = sessionUser(ex);
        if (user == null) {
            HostBackend.send(ex, 401, "{\"error\":\"invalid token\"}");
            return;
        }
        JsonObject answer = new JsonObject();
        synchronized (this) {
            if (cards.containsKey(user)) {
                HostBackend.send(ex, 408, "{\"error\":\"the user already has a card\"}");
                return;
            }
            String token = next("ob-");
            onboardTokens.put(token, user);
            answer.addProperty("accessToken", token);
            JsonObject result = new JsonObject();
            result.addProperty("initialText", "<div>Get your university card on your phone.</div>");
            JsonArray list = new JsonArray();
            benefits.forEach(list::add);
            result.add("benefits", list);
            result.addProperty("finalText", "<div>It takes two minutes: a selfie and your card photo.</div>");
            answer.add("result", result);
        }
        HostBackend.send(ex, 200, answer.toString());
    }

    private void start(HttpExchange ex) throws IOException {
        String user = sessionUser(ex);
        if (user == null) {
            HostBackend.send(ex, 401, "{\"error\":\"invalid token\"}");
            return;
        }
        String id;
        synchronized (this) {
            id = next("p-");
            processes.put(id, user);
        }
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/api/v7/onboarding/";
        JsonObject result = new JsonObject();
        result.addProperty("onboardingId", id);
        result.addProperty("url", base + "page/" + id);
        result.addProperty("redirectUrl", base + "done/" + id);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        HostBackend.send(ex, 200, answer.toString());
    }

    /** The biometric check's page: a selfie with the front camera, then on to the end address. */
    private void page(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String id = path.substring(path.lastIndexOf('/') + 1);
        synchronized (this) {
            if (!processes.containsKey(id)) {
                HostBackend.send(ex, 404, "{\"error\":\"unknown process\"}");
                return;
            }
        }
        String done = "/api/v7/onboarding/done/" + id;
        String html = "<!doctype html><html><body><p>Look at the camera</p><video id=\"v\" autoplay playsinline></video>"
                + "<script>navigator.mediaDevices.getUserMedia({video:{facingMode:'user'}})"
                + ".then(function(s){document.getElementById('v').srcObject=s;"
                + "setTimeout(function(){location.href='" + done + "';},3000);})"
                + ".catch(function(){if(window.Android){Android.cameraPermissionsDenied();}});</script></body></html>";
        byte[] b = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private void gather(HttpExchange ex) throws IOException {
        JsonObject body = body(ex);
        JsonObject result = new JsonObject();
        synchronized (this) {
            String user = onboardTokens.get(text(body, "accessToken"));
            if (user == null) {
                HostBackend.send(ex, 401, "{\"error\":\"invalid token\"}");
                return;
            }
            if (!user.equals(processes.get(text(body, "onboardingId")))) {
                HostBackend.send(ex, 404, "{\"error\":\"unknown process\"}");
                return;
            }
            List<byte[]> photos = photosOnFile.getOrDefault(user, List.of());
            if (photos.isEmpty()) {
                result.addProperty("status", REFUSED);
                result.addProperty("message", "No face was found in the check");
            } else {
                result.addProperty("status", "OK");
                JsonArray files = new JsonArray();
                for (int i = 0; i < photos.size(); i++) {
                    JsonObject file = new JsonObject();
                    file.addProperty("name", "photo" + (i + 1) + ".jpg");
                    file.addProperty("content", Base64.getEncoder().encodeToString(photos.get(i)));
                    files.add(file);
                }
                result.add("files", files);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        HostBackend.send(ex, 200, answer.toString());
    }

    private void photo(HttpExchange ex) throws IOException {
        JsonObject body = body(ex);
        String user;
        synchronized (this) {
            user = onboardTokens.get(text(body, "accessToken"));
        }
        if (user == null) {
            HostBackend.send(ex, 401, "{\"error\":\"invalid token\"}");
            return;
        }
        byte[] image;
        try {
            image = Base64.getDecoder().decode(String.valueOf(text(body, "imageDataBase64")));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        String refusal = refusal(image);
        JsonObject result = new JsonObject();
        JsonObject answer = new JsonObject();
        synchronized (this) {
            uploads.add(image);
            if (refusal != null) {
                result.addProperty("status", REFUSED);
                result.addProperty("message", refusal);
            } else {
                result.addProperty("status", "OK");
                String token = next("fin-");
                finishTokens.put(token, new Object[]{user, image});
                answer.addProperty("accessToken", token);
            }
        }
        answer.add("result", result);
        HostBackend.send(ex, 200, answer.toString());
    }

    /** Why a card photo is refused, null when it is fit: it must be an image with more than one flat tone. */
    static String refusal(byte[] image) {
        BufferedImage picture = read(image);
        if (picture == null) {
            return "The photo could not be read";
        }
        int min = 255;
        int max = 0;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int rgb = picture.getRGB(x, y);
                int grey = (((rgb >> 16) & 0xff) * 30 + ((rgb >> 8) & 0xff) * 59 + (rgb & 0xff) * 11) / 100;
                min = Math.min(min, grey);
                max = Math.max(max, grey);
            }
        }
        return max - min < 32 ? "No face was found in the photo" : null;
    }

    private static BufferedImage read(byte[] image) {
        try {
            return image.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(image));
        } catch (IOException e) {
            return null;
        }
    }

    private void finish(HttpExchange ex) throws IOException {
        JsonObject body = body(ex);
        Object[] pending;
        String number;
        synchronized (this) {
            pending = finishTokens.remove(text(body, "accessToken"));
            number = pending == null ? null : String.format("TUI-%05d", ++issued);
        }
        if (pending == null) {
            HostBackend.send(ex, 401, "{\"error\":\"invalid token\"}");
            return;
        }
        String user = (String) pending[0];
        byte[] photo = (byte[]) pending[1];
        // The card's front: the university's colour, the photo on its left.
        BufferedImage front = new BufferedImage(340, 214, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = front.createGraphics();
        g.setColor(new Color(0x1E, 0x4E, 0x8C));
        g.fillRect(0, 0, 340, 214);
        g.setColor(Color.WHITE);
        g.fillRect(16, 40, 108, 140);
        g.drawImage(read(photo), 20, 44, 100, 132, null);
        g.fillRect(140, 60, 180, 12);
        g.fillRect(140, 90, 120, 12);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(front, "png", png);
        synchronized (this) {
            cards.put(user, new Card(number, photo, png.toByteArray()));
        }
        JsonObject tui = new JsonObject();
        tui.addProperty("front", Base64.getEncoder().encodeToString(png.toByteArray()));
        JsonObject result = new JsonObject();
        result.add("tui", tui);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        HostBackend.send(ex, 200, answer.toString());
    }

    private String sessionUser(HttpExchange ex) {
        String token = HostBackend.query(ex.getRequestURI().getRawQuery()).get("token");
        return token == null ? null : backend.userOf(token);
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        return JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }
}
