// Part of the stand-in for the app's REST backend (stubs/server), not of the app.
package stubserver;

import stubserver.Model.LoadOrder;
import stubserver.Model.SalesOrder;
import stubserver.Model.User;

/**
 * The codes the app and the server share and what each user type may do to an
 * order in each status. The Can* and Is* flags in the order JSON come from here, and so do the
 * checks of the commands, so the two always agree.
 */
final class Rules {
    private Rules() {
    }

    static final int ADMINISTRATOR = 1, SUPER_ADMINISTRATOR = 2, EMPLOYEE = 3, CLIENT = 4, TRANSPORTER = 5, DRIVER = 6;
    static final String[] USER_TYPES = {null, "Administrator", "SuperAdministrator", "Employee", "Client", "Transporter", "Driver"};

    static final int LO_APPROVED = 1, LO_ACCEPTED = 2, LO_ENTERED = 3, LO_MEASURING = 4, LO_LOAD_START = 5,
            LO_LOAD_END = 6, LO_EXIT = 7, LO_DELIVERED = 8, LO_CANCELED = 9, LO_CANCELED_BY_TRANSPORTER = 10;
    static final String[] LO_STATUSES = {null, "Approved", "Accepted by transporter", "Entered", "Measuring",
            "Load start", "Load end", "Exit", "Delivered", "Canceled", "Canceled by transporter"};

    static final int SO_APPROVED = 1, SO_IN_PROGRESS = 2, SO_COMPLETED = 3, SO_CANCELED = 4;
    static final String[] SO_STATUSES = {null, "Approved", "In progress", "Completed", "Canceled"};

    static final int OWN = 1, ORGANIZED = 2;
    static final String[] TRANSPORT_TYPES = {null, "Own transport", "Organized transport"};

    static final int BUYER = 1, TRANSPORTER_PARTNER = 2;
    static final String[] PARTNER_TYPES = {null, "Buyer", "Transporter"};

    static final int NOTIFY_SALES_ORDER = 1, NOTIFY_LOAD_ORDER = 2;

    /** Where a sales order came from (client-usage report); the app's "Platform: 2" header is Android. */
    static final int SOURCE_WEB = 1, SOURCE_EXTERNAL = 2, SOURCE_ANDROID = 3, SOURCE_APPLE = 4;
    static final String[] SOURCES = {null, "Web", "External", "Mobile (Android)", "Mobile (iOS)"};

    static String text(String[] names, int code) {
        return code > 0 && code < names.length ? names[code] : null;
    }

    // ---- user types ----

    static boolean isAdmin(User u) {
        return u != null && (u.typeId == ADMINISTRATOR || u.typeId == SUPER_ADMINISTRATOR);
    }

    static boolean staff(User u) {
        return isAdmin(u) || (u != null && u.typeId == EMPLOYEE);
    }

    static boolean isClient(User u) {
        return u != null && u.typeId == CLIENT;
    }

    static boolean isTransporter(User u) {
        return u != null && u.typeId == TRANSPORTER;
    }

    static boolean isDriver(User u) {
        return u != null && u.typeId == DRIVER;
    }

    /** Staff and clients work with sales orders; transporters and drivers do not. */
    static boolean salesAccess(User u) {
        return staff(u) || isClient(u);
    }

    static boolean canceled(LoadOrder lo) {
        return lo.statusId == LO_CANCELED || lo.statusId == LO_CANCELED_BY_TRANSPORTER;
    }

    // ---- sales orders ----

    static boolean hasActiveLoadOrders(Store s, SalesOrder so) {
        for (LoadOrder lo : s.loadOrdersOf(so)) if (!canceled(lo)) return true;
        return false;
    }

    /** Editable while approved and nothing is loading from it. */
    static boolean canEditOrder(Store s, User u, SalesOrder so) {
        return salesAccess(u) && so.statusId == SO_APPROVED && !hasActiveLoadOrders(s, so);
    }

    /** Open, and none of its load orders has reached the terminal yet. */
    static boolean cancellable(Store s, SalesOrder so) {
        if (so.statusId != SO_APPROVED && so.statusId != SO_IN_PROGRESS) return false;
        for (LoadOrder lo : s.loadOrdersOf(so))
            if (lo.statusId >= LO_ENTERED && lo.statusId <= LO_DELIVERED) return false;
        return true;
    }

    static boolean canAdminCancelOrder(Store s, User u, SalesOrder so) {
        return isAdmin(u) && cancellable(s, so);
    }

    static boolean canBuyerCancelOrder(Store s, User u, SalesOrder so) {
        return isClient(u) && cancellable(s, so);
    }

    /** Open and something left to load (the load-order form picks a route for an organized order without one). */
    static boolean canCreateLoadOrder(Store s, User u, SalesOrder so) {
        if (!salesAccess(u) || (so.statusId != SO_APPROVED && so.statusId != SO_IN_PROGRESS)) return false;
        for (Model.Line l : so.details) if (s.remaining(so, l) > 0) return true;
        return false;
    }

    static boolean canCloneOrder(User u) {
        return salesAccess(u);
    }

    // ---- load orders ----

    static boolean beforeTerminal(LoadOrder lo) {
        return lo.statusId == LO_APPROVED || lo.statusId == LO_ACCEPTED;
    }

    static boolean organized(Store s, LoadOrder lo) {
        return s.salesOrder(lo).transportTypeId == ORGANIZED;
    }

    static boolean canCancelOrder(User u, LoadOrder lo) {
        return salesAccess(u) && beforeTerminal(lo);
    }

    static boolean canTransporterAccept(User u, LoadOrder lo) {
        return isTransporter(u) && lo.statusId == LO_APPROVED && u.partnerId != null && u.partnerId.equals(lo.transporterId);
    }

    static boolean canTransporterReject(User u, LoadOrder lo) {
        return isTransporter(u) && beforeTerminal(lo) && u.partnerId != null && u.partnerId.equals(lo.transporterId);
    }

    /** Admins give an organized load order to a transporter, again after a transporter turned it down. */
    static boolean canAssignTransporter(Store s, User u, LoadOrder lo) {
        return isAdmin(u) && organized(s, lo) && (lo.statusId == LO_APPROVED || lo.statusId == LO_CANCELED_BY_TRANSPORTER);
    }

    static boolean canChangeVehicleMeta(User u, LoadOrder lo) {
        return staff(u) && beforeTerminal(lo);
    }

    static boolean canClientChangeVehicleMeta(Store s, User u, LoadOrder lo) {
        return isClient(u) && !organized(s, lo) && beforeTerminal(lo);
    }

    /** The delivery note exists once the truck has left the terminal. */
    static boolean canDownloadDocument(User u, LoadOrder lo) {
        return u != null && (lo.statusId == LO_EXIT || lo.statusId == LO_DELIVERED);
    }

    static boolean canMarkAsDelivered(User u, LoadOrder lo) {
        return u != null && lo.statusId == LO_EXIT;
    }

    static boolean isDelivered(LoadOrder lo) {
        return lo.statusId == LO_DELIVERED;
    }
}
