/*
 * Part of the stand-in shop server (see ShopServer): regions, finding a store (nearest first, by
 * region, by name) and a store's information, open or not by its hours.
 */
package com.garveto.freshbee.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class Stores {

    static void register(ShopServer server) {
        server.on("location.get.province", r -> {
            // Without city_id: the provinces; with it (a province's id): that province's cities.
            if (r.get("city_id").isEmpty()) {
                return select(server.list("provinces"), null, null);
            }
            JsonObject province = ShopServer.find(server.list("provinces"), "id", r.get("city_id"));
            if (province == null) {
                throw new ShopServer.Refusal(1, "没有这个省份");
            }
            return province.get("cities");
        });
        server.on("location.get.areas", r -> select(server.list("areas"), "city_id", r.need("city_id")));
        server.on("store.area.list", r -> r.page(select(server.list("stores"), "area_id", r.need("areaid"))));
        server.on("store.search.list", r -> {
            String keyword = r.need("keyword");
            JsonArray found = new JsonArray();
            for (JsonElement element : server.list("stores")) {
                JsonObject store = element.getAsJsonObject();
                if ((store.get("name").getAsString() + store.get("location_desc").getAsString()
                        + store.get("area_name").getAsString()).contains(keyword)) {
                    found.add(store);
                }
            }
            return r.page(found);
        });
        server.on("store.point.list", r -> {
            double lat = Double.parseDouble(r.need("lat"));
            double lng = Double.parseDouble(r.need("lng"));
            List<JsonObject> stores = new ArrayList<>();
            for (JsonElement element : server.list("stores")) {
                JsonObject store = element.getAsJsonObject().deepCopy();
                double metres = distance(lat, lng, store.get("lat").getAsDouble(), store.get("lng").getAsDouble());
                store.addProperty("metres", metres);
                store.addProperty("distance", metres < 1000 ? Math.round(metres) + "m"
                        : String.format("%.1fkm", metres / 1000));
                stores.add(store);
            }
            stores.sort(Comparator.comparingDouble(store -> store.get("metres").getAsDouble()));
            JsonArray nearest = new JsonArray();
            stores.forEach(nearest::add);
            return r.page(nearest);
        });
        server.on("store.get.info", r -> {
            // The owner's screens send the owner's user id as store_id: they get the owner's store.
            JsonObject user = ShopServer.find(server.list("users"), "token", r.get("token"));
            JsonObject store = user != null && user.get("type").getAsInt() == 2
                    && user.get("user_id").getAsString().equals(r.get("store_id")) ? r.ownStore() : r.store();
            JsonObject info = store.deepCopy();
            info.addProperty("is_operate", operating(store));
            return info;
        });
    }

    /** "1" while the time now lies within the store's hours (HH:mm, as the owner sets them), else "0". */
    static String operating(JsonObject store) {
        String now = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        return now.compareTo(store.get("open_time").getAsString()) >= 0
                && now.compareTo(store.get("close_at").getAsString()) < 0 ? "1" : "0";
    }

    /** The objects whose field has the value (all of them when field is null). */
    static JsonArray select(JsonArray array, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement element : array) {
            if (field == null || element.getAsJsonObject().get(field).getAsString().equals(value)) {
                found.add(element);
            }
        }
        return found;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
