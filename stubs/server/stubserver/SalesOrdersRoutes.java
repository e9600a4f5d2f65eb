// Part of the stand-in for the app's REST backend (stubs/server), not of the app.
package stubserver;

import stubserver.Http.ApiError;
import stubserver.Http.Body;
import stubserver.Http.Errors;
import stubserver.Http.Reply;
import stubserver.Http.Req;
import stubserver.Model.Article;
import stubserver.Model.Line;
import stubserver.Model.LoadOrder;
import stubserver.Model.Partner;
import stubserver.Model.Route;
import stubserver.Model.SalesOrder;
import stubserver.Model.Terminal;
import stubserver.Model.User;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubserver.Http.obj;
import static stubserver.Rules.*;

/** api/salesorders*: list, details, create, edit, estimated total, clone, cancel. */
final class SalesOrdersRoutes {
    private final Store s;
    private final Views views;

    SalesOrdersRoutes(Store s) {
        this.s = s;
        this.views = new Views(s);
    }

    void register(Http.Router r) {
        r.get("api/salesorders", this::list);
        r.get("api/salesorders/{orderId}", req -> Reply.json(views.salesOrder(find(req.pathInt("orderId"), req.user), req.user)));
        r.post("api/salesorders", this::create);
        r.post("api/salesorders/edit", this::edit);
        r.post("api/salesorders/estimated-total", this::estimatedTotal);
        r.post("api/salesorders/clone", this::cloneOrder);
        r.post("api/salesorders/cancel", this::cancel);
    }

    private SalesOrder find(Integer id, User u) {
        SalesOrder so = id == null ? null : s.salesOrders.get(id);
        if (so == null || !s.sees(u, so)) throw new ApiError(404, "No such sales order.");
        return so;
    }

    /** page, size, from, to, statusId, buyerId, transportTypeId, externalId, year, terminalId -> {orders, total}, newest first. */
    private Reply list(Req req) {
        Integer status = req.qInt("statusId"), buyer = req.qInt("buyerId"), type = req.qInt("transportTypeId"),
                number = req.qInt("externalId"), year = req.qInt("year"), terminal = req.qInt("terminalId");
        LocalDate from = req.qDay("from"), to = req.qDay("to");
        List<SalesOrder> list = new ArrayList<>();
        for (SalesOrder so : s.salesOrders.values()) {
            if (!s.sees(req.user, so)) continue;
            if (status != null && so.statusId != status || buyer != null && so.buyerId != buyer) continue;
            if (type != null && so.transportTypeId != type || terminal != null && so.terminalId != terminal) continue;
            if (number != null && !number.equals(so.externalId) || year != null && Store.year(so.createdOn) != year) continue;
            if (Store.within(so.createdOn, from, to)) list.add(so);
        }
        list.sort(Comparator.comparing((SalesOrder so) -> so.createdOn).thenComparing(so -> so.id).reversed());
        return Reply.json(Http.paged("orders", list, req, so -> views.salesOrder(so, req.user)));
    }

    // ---- create and edit ----

    private static int orZero(Integer v) {
        return v == null ? 0 : v;
    }

    /**
     * Fills an order from a CreateSalesOrderInput body. On edit an absent value keeps the old one, and
     * the buyer, terminal and transport type stay as they were; a client always orders for its own partner.
     */
    private void fill(SalesOrder so, Body b, User u, boolean edit) {
        if (!edit) {
            so.buyerId = isClient(u) ? orZero(u.partnerId) : orZero(b.integer("buyerId"));
            so.terminalId = orZero(b.integer("terminalId"));
            so.transportTypeId = orZero(b.integer("transportTypeId"));
            Partner buyer = s.partner(so.buyerId);
            so.isTrader = b.bool("isTrader") != null ? b.bool("isTrader") : buyer != null && buyer.isTrader;
        }
        if (b.str("address") != null || !edit) so.address = b.str("address");
        if (b.integer("placeId") != null || !edit) so.placeId = b.integer("placeId");
        if (b.integer("transportRouteId") != null || !edit) so.transportRouteId = b.integer("transportRouteId");
        if (b.integer("driverId") != null || !edit) so.driverId = b.integer("driverId");
        if (b.integer("vehicleId") != null || !edit) so.vehicleId = b.integer("vehicleId");
        if (b.str("disposition") != null || !edit) so.disposition = b.str("disposition");
        if (b.str("trailerNumber") != null || !edit) so.trailerCode = b.str("trailerNumber");
        if (b.str("trailerTruckNumber") != null || !edit) so.trailerTruckCode = b.str("trailerTruckNumber");
        if (b.str("deliveryDate") != null || !edit)
            so.deliveryDate = deliveryDate(b.str("deliveryDate"), b.integer("deliveryHour"), b.integer("deliveryMinutes"));
        if (b.get("details") != null || !edit) so.details = lines(b);
        if (so.transportTypeId == OWN) {
            so.transportRouteId = null;
            so.deliveryDate = null;
        }
    }

