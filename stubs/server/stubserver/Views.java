// Part of the stand-in for the app's REST backend (stubs/server), not of the app.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.Model.Article;
import stubserver.Model.Driver;
import stubserver.Model.Line;
import stubserver.Model.LoadOrder;
import stubserver.Model.Partner;
import stubserver.Model.Route;
import stubserver.Model.SalesOrder;
import stubserver.Model.User;

import java.util.List;

import static stubserver.Http.GSON;
import static stubserver.Http.obj;
import static stubserver.Rules.*;

/** The JSON the app reads for each entity (keys as in the app's Modules/*.java). */
final class Views {
    private final Store s;

    Views(Store s) {
        this.s = s;
    }

    /** PartnerModel, also used where a BuyerModel or TransporterModel {id, name} is read. */
    JsonObject partner(Partner p) {
        if (p == null) return null;
        JsonObject o = GSON.toJsonTree(p).getAsJsonObject();
        o.remove("typeId");
        o.add("type", Http.keyValue(p.typeId, text(PARTNER_TYPES, p.typeId)));
        if (p.typeId == TRANSPORTER_PARTNER) o.add("transporterStatus", Http.keyValue(1, "Active"));
        return o;
    }

    JsonObject vehicle(Integer id) {
        Model.Vehicle v = s.vehicle(id);
        return v == null ? null : GSON.toJsonTree(v).getAsJsonObject();
    }

    JsonObject driver(Integer id) {
        Driver d = s.driver(id);
        if (d == null) return null;
        JsonObject o = GSON.toJsonTree(d).getAsJsonObject();
        o.remove("vehicleId");
        JsonObject v = vehicle(d.vehicleId);
        if (v != null) o.add("vehicle", v);
        return o;
    }

    JsonObject terminal(Integer id) {
        Model.Terminal t = s.terminal(id);
        return t == null ? null : GSON.toJsonTree(t).getAsJsonObject();
    }

    JsonObject place(Integer id) {
        Model.Place p = s.place(id);
        return p == null ? null : GSON.toJsonTree(p).getAsJsonObject();
    }

    /** RouteModel/TransportRouteModel; state and createdBy are numbers, which both read. */
    JsonObject route(Route r) {
        return r == null ? null : GSON.toJsonTree(r).getAsJsonObject();
    }

    JsonObject article(Article a) {
        return a == null ? null : GSON.toJsonTree(a).getAsJsonObject();
    }

    /** UserLoginModel (login answer). */
    JsonObject loginUser(User u, String token) {
        return obj("id", u.id, "username", u.username, "typeId", u.typeId, "canApproveCredit", u.canApproveCredit,
                "partner", partner(s.partner(u.partnerId)), "token", token);
    }

    /** UserModel (user-info): the type as {key, value}. */
    JsonObject userInfo(User u) {
        return obj("id", u.id, "username", u.username, "type", Http.keyValue(u.typeId, text(USER_TYPES, u.typeId)),
                "partner", partner(s.partner(u.partnerId)), "active", true, "locked", false, "loginAttempts", 0,
                "createdOn", u.createdOn, "createdBy", "system");
    }

    /**
     * OrderDetailsModel: quantity in the article's unit, totalQuantity = quantity x quantityFactor,
     * price per total unit, totalPrice = totalQuantity x price; remaining* only for sales lines.
     */
    JsonObject line(Line l, SalesOrder remainingOf) {
        double factor = s.factor(l.articleId);
        JsonObject o = obj("id", l.id, "articleId", l.articleId, "article", article(s.article(l.articleId)),
                "quantity", l.quantity, "totalQuantity", Http.round2(l.quantity * factor),
                "price", l.price, "totalPrice", s.lineTotal(l));
        if (remainingOf != null) {
            double left = s.remaining(remainingOf, l);
            o.addProperty("remainingQuantity", left);
            o.addProperty("remainingTotalQuantity", Http.round2(left * factor));
        }
        return o;
    }

    JsonArray lines(List<Line> lines, SalesOrder remainingOf) {
        return Http.arr(lines, l -> line(l, remainingOf));
    }

