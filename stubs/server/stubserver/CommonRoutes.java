// Part of the stand-in for the app's REST backend (stubs/server), not of the app.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.Http.ApiError;
import stubserver.Http.Body;
import stubserver.Http.Reply;
import stubserver.Http.Req;
import stubserver.Model.Limit;
import stubserver.Model.LoadOrder;
import stubserver.Model.Notification;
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
import java.util.TreeSet;

import static stubserver.Http.obj;
import static stubserver.Rules.*;

/** api/common/*: look-up lists, limits, notifications and settings. */
final class CommonRoutes {
    private final Store s;
    private final Views views;

    CommonRoutes(Store s) {
        this.s = s;
        this.views = new Views(s);
    }

    void register(Http.Router r) {
        r.get("api/common/terminals", this::terminals);
        r.get("api/common/places", req -> Reply.json(Http.arr(s.places.values(), p -> views.place(p.id))));
        r.get("api/common/product-groups", req -> Reply.json(s.productGroups));
        r.get("api/common/routes", this::routes);
        r.get("api/common/loadorders", this::loadOrderLists);
        r.get("api/common/salesorders", this::salesOrderLists);
        r.get("api/common/limit", this::ownLimit);
        r.get("api/common/check-limit/{partnerid}", this::checkLimit);
        r.get("api/common/client-usage-sortby", req -> Reply.json(ReportsRoutes.sortColumns()));
        r.get("api/common/notifications", this::notifications);
        r.get("api/common/unread-notifications", this::unread);
        r.post("api/common/update-settings", this::updateSettings);
    }

    /** Every terminal, except that foreign clients do not see domestic-only ones. */
    private Reply terminals(Req req) {
        Partner p = s.partner(req.user.partnerId);
        List<Terminal> list = new ArrayList<>();
        for (Terminal t : s.terminals.values())
            if (!(t.domesticOnly && isClient(req.user) && p != null && !p.domestic)) list.add(t);
        return Reply.json(Http.arr(list, t -> views.terminal(t.id)));
    }

    /** page, size, term, terminalId (0 or absent = every terminal) -> {routes, total}. */
    private Reply routes(Req req) {
        Integer terminalId = req.qInt("terminalId");
        String term = req.q("term");
        List<Route> list = new ArrayList<>();
        for (Route r : s.routes.values())
            if ((terminalId == null || terminalId == 0 || r.terminalId == terminalId) && Http.matches(term, r.title, r.externalId))
                list.add(r);
        return Reply.json(Http.paged("routes", list, req, views::route));
    }

    private static JsonArray statuses(String[] names) {
        JsonArray a = new JsonArray();
        for (int i = 1; i < names.length; i++) a.add(Http.keyValue(i, names[i]));
        return a;
    }

    private static JsonObject lists(TreeSet<Integer> years, String[] statuses) {
        years.add(LocalDate.now().getYear());
        return obj("years", new ArrayList<>(years.descendingSet()), "statuses", statuses(statuses),
                "transportTypes", statuses(TRANSPORT_TYPES));
    }

    /** {years (of the orders the caller sees, and this year), statuses, transportTypes}. */
    private Reply loadOrderLists(Req req) {
        TreeSet<Integer> years = new TreeSet<>();
        for (LoadOrder lo : s.loadOrders.values()) if (s.sees(req.user, lo)) years.add(Store.year(lo.createdOn));
        return Reply.json(lists(years, LO_STATUSES));
    }

    private Reply salesOrderLists(Req req) {
        TreeSet<Integer> years = new TreeSet<>();
        for (SalesOrder so : s.salesOrders.values()) if (s.sees(req.user, so)) years.add(Store.year(so.createdOn));
        return Reply.json(lists(years, SO_STATUSES));
    }

    private Reply ownLimit(Req req) {
        Partner p = s.partner(req.user.partnerId);
        if (p == null) throw new ApiError(404, "The user has no partner.");
        return Reply.json(obj("limit", limit(p)));
    }

    private Reply checkLimit(Req req) {
        Partner p = s.partner(req.pathInt("partnerid"));
        if (p == null || !s.seesPartner(req.user, p.id)) throw new ApiError(404, "No such partner.");
        return Reply.json(obj("limit", limit(p)));
    }

