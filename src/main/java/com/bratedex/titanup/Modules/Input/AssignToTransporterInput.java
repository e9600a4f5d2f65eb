/*
 * Names the transporter a load order is assigned to, with the driver, vehicle and trailer codes to
 * use. The no-argument constructor leaves all six fields null so they can be set one by one.
 */
package com.bratedex.titanup.Modules.Input;

public class AssignToTransporterInput {
    public Integer DriverId;
    public Integer LoadOrderId;
    public Integer TransporterId;
    public String TrailerCode;
    public String TrailerTruckCode;
    public Integer VehicleId;

    public AssignToTransporterInput() {
    }

    public AssignToTransporterInput(Integer driverId, Integer loadOrderId, Integer transporterId, String trailerCode, String trailerTruckCode, Integer vehicleId) {
        DriverId = driverId;
        LoadOrderId = loadOrderId;
        TransporterId = transporterId;
        TrailerCode = trailerCode;
        TrailerTruckCode = trailerTruckCode;
        VehicleId = vehicleId;
    }
}
