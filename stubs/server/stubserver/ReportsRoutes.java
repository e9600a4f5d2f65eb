// Part of the stand-in for the app's REST backend (stubs/server), not of the app.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.Http.Reply;
import stubserver.Http.Req;
import stubserver.Model.Driver;
import stubserver.Model.FinancialDocument;
import stubserver.Model.Line;
import stubserver.Model.LoadOrder;
import stubserver.Model.Partner;
import stubserver.Model.SalesOrder;
import stubserver.Model.Vehicle;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.Http.obj;
import static stubserver.Rules.*;

/**
 * api/reports/*: computed from the store for the filter (from, to, clientId, articleId; client usage
 * also term, externalId, sort and paging). Clients always get their own partner's. Each export is a
 * CSV file of the same rows.
 */
final class ReportsRoutes {
    private static final double TAX = 0.18;
    private static final String CSV = "text/csv; charset=utf-8";
    private static final String[] SORT_COLUMNS = {null, "Alphabetical", "Total orders", "Web orders", "Mobile orders", "External orders"};

    /** One line of one load order, with its sales order. */
    private record Row(LoadOrder lo, SalesOrder so, Line line) {
    }

    private final Store s;

    ReportsRoutes(Store s) {
        this.s = s;
    }

    void register(Http.Router r) {
        r.get("api/reports/material-card", req -> Reply.json(materialCard(req)));
        r.get("api/reports/material-card/export", req -> Reply.file(CSV, "material-card.csv", materialCsv(materialCard(req))));
        r.get("api/reports/financial-card", req -> Reply.json(financialCard(req)));
        r.get("api/reports/financial-card/excel", req -> Reply.file(CSV, "financial-card.csv", financialCsv(financialCard(req))));
        r.get("api/reports/order-status", req -> Reply.json(orderStatus(req)));
        r.get("api/reports/order-status/excel", req -> Reply.file(CSV, "order-status.csv", orderStatusCsv(orderStatus(req))));
        r.get("api/reports/client-usage", req -> Reply.json(clientUsage(req)));
        r.get("api/reports/client-usage/excel", req -> Reply.file(CSV, "client-usage.csv", clientUsageCsv(clientUsage(req))));
    }

    /** The options of api/common/client-usage-sortby: [{key, value}]. */
    static JsonArray sortColumns() {
        JsonArray a = new JsonArray();
        for (int i = 1; i < SORT_COLUMNS.length; i++) a.add(Http.keyValue(i, SORT_COLUMNS[i]));
        return a;
    }

    /** The partner the report is for: a client's own, else the clientId filter (null = every one). */
    private static Integer client(Req req) {
        return isClient(req.user) ? req.user.partnerId : req.qInt("clientId");
    }

    /** Groups rows by a key, keeping the order in which the keys come. */
    private static <T> Map<Integer, List<T>> group(List<T> rows, java.util.function.Function<T, Integer> key) {
        Map<Integer, List<T>> m = new LinkedHashMap<>();
        for (T row : rows) m.computeIfAbsent(key.apply(row), k -> new ArrayList<>()).add(row);
        return m;
    }

    /** With no client named the app reads only the first block: one block (no partner) then holds every row, the totals summed. */
    private static JsonArray oneBlock(Integer client, JsonArray blocks, String... totals) {
        if (client != null || blocks.size() == 0) return blocks;
        JsonObject all = blocks.get(0).getAsJsonObject();
        all.remove("partnerId");
        all.remove("partnerName");
        for (int i = 1; i < blocks.size(); i++) {
            JsonObject block = blocks.get(i).getAsJsonObject();
            all.getAsJsonArray("items").addAll(block.getAsJsonArray("items"));
            for (String t : totals) all.addProperty(t, all.get(t).getAsLong() + block.get(t).getAsLong());
        }
        JsonArray one = new JsonArray();
        one.add(all);
        return one;
    }

    private Comparator<Integer> byPartnerName() {
        return Comparator.comparing(id -> s.partner(id).name);
    }

    // ---- material card: what left the terminal ----

