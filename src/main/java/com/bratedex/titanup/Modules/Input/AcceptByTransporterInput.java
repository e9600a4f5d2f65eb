/*
 * Holds the driver, vehicle, trailer codes and load order id a transporter gives when accepting a
 * load order. The fields are public, so callers can set them directly or through the full
 * constructor.
 */
package com.bratedex.titanup.Modules.Input;

public class AcceptByTransporterInput {
    public Integer DriverId;
    public Integer LoadOrderId;
    public String TrailerCode;
    public String TrailerTruckCode;
    public Integer VehicleId;

    public AcceptByTransporterInput() {
    }

    public AcceptByTransporterInput(Integer driverId, Integer loadOrderId, String trailerCode, String trailerTruckCode, Integer vehicleId) {
        DriverId = driverId;
        LoadOrderId = loadOrderId;
        TrailerCode = trailerCode;
        TrailerTruckCode = trailerTruckCode;
        VehicleId = vehicleId;
    }
}
