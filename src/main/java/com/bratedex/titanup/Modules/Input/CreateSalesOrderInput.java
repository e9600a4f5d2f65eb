/*
 * Request body for creating or editing a sales order: article detail lines, buyer, driver and
 * vehicle, delivery date and time, place, route, transport type and terminal. It also holds a
 * trader flag, a disposition, an existing sales order id and trailer numbers.
 */
package com.bratedex.titanup.Modules.Input;

import com.bratedex.titanup.Modules.DetailModel;

import java.util.ArrayList;

public class CreateSalesOrderInput {

    /**
     * Starts as an empty list, so the no-argument constructor gives a usable list. The full
     * constructor replaces it with its argument, which may be null.
     */
    public ArrayList<DetailModel> details = new ArrayList<>();

    public String address;

    public Integer buyerId;

    public Integer driverId;

    public Integer vehicleId;

    public String deliveryDate;

    public Integer deliveryHour;

    public Integer deliveryMinutes;

    /**
     * placeId and transportTypeId are strings here, unlike the integer ids around them.
     */
    public String placeId;

    public Integer transportRouteId;

    public String transportTypeId;

    public Integer terminalId;

    public Boolean isTrader;

    public String disposition;

    public Integer salesOrderId;

    public String trailerNumber;

    public String trailerTruckNumber;

    public CreateSalesOrderInput() {

    }

    /**
     * Leaves isTrader, disposition, salesOrderId and both trailer numbers null. Callers assign
     * those after construction.
     */
    public CreateSalesOrderInput(String address, Integer buyerId, Integer driverId, Integer vehicleId, String deliveryDate, Integer deliveryHour, Integer deliveryMinutes, String placeId, String transportTypeId, Integer transportRouteId, ArrayList<DetailModel> details, Integer terminalId) {
        this.address = address;
        this.buyerId = buyerId;
        this.driverId = driverId;
        this.vehicleId = vehicleId;
        this.deliveryDate = deliveryDate;
        this.deliveryHour = deliveryHour;
        this.deliveryMinutes = deliveryMinutes;
        this.placeId = placeId;
        this.transportRouteId = transportRouteId;
        this.transportTypeId = transportTypeId;
        this.details = details;
        this.terminalId = terminalId;
    }
}
