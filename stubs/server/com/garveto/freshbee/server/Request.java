/*
 * Part of the stand-in shop server (see ShopServer): one form post, url-encoded or multipart, with
 * the look-ups the methods share (the calling user, the owner's store, paging by offset/size).
 */
package com.garveto.freshbee.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Request {
    final ShopServer server;
    final Map<String, String> fields = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** The total of a paged list, sent as "count"; -1 when the reply is no list. */
    int count = -1;
    /** Fields the reply carries beside data and count (as DeliveryData's default_option). */
    final JsonObject extra = new JsonObject();

    Request(ShopServer server, String contentType, byte[] body) {
        this.server = server;
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            readMultipart(contentType.substring(contentType.indexOf("boundary=") + 9), body);
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
    }

    private void readMultipart(String boundary, byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
            int nameAt = head.indexOf("name=\"") + 6;
            String name = head.substring(nameAt, head.indexOf('"', nameAt));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                files.put(name, bytes);
            } else {
                fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** The field's value, or "" when it was not sent. */
    public String get(String name) {
        String value = fields.get(name);
        return value == null ? "" : value.trim();
    }

    /** The field's value; refuses the request when it is missing or empty. */
    public String need(String name) {
        String value = get(name);
        if (value.isEmpty()) {
            throw new ShopServer.Refusal(1, "缺少参数 " + name);
        }
        return value;
    }

    public int number(String name, int otherwise) {
        try {
            return Integer.parseInt(get(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    public byte[] file(String name) {
        byte[] bytes = files.get(name);
        if (bytes == null || bytes.length == 0) {
            throw new ShopServer.Refusal(1, "缺少文件 " + name);
        }
        return bytes;
    }

    /** The logged-in user the token (or, without one, the user_id) names; refuses when none. */
    public JsonObject user() {
        String token = get("token");
        JsonObject user = token.isEmpty() ? ShopServer.find(server.list("users"), "user_id", get("user_id"))
                : ShopServer.find(server.list("users"), "token", token);
        if (user == null || !user.has("token")) {
            throw new ShopServer.Refusal(401, "请先登录");
        }
        return user;
    }

    /** The store the logged-in owner (user type 2) owns; refuses other users. */
    public JsonObject ownStore() {
        JsonObject user = user();
        JsonObject store = ShopServer.find(server.list("stores"), "owner_id", user.get("user_id").getAsString());
        if (user.get("type").getAsInt() != 2 || store == null) {
            throw new ShopServer.Refusal(403, "您不是店主");
        }
        return store;
    }

    /** The store the shopper's store_id names. */
    public JsonObject store() {
        JsonObject store = ShopServer.find(server.list("stores"), "id", get("store_id"));
        if (store == null) {
            throw new ShopServer.Refusal(1, "店铺不存在");
        }
        return store;
    }

    /** One page of the list by offset/size, keeping its total for "count". */
    public JsonArray page(JsonArray all) {
        count = all.size();
        int offset = Math.max(0, number("offset", 0));
        int size = number("size", 20);
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + size); i++) {
            page.add(all.get(i));
        }
        return page;
    }
}
