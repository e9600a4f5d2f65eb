// Part of the stand-in for the app's REST backend (stubs/server), not of the app.
package stubserver;

import com.google.gson.JsonArray;
import stubserver.Http.ApiError;
import stubserver.Http.Body;
import stubserver.Http.Errors;
import stubserver.Http.Part;
import stubserver.Http.Reply;
import stubserver.Http.Req;
import stubserver.Model.Driver;
import stubserver.Model.Line;
import stubserver.Model.LoadOrder;
import stubserver.Model.Partner;
import stubserver.Model.SalesOrder;
import stubserver.Model.User;
import stubserver.Model.Vehicle;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.Http.obj;
import static stubserver.Rules.*;

/** api/loadorders*: lists, details, files, statistics and the load-order commands. */
final class LoadOrdersRoutes {
    private final Store s;
    private final Views views;

    LoadOrdersRoutes(Store s) {
        this.s = s;
        this.views = new Views(s);
    }

    void register(Http.Router r) {
        r.get("api/loadorders", req -> list(req, false));
        r.get("api/loadorders/pending", req -> list(req, true));
        r.get("api/loadorders/statistics", this::statistics);
        r.get("api/loadorders/{orderId}", req -> Reply.json(views.loadOrder(find(req.pathInt("orderId"), req.user), req.user)));
        r.open("GET", "api/loadorders/{orderId}/driver/{driver}", this::forDriver);
        r.get("api/loadorders/{orderId}/image", this::image);
        r.get("api/loadorders/document/{ID}", this::document);
        r.post("api/loadorders", this::create);
        r.post("api/loadorders/assign-to-transporter", this::assign);
        r.post("api/loadorders/accept-by-transporter", this::accept);
        r.post("api/loadorders/cancel-by-transporter", req -> cancel(req, true));
        r.post("api/loadorders/cancel", req -> cancel(req, false));
        r.post("api/loadorders/change-vehicle-meta", this::changeVehicleMeta);
        r.post("api/loadorders/mark-as-delivered", this::markAsDelivered);
    }

    private LoadOrder find(Integer id, User u) {
        LoadOrder lo = id == null ? null : s.loadOrders.get(id);
        if (lo == null || !s.sees(u, lo)) throw new ApiError(404, "No such load order.");
        return lo;
    }

    /**
     * page, size, from, to, buyerId, statusId, transporterId, transportTypeId, externalId, year,
     * terminalId -> {orders, total}, newest first. Pending: only those not delivered or canceled.
     */
    private Reply list(Req req, boolean pending) {
        Integer buyer = req.qInt("buyerId"), status = req.qInt("statusId"), transporter = req.qInt("transporterId"),
                type = req.qInt("transportTypeId"), number = req.qInt("externalId"), year = req.qInt("year"),
                terminal = req.qInt("terminalId");
        LocalDate from = req.qDay("from"), to = req.qDay("to");
        List<LoadOrder> list = new ArrayList<>();
        for (LoadOrder lo : s.loadOrders.values()) {
            SalesOrder so = s.salesOrder(lo);
            if (!s.sees(req.user, lo) || pending && lo.statusId > LO_EXIT) continue;
            if (buyer != null && so.buyerId != buyer || status != null && lo.statusId != status) continue;
            if (transporter != null && !transporter.equals(lo.transporterId) || type != null && so.transportTypeId != type) continue;
            if (number != null && !number.equals(lo.externalId) || year != null && Store.year(lo.createdOn) != year) continue;
            if (terminal != null && so.terminalId != terminal) continue;
            if (Store.within(lo.createdOn, from, to)) list.add(lo);
        }
        list.sort(Comparator.comparing((LoadOrder lo) -> lo.createdOn).thenComparing(lo -> lo.id).reversed());
        return Reply.json(Http.paged("orders", list, req, lo -> views.loadOrder(lo, req.user)));
    }

