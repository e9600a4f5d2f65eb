/*
 * Maps one order from the API, covering its identity, status, delivery, transport parties, line
 * details, related load orders and permission flags. Gson fills the fields by their SerializedName
 * keys, and the flag defaults apply because the implicit no-argument constructor runs. hasAction
 * combines five of the flags, one of which is CanCloneOrder, a client-side default.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderModel implements Serializable {

    private static final String keyId = "id";
    private static final String keyExternalId = "externalId";
    private static final String keyYear = "year";
    private static final String keyStatusId = "statusId";
    private static final String keyStatusText = "statusText";
    private static final String keyDeliveryDate = "deliveryDate";
    private static final String keyTransportRouteId = "transportRouteId";
    private static final String keyTransportTypeId = "transportTypeId";
    private static final String keyTransportTypeText = "transportTypeText";
    private static final String keyAddress = "address";
    private static final String keyCreatedOn = "createdOn";
    private static final String keyCreatedBy = "createdBy";
    private static final String keyTotalQuantity = "totalQuantity";
    private static final String keyTotal = "total";
    private static final String keyDisposition = "disposition";
    private static final String keyTotalTransport = "totalTransport";
    private static final String keyIsOrganizedTransport = "isOrganizedTransport";
    private static final String keySource = "source";
    private static final String keySourceText = "sourceText";
    private static final String keyBuyer = "buyer";
    private static final String keyTransporter = "transporter";
    private static final String keyVehicle = "vehicle";
    private static final String keyDriver = "driver";
    private static final String keyPlaceId = "placeId";
    private static final String keyPlace = "place";
    private static final String keySalesOrder = "salesOrder";
    private static final String keyTerminalId = "terminalId";
    private static final String keyTerminal = "terminal";
    private static final String keyTransportRoute = "transportRoute";
    private static final String keyDetails = "details";
    private static final String keyLoadOrders = "loadOrders";

    private static final String keyCanCreateLoadOrder = "canCreateLoadOrder";
    private static final String keyCanBuyerCancelOrder = "canBuyerCancelOrder";
    private static final String keyCanAdminCancelOrder = "canAdminCancelOrder";
    private static final String keyCanEditOrder = "canEditOrder";
    private static final String keyCanAssignTransporter = "canAssignTransporter";
    private static final String keyCanTransporterAccept = "canTransporterAccept";
    private static final String keyCanTransporterReject = "canTransporterReject";

    @SerializedName(keyId)
    public Integer Id;

    @SerializedName(keyExternalId)
    public Integer ExternalId;

    @SerializedName(keyYear)
    public Integer Year;

    @SerializedName(keyStatusId)
    public Integer StatusId;

    @SerializedName(keyStatusText)
    public String StatusText;

    @SerializedName(keyDeliveryDate)
    public String DeliveryDate;

    @SerializedName(keyTransportRouteId)
    public Integer TransportRouteId;

    @SerializedName(keyTransportTypeId)
    public Integer TransportTypeId;

    @SerializedName(keyTransportTypeText)
    public String TransportTypeText;

    @SerializedName(keyAddress)
    public String Address;

    @SerializedName(keyCreatedOn)
    public String CreatedOn;

    @SerializedName(keyCreatedBy)
    public String CreatedBy;

    @SerializedName(keyTotalQuantity)
    public Double TotalQuantity;

    @SerializedName(keyTotal)
    public Double Total;

    @SerializedName(keyDisposition)
    public String Disposition;

    @SerializedName(keyTotalTransport)
    public Double TotalTransport;

    /**
     * This Boolean has no default, so it stays null when the key is absent, unlike the flags
     * below.
     */
    @SerializedName(keyIsOrganizedTransport)
    public Boolean IsOrganizedTransport;

    @SerializedName(keySource)
    public Integer Source;

    @SerializedName(keySourceText)
    public String SourceText;

    @SerializedName(keyBuyer)
    public BuyerModel Buyer;

    @SerializedName(keyTransporter)
    public TransporterModel Transporter;

    @SerializedName(keyVehicle)
    public VehicleModel Vehicle;

    @SerializedName(keyDriver)
    public DriverModel Driver;

    /**
     * PlaceId and TerminalId sit beside their nested objects, and Gson fills each pair
     * independently.
     */
    @SerializedName(keyPlaceId)
    public Integer PlaceId;

    @SerializedName(keyPlace)
    public PlaceModel Place;

    /**
     * The lowercase field holds a SalesOrderModel, whereas LoadOrderModel types its SalesOrder as
     * OrderModel.
     */
    @SerializedName(keySalesOrder)
    public SalesOrderModel salesOrder;

    @SerializedName(keyTerminalId)
    public Integer TerminalId;

    @SerializedName(keyTerminal)
    public TerminalModel Terminal;

    @SerializedName(keyTransportRoute)
    public TransportRouteModel TransportRoute;

    @SerializedName(keyDetails)
    public ArrayList<OrderDetailsModel> Details;

    /**
     * Load orders are read as OrderModel items, not LoadOrderModel.
     */
    @SerializedName(keyLoadOrders)
    public ArrayList<OrderModel> LoadOrders;

    /**
     * These permission flags default to false, so a flag missing from the JSON denies that action.
     */
    @SerializedName(keyCanCreateLoadOrder)
    public Boolean CanCreateLoadOrder = false;

    @SerializedName(keyCanBuyerCancelOrder)
    public Boolean CanBuyerCancelOrder = false;

    @SerializedName(keyCanAdminCancelOrder)
    public Boolean CanAdminCancelOrder = false;

    @SerializedName(keyCanEditOrder)
    public Boolean CanEditOrder = false;

    /**
     * CanCloneOrder has no SerializedName, so Gson would only set it from a JSON key named
     * "CanCloneOrder". Otherwise it stays true, which makes hasAction return true.
     */
    public Boolean CanCloneOrder = true;

    @SerializedName(keyCanAssignTransporter)
    public Boolean CanAssignTransporter = false;

    @SerializedName(keyCanTransporterAccept)
    public Boolean CanTransporterAccept = false;

    @SerializedName(keyCanTransporterReject)
    public Boolean CanTransporterReject = false;

    /**
     * The trailer keys are declared down here, but they map like the others, to "trailerCode" and
     * "trailerTruckCode".
     */
    private static final String keyTrailerCode = "trailerCode";
    private static final String keyTrailerTruckCode = "trailerTruckCode";

    @SerializedName(keyTrailerCode)
    public String TrailerCode;

    @SerializedName(keyTrailerTruckCode)
    public String TrailerTruckCode;

    /**
     * Returns true if any of the five flags is true. Transporter accept, reject and assign flags
     * are not included.
     */
    public Boolean hasAction() {
        return CanAdminCancelOrder || CanBuyerCancelOrder || CanCreateLoadOrder || CanEditOrder || CanCloneOrder;
    }

}
