// Part of the stand-in for the app's REST backend (stubs/server), not of the app.
package stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored entities. Field names are the seed.json keys (Gson reads the seed straight into these
 * classes); where a field name equals the app's wire key, Views hands the object to Gson as it is.
 * Dates are strings in the app's format yyyy-MM-dd'T'HH:mm:ss.
 */
final class Model {
    private Model() {
    }

    static final class User {
        int id;
        String username, password, email, createdOn;
        int typeId;
        Integer partnerId, driverId;
        boolean canApproveCredit;
        String language = "en";
        Boolean notificationsEnabled = true, notificationsSilent = false;
        String deviceToken;
    }

    static final class Email {
        int id;
        String email;
        int partnerId;
    }

    static final class Partner {
        int id;
        Integer externalId;
        int typeId;
        String name, nameAlt, address, place, phone, fax, taxNumber, contractDate;
        Integer postalCode, financialControlIndicator;
        boolean domestic, isTrader;
        Double dailyLimit;
        List<Email> emails = new ArrayList<>();
    }

    static final class Vehicle {
        int id;
        Integer externalId, partnerId, typeId;
        String code, title, typeText;
        Double weight;
    }

    static final class Driver {
        int id;
        Integer number, externalId, partnerId, type, vehicleId;
        String name, identityCard, drivingLicence, passportNumber, issuePlace, vehicleOrigin, createdOn, createdBy;
        boolean active;
    }

    static final class Terminal {
        int id;
        Integer externalId, permissionType;
        String name, title;
        boolean domesticOnly;
        List<Integer> supportedTransportType = new ArrayList<>();
    }

    /** A node of the article tree; `terminals` (top level only) lists the terminals that sell it. */
    static final class Category {
        int id;
        Integer parentId;
        String title;
        List<Integer> terminals;
        List<Category> categories = new ArrayList<>();
        List<Integer> articles = new ArrayList<>();
    }

    /** price is per total unit (t); quantityFactor turns an order quantity (bags or t) into t. */
    static final class Article {
        int id;
        Integer externalId, categoryId, type;
        String title, createdOn, createdBy;
        double price, quantityFactor = 1;
        Double weight;
        boolean isPacked, domestic;
    }

    static final class Place {
        int id;
        String code, title;
    }

    /** A transport route of a terminal; prices per t, the *Alt ones for foreign buyers. */
    static final class Route {
        int id, terminalId;
        Integer externalId, state, stateId, createdBy;
        String title, updateDate;
        double liquidPrice, liquidPriceAlt, packagePrice, packagePriceAlt;
    }

    /** A buyer's financial standing; approvedCredit grows with api/partners/approve-credit. */
    static final class Limit {
        int partnerId, warrantyType;
        double warranty, currentBalance, payments, dueAmount, bonus, requestedAmount, allowedCredit, approvedCredit;
        String warrantyExpirationDate, referentDate, nextDate;
    }

    static final class FinancialDocument {
        int partnerId, documentNumber;
        String documentDate, delayedPaymentDate;
        double owedAmount, requestedAmount;
    }

    /** A sales order line; quantity in the article's order unit, price per total unit. */
    static final class Line {
        int id, articleId;
        double quantity;
        Double price;
    }

    static final class SalesOrder {
        int id, statusId, buyerId, terminalId, transportTypeId, source;
        Integer externalId, transportRouteId, placeId, driverId, vehicleId;
        String address, deliveryDate, createdOn, createdBy, disposition, trailerCode, trailerTruckCode;
        boolean isTrader;
        List<Line> details = new ArrayList<>();
    }

    static final class LoadOrder {
        int id, salesOrderId, statusId;
        Integer externalId, transporterId, driverId, vehicleId;
        String trailerCode, trailerTruckCode, createdOn, createdBy, disposition;
        String entryDate, measureDate, loadStartDate, loadEndDate, exitDate;
        Double emptyWeight, exitWeight, latitude, longitude;
        List<Line> details = new ArrayList<>();
        byte[] photo;
        String photoType;
    }

    static final class Notification {
        int id, userId, objectType, objectId;
        String title, message, createdOn;
        boolean read;
    }

    /** The shape of seed.json. */
    static final class Seed {
        List<User> users;
        List<Partner> partners;
        List<Vehicle> vehicles;
        List<Driver> drivers;
        List<Terminal> terminals;
        List<Category> categories;
        List<Article> articles;
        List<List<Integer>> productGroups;
        List<Place> places;
        List<Route> routes;
        List<Limit> limits;
        List<FinancialDocument> financialDocuments;
        List<SalesOrder> salesOrders;
        List<LoadOrder> loadOrders;
        List<Notification> notifications;
    }
}