    /**
     * {stats: [{amount, period, future}]} over the orders the caller sees: the last five months up to
     * this one (value of the load orders created then) and the next two (value still to load on open
     * sales orders to be delivered then).
     */
    private Reply statistics(Req req) {
        YearMonth now = YearMonth.now();
        JsonArray stats = new JsonArray();
        for (int i = -4; i <= 2; i++) {
            YearMonth month = now.plusMonths(i);
            double amount = 0;
            if (i <= 0) {
                for (LoadOrder lo : s.loadOrders.values())
                    if (s.sees(req.user, lo) && !canceled(lo) && month.equals(YearMonth.from(Store.parse(lo.createdOn))))
                        amount += s.linesTotal(lo.details);
            } else {
                for (SalesOrder so : s.salesOrders.values())
                    if (s.sees(req.user, so) && so.deliveryDate != null && month.equals(YearMonth.from(Store.parse(so.deliveryDate))))
                        amount += s.remainingValue(so);
            }
            stats.add(obj("amount", Http.round2(amount), "period", month.format(DateTimeFormatter.ofPattern("MM/yyyy")), "future", i > 0));
        }
        return Reply.json(obj("stats", stats));
    }

    /** Without login: the order (by id or number) if the driver (by number or identity card) drives it. */
    private Reply forDriver(Req req) {
        String order = req.path.get("orderId"), who = req.path.get("driver");
        for (LoadOrder lo : s.loadOrders.values()) {
            if (!order.equals(String.valueOf(lo.id)) && !order.equals(String.valueOf(lo.externalId))) continue;
            Driver d = s.driver(lo.driverId);
            if (d != null && (who.equals(String.valueOf(d.number)) || who.equalsIgnoreCase(String.valueOf(d.identityCard))))
                return Reply.json(views.loadOrder(lo, null));
        }
        throw new ApiError(400, "No load order " + order + " for driver " + who + ".");
    }

    private Reply image(Req req) {
        LoadOrder lo = find(req.pathInt("orderId"), req.user);
        if (lo.photo != null) return Reply.file(lo.photoType, "delivery-" + lo.externalId + ext(lo.photoType), lo.photo);
        throw new ApiError(404, "This load order has no delivery photo.");
    }

    private static String ext(String type) {
        return type.contains("png") ? ".png" : type.contains("jpeg") || type.contains("jpg") ? ".jpg" : "";
    }

    /** The delivery note: a PDF made of the order's data. */
    private Reply document(Req req) {
        LoadOrder lo = find(req.pathInt("ID"), req.user);
        if (!canDownloadDocument(req.user, lo)) throw new ApiError(400, "The document exists once the order has left the terminal.");
        SalesOrder so = s.salesOrder(lo);
        Partner buyer = s.partner(so.buyerId), transporter = s.partner(lo.transporterId);
        Driver driver = s.driver(lo.driverId);
        Vehicle vehicle = s.vehicle(lo.vehicleId);
        List<String> text = new ArrayList<>(Arrays.asList(
                "DELIVERY NOTE - load order " + lo.externalId,
                "",
                "Sales order: " + so.id + "    Status: " + text(LO_STATUSES, lo.statusId),
                "Terminal: " + s.terminal(so.terminalId).title + "    Transport: " + text(TRANSPORT_TYPES, so.transportTypeId),
                "Buyer: " + buyer.name + ", " + buyer.address,
                "Delivery: " + s.place(so.placeId).title + ", " + so.address,
                "Transporter: " + (transporter == null ? "-" : transporter.name),
                "Driver: " + (driver == null ? "-" : driver.name) + "    Vehicle: " + (vehicle == null ? "-" : vehicle.code)
                        + "    Trailer: " + (lo.trailerCode == null ? "-" : lo.trailerCode),
                "Created: " + lo.createdOn + "    Exit: " + lo.exitDate,
                "Empty weight: " + lo.emptyWeight + " kg    Exit weight: " + lo.exitWeight + " kg",
                "",
                "Articles:"));
        for (Line l : lo.details)
            text.add(String.format(Locale.ROOT, "  %s: %.2f x %.3f = %.2f t at %.2f = %.2f", s.article(l.articleId).title,
                    l.quantity, s.factor(l.articleId), l.quantity * s.factor(l.articleId), l.price, s.lineTotal(l)));
        text.add(String.format(Locale.ROOT, "Total: %.2f t, %.2f", s.totalQuantity(lo.details), s.linesTotal(lo.details)));
        return Reply.file("application/pdf", "load-order-" + lo.externalId + ".pdf", Docs.pdf(text));
    }

