// Part of the host backend stand-in (HostBackend): the promotions endpoints of AppCrueInterface, computed from
// the promotions it holds. GET api/v7/promotions pages through them (page from 1, size), naming the neighbour
// pages, with the highlighted promotion (super promo) and the NPS survey link on the first page; GET
// api/v7/promotions/{id}/button_url gives the link of that promotion's button for the session's user. Every
// call needs a live session token (401 otherwise); an unknown promotion is 404.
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

public final class PromotionsHandler {
    private final HostBackend backend;
    private final List<JsonObject> promotions = new ArrayList<>();
    private final Map<String, String> links = new HashMap<>();
    private JsonObject superPromo;
    private String npsSurveyUrl;

    PromotionsHandler(HostBackend backend) {
        this.backend = backend;
    }

    void register(HttpServer server) {
        server.createContext("/api/v7/promotions", this::handle);
    }

    /** Adds a promotion whose button leads to link; highlighted ones are the super promo, shown above the list. */
    public synchronized void addPromotion(int id, String title, String product, String link, boolean highlighted) {
        JsonObject promotion = new JsonObject();
        promotion.addProperty("id", id);
        promotion.addProperty("title", title);
        promotion.addProperty("product", product);
        promotion.addProperty("commercialCategory", "benefits");
        if (highlighted) {
            superPromo = promotion;
        } else {
            promotions.add(promotion);
        }
        links.put(String.valueOf(id), link);
    }

    /** The NPS survey page shown above the promotions (null for none). */
    public synchronized void setNpsSurveyUrl(String url) {
        npsSurveyUrl = url;
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = HostBackend.query(ex.getRequestURI().getRawQuery());
        String token = q.get("token");
        String user = token == null ? null : backend.userOf(token);
        if (user == null) {
            HostBackend.send(ex, 401, "{\"error\":\"invalid token\"}");
            return;
        }
        String[] rest = ex.getRequestURI().getPath().substring("/api/v7/promotions".length()).replaceAll("^/", "").split("/");
        JsonObject answer = new JsonObject();
        answer.addProperty("accessToken", token);
        synchronized (this) {
            if (rest.length == 2 && rest[1].equals("button_url")) {
                String link = links.get(rest[0]);
                if (link == null) {
                    HostBackend.send(ex, 404, "{\"error\":\"unknown promotion\"}");
                    return;
                }
                answer.addProperty("redirectUrl", link + (link.contains("?") ? "&" : "?") + "user=" + user);
                HostBackend.send(ex, 200, answer.toString());
                return;
            }
            int size = Integer.parseInt(q.getOrDefault("size", "10"));
            int page = Integer.parseInt(q.getOrDefault("page", "1"));
            if (size < 1 || page < 1 || !rest[0].isEmpty()) {
                HostBackend.send(ex, 400, "{\"error\":\"bad request\"}");
                return;
            }
            int pages = (promotions.size() + size - 1) / size;
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(promotions.size(), page * size); i++) {
                items.add(promotions.get(i));
            }
            JsonObject block = new JsonObject();
            block.add("items", items);
            if (page == 1 && superPromo != null) block.add("superPromo", superPromo);
            JsonObject pagination = new JsonObject();
            pagination.addProperty("nextPage", page < pages ? page + 1 : null);
            pagination.addProperty("prevPage", page > 1 ? page - 1 : null);
            pagination.addProperty("totalCount", promotions.size());
            answer.add("promotions", block);
            answer.add("pagination", pagination);
            answer.addProperty("npsSurveyUrl", page == 1 ? npsSurveyUrl : null);
        }
        HostBackend.send(ex, 200, answer.toString());
    }
}
