/*
 * Holds one timeline step: a status name, a display value, its status id and a numeric detail. The
 * constructor sets all four, and all stay publicly writable.
 */
package com.bratedex.titanup.Modules;

import java.io.Serializable;

public class StatusTimelineItem implements Serializable {
    public String statusName;
    public String statusValue;
    public Integer statusId;

    public Double statusDetailsValue;

    public StatusTimelineItem(String statusName, String statusValue, Integer statusId, Double statusDetailsValue) {
        this.statusName = statusName;
        this.statusValue = statusValue;
        this.statusId = statusId;
        this.statusDetailsValue = statusDetailsValue;
    }


}
