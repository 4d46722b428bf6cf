/*
 * Part of the stand-in shop server (see ShopServer): SMS codes and login, the member's profile and
 * push channel, delivery address, coupons and exchange codes, feedback messages and the app's
 * version check.
 */
package com.garveto.freshbee.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class Members {
    /** The last SMS code sent to each mobile, until a login uses it. */
    private static final Map<String, String> codes = new HashMap<>();
    private static final Random random = new Random();

    static void register(ShopServer server) {
        server.on("member.send.code", r -> {
            String mobile = mobile(r, "mobile");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(mobile, code);
            System.out.println("SMS code for " + mobile + ": " + code);
            return null;
        });
        server.on("member.user.login", r -> {
            String mobile = mobile(r, "mobile");
            if (!r.need("code").equals(codes.get(mobile))) {
                throw new ShopServer.Refusal(1, "验证码错误");
            }
            codes.remove(mobile);
            JsonObject user = ShopServer.find(server.list("users"), "mobile", mobile);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("user_id", server.newId());
                user.addProperty("mobile", mobile);
                user.addProperty("nickname", "鲜蜂" + mobile.substring(7));
                user.addProperty("portrait", "");
                user.addProperty("gender", 0);
                user.addProperty("type", 1);
                server.list("users").add(user);
            }
            user.addProperty("token", UUID.randomUUID().toString());
            if (!r.get("channelid").isEmpty()) {
                user.addProperty("channelid", r.get("channelid"));
            }
            return user;
        });
        server.on("member.set.channelid", r -> set(r.user(), "channelid", r.need("channelid")));
        server.on("member.set.nickname", r -> set(r.user(), "nickname", r.need("nickname")));
        server.on("member.set.gender", r -> {
            if (!r.get("gender").matches("[12]")) {
                throw new ShopServer.Refusal(1, "请选择性别");
            }
            r.user().addProperty("gender", Integer.parseInt(r.get("gender")));
            return null;
        });
        server.on("member.portrait.upload", r -> {
            JsonObject user = r.user();
            set(user, "portrait", server.keepUpload(r.file("portrait")));
            JsonObject reply = new JsonObject();
            reply.add("src_url", user.get("portrait"));
            return reply;
        });
        server.on("tool.version.upgrade", r -> {
            // The address of the newer app, or a refusal telling the user theirs is the latest.
            JsonObject latest = server.data.getAsJsonObject("app_version");
            if (compareVersions(r.need("version_num"), latest.get("version_num").getAsString()) >= 0) {
                throw new ShopServer.Refusal(1, "已是最新版本");
            }
            return latest.get("url");
        });
        server.on("address.get.detail", r -> {
            JsonElement address = r.user().get("address");
            if (address == null) {
                throw new ShopServer.Refusal(1, "还没有收货地址");
            }
            return address;
        });
        server.on("address.save.info", r -> {
            JsonObject user = r.user();
            JsonObject address = new JsonObject();
            address.addProperty("consignee", required(r, "consignee", "请填写收货人"));
            address.addProperty("phone_mob", mobile(r, "phone_mob"));
            address.addProperty("address", required(r, "address", "请填写详细地址"));
            // The region is the chosen store's, the area it delivers to.
            address.add("region_name", r.store().get("addr"));
            user.add("address", address);
            return null;
        });
        server.on("member.store.coupons", r -> {
            // store_id "0" lists all of the user's coupons; another store id (with status 1 and
            // the order's price) lists those usable for an order there.
            String userId = r.user().get("user_id").getAsString();
            boolean forOrder = !"0".equals(r.get("store_id"));
            double price = r.get("price").isEmpty() ? Double.MAX_VALUE : Double.parseDouble(r.get("price"));
            long now = System.currentTimeMillis() / 1000;
            JsonArray found = new JsonArray();
            for (JsonElement element : server.list("coupons")) {
                JsonObject coupon = element.getAsJsonObject().deepCopy();
                if (coupon.get("state").getAsInt() == 1 && coupon.get("expire_time").getAsLong() < now) {
                    coupon.addProperty("state", 3);
                }
                boolean usable = coupon.get("state").getAsInt() == 1
                        && coupon.get("store_id").getAsString().matches("0|" + r.get("store_id"))
                        && coupon.get("min_price").getAsDouble() <= price;
                if (coupon.get("user_id").getAsString().equals(userId) && (!forOrder || usable)) {
                    found.add(coupon);
                }
            }
            return r.page(found);
        });
        server.on("coupon.use.exchangecode", r -> {
            JsonObject user = r.user();
            JsonObject entry = ShopServer.find(server.list("coupon_codes"), "code", r.need("code"));
            if (entry == null) {
                throw new ShopServer.Refusal(1, "兑换码不存在");
            }
            if (!entry.get("used_by").getAsString().isEmpty()) {
                throw new ShopServer.Refusal(1, "兑换码已被使用");
            }
            JsonObject coupon = entry.getAsJsonObject("coupon").deepCopy();
            String id = server.newId();
            coupon.addProperty("id", id);
            coupon.addProperty("code", "C" + id);
            coupon.add("user_id", user.get("user_id"));
            coupon.addProperty("state", 1);
            server.list("coupons").add(coupon);
            entry.add("used_by", user.get("user_id"));
            return null;
        });
        server.on("tool.set.messages", r -> {
            JsonObject message = new JsonObject();
            message.addProperty("id", server.newId());
            message.add("user_id", r.user().get("user_id"));
            message.addProperty("content", r.need("content"));
            message.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
            server.list("messages").add(message);
            return null;
        });
    }

    /** A mobile number as the app checks it (11 digits starting with 1), or a refusal. */
    private static String mobile(Request r, String field) {
        if (!r.get(field).matches("1\\d{10}")) {
            throw new ShopServer.Refusal(1, "请输入正确的手机号码");
        }
        return r.get(field);
    }

    private static String required(Request r, String field, String message) {
        if (r.get(field).isEmpty()) {
            throw new ShopServer.Refusal(1, message);
        }
        return r.get(field);
    }

    private static Object set(JsonObject user, String field, String value) {
        user.addProperty(field, value);
        return null;
    }

    /** Compares dotted version names part by part, e.g. "1.0" < "1.1" < "1.10". */
    private static int compareVersions(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int diff = Integer.parseInt(i < left.length ? left[i] : "0") - Integer.parseInt(i < right.length ? right[i] : "0");
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
