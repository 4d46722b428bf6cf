/*
 * Part of the stand-in shop server (see ShopServer): the owner's income, worked out from the
 * store's own orders and the withdrawals made. An order paid online is on its way (待到账) until
 * it is received, then it has arrived (已到账); a cash-on-delivery order never passes through the
 * account (货到付款); unpaid, cancelled and refused orders bring nothing. The balance is what has
 * arrived less every withdrawal applied for, and a withdrawal takes the whole balance.
 */
package com.garveto.freshbee.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Funds {

    /** The revenue states by the number FundsRevenueActivity sends as "status". */
    static final String[] STATES = {"待到账", "已到账", "货到付款"};
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static void register(ShopServer server) {
        server.on("sfunds.get.info", r -> {
            JsonObject store = r.ownStore();
            List<JsonObject> today = byDay(orders(server, store), false).getOrDefault(LocalDate.now().toString(), List.of());
            JsonObject funds = stats(today);
            funds.addProperty("order_num", String.valueOf(today.size()));
            funds.addProperty("total_revenue", money(arrived(server, store)));
            funds.addProperty("balance", money(balance(server, store)));
            return funds;
        });
        server.on("sfunds.tixian.application", r -> {
            JsonObject store = r.ownStore();
            // The app sends no amount: a withdrawal takes the whole balance.
            double price = balance(server, store);
            if (price <= 0) {
                throw new ShopServer.Refusal(1, "没有可提现的余额");
            }
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("store_id", store.get("id").getAsString());
            withdrawal.addProperty("price", money(price));
            withdrawal.addProperty("time", LocalDateTime.now().format(TIME));
            withdrawal.addProperty("status", "0");
            server.list("withdrawals").add(withdrawal);
            return withdrawal;
        });
        server.on("sfunds.revenue.detail", r -> {
            String time = r.need("time");
            int state = r.number("status", 0);
            JsonArray found = new JsonArray();
            for (JsonObject order : orders(server, r.ownStore())) {
                if (state(order) == state && day(order).equals(time)) {
                    JsonObject revenue = new JsonObject();
                    revenue.addProperty("order_id", order.get("order_id").getAsString());
                    revenue.addProperty("order_no", order.get("order_sn").getAsString());
                    revenue.addProperty("order_price", money(order.get("amount").getAsDouble()));
                    revenue.addProperty("order_time", time(order.get("add_time")));
                    revenue.addProperty("str_revenue_status", STATES[state]);
                    revenue.addProperty("str_status", order.get("status_desc").getAsString());
                    // dy_end_time is when the order was received, "0" before.
                    boolean received = !order.get("dy_end_time").getAsString().equals("0");
                    revenue.addProperty("finished_time", received ? time(order.get("dy_end_time")) : "");
                    found.add(revenue);
                }
            }
            return r.page(found);
        });
        server.on("sfunds.revenue.list", r -> {
            JsonArray days = new JsonArray();
            byDay(orders(server, r.ownStore()), false).forEach((day, orders) -> {
                JsonObject record = stats(orders);
                record.addProperty("time", day);
                days.add(record);
            });
            return r.page(days);
        });
        server.on("sfunds.profit.list", r -> {
            JsonArray days = new JsonArray();
            double total = 0;
            for (Map.Entry<String, List<JsonObject>> day : byDay(orders(server, r.ownStore()), true).entrySet()) {
                double price = 0;
                double cost = 0;
                for (JsonObject order : day.getValue()) {
                    for (JsonElement element : order.getAsJsonArray("goods")) {
                        JsonObject line = element.getAsJsonObject();
                        price += line.get("price").getAsDouble() * line.get("num").getAsInt();
                        cost += cost(server, line) * line.get("num").getAsInt();
                    }
                }
                JsonObject record = new JsonObject();
                record.addProperty("date", day.getKey());
                record.addProperty("price", money(price));
                record.addProperty("cost", money(cost));
                record.addProperty("profit", money(price - cost));
                days.add(record);
                total += price - cost;
            }
            r.extra.addProperty("profit_count", money(total));
            return r.page(days);
        });
        server.on("sfunds.tixian.list", r -> {
            // Kept in the order they were made; the list shows the newest first.
            JsonArray made = Stores.select(server.list("withdrawals"), "store_id", r.ownStore().get("id").getAsString());
            JsonArray newestFirst = new JsonArray();
            for (int i = made.size() - 1; i >= 0; i--) {
                newestFirst.add(made.get(i));
            }
            return r.page(newestFirst);
        });
        server.on("sfunds.tixian.rule", r -> server.data.get("tixian_rule"));
    }

    /** The store's orders, newest first. */
    static List<JsonObject> orders(ShopServer server, JsonObject store) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement element : Stores.select(server.list("orders"), "stroe_id", store.get("id").getAsString())) {
            orders.add(element.getAsJsonObject());
        }
        orders.sort(Comparator.comparingLong((JsonObject order) -> order.get("add_time").getAsLong()).reversed());
        return orders;
    }

    /** The order's revenue state (an index of STATES), or -1 when it brings nothing. */
    static int state(JsonObject order) {
        int status = order.get("status").getAsInt();
        if (status == 3 || status == 5) {
            return -1;
        }
        if (order.get("payment_name").getAsString().equals(STATES[2])) {
            return 2;
        }
        return status == 6 ? 1 : status == 1 ? -1 : 0;
    }

    /** The orders that bring revenue (or, for profit, the received ones) by the day they were made. */
    static Map<String, List<JsonObject>> byDay(List<JsonObject> orders, boolean received) {
        Map<String, List<JsonObject>> days = new LinkedHashMap<>();
        for (JsonObject order : orders) {
            if (received ? order.get("status").getAsInt() == 6 : state(order) >= 0) {
                days.computeIfAbsent(day(order), day -> new ArrayList<>()).add(order);
            }
        }
        return days;
    }

    /** Amounts and order counts of each revenue state, as AccountRecordInfo and FundsInfo name them. */
    static JsonObject stats(List<JsonObject> orders) {
        double[] amounts = new double[3];
        int[] counts = new int[3];
        for (JsonObject order : orders) {
            int state = state(order);
            if (state >= 0) {
                amounts[state] += order.get("amount").getAsDouble();
                counts[state]++;
            }
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("revenue", money(amounts[1]));
        stats.addProperty("wait_revenue", money(amounts[0]));
        stats.addProperty("un_revenue", money(amounts[2]));
        stats.addProperty("revenue_order", String.valueOf(counts[1]));
        stats.addProperty("wait_revenue_order", String.valueOf(counts[0]));
        stats.addProperty("un_revenue_order", String.valueOf(counts[2]));
        return stats;
    }

    /** All that has arrived in the store's account. */
    static double arrived(ShopServer server, JsonObject store) {
        double total = 0;
        for (JsonObject order : orders(server, store)) {
            total += state(order) == 1 ? order.get("amount").getAsDouble() : 0;
        }
        return total;
    }

    static double balance(ShopServer server, JsonObject store) {
        double balance = arrived(server, store);
        for (JsonElement element : Stores.select(server.list("withdrawals"), "store_id", store.get("id").getAsString())) {
            balance -= element.getAsJsonObject().get("price").getAsDouble();
        }
        return Math.round(balance * 100) / 100.0;
    }

    /** What one of the order's goods cost the store: its purchase price, else the catalogue price. */
    static double cost(ShopServer server, JsonObject line) {
        JsonObject goods = ShopServer.find(server.list("store_goods"), "id", line.get("goods_id").getAsString());
        if (goods != null && goods.has("purchase_price")) {
            return goods.get("purchase_price").getAsDouble();
        }
        JsonObject catalogue = goods == null ? null : ShopServer.find(server.list("goods"), "id", goods.get("goods_id").getAsString());
        return (catalogue == null ? line : catalogue).get("price").getAsDouble();
    }

    static String day(JsonObject order) {
        return Instant.ofEpochSecond(order.get("add_time").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    static String time(JsonElement seconds) {
        return Instant.ofEpochSecond(seconds.getAsLong()).atZone(ZoneId.systemDefault()).format(TIME);
    }

    static String money(double amount) {
        return String.format("%.2f", amount);
    }
}
