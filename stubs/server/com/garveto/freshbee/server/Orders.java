/*
 * Part of the stand-in shop server (see ShopServer): delivery times, placing an order (its totals
 * worked out from the store's prices, its freight rule and the coupon), the shopper's orders and
 * their status changes, rating an order and WeChat's prepay order. Orders are kept in "orders".
 */
package com.garveto.freshbee.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

class Orders {
    /** Texts of the status codes: 1 unpaid, 2 paid, 3 cancelled, 4 delivering, 5 refused, 6 completed. */
    static final String[] STATUS = {"", "待付款", "待发货", "已取消", "配送中", "已拒单", "已完成"};
    private static final String[] SPEED = {"很慢", "较慢", "一般", "较快", "很快"};
    private static final String[] SERVICE = {"很差", "较差", "一般", "较好", "很好"};

    static void register(ShopServer server) {
        server.on("store.delivery.time", Orders::deliveryTimes);
        server.on("order.add.order", r -> add(server, r));
        server.on("order.buyer.order", r -> {
            // status 1: the orders in progress (unpaid, paid, delivering); 2: the ended ones.
            String wanted = "1".equals(r.get("status")) ? "[124]" : "[356]";
            JsonElement userId = r.user().get("user_id");
            JsonArray found = new JsonArray();
            JsonArray orders = server.list("orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                if (order.get("user_id").equals(userId) && order.get("status").getAsString().matches(wanted)) {
                    // The list shows add_time as it comes, so it is sent readable; details keep seconds.
                    JsonObject row = order.deepCopy();
                    row.addProperty("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(new Date(order.get("add_time").getAsLong() * 1000)));
                    found.add(row);
                }
            }
            return r.page(found);
        });
        server.on("order.cancel.order", r -> {
            JsonObject order = own(server, r);
            move(order, 1, 3, "订单已付款，不能取消");
            release(server, order);
            return null;
        });
        server.on("order.confirm.order", r -> {
            JsonObject order = own(server, r);
            move(order, 4, 6, "订单还未配送");
            order.addProperty("dy_end_time", String.valueOf(System.currentTimeMillis() / 1000));
            return null;
        });
        server.on("order.order.detail", r -> own(server, r));
        server.on("order.comment.order", r -> comment(server, r));
        server.on("order.pay.wechat", r -> {
            // No merchant key is shipped, so the prepay order goes unsigned; WeChat would refuse it.
            JsonObject order = own(server, r);
            if (order.get("status").getAsInt() != 1) {
                throw new ShopServer.Refusal(1, "订单已支付");
            }
            JsonObject prepay = new JsonObject();
            prepay.addProperty("appid", System.getProperty("wechat.appid", ""));
            prepay.addProperty("partnerid", System.getProperty("wechat.partnerid", ""));
            // WeChat Pay issues the prepay id itself, in answer to a unified order request; here
            // it is made locally from "wx" and the order number, so it is an id WeChat never
            // issued.
            prepay.addProperty("prepayid", "wx" + order.get("order_sn").getAsString());
            prepay.addProperty("package", "Sign=WXPay");
            prepay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            prepay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            prepay.addProperty("sign", "");
            return prepay;
        });
    }

    /** Hourly slots from the next hour to closing today, then tomorrow's; "立即配送" while open. */
    static Object deliveryTimes(Request r) {
        JsonObject store = r.store();
        int open = Integer.parseInt(store.get("open_time").getAsString().substring(0, 2));
        int close = Integer.parseInt(store.get("close_at").getAsString().substring(0, 2));
        int now = LocalTime.now().getHour();
        JsonArray slots = new JsonArray();
        for (int day = 0; day < 2; day++) {
            for (int hour = day == 0 ? Math.max(open, now + 1) : open; hour < close; hour++) {
                slots.add(String.format("%s %02d:00-%02d:00", day == 0 ? "今天" : "明天", hour, hour + 1));
            }
        }
        boolean isOpen = now >= open && now < close;
        r.extra.addProperty("is_open_time", isOpen ? 1 : 0);
        r.extra.addProperty("default_option", isOpen ? "立即配送" : slots.remove(0).getAsString());
        return slots;
    }

