/*
 * Stand-in for the app's shop server, which can't be had: a small working replacement on the JDK's
 * HTTP server. It answers the form posts the app sends (a "method" field plus the common fields)
 * with {"errcode":…,"errmsg":…,"data":…,"count":…}, working from the seed data in seed.json beside
 * it and keeping every change in memory while it runs. Goods images are plain solid PNGs it serves
 * under /img/. Never part of the app: it is compiled with the tests, started in-process by them and
 * by the start command, and alone by `main` (see README).
 */
package com.garveto.freshbee.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class ShopServer {

    /** One server method: answers a request with the reply's data, or throws a Refusal. */
    public interface Method {
        Object answer(Request request);
    }

    /** A reply with a non-zero errcode and the message the app shows. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final Gson gson = new GsonBuilder().create();
    private final String seed;
    /** The seed data, changed in memory by the methods; read when the server starts. */
    public JsonObject data;
    private final Map<String, Method> methods = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private HttpServer http;
    private int lastId = 1000;

    public ShopServer() {
        try {
            seed = new String(ShopServer.class.getResourceAsStream("/seed.json").readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Stores.register(this);
        Orders.register(this);
        Catalogue.register(this);
        Funds.register(this);
        Members.register(this);
        Browsing.register(this);
        OwnerStore.register(this);
    }

    public void on(String method, Method answer) {
        methods.put(method, answer);
    }

    /** Starts on 127.0.0.1 at the port (0 picks a free one). */
    public ShopServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/img/", this::image);
        http.createContext("/", this::call);
        http.start();
        // Image addresses in the seed name this server.
        data = gson.fromJson(seed.replace("{images}", imageUrl("")), JsonObject.class);
        return this;
    }

    /** The address the app posts to, as its server-address setting takes it. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/?";
    }

    /** The address of an image this server serves. */
    public String imageUrl(String name) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/img/" + name;
    }

    synchronized String newId() {
        return String.valueOf(++lastId);
    }

    /** Keeps an uploaded file and returns the address it is served at. */
    synchronized String keepUpload(byte[] bytes) {
        String name = "upload" + newId() + ".png";
        uploads.put(name, bytes);
        return imageUrl(name);
    }

    private void call(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            Request request = new Request(this, exchange.getRequestHeaders().getFirst("Content-Type"),
                    exchange.getRequestBody().readAllBytes());
            Method method = methods.get(request.get("method"));
            if (method == null) {
                throw new Refusal(404, "未知的方法 " + request.get("method"));
            }
            Object answer;
            synchronized (this) {
                answer = method.answer(request);
            }
            reply.addProperty("errcode", 0);
            reply.addProperty("errmsg", "成功");
            if (answer != null) {
                reply.add("data", answer instanceof JsonElement ? (JsonElement) answer : gson.toJsonTree(answer));
            }
            if (request.count >= 0) {
                reply.addProperty("count", request.count);
            }
            for (Map.Entry<String, JsonElement> field : request.extra.entrySet()) {
                reply.add(field.getKey(), field.getValue());
            }
        } catch (Refusal refusal) {
            reply = new JsonObject();
            reply.addProperty("errcode", refusal.code);
            reply.addProperty("errmsg", refusal.getMessage());
        }
        send(exchange, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Serves an upload, or a solid square whose colour comes from the name. */
    private void image(HttpExchange exchange) throws IOException {
        String name = URLDecoder.decode(exchange.getRequestURI().getPath().substring(5), "UTF-8");
        byte[] bytes = uploads.get(name);
        if (bytes == null) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int colour = 0x404040 | (name.hashCode() & 0xBFBFBF);
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    image.setRGB(x, y, colour);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            bytes = out.toByteArray();
        }
        send(exchange, "image/png", bytes);
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Finds the object in the array whose field has the value, or null. */
    public static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(field) && object.get(field).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = new ShopServer().start(Integer.getInteger("server.port", 8080));
        System.out.println("Shop server stand-in at " + server.url());
    }
}