    // ---- commands ----

    /**
     * {salesOrderId, details[{articleId, quantity}], driverId, vehicleId, transporterId, trailerNumber,
     * trailerTruckNumber, disposition, transportRouteId, placeId}: quantities are capped at what is left on the
     * sales order lines; the route and the place go to a sales order that has none.
     */
    private Reply create(Req req) {
        Body b = req.body();
        Integer soId = b.integer("salesOrderId");
        if (soId == null) throw ApiError.field("salesOrderId", "The sales order is required.");
        SalesOrder so = s.salesOrders.get(soId);
        if (so == null || !s.sees(req.user, so)) throw new ApiError(404, "No such sales order.");
        if (!canCreateLoadOrder(s, req.user, so)) throw new ApiError(400, "No load order can be made from this sales order now.");
        Errors e = new Errors();
        List<Line> lines = new ArrayList<>();
        int nextId = s.nextLineId();
        for (Body d : b.list("details")) {
            Integer articleId = d.integer("articleId") != null ? d.integer("articleId") : d.child("article").integer("id");
            Double quantity = d.num("quantity");
            Line from = articleId == null ? null : s.line(so, articleId);
            if (from == null) {
                e.add("details", "Article " + articleId + " is not on the sales order.");
                continue;
            }
            double left = s.remaining(so, from);
            if (quantity == null || quantity <= 0 || left <= 0) {
                e.add("details", "Nothing can be loaded of " + s.article(articleId).title + ".");
                continue;
            }
            Line l = new Line();
            l.id = nextId++;
            l.articleId = articleId;
            l.quantity = Math.min(quantity, left);
            l.price = from.price;
            lines.add(l);
        }
        if (lines.isEmpty() && !e.any()) e.add("details", "Choose at least one article.");
        if (!combinable(lines)) e.add("details", "These articles cannot be combined in one load order.");
        LoadOrder lo = new LoadOrder();
        lo.driverId = b.integer("driverId") != null ? b.integer("driverId") : so.driverId;
        lo.vehicleId = b.integer("vehicleId") != null ? b.integer("vehicleId") : so.vehicleId;
        lo.transporterId = b.integer("transporterId");
        if (so.transportTypeId == OWN) {
            e.check(s.driver(lo.driverId) != null, "driverId", "The driver is required.");
            e.check(s.vehicle(lo.vehicleId) != null, "vehicleId", "The vehicle is required.");
        } else {
            e.check(lo.driverId == null || s.driver(lo.driverId) != null, "driverId", "No such driver.");
            e.check(lo.vehicleId == null || s.vehicle(lo.vehicleId) != null, "vehicleId", "No such vehicle.");
            Partner t = s.partner(lo.transporterId);
            e.check(lo.transporterId == null || t != null && t.typeId == TRANSPORTER_PARTNER, "transporterId", "No such transporter.");
        }
        e.throwIfAny();
        lo.id = Store.nextId(s.loadOrders);
        lo.externalId = s.nextExternalId(false);
        lo.salesOrderId = so.id;
        if (so.transportRouteId == null) so.transportRouteId = b.integer("transportRouteId");
        if (so.placeId == null) so.placeId = b.integer("placeId");
        lo.statusId = LO_APPROVED;
        lo.createdOn = Store.now();
        lo.createdBy = req.user.username;
        lo.details = lines;
        lo.trailerCode = b.str("trailerNumber") != null ? b.str("trailerNumber") : so.trailerCode;
        lo.trailerTruckCode = b.str("trailerTruckNumber") != null ? b.str("trailerTruckNumber") : so.trailerTruckCode;
        lo.disposition = b.str("disposition") != null ? b.str("disposition") : so.disposition;
        s.loadOrders.put(lo.id, lo);
        s.loadOrderEvent(req.user, lo, "created");
        s.refreshStatus(req.user, so);
        return Reply.json(views.loadOrder(lo, req.user));
    }

