// Part of the stand-in for the app's REST backend (stubs/server), not of the app.
package stubserver;

import stubserver.Model.Article;
import stubserver.Model.Category;
import stubserver.Model.Driver;
import stubserver.Model.FinancialDocument;
import stubserver.Model.Limit;
import stubserver.Model.Line;
import stubserver.Model.LoadOrder;
import stubserver.Model.Notification;
import stubserver.Model.Partner;
import stubserver.Model.Place;
import stubserver.Model.Route;
import stubserver.Model.SalesOrder;
import stubserver.Model.Seed;
import stubserver.Model.Terminal;
import stubserver.Model.User;
import stubserver.Model.Vehicle;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.ToIntFunction;

import static stubserver.Rules.*;

/**
 * The in-memory data of one server, seeded from /stubserver/seed.json, plus the sums and events
 * that more than one area needs (remaining quantities, totals, sales-order status, notifications).
 */
final class Store {
    static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Partner> partners = new LinkedHashMap<>();
    final Map<Integer, Vehicle> vehicles = new LinkedHashMap<>();
    final Map<Integer, Driver> drivers = new LinkedHashMap<>();
    final Map<Integer, Terminal> terminals = new LinkedHashMap<>();
    final List<Category> categories;
    final Map<Integer, Article> articles = new LinkedHashMap<>();
    final List<List<Integer>> productGroups;
    final Map<Integer, Place> places = new LinkedHashMap<>();
    final Map<Integer, Route> routes = new LinkedHashMap<>();
    final Map<Integer, Limit> limits = new LinkedHashMap<>();
    final List<FinancialDocument> financialDocuments;
    final Map<Integer, SalesOrder> salesOrders = new LinkedHashMap<>();
    final Map<Integer, LoadOrder> loadOrders = new LinkedHashMap<>();
    final Map<Integer, Notification> notifications = new LinkedHashMap<>();
    /** Bearer token -> user id. */
    final Map<String, Integer> tokens = new HashMap<>();

