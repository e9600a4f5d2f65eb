/*
 * Gson-mapped sales order. Buyer, place and transport route are embedded as nested models
 * alongside their plain ids, status and transport type are each given as an id and a text, and
 * dates are kept as raw strings. Every field is filled straight from its JSON key, with no logic
 * in the class.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SalesOrderModel implements Serializable {
    private static final String keyAddress = "address";
    private static final String keyBuyer = "buyer";
    /**
     * Unlike the other keys, this one starts with a capital letter. Gson matches key names
     * case-sensitively, so it must stay spelled exactly as received.
     */
    private static final String keyCanBuyerEditOrder = "CanBuyerEditOrder";
    private static final String keyCreatedBy = "createdBy";
    private static final String keyCreatedOn = "createdOn";
    private static final String keyDeliveryDate = "deliveryDate";
    private static final String keyExternalId = "externalId";
    private static final String keyId = "id";
    private static final String keyPlace = "place";
    private static final String keyPlaceId = "placeId";
    private static final String keyStatusId = "statusId";
    private static final String keyStatusText = "statusText";
    private static final String keyTotal = "total";
    private static final String keyTransportRoute = "transportRoute";
    private static final String keyTransportRouteId = "transportRouteId";
    private static final String keyTransportTypeId = "transportTypeId";
    private static final String keyTransportTypeText = "transportTypeText";
    private static final String keyYear = "year";

    @SerializedName(keyAddress)
    public String Address;
    @SerializedName(keyBuyer)
    public BuyerModel Buyer;
    @SerializedName(keyCanBuyerEditOrder)
    public Boolean CanBuyerEditOrder = false;
    @SerializedName(keyCreatedBy)
    public String CreatedBy;
    @SerializedName(keyCreatedOn)
    public String CreatedOn;
    @SerializedName(keyDeliveryDate)
    public String DeliveryDate;
    @SerializedName(keyExternalId)
    public Integer ExternalId;
    @SerializedName(keyId)
    public Integer Id;
    /**
     * Place and PlaceId come from separate keys and are not checked against each other, so either
     * can be null while the other is set.
     */
    @SerializedName(keyPlace)
    public PlaceModel Place;
    @SerializedName(keyPlaceId)
    public Integer PlaceId;
    @SerializedName(keyStatusId)
    public Integer StatusId;
    @SerializedName(keyStatusText)
    public String StatusText;
    @SerializedName(keyTotal)
    public Double Total;
    @SerializedName(keyTransportRoute)
    public TransportRouteModel TransportRoute;
    @SerializedName(keyTransportRouteId)
    public Integer TransportRouteId;
    @SerializedName(keyTransportTypeId)
    public Integer TransportTypeId;
    @SerializedName(keyTransportTypeText)
    public String TransportTypeText;
    @SerializedName(keyYear)
    public Integer Year;
}
