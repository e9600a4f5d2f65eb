/*
 * Gson-mapped article record: each annotated field takes the JSON key named in its annotation. The
 * class is Serializable, so instances can be written with Java serialization. Numeric and flag
 * fields mostly use boxed types, which stay null when their key is absent; the two primitive
 * booleans are the exception.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArticleModel implements Serializable{

    private static final String keyId = "id";
    private static final String keyExternalId = "externalId";
    private static final String keyCreatedOn = "createdOn";
    private static final String keyCreatedBy = "createdBy";
    private static final String keyTitle = "title";
    private static final String keyPrice = "price";
    private static final String keyQuantity = "quantity";
    private static final String keyWeight = "weight";
    private static final String keyCategoryId = "categoryId";
    private static final String keyType = "type";
    private static final String keyDomestic = "domestic";
    private static final String keyRemainingQuantity = "remainingQuantity";
    private static final String keyQuantityFactor = "quantityFactor";
    private static final String keyIsPacked = "isPacked";
    private static final String keyTest = "test";

    @SerializedName("id")
    public Integer Id;

    @SerializedName("externalId")
    public Integer ExternalId;

    @SerializedName("createdOn")
    public String CreatedOn;

    @SerializedName("createdBy")
    public String CreatedBy;

    @SerializedName("title")
    public String Title;

    @SerializedName("price")
    public Double Price;

    @SerializedName("quantity")
    public Double Quantity;

    @SerializedName("weight")
    public Double Weight;

    @SerializedName("categoryId")
    public Integer CategoryId;

    @SerializedName("type")
    public Integer Type;

    @SerializedName("domestic")
    public Boolean Domestic;

    @SerializedName("remainingQuantity")
    public Double RemainingQuantity;

    @SerializedName("quantityFactor")
    public Double QuantityFactor;

    /**
     * Primitive, so a missing isPacked key leaves it false rather than null.
     */
    @SerializedName("isPacked")
    public boolean isPacked;

    /**
     * Read from the JSON key test, not isChecked; the false initializer holds when that key is
     * absent.
     */
    @SerializedName("test")
    public boolean isChecked = false;

    /**
     * Has no annotation, yet Gson still maps it under its own field name canBeDeleted unless it is
     * excluded; false by default.
     */
    public boolean canBeDeleted = false;
}