    private JsonArray materialCard(Req req) {
        Integer client = client(req), article = req.qInt("articleId");
        LocalDate from = req.qDay("from"), to = req.qDay("to");
        List<Row> rows = new ArrayList<>();
        for (LoadOrder lo : s.loadOrders.values()) {
            SalesOrder so = s.salesOrder(lo);
            if (!s.sees(req.user, lo) || (lo.statusId != LO_EXIT && lo.statusId != LO_DELIVERED)) continue;
            if (client != null && so.buyerId != client || !Store.within(lo.exitDate != null ? lo.exitDate : lo.createdOn, from, to)) continue;
            for (Line l : lo.details) if (article == null || l.articleId == article) rows.add(new Row(lo, so, l));
        }
        rows.sort(Comparator.comparing((Row r) -> r.lo.exitDate, Comparator.nullsFirst(Comparator.naturalOrder())));
        Map<Integer, List<Row>> byPartner = group(rows, r -> r.so.buyerId);
        JsonArray out = new JsonArray();
        byPartner.keySet().stream().sorted(byPartnerName()).forEach(partnerId -> {
            Partner p = s.partner(partnerId);
            JsonArray groups = new JsonArray();
            Map<Integer, List<Row>> byArticle = group(byPartner.get(partnerId), r -> r.line.articleId);
            byArticle.keySet().stream().sorted().forEach(articleId -> {
                JsonArray items = new JsonArray();
                double quantity = 0, total = 0;
                for (Row r : byArticle.get(articleId)) {
                    JsonObject item = materialItem(r, p);
                    quantity += item.get("quantity").getAsDouble();
                    total += item.get("amount").getAsDouble();
                    items.add(item);
                }
                groups.add(obj("partnerId", p.id, "partnerName", p.name, "articleId", articleId,
                        "articleName", s.article(articleId).title, "totalQuantity", Http.round2(quantity),
                        "total", Http.round2(total), "items", items));
            });
            out.add(obj("partnerId", p.id, "partnerName", p.name, "items", groups));
        });
        return oneBlock(client, out);
    }

    private JsonObject materialItem(Row r, Partner p) {
        LoadOrder lo = r.lo;
        SalesOrder so = r.so;
        Line l = r.line;
        Driver d = s.driver(lo.driverId);
        Vehicle v = s.vehicle(lo.vehicleId);
        double noTax = s.lineTotal(l), tax = Http.round2(noTax * TAX);
        return obj("proofOfDelivery", lo.externalId, "date", lo.exitDate, "partnerId", p.id, "partnerName", p.name,
                "driverName", d == null ? null : d.name, "vehicle", v == null ? null : v.code,
                "articleId", l.articleId, "articleName", s.article(l.articleId).title,
                "quantity", Http.round2(l.quantity * s.factor(l.articleId)), "amountNoTax", noTax, "tax", tax,
                "amount", Http.round2(noTax + tax), "disposition", lo.disposition != null ? lo.disposition : so.disposition,
                "address", so.address);
    }

    private static byte[] materialCsv(JsonArray report) {
        List<List<Object>> rows = new ArrayList<>();
        rows.add(Arrays.asList("Partner", "Article id", "Article", "Proof of delivery", "Date", "Driver", "Vehicle",
                "Quantity (t)", "Amount without tax", "Tax", "Amount", "Disposition", "Address"));
        for (var partner : report)
            for (var group : partner.getAsJsonObject().getAsJsonArray("items"))
                for (var item : group.getAsJsonObject().getAsJsonArray("items"))
                    rows.add(cells(item.getAsJsonObject(), "partnerName", "articleId", "articleName", "proofOfDelivery", "date",
                            "driverName", "vehicle", "quantity", "amountNoTax", "tax", "amount", "disposition", "address"));
        return Docs.csv(rows);
    }

    // ---- financial card: the partner's documents ----

