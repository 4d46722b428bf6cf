/*
 * Part of the stand-in shop server (see ShopServer): the store owner's catalogue. The platform's
 * categories and goods, the store's own goods (listed, copied from the platform, added, changed,
 * put on or off the shelf, deleted), goods images, the publishing rules, the store's specials
 * ("themes") and recommendations. Every change is made to the logged-in owner's own store, in the
 * same data its shoppers' screens read.
 */
package com.garveto.freshbee.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class Catalogue {

    static void register(ShopServer server) {
        server.on("goods.category.all", r -> server.list("categories"));
        server.on("goods.get.list", r -> {
            // The platform's goods of a subcategory or with a keyword; those the store already
            // holds come marked as chosen.
            String store = r.ownStore().get("id").getAsString();
            JsonArray found = new JsonArray();
            for (JsonElement element : server.list("goods")) {
                JsonObject goods = element.getAsJsonObject().deepCopy();
                if (goods.get("category").getAsJsonObject().get("id").getAsString().equals(r.get("catid"))
                        || !r.get("keyword").isEmpty() && goods.get("goods_name").getAsString().contains(r.get("keyword"))) {
                    goods.addProperty("name", goods.get("goods_name").getAsString());
                    goods.addProperty("isSelect", storeGoods(server, store, "goods_id", goods.get("id").getAsString()).size());
                    found.add(goods);
                }
            }
            return r.page(found);
        });
        server.on("sstore.goods.list", r -> {
            // status: 0 all, 1 on the shelf, 2 off it, 3 sold out; category_id: a top category or "0".
            JsonArray found = new JsonArray();
            for (JsonElement element : storeGoods(server, r.ownStore().get("id").getAsString(), null, null)) {
                JsonObject goods = view(element.getAsJsonObject());
                JsonObject category = goods.get("category").getAsJsonObject();
                if ((r.number("status", 0) == 0 || goods.get("state").getAsString().equals(r.get("status")))
                        && (r.get("category_id").matches("0?") || category.get("pid").getAsString().equals(r.get("category_id")))
                        && goods.get("goods_name").getAsString().contains(r.get("keyword"))) {
                    found.add(goods);
                }
            }
            return r.page(found);
        });
        server.on("sgoods.image.upload", r -> {
            r.ownStore();
            JsonObject image = new JsonObject();
            image.addProperty("src_url", server.keepUpload(r.file("filedata")));
            return image;
        });
        server.on("sstore.goods.copy", r -> {
            JsonObject store = r.ownStore();
            JsonObject base = ShopServer.find(server.list("goods"), "id", r.need("goods_id"));
            if (base == null) {
                throw new ShopServer.Refusal(1, "商品不存在");
            }
            if (storeGoods(server, store.get("id").getAsString(), "goods_id", base.get("id").getAsString()).size() > 0) {
                throw new ShopServer.Refusal(1, "店内已有该商品");
            }
            JsonObject goods = base.deepCopy();
            goods.addProperty("id", server.newId());
            goods.addProperty("store_id", store.get("id").getAsString());
            goods.addProperty("goods_id", base.get("id").getAsString());
            goods.addProperty("state", "1");
            goods.addProperty("is_discount", "0");
            goods.addProperty("sales_num", 0);
            prices(r, goods);
            server.list("store_goods").add(goods);
            return view(goods);
        });
        server.on("sstore.goods.add", r -> {
            JsonObject store = r.ownStore();
            JsonObject goods = new JsonObject();
            goods.addProperty("id", server.newId());
            goods.addProperty("store_id", store.get("id").getAsString());
            goods.addProperty("goods_id", "");
            goods.addProperty("state", "1");
            goods.addProperty("is_discount", "0");
            goods.addProperty("sales_num", 0);
            describe(server, r, goods);
            server.list("store_goods").add(goods);
            return view(goods);
        });
        server.on("sstore.goods.update", r -> {
            JsonObject goods = ownGoods(server, r, r.get("goods_id"));
            describe(server, r, goods);
            return view(goods);
        });
        server.on("sstore.goods.setstatus", r -> {
            if (!r.get("status").matches("[12]")) {
                throw new ShopServer.Refusal(1, "状态不对");
            }
            JsonObject goods = ownGoods(server, r, r.get("goods_id"));
            goods.addProperty("state", r.get("status"));
            return view(goods);
        });
        server.on("sstore.goods.delete", r -> {
            JsonObject goods = ownGoods(server, r, r.get("goods_id"));
            server.list("store_goods").remove(goods);
            for (JsonElement list : server.list("themes")) {
                list.getAsJsonObject().getAsJsonArray("goods_ids").remove(goods.get("id"));
            }
            for (JsonElement list : server.list("recommends")) {
                list.getAsJsonObject().getAsJsonArray("goods_ids").remove(goods.get("id"));
            }
            return null;
        });
        server.on("sstore.publish.rule", r -> server.data.get("publish_rule"));

        server.on("stheme.get.list", r -> {
            List<JsonObject> themes = new ArrayList<>();
            for (JsonElement element : Stores.select(server.list("themes"), "store_id", r.ownStore().get("id").getAsString())) {
                JsonObject theme = element.getAsJsonObject().deepCopy();
                theme.addProperty("goods_num", String.valueOf(theme.getAsJsonArray("goods_ids").size()));
                themes.add(theme);
            }
            themes.sort(Comparator.comparingInt(theme -> theme.get("sort").getAsInt()));
            JsonArray sorted = new JsonArray();
            themes.forEach(sorted::add);
            return r.page(sorted);
        });
        server.on("stheme.add.info", r -> {
            String store = r.ownStore().get("id").getAsString();
            if (Stores.select(server.list("themes"), "store_id", store).size() >= 8) {
                throw new ShopServer.Refusal(1, "最多可以创建8个特色专题");
            }
            JsonObject theme = new JsonObject();
            theme.addProperty("id", server.newId());
            theme.addProperty("store_id", store);
            theme.add("theme", theme.get("id"));
            theme.add("goods_ids", new JsonArray());
            describeTheme(r, theme, "name");
            server.list("themes").add(theme);
            return theme;
        });
        server.on("stheme.update.info", r -> describeTheme(r, ownTheme(server, r, r.get("theme_id")), "theme_name"));
        server.on("stheme.del.info", r -> {
            server.list("themes").remove(ownTheme(server, r, r.get("id")));
            return null;
        });
        server.on("stheme.goods.list", r -> r.page(goodsOf(server, ownTheme(server, r, r.get("theme_id")))));
        server.on("stheme.save.goods", r -> {
            JsonObject theme = ownTheme(server, r, r.get("theme_id"));
            theme.add("goods_ids", chosen(server, r));
            return null;
        });
        server.on("srecommend.goods.list", r -> r.page(goodsOf(server, recommends(server, r))));
        server.on("srecommend.save.goods", r -> {
            JsonArray ids = chosen(server, r);
            if (ids.size() > 5) {
                throw new ShopServer.Refusal(1, "最多可推荐5个");
            }
            recommends(server, r).add("goods_ids", ids);
            return null;
        });
    }

    /** The store's goods (with field equal to value, unless field is null). */
    static JsonArray storeGoods(ShopServer server, String store, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement element : Stores.select(server.list("store_goods"), "store_id", store)) {
            if (field == null || element.getAsJsonObject().get(field).getAsString().equals(value)) {
                found.add(element);
            }
        }
        return found;
    }

    /** The goods as the owner's screens read it: on the shelf with no stock shows as sold out ("3"). */
    static JsonObject view(JsonObject goods) {
        JsonObject view = goods.deepCopy();
        if ("1".equals(view.get("state").getAsString()) && view.get("stock").getAsInt() <= 0) {
            view.addProperty("state", "3");
        }
        return view;
    }

    /** One of the owner's store goods by its id; refuses another store's. */
    static JsonObject ownGoods(ShopServer server, Request r, String id) {
        JsonObject goods = ShopServer.find(server.list("store_goods"), "id", id);
        if (goods == null || !goods.get("store_id").equals(r.ownStore().get("id"))) {
            throw new ShopServer.Refusal(1, "商品不存在");
        }
        return goods;
    }

    /** Sets the price, purchase price and stock the owner typed, refusing empty or wrong ones. */
    static void prices(Request r, JsonObject goods) {
        String price = filled(r, "price", "请输入售价");
        String stock = filled(r, "stock", "请输入库存");
        if (!price.matches("\\d+(\\.\\d{1,2})?") || !stock.matches("\\d+")) {
            throw new ShopServer.Refusal(1, "价格或库存格式不对");
        }
        goods.addProperty("price", price);
        goods.addProperty("old_price", price);
        goods.addProperty("purchase_price", r.get("purchase_price"));
        goods.addProperty("stock", stock);
    }

    /** Sets what the owner describes of a goods of the store: picture, name, spec, category, prices. */
    static void describe(ShopServer server, Request r, JsonObject goods) {
        goods.addProperty("pic", filled(r, "pic", "请上传商品图片"));
        goods.addProperty("goods_name", filled(r, "goods_name", "请输入商品名称"));
        goods.addProperty("spec", filled(r, "spec", "请输入商品规格"));
        for (JsonElement top : server.list("categories")) {
            JsonObject sub = ShopServer.find(top.getAsJsonObject().getAsJsonArray("sub"), "id", r.get("category_id"));
            if (sub != null) {
                JsonObject category = sub.deepCopy();
                category.add("pid", top.getAsJsonObject().get("id"));
                category.add("pname", top.getAsJsonObject().get("name"));
                goods.add("category", category);
            }
        }
        if (!goods.has("category")) {
            throw new ShopServer.Refusal(1, "请选择商品分类");
        }
        prices(r, goods);
    }

    static String filled(Request r, String field, String message) {
        if (r.get(field).isEmpty()) {
            throw new ShopServer.Refusal(1, message);
        }
        return r.get(field);
    }

    /** One of the owner's specials by its id. */
    static JsonObject ownTheme(ShopServer server, Request r, String id) {
        JsonObject theme = ShopServer.find(server.list("themes"), "id", id);
        if (theme == null || !theme.get("store_id").equals(r.ownStore().get("id"))) {
            throw new ShopServer.Refusal(1, "专题不存在");
        }
        return theme;
    }

    static JsonObject describeTheme(Request r, JsonObject theme, String nameField) {
        theme.addProperty("name", filled(r, nameField, "请输入专题名称"));
        theme.addProperty("word", filled(r, "word", "请输入专题图标文字"));
        theme.addProperty("color", r.get("color"));
        theme.addProperty("sort", String.valueOf(r.number("sort", 1)));
        return theme;
    }

    /** The owner's recommendations, made empty on first use. */
    static JsonObject recommends(ShopServer server, Request r) {
        String store = r.ownStore().get("id").getAsString();
        JsonObject recommends = ShopServer.find(server.list("recommends"), "store_id", store);
        if (recommends == null) {
            recommends = new JsonObject();
            recommends.addProperty("store_id", store);
            recommends.add("goods_ids", new JsonArray());
            server.list("recommends").add(recommends);
        }
        return recommends;
    }

    /** The store goods a special or the recommendations hold, in their order. */
    static JsonArray goodsOf(ShopServer server, JsonObject list) {
        JsonArray goods = new JsonArray();
        for (JsonElement id : list.getAsJsonArray("goods_ids")) {
            goods.add(view(ShopServer.find(server.list("store_goods"), "id", id.getAsString())));
        }
        return goods;
    }

    /** The goods ids the owner chose ("[12,15,7]"), each one of the store's goods. */
    static JsonArray chosen(ShopServer server, Request r) {
        JsonArray ids = new JsonArray();
        for (String id : r.get("goods_id").replaceAll("[\\[\\] ]", "").split(",")) {
            if (!id.isEmpty()) {
                ids.add(ownGoods(server, r, id).get("id"));
            }
        }
        return ids;
    }
}