    /** The date's day with the given hour and minutes; null if the date or the hour is missing. */
    static String deliveryDate(String date, Integer hour, Integer minutes) {
        LocalDate day = Store.day(date);
        if (day == null || hour == null) return null;
        if (hour < 0 || hour > 23 || minutes != null && (minutes < 0 || minutes > 59))
            throw ApiError.field("deliveryHour", "The delivery time is not valid.");
        return day.atTime(hour, minutes == null ? 0 : minutes).format(Store.FORMAT);
    }

    /** details[{articleId, quantity}] (articleId may only be in article.id); one line per article. */
    private List<Line> lines(Body b) {
        List<Line> out = new ArrayList<>();
        int nextId = s.nextLineId();
        for (Body d : b.list("details")) {
            Integer articleId = d.integer("articleId") != null ? d.integer("articleId") : d.child("article").integer("id");
            Double quantity = d.num("quantity");
            if (articleId == null) continue;
            Line same = null;
            for (Line l : out) if (l.articleId == articleId) same = l;
            if (same != null) {
                same.quantity += quantity == null ? 0 : quantity;
                continue;
            }
            Line l = new Line();
            l.id = nextId++;
            l.articleId = articleId;
            l.quantity = quantity == null ? 0 : quantity;
            Article a = s.article(articleId);
            l.price = a == null ? null : a.price;
            out.add(l);
        }
        return out;
    }

    /** 400 with field errors for what is missing or unknown. */
    private void validate(SalesOrder so, User u) {
        Errors e = new Errors();
        Partner buyer = s.partner(so.buyerId);
        Terminal terminal = s.terminal(so.terminalId);
        e.check(buyer != null && buyer.typeId == BUYER, "buyerId", "The buyer is required.");
        e.check(terminal != null, "terminalId", "The terminal is required.");
        if (terminal != null && buyer != null && terminal.domesticOnly && !buyer.domestic)
            e.add("terminalId", "This terminal serves domestic buyers only.");
        if (so.transportTypeId != OWN && so.transportTypeId != ORGANIZED)
            e.add("transportTypeId", "The transport type is required.");
        else if (terminal != null && !terminal.supportedTransportType.contains(so.transportTypeId))
            e.add("transportTypeId", "The terminal does not offer this transport type.");
        if (so.transportTypeId == OWN) {
            e.check(s.driver(so.driverId) != null, "driverId", "The driver is required.");
            e.check(s.vehicle(so.vehicleId) != null, "vehicleId", "The vehicle is required.");
        }
        if (so.transportTypeId == ORGANIZED) {
            e.check(so.deliveryDate != null, "deliveryDate", "The delivery date and time are required.");
            Route r = s.route(so.transportRouteId);
            if (so.transportRouteId != null && (r == null || r.terminalId != so.terminalId))
                e.add("transportRouteId", "The route does not belong to the terminal.");
            else if (so.transportRouteId == null && !isClient(u)) e.add("transportRouteId", "The route is required.");
        }
        e.check(s.place(so.placeId) != null, "placeId", "The delivery place is required.");
        e.check(so.address != null, "address", "The address is required.");
        if (so.details.isEmpty()) e.add("details", "Add at least one article.");
        for (Line l : so.details) {
            if (s.article(l.articleId) == null) e.add("details", "Article " + l.articleId + " does not exist.");
            else if (l.quantity <= 0) e.add("details", "The quantity of " + s.article(l.articleId).title + " must be above 0.");
        }
        e.throwIfAny();
    }

    /** A buyer with a daily limit may order at most that much value per day. */
    private void checkDailyLimit(SalesOrder so) {
        Partner buyer = s.partner(so.buyerId);
        if (buyer.dailyLimit == null) return;
        LocalDate today = LocalDate.now();
        double sum = s.total(so);
        for (SalesOrder other : s.salesOrders.values())
            if (other.id != so.id && other.buyerId == so.buyerId && other.statusId != SO_CANCELED && today.equals(Store.day(other.createdOn)))
                sum += s.total(other);
        if (sum > buyer.dailyLimit)
            throw new ApiError(400, String.format(Locale.ROOT, "The daily limit of %.2f for %s is exceeded.", buyer.dailyLimit, buyer.name));
    }

    private static int source(Req req) {
        String platform = req.header("Platform");
        return "2".equals(platform) ? SOURCE_ANDROID : "1".equals(platform) ? SOURCE_APPLE : SOURCE_WEB;
    }

