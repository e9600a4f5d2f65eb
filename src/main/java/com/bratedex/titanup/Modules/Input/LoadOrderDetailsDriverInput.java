/*
 * Pairs a load order id with a driver, both as strings. The constructor takes orderId first.
 */
package com.bratedex.titanup.Modules.Input;

import java.io.Serializable;

public class LoadOrderDetailsDriverInput implements Serializable {
    public String driver;
    public String orderId;

    public LoadOrderDetailsDriverInput(String orderId, String driver) {
        this.orderId = orderId;
        this.driver = driver;
    }
}
