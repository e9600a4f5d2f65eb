/*
 * Gson-mapped transport route with liquid and package prices, each with an alternative value, plus
 * state, title, creator id and an update timestamp kept as a raw string. getNameAndId produces an
 * "externalId - title" label for display.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RouteModel implements Serializable {
    private static final String keyCreatedBy = "createdBy";
    private static final String keyExternalId = "externalId";
    private static final String keyId = "id";
    private static final String keyLiquidPrice = "liquidPrice";
    private static final String keyLiquidPriceAlt = "liquidPriceAlt";
    private static final String keyPackagePrice = "packagePrice";
    private static final String keyPackagePriceAlt = "packagePriceAlt";
    private static final String keyState = "state";
    private static final String keyTitle = "title";
    private static final String keyUpdateDate = "updateDate";

    @SerializedName(keyCreatedBy)
    public Integer CreatedBy;
    @SerializedName(keyExternalId)
    public Integer ExternalId;
    @SerializedName(keyId)
    public Integer Id;
    /**
     * Prices are boxed Doubles, so a route missing a price key yields null rather than 0.
     */
    @SerializedName(keyLiquidPrice)
    public Double LiquidPrice;
    @SerializedName(keyLiquidPriceAlt)
    public Double LiquidPriceAlt;
    @SerializedName(keyPackagePrice)
    public Double PackagePrice;
    @SerializedName(keyPackagePriceAlt)
    public Double PackagePriceAlt;
    @SerializedName(keyState)
    public Integer State;
    @SerializedName(keyTitle)
    public String Title;
    @SerializedName(keyUpdateDate)
    public String UpdateDate;

    public String getNameAndId()
    {
        // For example, ExternalId 12 and Title "North loop" give "12 - North loop"; a null
        // ExternalId prints as "null".
        return String.format("%d - %s", ExternalId, Title);
    }
}