    private JsonArray financialCard(Req req) {
        Integer client = client(req);
        LocalDate from = req.qDay("from"), to = req.qDay("to");
        List<FinancialDocument> docs = new ArrayList<>();
        for (FinancialDocument d : s.financialDocuments)
            if (s.seesPartner(req.user, d.partnerId) && (client == null || d.partnerId == client) && Store.within(d.documentDate, from, to))
                docs.add(d);
        docs.sort(Comparator.comparing(d -> d.documentDate));
        Map<Integer, List<FinancialDocument>> byPartner = group(docs, d -> d.partnerId);
        JsonArray out = new JsonArray();
        byPartner.keySet().stream().sorted(byPartnerName()).forEach(partnerId -> {
            Partner p = s.partner(partnerId);
            double debit = 0, credit = 0;
            JsonArray items = new JsonArray();
            for (FinancialDocument d : byPartner.get(partnerId)) {
                debit += d.owedAmount;
                credit += d.requestedAmount;
                items.add(obj("documentNumber", d.documentNumber, "documentDate", d.documentDate, "delayedPaymentDate", d.delayedPaymentDate,
                        "owedAmount", d.owedAmount, "requestedAmount", d.requestedAmount, "partnerId", p.id, "partnerName", p.name,
                        "dateFrom", req.q("from"), "dateTo", req.q("to")));
            }
            // The app reads the two totals as whole numbers.
            out.add(obj("partnerId", p.id, "partnerName", p.name, "dateFrom", req.q("from"), "dateTo", req.q("to"),
                    "totalDebit", Math.round(debit), "totalCredit", Math.round(credit), "items", items));
        });
        return oneBlock(client, out, "totalDebit", "totalCredit");
    }

    private static byte[] financialCsv(JsonArray report) {
        List<List<Object>> rows = new ArrayList<>();
        rows.add(Arrays.asList("Partner", "Document", "Date", "Payment due", "Debit", "Credit"));
        for (var partner : report)
            for (var item : partner.getAsJsonObject().getAsJsonArray("items"))
                rows.add(cells(item.getAsJsonObject(), "partnerName", "documentNumber", "documentDate", "delayedPaymentDate",
                        "owedAmount", "requestedAmount"));
        return Docs.csv(rows);
    }

    // ---- order status: load orders created since `from` ----

    private JsonArray orderStatus(Req req) {
        Integer client = client(req), article = req.qInt("articleId");
        LocalDate from = req.qDay("from");
        List<Row> rows = new ArrayList<>();
        for (LoadOrder lo : s.loadOrders.values()) {
            SalesOrder so = s.salesOrder(lo);
            if (!s.sees(req.user, lo) || client != null && so.buyerId != client || !Store.within(lo.createdOn, from, null)) continue;
            for (Line l : lo.details) if (article == null || l.articleId == article) rows.add(new Row(lo, so, l));
        }
        rows.sort(Comparator.comparing((Row r) -> r.lo.createdOn).reversed());
        Map<Integer, List<Row>> byPartner = group(rows, r -> r.so.buyerId);
        JsonArray out = new JsonArray();
        byPartner.keySet().stream().sorted(byPartnerName()).forEach(partnerId -> {
            Partner p = s.partner(partnerId);
            JsonArray items = new JsonArray();
            for (Row r : byPartner.get(partnerId)) {
                LoadOrder lo = r.lo;
                Line l = r.line;
                Vehicle v = s.vehicle(lo.vehicleId);
                items.add(obj("loadOrderId", lo.externalId, "partnerId", p.id, "partnerName", p.name, "articleId", l.articleId,
                        "articleName", s.article(l.articleId).title, "quantity", Http.round2(l.quantity * s.factor(l.articleId)),
                        "date", lo.createdOn, "entryTime", time(lo.entryDate), "measureTime", time(lo.measureDate),
                        "exitTime", time(lo.exitDate), "status", text(LO_STATUSES, lo.statusId), "statusId", lo.statusId,
                        "vehicleCode", v == null ? null : v.code));
            }
            out.add(obj("date", from == null ? null : from.atStartOfDay().format(Store.FORMAT), "partnerId", p.id,
                    "partnerName", p.name, "items", items));
        });
        return oneBlock(client, out);
    }

    /** "HH:mm" of a date (the app shows these as they come). */
    private static String time(String date) {
        LocalDateTime d = Store.parse(date);
        return d == null ? null : String.format("%02d:%02d", d.getHour(), d.getMinute());
    }

