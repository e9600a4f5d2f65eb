/*
 * Paged driver search filtered by term, external id and active flag.
 */
package com.bratedex.titanup.Modules.Input;

import java.io.Serializable;

public class DriversInput implements Serializable {
    public Integer page;
    /**
     * Fixed at 10; the constructor never sets it, so change it after construction.
     */
    public Integer size = 10;
    public String term;
    public Integer externalId;
    public Boolean active;

    public DriversInput(Integer page, String term, Integer externalId, Boolean active) {
        this.page = page;
        this.term = term;
        this.externalId = externalId;
        this.active = active;
    }
}
