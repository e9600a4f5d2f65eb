/*
 * Request body for creating an order: article detail lines, plus partner, buyer, driver, vehicle,
 * transporter, route and place ids and the trailer numbers.
 */
package com.bratedex.titanup.Modules.Input;

import com.bratedex.titanup.Modules.DetailModel;

import java.util.ArrayList;

public class CreateOrderInput {

    public String disposition;

    /**
     * The constructor stores the caller's list reference, so later changes the caller makes to
     * that list show here.
     */
    public ArrayList<DetailModel> details;

    public Integer driverId;

    public Integer partnerId;

    public Integer salesOrderId;

    public String trailerNumber;

    public String trailerTruckNumber;

    public Integer transporterId;

    public Integer vehicleId;

    public Integer buyerId;

    public Integer transportRouteId;

    public Integer placeId;

    public CreateOrderInput() {

    }

    /**
     * Fills nine of the twelve fields; disposition, transportRouteId and placeId stay null until
     * they are assigned directly.
     */
    public CreateOrderInput(ArrayList<DetailModel> details, Integer driverId, Integer partnerId, Integer salesOrderId, String trailerNumber, String trailerTruckNumber, Integer transporterId, Integer vehicleId, Integer buyerId) {
        this.details = details;
        this.driverId = driverId;
        this.partnerId = partnerId;
        this.salesOrderId = salesOrderId;
        this.trailerNumber = trailerNumber;
        this.trailerTruckNumber = trailerTruckNumber;
        this.transporterId = transporterId;
        this.vehicleId = vehicleId;
        this.buyerId = buyerId;
    }
}