    Store() {
        Seed seed;
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("/stubserver/seed.json is not on the class path");
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            seed = Http.GSON.fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the seed data", e);
        }
        index(seed.users, users, u -> u.id);
        index(seed.partners, partners, p -> p.id);
        index(seed.vehicles, vehicles, v -> v.id);
        index(seed.drivers, drivers, d -> d.id);
        index(seed.terminals, terminals, t -> t.id);
        index(seed.articles, articles, a -> a.id);
        index(seed.places, places, p -> p.id);
        index(seed.routes, routes, r -> r.id);
        index(seed.limits, limits, l -> l.partnerId);
        index(seed.salesOrders, salesOrders, s -> s.id);
        index(seed.loadOrders, loadOrders, l -> l.id);
        index(seed.notifications, notifications, n -> n.id);
        categories = seed.categories;
        productGroups = seed.productGroups;
        financialDocuments = seed.financialDocuments;
        // Seeded lines may leave out the price: it is the article's.
        for (SalesOrder so : salesOrders.values())
            for (Line l : so.details) if (l.price == null) l.price = article(l.articleId).price;
        for (LoadOrder lo : loadOrders.values())
            for (Line l : lo.details) if (l.price == null) l.price = line(salesOrder(lo), l.articleId).price;
    }

    private static <T> void index(List<T> items, Map<Integer, T> into, ToIntFunction<T> id) {
        if (items != null) for (T item : items) into.put(id.applyAsInt(item), item);
    }

    static <T> int nextId(Map<Integer, T> map) {
        int max = 0;
        for (int id : map.keySet()) max = Math.max(max, id);
        return max + 1;
    }

    /** Line ids are unique over sales and load orders. */
    int nextLineId() {
        int max = 0;
        for (SalesOrder so : salesOrders.values()) for (Line l : so.details) max = Math.max(max, l.id);
        for (LoadOrder lo : loadOrders.values()) for (Line l : lo.details) max = Math.max(max, l.id);
        return max + 1;
    }

    /** The next order number: one above the highest of that kind. */
    int nextExternalId(boolean sales) {
        int max = 0;
        if (sales) for (SalesOrder so : salesOrders.values()) max = Math.max(max, so.externalId == null ? 0 : so.externalId);
        else for (LoadOrder lo : loadOrders.values()) max = Math.max(max, lo.externalId == null ? 0 : lo.externalId);
        return max + 1;
    }

    // ---- lookups (null when absent) ----

    User user(Integer id) { return id == null ? null : users.get(id); }
    Partner partner(Integer id) { return id == null ? null : partners.get(id); }
    Vehicle vehicle(Integer id) { return id == null ? null : vehicles.get(id); }
    Driver driver(Integer id) { return id == null ? null : drivers.get(id); }
    Terminal terminal(Integer id) { return id == null ? null : terminals.get(id); }
    Article article(Integer id) { return id == null ? null : articles.get(id); }
    Place place(Integer id) { return id == null ? null : places.get(id); }
    Route route(Integer id) { return id == null ? null : routes.get(id); }
    SalesOrder salesOrder(LoadOrder lo) { return salesOrders.get(lo.salesOrderId); }

    Line line(SalesOrder so, int articleId) {
        for (Line l : so.details) if (l.articleId == articleId) return l;
        return null;
    }

    List<LoadOrder> loadOrdersOf(SalesOrder so) {
        List<LoadOrder> out = new ArrayList<>();
        for (LoadOrder lo : loadOrders.values()) if (lo.salesOrderId == so.id) out.add(lo);
        return out;
    }

    // ---- who sees what ----

    /** Clients see their partner's sales orders; transporters and drivers see none. */
    boolean sees(User u, SalesOrder so) {
        if (staff(u)) return true;
        return isClient(u) && u.partnerId != null && u.partnerId == so.buyerId;
    }

    /** Clients: their partner's; transporters: those given to their partner; drivers: their own. */
    boolean sees(User u, LoadOrder lo) {
        if (staff(u)) return true;
        if (isClient(u)) return u.partnerId != null && u.partnerId == salesOrder(lo).buyerId;
        if (isTransporter(u)) return u.partnerId != null && u.partnerId.equals(lo.transporterId);
        if (isDriver(u)) return u.driverId != null && u.driverId.equals(lo.driverId);
        return false;
    }

    /** Drivers, vehicles and partners: clients and transporters (and drivers) see their own partner's only. */
    boolean seesPartner(User u, Integer partnerId) {
        return staff(u) || (u.partnerId != null && u.partnerId.equals(partnerId));
    }

    // ---- quantities and money ----

    double factor(int articleId) {
        Article a = article(articleId);
        return a == null ? 1 : a.quantityFactor;
    }

    /** What is left of a sales order line after its load orders that are not canceled. */
    double remaining(SalesOrder so, Line line) {
        double used = 0;
        for (LoadOrder lo : loadOrdersOf(so))
            if (!canceled(lo)) for (Line l : lo.details) if (l.articleId == line.articleId) used += l.quantity;
        return Math.max(0, line.quantity - used);
    }

    double lineTotal(Line l) {
        return Http.round2(l.quantity * factor(l.articleId) * (l.price == null ? 0 : l.price));
    }

    double linesTotal(List<Line> lines) {
        double t = 0;
        for (Line l : lines) t += lineTotal(l);
        return Http.round2(t);
    }

    double totalQuantity(List<Line> lines) {
        double t = 0;
        for (Line l : lines) t += l.quantity * factor(l.articleId);
        return Http.round2(t);
    }

    /** Organized transport on a route: per t, packed or bulk price, the *Alt prices for foreign buyers. */
    double transportPrice(Integer transportTypeId, Integer routeId, Partner buyer, List<Line> lines) {
        Route r = route(routeId);
        if (transportTypeId == null || transportTypeId != ORGANIZED || r == null) return 0;
        boolean foreign = buyer != null && !buyer.domestic;
        double t = 0;
        for (Line l : lines) {
            Article a = article(l.articleId);
            if (a == null) continue;
            double perTon = a.isPacked ? (foreign ? r.packagePriceAlt : r.packagePrice) : (foreign ? r.liquidPriceAlt : r.liquidPrice);
            t += l.quantity * a.quantityFactor * perTon;
        }
        return Http.round2(t);
    }

    double transportPrice(SalesOrder so) {
        return transportPrice(so.transportTypeId, so.transportRouteId, partner(so.buyerId), so.details);
    }

    double total(SalesOrder so) {
        return Http.round2(linesTotal(so.details) + transportPrice(so));
    }

    /** The value still to be loaded on an open sales order. */
    double remainingValue(SalesOrder so) {
        if (so.statusId != SO_APPROVED && so.statusId != SO_IN_PROGRESS) return 0;
        double v = 0;
        for (Line l : so.details) v += remaining(so, l) * factor(l.articleId) * l.price;
        return Http.round2(v);
    }

    /**
     * Status of a sales order that is not canceled: Approved while nothing is loading, Completed once
     * every line is used up and the active load orders have all left or been delivered, else In progress.
     * A change is notified.
     */
    void refreshStatus(User actor, SalesOrder so) {
        if (so.statusId == SO_CANCELED) return;
        int before = so.statusId;
        List<LoadOrder> active = new ArrayList<>();
        for (LoadOrder lo : loadOrdersOf(so)) if (!canceled(lo)) active.add(lo);
        boolean usedUp = true;
        for (Line l : so.details) if (remaining(so, l) > 0) usedUp = false;
        boolean allOut = true;
        for (LoadOrder lo : active) if (lo.statusId < LO_EXIT) allOut = false;
        so.statusId = active.isEmpty() ? SO_APPROVED : usedUp && allOut ? SO_COMPLETED : SO_IN_PROGRESS;
        if (so.statusId != before) salesOrderEvent(actor, so, text(SO_STATUSES, so.statusId).toLowerCase());
    }

    // ---- sessions ----

    String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User userByName(String username) {
        for (User u : users.values()) if (u.username.equalsIgnoreCase(username)) return u;
        return null;
    }

    // ---- notifications ----

    /** Staff, the buyer's client users, and for a load order its transporter's users and its driver. */
    Set<User> concerned(SalesOrder so, LoadOrder lo) {
        Set<User> to = new LinkedHashSet<>();
        for (User u : users.values()) {
            if (staff(u)) to.add(u);
            else if (isClient(u) && u.partnerId != null && u.partnerId == so.buyerId) to.add(u);
            else if (lo != null && isTransporter(u) && u.partnerId != null && u.partnerId.equals(lo.transporterId)) to.add(u);
            else if (lo != null && isDriver(u) && u.driverId != null && u.driverId.equals(lo.driverId)) to.add(u);
        }
        return to;
    }

    /** Leaves a notification for each user concerned, except the one who acted. */
    void notify(User actor, Collection<User> to, int objectType, int objectId, String title, String message) {
        for (User u : to) {
            if (actor != null && u.id == actor.id) continue;
            Notification n = new Notification();
            n.id = nextId(notifications);
            n.userId = u.id;
            n.objectType = objectType;
            n.objectId = objectId;
            n.title = title;
            n.message = message;
            n.createdOn = now();
            notifications.put(n.id, n);
        }
    }

    void salesOrderEvent(User actor, SalesOrder so, String what) {
        String no = String.valueOf(so.id);
        notify(actor, concerned(so, null), NOTIFY_SALES_ORDER, so.id, "Sales order " + no,
                "Sales order " + no + " for " + partner(so.buyerId).name + ": " + what + ".");
    }

    void loadOrderEvent(User actor, LoadOrder lo, String what) {
        SalesOrder so = salesOrder(lo);
        String no = String.valueOf(lo.externalId);
        notify(actor, concerned(so, lo), NOTIFY_LOAD_ORDER, lo.id, "Load order " + no,
                "Load order " + no + " for " + partner(so.buyerId).name + ": " + what + ".");
    }

    // ---- dates ----

    static String now() {
        return LocalDateTime.now().format(FORMAT);
    }

    /** Reads "yyyy-MM-dd", "yyyy-MM-ddTHH:mm[:ss]" with any trailing text (".123Z"); null if blank. */
    static LocalDateTime parse(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        String t = s.trim();
        try {
            if (t.length() <= 10) return LocalDate.parse(t).atStartOfDay();
            return LocalDateTime.parse(t.length() > 19 ? t.substring(0, 19) : t);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static LocalDate day(String s) {
        LocalDateTime d = parse(s);
        return d == null ? null : d.toLocalDate();
    }

    /** True if the day of `date` lies within [from, to] by calendar day; a null bound is open. */
    static boolean within(String date, LocalDate from, LocalDate to) {
        LocalDate d = day(date);
        if (d == null) return from == null && to == null;
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    static int year(String date) {
        LocalDateTime d = parse(date);
        return d == null ? LocalDate.now().getYear() : d.getYear();
    }
}
