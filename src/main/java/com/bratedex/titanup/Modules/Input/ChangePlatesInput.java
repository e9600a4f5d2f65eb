/*
 * Serializable set of ids and trailer codes for changing the driver, vehicle, transporter or
 * trailers on a load order. It has no constructor, so the fields are set directly.
 */
package com.bratedex.titanup.Modules.Input;

import java.io.Serializable;

public class ChangePlatesInput implements Serializable {
    public Integer driverId;
    public Integer loadOrderId;
    public String trailerCode;
    public String trailerTruckCode;
    public Integer transporterId;
    public Integer vehicleId;
}
