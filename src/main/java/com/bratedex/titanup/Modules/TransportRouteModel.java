/*
 * Gson-mapped transport route with prices, an alternative for each, a state given both as text and
 * as id, a title and a raw update date. It shares most JSON keys with RouteModel but holds
 * createdBy and state as strings and adds stateId.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransportRouteModel implements Serializable {
    private static final String keyCreatedBy = "createdBy";
    private static final String keyExternalId = "externalId";
    private static final String keyId = "id";
    private static final String keyLiquidPrice = "liquidPrice";
    private static final String keyLiquidPriceAlt = "liquidPriceAlt";
    private static final String keyPackagePrice = "packagePrice";
    private static final String keyPackagePriceAlt = "packagePriceAlt";
    private static final String keyState = "state";
    private static final String keyStateId = "stateId";
    private static final String keyTitle = "title";
    private static final String keyUpdateDate = "updateDate";

    @SerializedName(keyCreatedBy)
    public String CreatedBy;
    @SerializedName(keyExternalId)
    public Integer ExternalId;
    @SerializedName(keyId)
    public Integer Id;
    @SerializedName(keyLiquidPrice)
    public Double LiquidPrice;
    @SerializedName(keyLiquidPriceAlt)
    public Double LiquidPriceAlt;
    @SerializedName(keyPackagePrice)
    public Double PackagePrice;
    @SerializedName(keyPackagePriceAlt)
    public Double PackagePriceAlt;
    /**
     * State holds the text and StateId the numeric id. They come from separate keys and are not
     * checked against each other.
     */
    @SerializedName(keyState)
    public String State;
    @SerializedName(keyStateId)
    public Integer StateId;
    @SerializedName(keyTitle)
    public String Title;
    @SerializedName(keyUpdateDate)
    public String UpdateDate;
}
