/*
 * Stand-in for the app's sticker backend (ApiUtils.BASE_URL and the st-admin addresses of
 * StickerListActivity), which cannot be reached here. A small HTTP server on this machine that
 * answers every endpoint the app calls, computing each answer from its own data store,
 * stubs/backend/catalogue.json, and serving the images in stubs/backend/images at addresses that
 * point back at itself. Point the app at it with -Dchatsticker.backend=<its address>.
 *
 * By hand: java -cp <test class path> standin.backend.BackendStandIn [port]
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {
    private static final Pattern FAMILIES = Pattern.compile("/api/categories/([^/]+)/families");
    private static final Pattern FAMILY_STICKERS = Pattern.compile("/api/families/([^/]+)/stickers");
    private static final Pattern CATEGORY_STICKERS = Pattern.compile("/st-admin/api/stickers/([^/]+)");
    private static final int RECENT_COUNT = 8;

    private final HttpServer server;
    private final Path home;
    private final JsonObject store;

    private BackendStandIn(Path home, int port) throws IOException {
        this.home = home;
        try (InputStreamReader in = new InputStreamReader(Files.newInputStream(home.resolve("catalogue.json")),
                StandardCharsets.UTF_8)) {
            store = JsonParser.parseReader(in).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on the loopback address; port 0 takes a free one. */
    public static BackendStandIn start(int port) throws IOException {
        return new BackendStandIn(Paths.get("stubs", "backend"), port);
    }

    /** The address to hand the app, such as http://127.0.0.1:8080/. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening at " + backend.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher m;
        try {
            if (path.startsWith("/images/")) {
                serveImage(exchange, path.substring("/images/".length()));
            } else if (path.equals("/api/categories")) {
                sendJson(exchange, 200, categoriesAndBanners());
            } else if ((m = FAMILIES.matcher(path)).matches()) {
                JsonObject category = find(store.getAsJsonArray("categories"), m.group(1));
                if (category == null) {
                    sendJson(exchange, 404, error("no such category"));
                } else {
                    JsonArray families = new JsonArray();
                    for (JsonElement family : category.getAsJsonArray("families")) {
                        JsonObject out = familyHeader(family.getAsJsonObject());
                        out.add("stickers", stickers(family.getAsJsonObject()));
                        families.add(out);
                    }
                    JsonObject body = new JsonObject();
                    body.add("stickerFamilies", families);
                    sendJson(exchange, 200, body);
                }
            } else if ((m = FAMILY_STICKERS.matcher(path)).matches()) {
                JsonObject family = findFamily(m.group(1));
                if (family == null) {
                    sendJson(exchange, 404, error("no such sticker family"));
                } else {
                    JsonObject body = new JsonObject();
                    body.add("stickers", stickers(family));
                    sendJson(exchange, 200, body);
                }
            } else if (path.equals("/st-admin/api/recent/stickers")) {
                List<JsonObject> all = allStickers(null);
                all.sort(Comparator.comparing((JsonObject s) -> s.get("added").getAsString()).reversed());
                sendJson(exchange, 200, publicStickers(all.subList(0, Math.min(RECENT_COUNT, all.size()))));
            } else if ((m = CATEGORY_STICKERS.matcher(path)).matches()) {
                sendJson(exchange, 200, publicStickers(allStickers(m.group(1))));
            } else if (path.equals("/st-admin/api/most/used") && "POST".equals(exchange.getRequestMethod())) {
                sendJson(exchange, 200, mostUsed(exchange));
            } else {
                sendJson(exchange, 404, error("no such endpoint"));
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 400, error(String.valueOf(e.getMessage())));
        }
    }

    private JsonObject categoriesAndBanners() {
        JsonArray categories = new JsonArray();
        for (JsonElement c : store.getAsJsonArray("categories")) {
            JsonObject category = c.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.add("id", category.get("id"));
            out.add("name", category.get("name"));
            JsonArray families = new JsonArray();
            for (JsonElement family : category.getAsJsonArray("families")) {
                families.add(familyHeader(family.getAsJsonObject()));
            }
            out.add("stickerFamily", families);
            categories.add(out);
        }
        JsonArray banners = new JsonArray();
        for (JsonElement b : store.getAsJsonArray("banners")) {
            JsonObject banner = b.getAsJsonObject().deepCopy();
            banner.addProperty("image", imageUrl(banner.get("image").getAsString()));
            banners.add(banner);
        }
        JsonObject body = new JsonObject();
        body.add("categories", categories);
        body.add("banners", banners);
        return body;
    }

    /** A family's id, name and image: the image of its tray sticker. */
    private JsonObject familyHeader(JsonObject family) {
        JsonObject out = new JsonObject();
        out.add("id", family.get("id"));
        out.add("name", family.get("name"));
        for (JsonElement s : family.getAsJsonArray("stickers")) {
            if (s.getAsJsonObject().get("name").getAsString().contains("tray")) {
                out.addProperty("image", imageUrl(s.getAsJsonObject().get("image").getAsString()));
            }
        }
        return out;
    }

    /** A family's stickers as {name, image}, the tray among them. */
    private JsonArray stickers(JsonObject family) {
        JsonArray out = new JsonArray();
        for (JsonElement s : family.getAsJsonArray("stickers")) {
            JsonObject sticker = s.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("name", sticker.get("name"));
            item.addProperty("image", imageUrl(sticker.get("image").getAsString()));
            out.add(item);
        }
        return out;
    }

    /** Every sticker (trays left out) of one category, or of all when catId is null. */
    private List<JsonObject> allStickers(String catId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : store.getAsJsonArray("categories")) {
            if (catId != null && !catId.equals(c.getAsJsonObject().get("id").getAsString())) {
                continue;
            }
            for (JsonElement family : c.getAsJsonObject().getAsJsonArray("families")) {
                for (JsonElement s : family.getAsJsonObject().getAsJsonArray("stickers")) {
                    if (!s.getAsJsonObject().get("name").getAsString().contains("tray")) {
                        out.add(s.getAsJsonObject());
                    }
                }
            }
        }
        return out;
    }

    /** The device's stickers, most used first; an unknown device has none. */
    private JsonArray mostUsed(HttpExchange exchange) throws IOException {
        JsonObject request;
        try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            request = JsonParser.parseReader(in).getAsJsonObject();
        }
        JsonElement token = request.get("device_token");
        JsonObject counts = token == null || token.isJsonNull() ? null
                : store.getAsJsonObject("mostUsed").getAsJsonObject(token.getAsString());
        List<JsonObject> used = new ArrayList<>();
        if (counts != null) {
            List<Map.Entry<String, JsonElement>> entries = new ArrayList<>(counts.entrySet());
            entries.sort(Comparator.comparingInt((Map.Entry<String, JsonElement> e) -> e.getValue().getAsInt()).reversed());
            List<JsonObject> all = allStickers(null);
            for (Map.Entry<String, JsonElement> entry : entries) {
                for (JsonObject sticker : all) {
                    if (sticker.get("id").getAsString().equals(entry.getKey())) {
                        used.add(sticker);
                    }
                }
            }
        }
        return publicStickers(used);
    }

    private JsonArray publicStickers(List<JsonObject> stickers) {
        JsonArray out = new JsonArray();
        for (JsonObject sticker : stickers) {
            JsonObject item = new JsonObject();
            item.add("id", sticker.get("id"));
            item.add("name", sticker.get("name"));
            item.addProperty("image", imageUrl(sticker.get("image").getAsString()));
            out.add(item);
        }
        return out;
    }

    private JsonObject findFamily(String id) {
        for (JsonElement c : store.getAsJsonArray("categories")) {
            JsonObject family = find(c.getAsJsonObject().getAsJsonArray("families"), id);
            if (family != null) {
                return family;
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (id.equals(item.getAsJsonObject().get("id").getAsString())) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private String imageUrl(String file) {
        return url() + "images/" + file;
    }

    private static JsonObject error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return body;
    }

    private void serveImage(HttpExchange exchange, String name) throws IOException {
        Path images = home.resolve("images");
        Path file = images.resolve(name).normalize();
        if (!file.startsWith(images) || !Files.isRegularFile(file)) {
            sendJson(exchange, 404, error("no such image"));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".webp") ? "image/webp" : "image/png");
        send(exchange, 200, Files.readAllBytes(file));
    }

    private static void sendJson(HttpExchange exchange, int status, JsonElement body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