    private SalesOrder newOrder(Req req) {
        if (!salesAccess(req.user)) throw new ApiError(403, "This user cannot order.");
        SalesOrder so = new SalesOrder();
        so.id = Store.nextId(s.salesOrders);
        so.externalId = s.nextExternalId(true);
        so.statusId = SO_APPROVED;
        so.createdOn = Store.now();
        so.createdBy = req.user.username;
        so.source = source(req);
        return so;
    }

    private Reply create(Req req) {
        SalesOrder so = newOrder(req);
        fill(so, req.body(), req.user, false);
        validate(so, req.user);
        checkDailyLimit(so);
        s.salesOrders.put(so.id, so);
        s.salesOrderEvent(req.user, so, "created");
        return Reply.json(views.salesOrder(so, req.user));
    }

    private Reply edit(Req req) {
        Body b = req.body();
        Integer id = b.integer("salesOrderId");
        if (id == null) throw ApiError.field("salesOrderId", "The sales order is required.");
        SalesOrder old = find(id, req.user);
        if (!canEditOrder(s, req.user, old)) throw new ApiError(400, "This sales order can no longer be edited.");
        SalesOrder so = Http.GSON.fromJson(Http.GSON.toJson(old), SalesOrder.class);
        fill(so, b, req.user, true);
        validate(so, req.user);
        checkDailyLimit(so);
        s.salesOrders.put(so.id, so);
        s.salesOrderEvent(req.user, so, "changed");
        return Reply.json(views.salesOrder(so, req.user));
    }

    /** The same body as create, often partial: answers the sums of what it can, never an error. */
    private Reply estimatedTotal(Req req) {
        SalesOrder so = new SalesOrder();
        try {
            fill(so, req.body(), req.user, false);
        } catch (ApiError ignored) {
            // a half-typed value: sum what was read so far
        }
        so.details.removeIf(l -> l.price == null || l.quantity <= 0);
        double transport = s.transportPrice(so);
        return Reply.json(obj("total", Http.round2(s.linesTotal(so.details) + transport), "transportprice", transport));
    }

    /** {salesOrderId, deliveryDate, deliveryHour, deliveryMinutes}: a new approved order with the same lines. */
    private Reply cloneOrder(Req req) {
        Body b = req.body();
        Integer id = b.integer("salesOrderId");
        if (id == null) throw ApiError.field("salesOrderId", "The sales order is required.");
        SalesOrder from = find(id, req.user);
        SalesOrder so = newOrder(req);
        so.buyerId = from.buyerId;
        so.terminalId = from.terminalId;
        so.transportTypeId = from.transportTypeId;
        so.transportRouteId = from.transportRouteId;
        so.placeId = from.placeId;
        so.address = from.address;
        so.driverId = from.driverId;
        so.vehicleId = from.vehicleId;
        so.disposition = from.disposition;
        so.trailerCode = from.trailerCode;
        so.trailerTruckCode = from.trailerTruckCode;
        so.isTrader = from.isTrader;
        so.details = new ArrayList<>();
        int nextId = s.nextLineId();
        for (Line l : from.details) {
            Line c = new Line();
            c.id = nextId++;
            c.articleId = l.articleId;
            c.quantity = l.quantity;
            c.price = s.article(l.articleId).price;
            so.details.add(c);
        }
        if (so.transportTypeId == ORGANIZED) {
            so.deliveryDate = deliveryDate(b.str("deliveryDate"), b.integer("deliveryHour"), b.integer("deliveryMinutes"));
            new Errors().check(so.deliveryDate != null, "deliveryDate", "The delivery date and time are required.").throwIfAny();
        }
        validate(so, req.user);
        checkDailyLimit(so);
        s.salesOrders.put(so.id, so);
        s.salesOrderEvent(req.user, so, "created as a copy of " + from.id);
        return Reply.json(views.salesOrder(so, req.user));
    }

    /** {ID}: cancels the order and its load orders that have not reached the terminal. */
    private Reply cancel(Req req) {
        Integer id = req.body().integer("ID");
        if (id == null) throw ApiError.field("id", "The sales order is required.");
        SalesOrder so = find(id, req.user);
        if (!isAdmin(req.user) && !isClient(req.user)) throw new ApiError(403, "This user cannot cancel sales orders.");
        if (!canAdminCancelOrder(s, req.user, so) && !canBuyerCancelOrder(s, req.user, so))
            throw new ApiError(400, "This sales order can no longer be canceled.");
        so.statusId = SO_CANCELED;
        for (LoadOrder lo : s.loadOrdersOf(so))
            if (beforeTerminal(lo)) {
                lo.statusId = LO_CANCELED;
                s.loadOrderEvent(req.user, lo, "canceled with its sales order");
            }
        s.salesOrderEvent(req.user, so, "canceled");
        return Reply.json(true);
    }
}
