/*
 * Part of the stand-in shop server (see ShopServer): the store owner's orders (by status, ship,
 * complete, refuse, details) and the store's settings (information, hours, freight, suspension,
 * notice), the platform's messages to owners and the shoppers' suggestions. Every method acts on
 * the store the logged-in owner owns; the orders are the same "orders" that shoppers see.
 */
package com.garveto.freshbee.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

class OwnerStore {

    static void register(ShopServer server) {
        // The owner's screens send their own user id as store_id; they get the store they own.
        server.on("sorder.order.manager", r -> {
            JsonArray found = new JsonArray();
            for (JsonObject order : orders(server, r)) {
                if (order.get("status").getAsString().equals(r.need("status"))) {
                    // In this list an order paid cash on delivery says so as its status text.
                    JsonObject row = order.deepCopy();
                    if (Funds.STATES[2].equals(order.get("payment_name").getAsString())) {
                        row.addProperty("status_desc", Funds.STATES[2]);
                    }
                    found.add(row);
                }
            }
            return r.page(found);
        });
        server.on("sorder.set.shipped", r -> {
            Orders.move(order(server, r), 2, 4, "订单不是待发货状态");
            return null;
        });
        server.on("sorder.confirm.order", r -> {
            JsonObject order = order(server, r);
            Orders.move(order, 4, 6, "订单不在配送中");
            order.addProperty("dy_end_time", String.valueOf(System.currentTimeMillis() / 1000));
            return null;
        });
        server.on("sorder.refuse.order", r -> {
            JsonObject order = order(server, r);
            if (r.get("remark").isEmpty()) {
                throw new ShopServer.Refusal(1, "请填写拒绝原因");
            }
            if (order.get("status").getAsInt() != 2 && order.get("status").getAsInt() != 4) {
                throw new ShopServer.Refusal(1, "订单不能拒绝");
            }
            Orders.status(order, 5);
            order.addProperty("refuse_reason", r.get("remark"));
            Orders.release(server, order);
            return null;
        });
        server.on("sorder.order.detail", r -> {
            JsonObject order = order(server, r).deepCopy();
            // The how-many-th order of this buyer at this store.
            int num = 0;
            for (JsonObject other : orders(server, r)) {
                if (other.get("user_id").equals(order.get("user_id"))
                        && other.get("add_time").getAsLong() <= order.get("add_time").getAsLong()) {
                    num++;
                }
            }
            order.addProperty("order_num", num);
            return order;
        });
        server.on("sstore.get.info", r -> {
            JsonObject store = r.ownStore();
            JsonObject info = new JsonObject();
            info.add("store_id", store.get("id"));
            info.add("name", store.get("name"));
            info.add("phone", store.get("phone"));
            info.add("peisong", store.get("addr"));
            return info;
        });
        server.on("sstore.set.info", r -> {
            JsonObject store = r.ownStore();
            if (r.get("name").isEmpty() || r.get("phone").isEmpty() || r.get("peisong").isEmpty()) {
                throw new ShopServer.Refusal(1, "请填写店铺名称、电话和地址");
            }
            store.addProperty("name", r.get("name"));
            store.addProperty("phone", r.get("phone"));
            store.addProperty("addr", r.get("peisong"));
            return null;
        });
        server.on("smember.set.hours", r -> {
            JsonObject store = r.ownStore();
            if (!r.get("open_time").matches("\\d\\d:\\d\\d") || r.get("close_at").compareTo(r.get("open_time")) <= 0) {
                throw new ShopServer.Refusal(1, "关店时间须晚于开店时间");
            }
            store.addProperty("open_time", r.get("open_time"));
            store.addProperty("close_at", r.get("close_at"));
            return null;
        });
        server.on("smember.set.freight", r -> {
            JsonObject store = r.ownStore();
            String free = r.get("freight_free").isEmpty() ? "0" : r.get("freight_free");
            if (!(r.get("freight") + " " + free).matches("\\d+(\\.\\d{1,2})? \\d+(\\.\\d{1,2})?")) {
                throw new ShopServer.Refusal(1, "请填写正确的金额");
            }
            store.addProperty("freight", r.get("freight"));
            store.addProperty("free_price", free);
            return null;
        });
        server.on("smember.set.business", r -> {
            JsonObject store = r.ownStore();
            if ("1".equals(r.get("status"))) {
                try {
                    // The reopening day, kept as the timestamp shoppers' out-of-business screen shows.
                    long day = new SimpleDateFormat("yyyy-MM-dd").parse(r.get("open_time")).getTime() / 1000;
                    store.addProperty("work_at", String.valueOf(day));
                } catch (ParseException e) {
                    throw new ShopServer.Refusal(1, "请选择开业时间");
                }
                store.addProperty("stop_reason", r.need("reason"));
            }
            store.addProperty("state", "1".equals(r.get("status")) ? "1" : "0");
            return null;
        });
        server.on("smember.set.notice", r -> {
            r.ownStore().addProperty("notice", r.get("content"));
            return null;
        });
        server.on("smember.message.list", r -> {
            String user = r.ownStore().get("owner_id").getAsString();
            JsonArray messages = new JsonArray();
            JsonArray all = server.list("platform_messages");
            for (int i = all.size() - 1; i >= 0; i--) {
                messages.add(message(all.get(i).getAsJsonObject(), user));
            }
            return r.page(messages);
        });
        server.on("smember.message.detail", r -> {
            String user = r.ownStore().get("owner_id").getAsString();
            JsonObject message = ShopServer.find(server.list("platform_messages"), "id", r.need("msg_id"));
            if (message == null) {
                throw new ShopServer.Refusal(1, "公告不存在");
            }
            if (!message.has("read_by")) {
                message.add("read_by", new JsonArray());
            }
            if (!message.getAsJsonArray("read_by").contains(new JsonPrimitive(user))) {
                message.getAsJsonArray("read_by").add(user);
            }
            return message(message, user);
        });
        server.on("smember.advice.list", r -> {
            // Newest first: the suggestions shoppers sent to this store (store.member.feedback).
            JsonArray found = Stores.select(server.list("advices"), "store_id", r.ownStore().get("id").getAsString());
            JsonArray newest = new JsonArray();
            for (int i = found.size() - 1; i >= 0; i--) {
                newest.add(found.get(i));
            }
            return r.page(newest);
        });
    }

    /** The owner's store's orders, newest first. */
    static List<JsonObject> orders(ShopServer server, Request r) {
        JsonElement store = r.ownStore().get("id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.list("orders")) {
            if (element.getAsJsonObject().get("stroe_id").equals(store)) {
                found.add(0, element.getAsJsonObject());
            }
        }
        return found;
    }

    /** The owner's store's order that order_id names. */
    static JsonObject order(ShopServer server, Request r) {
        JsonObject order = ShopServer.find(server.list("orders"), "order_id", r.need("order_id"));
        if (order == null || !order.get("stroe_id").equals(r.ownStore().get("id"))) {
            throw new ShopServer.Refusal(1, "订单不存在");
        }
        return order;
    }

    /** A copy of the message telling whether this user has read it. */
    static JsonObject message(JsonObject message, String user) {
        JsonObject copy = message.deepCopy();
        copy.remove("read_by");
        copy.addProperty("is_read", message.has("read_by")
                && message.getAsJsonArray("read_by").contains(new JsonPrimitive(user)) ? "1" : "0");
        return copy;
    }
}