    /** Places the order of the goods [[store goods id, count], ...] and takes them from stock. */
    static JsonObject add(ShopServer server, Request r) {
        JsonObject user = r.user();
        JsonObject store = r.store();
        if (r.get("rec").isEmpty()) {
            throw new ShopServer.Refusal(1, "请填写收货人");
        }
        if (!r.get("rec_phone").matches("1\\d{10}")) {
            throw new ShopServer.Refusal(1, "请填写正确的手机号");
        }
        if (r.get("rec_addr").isEmpty()) {
            throw new ShopServer.Refusal(1, "请填写详情地址");
        }
        JsonArray lines = JsonParser.parseString(r.need("goods")).getAsJsonArray();
        if (lines.size() == 0) {
            throw new ShopServer.Refusal(1, "购物车是空的");
        }
        List<JsonObject> items = new ArrayList<>();
        JsonArray goods = new JsonArray();
        JsonArray pics = new JsonArray();
        BigDecimal goodsAmount = BigDecimal.ZERO;
        int count = 0;
        for (JsonElement element : lines) {
            String id = element.getAsJsonArray().get(0).getAsString();
            int num = element.getAsJsonArray().get(1).getAsInt();
            JsonObject item = ShopServer.find(server.list("store_goods"), "id", id);
            if (item == null || !item.get("store_id").equals(store.get("id"))
                    || !"1".equals(item.get("state").getAsString())) {
                throw new ShopServer.Refusal(1, "有商品已下架，请删除后再下单");
            }
            if (num < 1 || num > item.get("stock").getAsInt()) {
                throw new ShopServer.Refusal(1, item.get("goods_name").getAsString() + "库存不足");
            }
            BigDecimal price = new BigDecimal(item.get("price").getAsString());
            goodsAmount = goodsAmount.add(price.multiply(BigDecimal.valueOf(num)));
            count += num;
            JsonObject line = new JsonObject();
            line.add("goods_id", item.get("id"));
            line.add("name", item.get("goods_name"));
            line.add("price", item.get("price"));
            line.addProperty("num", String.valueOf(num));
            line.add("spec", item.get("spec"));
            line.add("pics", item.get("pic"));
            goods.add(line);
            pics.add(item.get("pic"));
            items.add(item);
        }
        // Freight is waived when the goods come to more than the store's free price, as the app shows.
        BigDecimal freight = goodsAmount.compareTo(new BigDecimal(store.get("free_price").getAsString())) > 0
                ? BigDecimal.ZERO : new BigDecimal(store.get("freight").getAsString());
        BigDecimal coPrice = BigDecimal.ZERO;
        String couponId = "";
        if (!r.get("co_code").isEmpty()) {
            JsonObject coupon = ShopServer.find(server.list("coupons"), "code", r.get("co_code"));
            if (coupon == null || !coupon.get("user_id").equals(user.get("user_id"))
                    || coupon.get("state").getAsInt() != 1
                    || coupon.get("expire_time").getAsLong() < System.currentTimeMillis() / 1000
                    || !coupon.get("store_id").getAsString().matches("0|" + store.get("id").getAsString())
                    || new BigDecimal(coupon.get("min_price").getAsString()).compareTo(goodsAmount) > 0) {
                throw new ShopServer.Refusal(1, "优惠券不可用");
            }
            coupon.addProperty("state", 2);
            coPrice = new BigDecimal(coupon.get("price").getAsString());
            couponId = coupon.get("id").getAsString();
        }
        for (int i = 0; i < items.size(); i++) {
            int num = lines.get(i).getAsJsonArray().get(1).getAsInt();
            items.get(i).addProperty("stock", String.valueOf(items.get(i).get("stock").getAsInt() - num));
            items.get(i).addProperty("sales_num", items.get(i).get("sales_num").getAsInt() + num);
        }
        String id = server.newId();
        JsonObject order = new JsonObject();
        order.addProperty("order_id", id);
        order.addProperty("order_sn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        order.add("user_id", user.get("user_id"));
        order.add("stroe_id", store.get("id"));
        status(order, 1);
        order.addProperty("remark", r.get("remark"));
        order.addProperty("refuse_reason", "");
        order.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        order.addProperty("goods_amount", money(goodsAmount));
        order.addProperty("freight", money(freight));
        order.addProperty("amount", money(goodsAmount.add(freight).subtract(coPrice).max(BigDecimal.ZERO)));
        order.addProperty("co_price", money(coPrice));
        order.addProperty("coupon_id", couponId);
        order.addProperty("is_comment", "0");
        order.addProperty("dy_interval", r.get("delivery"));
        order.addProperty("dy_time", r.get("delivery"));
        order.addProperty("dy_end_time", "0");
        order.addProperty("goods_num", String.valueOf(count));
        order.addProperty("rec", r.get("rec"));
        order.addProperty("rec_addr", r.get("rec_addr"));
        order.addProperty("rec_phone", r.get("rec_phone"));
        order.add("phone", user.get("mobile"));
        order.addProperty("payment_name", "");
        order.add("goods", goods);
        order.add("goods_pics", pics);
        server.list("orders").add(order);
        return order;
    }

    /** Rates a completed order once; the review goes to the store's comments. */
    static Object comment(ShopServer server, Request r) {
        JsonObject order = own(server, r);
        if (order.get("status").getAsInt() != 6) {
            throw new ShopServer.Refusal(1, "订单完成后才能评价");
        }
        if ("1".equals(order.get("is_comment").getAsString())) {
            throw new ShopServer.Refusal(1, "订单已评价");
        }
        int speed = (int) Float.parseFloat("0" + r.get("dy_score"));
        int service = (int) Float.parseFloat("0" + r.get("sv_score"));
        if (speed < 1 || speed > 5 || service < 1 || service > 5) {
            throw new ShopServer.Refusal(1, "请为配送速度和服务态度打分");
        }
        JsonObject user = r.user();
        String mobile = user.get("mobile").getAsString();
        JsonObject review = new JsonObject();
        review.add("store_id", order.get("stroe_id"));
        review.add("order_id", order.get("order_id"));
        review.add("user_id", user.get("user_id"));
        review.add("nickname", user.get("nickname"));
        review.addProperty("mobile", mobile.substring(0, 3) + "****" + mobile.substring(7));
        review.add("pic", user.get("portrait"));
        review.addProperty("dy_source", speed);
        review.addProperty("dy_source_str", SPEED[speed - 1]);
        review.addProperty("sv_source", service);
        review.addProperty("sv_source_str", SERVICE[service - 1]);
        review.addProperty("content", r.get("content"));
        review.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        server.list("comments").add(review);
        order.addProperty("is_comment", "1");
        return null;
    }

    /** The caller's own order that order_id names. */
    static JsonObject own(ShopServer server, Request r) {
        JsonObject order = ShopServer.find(server.list("orders"), "order_id", r.need("order_id"));
        if (order == null || !order.get("user_id").equals(r.user().get("user_id"))) {
            throw new ShopServer.Refusal(1, "订单不存在");
        }
        return order;
    }

    /** Moves the order from one status to another, refusing when it is in any other. */
    static void move(JsonObject order, int from, int to, String refusal) {
        if (order.get("status").getAsInt() != from) {
            throw new ShopServer.Refusal(1, refusal);
        }
        status(order, to);
    }

    static void status(JsonObject order, int status) {
        order.addProperty("status", status);
        order.addProperty("status_desc", STATUS[status]);
    }

    /** Gives an order's goods back to stock and its coupon back to the shopper. */
    static void release(ShopServer server, JsonObject order) {
        for (JsonElement element : order.getAsJsonArray("goods")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = ShopServer.find(server.list("store_goods"), "id", line.get("goods_id").getAsString());
            if (item != null && item.get("store_id").equals(order.get("stroe_id"))) {
                item.addProperty("stock", String.valueOf(item.get("stock").getAsInt() + line.get("num").getAsInt()));
                item.addProperty("sales_num", item.get("sales_num").getAsInt() - line.get("num").getAsInt());
            }
        }
        JsonObject coupon = ShopServer.find(server.list("coupons"), "id", order.get("coupon_id").getAsString());
        if (coupon != null) {
            coupon.addProperty("state", 1);
        }
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
