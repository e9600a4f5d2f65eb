/*
 * Names the sales order to clone, with the new delivery date, hour and minutes.
 */
package com.bratedex.titanup.Modules.Input;

public class CloneSalesOrdersInput {
    public String deliveryDate;
    public Integer deliveryHour;
    public Integer deliveryMinutes;
    public Integer salesOrderId;
}
