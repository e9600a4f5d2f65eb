/*
 * Marks a load order delivered at a position given as longitude then latitude, the order the
 * constructor expects.
 */
package com.bratedex.titanup.Modules.Input;

public class MarkAsDeliveredInput {
    public Integer LoadOrderId;
    public Double Longitude;
    public Double Latitude;

    public MarkAsDeliveredInput(Integer loadOrderId, Double longitude, Double latitude) {
        LoadOrderId = loadOrderId;
        Longitude = longitude;
        Latitude = latitude;
    }
}