    private static byte[] orderStatusCsv(JsonArray report) {
        List<List<Object>> rows = new ArrayList<>();
        rows.add(Arrays.asList("Partner", "Load order", "Article", "Quantity (t)", "Date", "Entry", "Measure", "Exit", "Status", "Vehicle"));
        for (var partner : report)
            for (var item : partner.getAsJsonObject().getAsJsonArray("items"))
                rows.add(cells(item.getAsJsonObject(), "partnerName", "loadOrderId", "articleName", "quantity", "date",
                        "entryTime", "measureTime", "exitTime", "status", "vehicleCode"));
        return Docs.csv(rows);
    }

    // ---- client usage: where each buyer's sales orders came from ----

    private JsonObject clientUsage(Req req) {
        LocalDate from = req.qDay("from"), to = req.qDay("to");
        Integer externalId = req.qInt("externalId"), sortColumn = req.qInt("sortColumn");
        String term = req.q("term");
        List<JsonObject> records = new ArrayList<>();
        for (Partner p : s.partners.values()) {
            if (p.typeId != BUYER || !s.seesPartner(req.user, p.id)) continue;
            if (externalId != null && !externalId.equals(p.externalId) || !Http.matches(term, p.name, p.externalId)) continue;
            int[] bySource = new int[SOURCES.length];
            int total = 0;
            for (SalesOrder so : s.salesOrders.values())
                if (so.buyerId == p.id && Store.within(so.createdOn, from, to)) {
                    bySource[so.source]++;
                    total++;
                }
            int mobile = bySource[SOURCE_ANDROID] + bySource[SOURCE_APPLE];
            records.add(obj("externalId", p.externalId, "name", p.name, "totalOrders", total,
                    "webOrders", bySource[SOURCE_WEB], "webOrdersPercentage", percent(bySource[SOURCE_WEB], total),
                    "externalOrders", bySource[SOURCE_EXTERNAL], "externalOrdersPercentage", percent(bySource[SOURCE_EXTERNAL], total),
                    "mobileOrders", mobile, "mobileOrdersPercentage", percent(mobile, total),
                    "appleMobileOrders", bySource[SOURCE_APPLE], "appleMobileOrdersPercentage", percent(bySource[SOURCE_APPLE], total),
                    "googleMobileOrders", bySource[SOURCE_ANDROID], "googleMobileOrdersPercentage", percent(bySource[SOURCE_ANDROID], total)));
        }
        String key = sortColumn == null ? "name" : switch (sortColumn) {
            case 2 -> "totalOrders";
            case 3 -> "webOrders";
            case 4 -> "mobileOrders";
            case 5 -> "externalOrders";
            default -> "name";
        };
        Comparator<JsonObject> order = key.equals("name")
                ? Comparator.comparing(o -> o.get("name").getAsString().toLowerCase(Locale.ROOT))
                : Comparator.comparingInt(o -> o.get(key).getAsInt());
        records.sort("DESC".equalsIgnoreCase(req.q("sortDirection")) ? order.reversed() : order);
        return Http.paged("records", records, req, o -> o);
    }

    private static String percent(int part, int total) {
        return String.format(Locale.ROOT, "%.1f%%", total == 0 ? 0.0 : 100.0 * part / total);
    }

    private static byte[] clientUsageCsv(JsonObject report) {
        List<List<Object>> rows = new ArrayList<>();
        rows.add(Arrays.asList("Id", "Client", "Total", "Web", "Web %", "External", "External %", "Mobile", "Mobile %",
                "Apple", "Apple %", "Google", "Google %"));
        for (var item : report.getAsJsonArray("records"))
            rows.add(cells(item.getAsJsonObject(), "externalId", "name", "totalOrders", "webOrders", "webOrdersPercentage",
                    "externalOrders", "externalOrdersPercentage", "mobileOrders", "mobileOrdersPercentage",
                    "appleMobileOrders", "appleMobileOrdersPercentage", "googleMobileOrders", "googleMobileOrdersPercentage"));
        return Docs.csv(rows);
    }

    private static List<Object> cells(JsonObject o, String... keys) {
        List<Object> row = new ArrayList<>();
        for (String k : keys) row.add(o.has(k) ? o.get(k).getAsString() : "");
        return row;
    }
}
