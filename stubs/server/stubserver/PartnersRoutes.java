// Part of the stand-in for the app's REST backend (stubs/server), not of the app.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.Http.ApiError;
import stubserver.Http.Body;
import stubserver.Http.Reply;
import stubserver.Http.Req;
import stubserver.Model.Article;
import stubserver.Model.Category;
import stubserver.Model.Driver;
import stubserver.Model.Limit;
import stubserver.Model.Partner;
import stubserver.Model.Route;
import stubserver.Model.Vehicle;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Http.obj;
import static stubserver.Rules.*;

/** Master data: api/partners*, api/drivers, api/vehicles, api/transporterRoutes, api/articles*. */
final class PartnersRoutes {
    private final Store s;
    private final Views views;

    PartnersRoutes(Store s) {
        this.s = s;
        this.views = new Views(s);
    }

    void register(Http.Router r) {
        r.get("api/partners", this::partners);
        r.get("api/partners/{id}/allowed-credit", this::allowedCredit);
        r.post("api/partners/approve-credit", this::approveCredit);
        r.post("api/partners/set-daily-limit", this::setDailyLimit);
        r.post("api/partners/remove-daily-limit", this::removeDailyLimit);
        r.get("api/drivers", this::drivers);
        r.get("api/vehicles", this::vehicles);
        r.get("api/transporterRoutes", this::transporterRoutes);
        r.get("api/articles", this::articles);
        r.get("api/articles/categories", this::categories);
    }

    /** page, size, term, type (1 buyer, 2 transporter), externalId, origin (true domestic) -> {partners, total}. */
    private Reply partners(Req req) {
        Integer type = req.qInt("type"), externalId = req.qInt("externalId");
        Boolean domestic = req.qBool("origin");
        String term = req.q("term");
        List<Partner> list = new ArrayList<>();
        for (Partner p : s.partners.values())
            if (s.seesPartner(req.user, p.id) && (type == null || p.typeId == type) && (externalId == null || externalId.equals(p.externalId))
                    && (domestic == null || p.domestic == domestic) && Http.matches(term, p.name, p.nameAlt, p.externalId, p.taxNumber))
                list.add(p);
        list.sort(Comparator.comparing(p -> p.name));
        return Reply.json(Http.paged("partners", list, req, views::partner));
    }

    private Partner buyer(Integer id) {
        Partner p = s.partner(id);
        if (p == null || p.typeId != BUYER) throw ApiError.field("partnerId", "No such buyer.");
        return p;
    }

    private Limit limit(Partner p) {
        return s.limits.computeIfAbsent(p.id, id -> {
            Limit l = new Limit();
            l.partnerId = id;
            return l;
        });
    }

    private static void mayApproveCredit(Req req) {
        if (!req.user.canApproveCredit) throw new ApiError(403, "This user cannot approve credit.");
    }

    /** {allowedCredit, alreadyApproved} for users who may approve credit. */
    private Reply allowedCredit(Req req) {
        mayApproveCredit(req);
        Partner p = s.partner(req.pathInt("id"));
        if (p == null || p.typeId != BUYER) throw new ApiError(404, "No such buyer.");
        Limit l = limit(p);
        return Reply.json(obj("allowedCredit", l.allowedCredit, "alreadyApproved", l.approvedCredit));
    }

    /** {partnerId, amount (text), note}: adds to the partner's approved credit, up to what is allowed. */
    private Reply approveCredit(Req req) {
        mayApproveCredit(req);
        Body b = req.body();
        Limit l = limit(buyer(b.integer("partnerId")));
        Double amount = b.num("amount");
        if (amount == null || amount <= 0) throw ApiError.field("amount", "The amount must be a number above 0.");
        if (l.approvedCredit + amount > l.allowedCredit)
            throw ApiError.field("amount", "At most " + Http.round2(l.allowedCredit - l.approvedCredit) + " can still be approved.");
        l.approvedCredit = Http.round2(l.approvedCredit + amount);
        return Reply.json(true);
    }

    private static void staffOnly(Req req) {
        if (!staff(req.user)) throw new ApiError(403, "Only staff set daily limits.");
    }

