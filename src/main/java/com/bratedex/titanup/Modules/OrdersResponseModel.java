/*
 * Maps one page of an order list: the returned orders plus the overall Total, which hasMoreItems
 * compares against.
 */
package com.bratedex.titanup.Modules;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrdersResponseModel implements Serializable {


    private static final String keyResult = "orders";
    private static final String keyTotal = "total";

    @SerializedName(keyResult)
    public ArrayList<OrderModel> Orders;

    @SerializedName(keyTotal)
    public Integer Total;

    /**
     * Compares how many orders are held with Total. For example, 20 held of 57 gives true, and 57
     * of 57 gives false.
     */
    public boolean hasMoreItems() {
        return Orders.size() < Total;
    }

}
