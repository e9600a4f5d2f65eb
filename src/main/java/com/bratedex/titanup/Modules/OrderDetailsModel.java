/*
 * Maps one order line from the API by the JSON keys defined below. Every value is read as sent,
 * and nothing here computes one value from another.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One article line of an order or load order. Price, quantities and TotalPrice are Double.
 */
public class OrderDetailsModel implements Serializable {

    private static final String keyId = "id";
    private static final String keyArticleId = "articleId";
    private static final String keyQuantity = "quantity";
    /**
     * Quantity, TotalQuantity and their Remaining counterparts arrive as separate values, so
     * keeping them consistent is up to the API.
     */
    private static final String keyTotalQuantity = "totalQuantity";
    private static final String keyRemainingQuantity = "remainingQuantity";
    private static final String keyRemainingTotalQuantity = "remainingTotalQuantity";
    private static final String keyPrice = "price";
    private static final String keyTotalPrice = "totalPrice";
    private static final String keyArticle = "article";


    @SerializedName(keyId)
    public Integer Id;

    /**
     * ArticleId and the nested Article are filled independently, and either can be absent.
     */
    @SerializedName(keyArticleId)
    public Integer ArticleId;

    @SerializedName(keyQuantity)
    public Double Quantity;

    @SerializedName(keyTotalQuantity)
    public Double TotalQuantity;

    @SerializedName(keyRemainingQuantity)
    public Double RemainingQuantity;

    @SerializedName(keyRemainingTotalQuantity)
    public Double RemainingTotalQuantity;

    @SerializedName(keyPrice)
    public Double Price;

    /**
     * TotalPrice is taken from the API, not computed from Price and Quantity.
     */
    @SerializedName(keyTotalPrice)
    public Double TotalPrice;

    @SerializedName(keyArticle)
    public ArticleModel Article;

}