    /** {partnerId, dailyLimit (text)}. */
    private Reply setDailyLimit(Req req) {
        staffOnly(req);
        Body b = req.body();
        Partner p = buyer(b.integer("partnerId"));
        Double limit = b.num("dailyLimit");
        if (limit == null || limit <= 0) throw ApiError.field("dailyLimit", "The daily limit must be a number above 0.");
        p.dailyLimit = limit;
        return Reply.json(true);
    }

    /** {partnerId}. */
    private Reply removeDailyLimit(Req req) {
        staffOnly(req);
        buyer(req.body().integer("partnerId")).dailyLimit = null;
        return Reply.json(true);
    }

    /** page, size, term, externalId, active -> {drivers, total}; clients and transporters see their own. */
    private Reply drivers(Req req) {
        Integer externalId = req.qInt("externalId");
        Boolean active = req.qBool("active");
        String term = req.q("term");
        List<Driver> list = new ArrayList<>();
        for (Driver d : s.drivers.values())
            if (s.seesPartner(req.user, d.partnerId) && (externalId == null || externalId.equals(d.externalId))
                    && (active == null || d.active == active)
                    && Http.matches(term, d.name, d.number, d.externalId, d.identityCard, d.passportNumber))
                list.add(d);
        return Reply.json(Http.paged("drivers", list, req, d -> views.driver(d.id)));
    }

    /** page, size, term, externalId -> {vehicles, total}; clients and transporters see their own. */
    private Reply vehicles(Req req) {
        Integer externalId = req.qInt("externalId");
        String term = req.q("term");
        List<Vehicle> list = new ArrayList<>();
        for (Vehicle v : s.vehicles.values())
            if (s.seesPartner(req.user, v.partnerId) && (externalId == null || externalId.equals(v.externalId))
                    && Http.matches(term, v.code, v.title, v.externalId))
                list.add(v);
        return Reply.json(Http.paged("vehicles", list, req, v -> views.vehicle(v.id)));
    }

    /** page, size, term, terminalId -> {transporterRoutes, total}. */
    private Reply transporterRoutes(Req req) {
        Integer terminalId = req.qInt("terminalId");
        String term = req.q("term");
        List<Route> list = new ArrayList<>();
        for (Route r : s.routes.values())
            if ((terminalId == null || terminalId == 0 || r.terminalId == terminalId) && Http.matches(term, r.title, r.externalId))
                list.add(r);
        return Reply.json(Http.paged("transporterRoutes", list, req, views::route));
    }

    /** page, size, term, domestic, partnerId (every buyer may buy every article) -> {articles, total}. */
    private Reply articles(Req req) {
        Boolean domestic = req.qBool("domestic");
        String term = req.q("term");
        List<Article> list = new ArrayList<>();
        for (Article a : s.articles.values())
            if ((domestic == null || a.domestic == domestic) && Http.matches(term, a.title, a.externalId)) list.add(a);
        return Reply.json(Http.paged("articles", list, req, views::article));
    }

    /** domestic, type, partnerId, preview, terminalId -> the category tree of that terminal. */
    private Reply categories(Req req) {
        Boolean domestic = req.qBool("domestic");
        Integer type = req.qInt("type"), terminalId = req.qInt("terminalId");
        JsonArray out = new JsonArray();
        for (Category c : s.categories)
            if (terminalId == null || terminalId == 0 || c.terminals == null || c.terminals.contains(terminalId))
                out.add(category(c, domestic, type));
        return Reply.json(out);
    }

    /** A node with non-null categories and articles, as the app needs on every level. */
    private JsonObject category(Category c, Boolean domestic, Integer type) {
        JsonArray children = new JsonArray(), articles = new JsonArray();
        for (Category child : c.categories) children.add(category(child, domestic, type));
        for (int id : c.articles) {
            Article a = s.article(id);
            if (a != null && (domestic == null || a.domestic == domestic) && (type == null || type.equals(a.type)))
                articles.add(views.article(a));
        }
        return obj("id", c.id, "parentId", c.parentId, "title", c.title, "categories", children, "articles", articles);
    }
}