    /**
     * A partner's funds: warranty (0 once expired) + payments + approved credit - balance - pending
     * orders (what is left to load on open sales orders, and load orders not yet out of the terminal).
     * dailyLimit (absent when none is set) is the partner's current one, as set through api/partners.
     */
    JsonObject limit(Partner p) {
        Limit l = s.limits.get(p.id);
        if (l == null) l = new Limit();
        double pendingSales = 0, pendingLoads = 0, pendingProof = 0;
        for (SalesOrder so : s.salesOrders.values()) if (so.buyerId == p.id) pendingSales += s.remainingValue(so);
        for (LoadOrder lo : s.loadOrders.values()) {
            if (s.salesOrder(lo).buyerId != p.id || canceled(lo)) continue;
            if (lo.statusId < LO_EXIT) pendingLoads += s.linesTotal(lo.details);
            else if (lo.statusId == LO_EXIT) pendingProof += s.linesTotal(lo.details);
        }
        double pending = Http.round2(pendingSales + pendingLoads);
        LocalDate expires = Store.day(l.warrantyExpirationDate);
        boolean expired = expires != null && expires.isBefore(LocalDate.now());
        double withoutCredit = Http.round2((expired ? 0 : l.warranty) + l.payments - l.currentBalance - pending);
        double available = Http.round2(withoutCredit + l.approvedCredit);
        List<String> messages = new ArrayList<>();
        if (l.dueAmount > 0) messages.add(String.format(Locale.ROOT, "An overdue amount of %.2f is to be paid.", l.dueAmount));
        if (expired) messages.add("The warranty expired on " + l.warrantyExpirationDate.substring(0, 10) + ".");
        if (available < 0) messages.add("The available funds are used up.");
        String today = LocalDate.now().atStartOfDay().format(Store.FORMAT);
        return obj("warranty", l.warranty, "warrantyType", l.warrantyType, "warrantyExpirationDate", l.warrantyExpirationDate,
                "warrantyExpired", expired, "currentBalance", l.currentBalance, "pendingOrderTotal", pending,
                "pendingSalesOrderTotal", Http.round2(pendingSales), "pendingLoadOrderTotal", Http.round2(pendingLoads),
                "pendingPaymentTotal", l.payments, "pendingProofTotal", Http.round2(pendingProof),
                "availableFunds", available, "availableFundsWithoutCredit", withoutCredit, "approvedCredit", l.approvedCredit,
                "payments", l.payments, "dueAmount", l.dueAmount, "validationMessages", messages,
                "referentDate", l.referentDate != null ? l.referentDate : today, "nextDate", l.nextDate != null ? l.nextDate : today,
                "requestedAmount", l.requestedAmount, "bonus", l.bonus, "today", today, "dailyLimit", p.dailyLimit);
    }

    /** Page, Size, Term -> {notifications, total}, newest first; the listed ones become read. */
    private Reply notifications(Req req) {
        String term = req.q("Term");
        List<Notification> mine = new ArrayList<>();
        for (Notification n : s.notifications.values())
            if (n.userId == req.user.id && Http.matches(term, n.title, n.message)) mine.add(n);
        mine.sort(Comparator.comparing((Notification n) -> n.createdOn).thenComparing(n -> n.id).reversed());
        List<Notification> page = Http.page(mine, req.page(), req.size());
        JsonArray items = Http.arr(page, n -> obj("id", n.id, "objectId", n.objectId, "objectType", n.objectType,
                "createdOn", n.createdOn, "title", n.title, "message", n.message, "read", n.read));
        for (Notification n : page) n.read = true;
        return Reply.json(obj("notifications", items, "total", mine.size()));
    }

    private Reply unread(Req req) {
        int count = 0;
        for (Notification n : s.notifications.values()) if (n.userId == req.user.id && !n.read) count++;
        return Reply.json(count);
    }

    /** {Enabled, Silent}; an absent one stays as it was. */
    private Reply updateSettings(Req req) {
        Body b = req.body();
        User u = req.user;
        if (b.bool("Enabled") != null) u.notificationsEnabled = b.bool("Enabled");
        if (b.bool("Silent") != null) u.notificationsSilent = b.bool("Silent");
        return Reply.json(true);
    }
}
