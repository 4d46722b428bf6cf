/*
 * Part of the stand-in shop server (see ShopServer): what a shopper browses in the chosen store.
 * Banners, the home page's best sellers and the owner's recommendations, the owner's specials
 * ("themes") and notice, the shelves by category, search, the goods the shopper buys most, the
 * store's reviews and the shopper's product suggestions. Shoppers see the goods on the shelf
 * (state "1"); sold-out ones come with their stock of 0.
 */
package com.garveto.freshbee.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Browsing {
    /** How many best sellers the home page shows. */
    static final int HOT = 6;

    static void register(ShopServer server) {
        server.on("activity.get.list", r -> Stores.select(server.list("banners"), "store_id", id(r.store())));
        server.on("store.get.index", r -> {
            // The app reads both lists beside errcode, not under data.
            List<JsonObject> goods = shelf(server, id(r.store()));
            // Goods the owner added later have sold none yet.
            goods.sort(Comparator.comparingInt((JsonObject item) -> item.has("sales_num") ? item.get("sales_num").getAsInt() : 0).reversed());
            r.extra.add("hot", array(goods.subList(0, Math.min(HOT, goods.size()))));
            JsonObject recommends = ShopServer.find(server.list("recommends"), "store_id", id(r.store()));
            r.extra.add("recommend", recommends == null ? new JsonArray() : listed(server, recommends, id(r.store())));
            return null;
        });
        server.on("store.theme.list", r -> {
            List<JsonObject> themes = new ArrayList<>();
            for (JsonElement element : Stores.select(server.list("themes"), "store_id", id(r.store()))) {
                JsonObject theme = element.getAsJsonObject().deepCopy();
                theme.addProperty("goods_num", String.valueOf(listed(server, theme, id(r.store())).size()));
                theme.remove("goods_ids");
                themes.add(theme);
            }
            themes.sort(Comparator.comparingInt(theme -> theme.get("sort").getAsInt()));
            return array(themes);
        });
        server.on("goods.theme.list", r -> {
            JsonObject theme = ShopServer.find(Stores.select(server.list("themes"), "store_id", id(r.store())),
                    "theme", r.need("theme_id"));
            if (theme == null) {
                throw new ShopServer.Refusal(1, "专题不存在");
            }
            return r.page(listed(server, theme, id(r.store())));
        });
        server.on("member.hot.buy", r -> {
            // The goods of this store the shopper has ordered, the most bought first.
            String user = r.user().get("user_id").getAsString();
            Map<String, Integer> bought = new HashMap<>();
            for (JsonElement element : Stores.select(server.list("orders"), "stroe_id", id(r.store()))) {
                if (element.getAsJsonObject().get("user_id").getAsString().equals(user)) {
                    for (JsonElement line : element.getAsJsonObject().getAsJsonArray("goods")) {
                        bought.merge(line.getAsJsonObject().get("goods_id").getAsString(),
                                line.getAsJsonObject().get("num").getAsInt(), Integer::sum);
                    }
                }
            }
            List<JsonObject> goods = shelf(server, id(r.store()));
            goods.removeIf(item -> !bought.containsKey(id(item)));
            goods.sort(Comparator.comparingInt((JsonObject item) -> bought.get(id(item))).reversed());
            return r.page(array(goods));
        });
        server.on("store.get.notices", r -> {
            JsonObject notice = new JsonObject();
            notice.add("content", r.store().get("notice"));
            return notice;
        });
        server.on("store.category.list", r -> {
            // The platform's categories and subcategories that hold goods on this store's shelf.
            List<JsonObject> goods = shelf(server, id(r.store()));
            JsonArray categories = new JsonArray();
            for (JsonElement element : server.list("categories")) {
                JsonObject category = element.getAsJsonObject().deepCopy();
                category.getAsJsonArray("sub").asList().removeIf(sub -> goods.stream().noneMatch(item ->
                        subcategory(item).equals(id(sub.getAsJsonObject()))));
                if (!category.getAsJsonArray("sub").isEmpty()) {
                    categories.add(category);
                }
            }
            return categories;
        });
        server.on("store.category.goods", r -> {
            List<JsonObject> goods = shelf(server, id(r.store()));
            goods.removeIf(item -> !subcategory(item).equals(r.get("category_id")));
            return r.page(array(goods));
        });
        server.on("goods.search.list", r -> {
            String keyword = r.need("keyword");
            List<JsonObject> goods = shelf(server, id(r.store()));
            goods.removeIf(item -> !item.get("goods_name").getAsString().contains(keyword));
            return r.page(array(goods));
        });
        server.on("store.comment.list", r -> {
            List<JsonObject> comments = new ArrayList<>();
            Stores.select(server.list("comments"), "store_id", id(r.store())).forEach(c -> comments.add(c.getAsJsonObject()));
            comments.sort(Comparator.comparing((JsonObject c) -> c.get("create_time").getAsString()).reversed());
            return r.page(array(comments));
        });
        server.on("store.member.feedback", r -> {
            JsonObject advice = new JsonObject();
            advice.addProperty("id", server.newId());
            advice.add("store_id", r.store().get("id"));
            advice.add("user_id", r.user().get("user_id"));
            advice.addProperty("content", r.need("feedback"));
            advice.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
            server.list("advices").add(advice);
            return null;
        });
    }

    static String id(JsonObject object) {
        return object.get("id").getAsString();
    }

    static String subcategory(JsonObject goods) {
        return id(goods.getAsJsonObject("category"));
    }

    /** The store's goods on the shelf, in the seed's order. */
    static List<JsonObject> shelf(ShopServer server, String store) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement element : Stores.select(server.list("store_goods"), "store_id", store)) {
            if ("1".equals(element.getAsJsonObject().get("state").getAsString())) {
                goods.add(element.getAsJsonObject());
            }
        }
        return goods;
    }

    /** The goods on the shelf that a special or the recommendations name, in their order. */
    static JsonArray listed(ShopServer server, JsonObject list, String store) {
        List<JsonObject> shelf = shelf(server, store);
        JsonArray goods = new JsonArray();
        for (JsonElement id : list.getAsJsonArray("goods_ids")) {
            shelf.stream().filter(item -> id(item).equals(id.getAsString())).forEach(goods::add);
        }
        return goods;
    }

    static JsonArray array(List<JsonObject> objects) {
        JsonArray array = new JsonArray();
        objects.forEach(array::add);
        return array;
    }
}