    /**
     * The sales order as nested in a load order: it fits both SalesOrderModel (list items) and
     * OrderModel (load-order details), but carries no lines or load orders of its own.
     */
    JsonObject salesOrderHead(SalesOrder so, User u) {
        return obj("id", so.id, "externalId", so.externalId, "year", Store.year(so.createdOn),
                "statusId", so.statusId, "statusText", text(SO_STATUSES, so.statusId),
                "createdOn", so.createdOn, "createdBy", so.createdBy, "deliveryDate", so.deliveryDate,
                "buyer", partner(s.partner(so.buyerId)), "terminalId", so.terminalId, "terminal", terminal(so.terminalId),
                "transportTypeId", so.transportTypeId, "transportTypeText", text(TRANSPORT_TYPES, so.transportTypeId),
                "isOrganizedTransport", so.transportTypeId == ORGANIZED,
                "transportRouteId", so.transportRouteId, "transportRoute", route(s.route(so.transportRouteId)),
                "placeId", so.placeId, "place", place(so.placeId), "address", so.address,
                "disposition", so.disposition, "total", s.total(so), "totalQuantity", s.totalQuantity(so.details),
                "totalTransport", s.transportPrice(so), "source", so.source, "sourceText", text(SOURCES, so.source),
                "driver", driver(so.driverId), "vehicle", vehicle(so.vehicleId),
                "trailerCode", so.trailerCode, "trailerTruckCode", so.trailerTruckCode,
                "CanBuyerEditOrder", isClient(u) && canEditOrder(s, u, so));
    }

    /** OrderModel of a sales order (list item and details), with its lines, load orders and flags. */
    JsonObject salesOrder(SalesOrder so, User u) {
        JsonObject o = salesOrderHead(so, u);
        o.add("details", lines(so.details, so));
        o.add("loadOrders", Http.arr(s.loadOrdersOf(so), lo -> loadOrder(lo, u)));
        o.addProperty("canEditOrder", canEditOrder(s, u, so));
        o.addProperty("canAdminCancelOrder", canAdminCancelOrder(s, u, so));
        o.addProperty("canBuyerCancelOrder", canBuyerCancelOrder(s, u, so));
        o.addProperty("canCreateLoadOrder", canCreateLoadOrder(s, u, so));
        o.addProperty("CanCloneOrder", canCloneOrder(u));
        return o;
    }

    /**
     * A load order, as LoadOrderModel (details) and as an OrderModel list item: both read the same
     * keys, and list items need salesOrder{buyer, transportTypeText}.
     */
    JsonObject loadOrder(LoadOrder lo, User u) {
        SalesOrder so = s.salesOrder(lo);
        JsonObject o = obj("id", lo.id, "externalId", lo.externalId, "year", Store.year(lo.createdOn),
                "statusId", lo.statusId, "statusText", text(LO_STATUSES, lo.statusId),
                "createdOn", lo.createdOn, "createdBy", lo.createdBy, "entryDate", lo.entryDate,
                "measureDate", lo.measureDate, "loadStartDate", lo.loadStartDate, "loadEndDate", lo.loadEndDate,
                "exitDate", lo.exitDate, "emptyWeight", lo.emptyWeight, "exitWeight", lo.exitWeight,
                "total", s.linesTotal(lo.details), "totalQuantity", s.totalQuantity(lo.details),
                "salesOrder", salesOrderHead(so, u), "buyer", partner(s.partner(so.buyerId)),
                "terminalId", so.terminalId, "terminal", terminal(so.terminalId),
                "transportTypeId", so.transportTypeId, "transportTypeText", text(TRANSPORT_TYPES, so.transportTypeId),
                "transporter", partner(s.partner(lo.transporterId)), "driver", driver(lo.driverId),
                "vehicle", vehicle(lo.vehicleId), "trailerCode", lo.trailerCode, "trailerTruckCode", lo.trailerTruckCode,
                "disposition", lo.disposition != null ? lo.disposition : so.disposition,
                "details", lines(lo.details, null),
                "canCancelOrder", canCancelOrder(u, lo), "canTransporterAccept", canTransporterAccept(u, lo),
                "canTransporterReject", canTransporterReject(u, lo), "canAssignTransporter", canAssignTransporter(s, u, lo),
                "canDownloadDocument", canDownloadDocument(u, lo), "canMarkAsDelivered", canMarkAsDelivered(u, lo),
                "isDelivered", isDelivered(lo), "canChangeVehicleMeta", canChangeVehicleMeta(u, lo),
                "canClientChangeVehicleMeta", canClientChangeVehicleMeta(s, u, lo));
        if (isDelivered(lo)) {
            JsonObject where = obj("latitude", lo.latitude, "longitude", lo.longitude);
            o.add("metadataObject", where);
            o.addProperty("metadata", GSON.toJson(where));
            o.addProperty("proofOfDelivery", "api/loadorders/" + lo.id + "/image");
        }
        return o;
    }
}