    /** The articles of one load order must all lie in one product group (no groups: anything goes). */
    private boolean combinable(List<Line> lines) {
        if (lines.size() < 2 || s.productGroups == null || s.productGroups.isEmpty()) return true;
        for (List<Integer> group : s.productGroups) {
            boolean all = true;
            for (Line l : lines) if (!group.contains(l.articleId)) all = false;
            if (all) return true;
        }
        return false;
    }

    private LoadOrder byBodyId(Req req, String key) {
        Integer id = req.body().integer(key);
        if (id == null) throw ApiError.field(key, "The load order is required.");
        return find(id, req.user);
    }

    /** {LoadOrderId, TransporterId, DriverId, VehicleId, TrailerCode, TrailerTruckCode} by an admin. */
    private Reply assign(Req req) {
        Body b = req.body();
        LoadOrder lo = byBodyId(req, "LoadOrderId");
        if (!isAdmin(req.user)) throw new ApiError(403, "Only administrators assign transporters.");
        if (!canAssignTransporter(s, req.user, lo)) throw new ApiError(400, "This load order cannot be given to a transporter now.");
        Integer transporterId = b.integer("TransporterId"), driverId = b.integer("DriverId"), vehicleId = b.integer("VehicleId");
        Partner t = s.partner(transporterId);
        Driver d = s.driver(driverId);
        Vehicle v = s.vehicle(vehicleId);
        new Errors().check(t != null && t.typeId == TRANSPORTER_PARTNER, "transporterId", "The transporter is required.")
                .check(driverId == null || d != null && d.partnerId.equals(transporterId), "driverId", "The driver does not work for this transporter.")
                .check(vehicleId == null || v != null && v.partnerId.equals(transporterId), "vehicleId", "The vehicle is not this transporter's.")
                .throwIfAny();
        lo.transporterId = transporterId;
        lo.driverId = driverId;
        lo.vehicleId = vehicleId;
        lo.trailerCode = b.str("TrailerCode");
        lo.trailerTruckCode = b.str("TrailerTruckCode");
        lo.statusId = LO_APPROVED;
        s.loadOrderEvent(req.user, lo, "given to " + t.name);
        return Reply.json(true);
    }

    /** {LoadOrderId, DriverId, VehicleId, TrailerCode, TrailerTruckCode} by the transporter it was given to. */
    private Reply accept(Req req) {
        Body b = req.body();
        LoadOrder lo = byBodyId(req, "LoadOrderId");
        if (!isTransporter(req.user)) throw new ApiError(403, "Only transporters accept load orders.");
        if (!canTransporterAccept(req.user, lo)) throw new ApiError(400, "This load order cannot be accepted now.");
        Driver d = s.driver(b.integer("DriverId"));
        Vehicle v = s.vehicle(b.integer("VehicleId"));
        new Errors().check(d != null && req.user.partnerId.equals(d.partnerId), "driverId", "Choose one of your drivers.")
                .check(v != null && req.user.partnerId.equals(v.partnerId), "vehicleId", "Choose one of your vehicles.")
                .throwIfAny();
        lo.driverId = d.id;
        lo.vehicleId = v.id;
        lo.trailerCode = b.str("TrailerCode");
        lo.trailerTruckCode = b.str("TrailerTruckCode");
        lo.statusId = LO_ACCEPTED;
        s.loadOrderEvent(req.user, lo, "accepted by the transporter");
        return Reply.json(true);
    }

    /** {ID}: canceled (staff, clients) or turned down (its transporter); its quantities go back to the sales order. */
    private Reply cancel(Req req, boolean byTransporter) {
        LoadOrder lo = byBodyId(req, "ID");
        if (byTransporter) {
            if (!isTransporter(req.user)) throw new ApiError(403, "Only transporters turn load orders down.");
            if (!canTransporterReject(req.user, lo)) throw new ApiError(400, "This load order cannot be turned down now.");
            lo.statusId = LO_CANCELED_BY_TRANSPORTER;
        } else {
            if (!salesAccess(req.user)) throw new ApiError(403, "This user cannot cancel load orders.");
            if (!canCancelOrder(req.user, lo)) throw new ApiError(400, "This load order cannot be canceled now.");
            lo.statusId = LO_CANCELED;
        }
        s.loadOrderEvent(req.user, lo, byTransporter ? "turned down by the transporter" : "canceled");
        s.refreshStatus(req.user, s.salesOrder(lo));
        return Reply.json(true);
    }

    /** {loadOrderId, vehicleId, trailerCode, trailerTruckCode, driverId?, transporterId?}. */
    private Reply changeVehicleMeta(Req req) {
        Body b = req.body();
        LoadOrder lo = byBodyId(req, "loadOrderId");
        if (!staff(req.user) && !isClient(req.user)) throw new ApiError(403, "This user cannot change the vehicle.");
        if (!canChangeVehicleMeta(req.user, lo) && !canClientChangeVehicleMeta(s, req.user, lo))
            throw new ApiError(400, "The vehicle of this load order cannot be changed now.");
        Integer vehicleId = b.integer("vehicleId"), driverId = b.integer("driverId"), transporterId = b.integer("transporterId");
        new Errors().check(s.vehicle(vehicleId) != null, "vehicleId", "The vehicle is required.")
                .check(driverId == null || s.driver(driverId) != null, "driverId", "No such driver.")
                .check(transporterId == null || s.partner(transporterId) != null, "transporterId", "No such transporter.")
                .throwIfAny();
        lo.vehicleId = vehicleId;
        if (driverId != null) lo.driverId = driverId;
        if (transporterId != null) lo.transporterId = transporterId;
        lo.trailerCode = b.str("trailerCode");
        lo.trailerTruckCode = b.str("trailerTruckCode");
        return Reply.json(true);
    }

    /** multipart: "model" = {LoadOrderId, Longitude, Latitude} (kept as sent), "filename" = the photo. */
    private Reply markAsDelivered(Req req) {
        Map<String, Part> parts = Http.multipart(req);
        Part model = parts.get("model");
        if (model == null) throw ApiError.field("model", "The model part is required.");
        Body b = Body.parse(new String(model.bytes, StandardCharsets.UTF_8));
        Integer id = b.integer("LoadOrderId");
        if (id == null) throw ApiError.field("loadOrderId", "The load order is required.");
        LoadOrder lo = find(id, req.user);
        if (!canMarkAsDelivered(req.user, lo)) throw new ApiError(400, "Only an order that has left the terminal can be delivered.");
        Part photo = parts.get("filename");
        if (photo == null) for (Part p : parts.values()) if (p.fileName != null) photo = p;
        new Errors().check(photo != null && photo.bytes.length > 0, "filename", "The photo is required.")
                .check(b.num("Latitude") != null && b.num("Longitude") != null, "location", "The location is required.")
                .throwIfAny();
        lo.photo = photo.bytes;
        lo.photoType = photo.type != null ? photo.type : "image/jpeg";
        lo.latitude = b.num("Latitude");
        lo.longitude = b.num("Longitude");
        lo.statusId = LO_DELIVERED;
        s.loadOrderEvent(req.user, lo, "delivered");
        s.refreshStatus(req.user, s.salesOrder(lo));
        return Reply.json(true);
    }
}
