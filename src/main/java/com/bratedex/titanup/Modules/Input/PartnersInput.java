/*
 * Paged partner search filtered by term, type, external id and origin flag.
 */
package com.bratedex.titanup.Modules.Input;

import java.io.Serializable;

public class PartnersInput implements Serializable {
    public Integer page;
    /**
     * Page size is 10 unless it is reassigned after construction, since no constructor argument
     * sets it.
     */
    public Integer size = 10;
    public String term;
    public Integer type;
    public Integer externalId;
    public Boolean origin;

    public PartnersInput(Integer page, String term, Integer type, Integer externalId, Boolean origin) {
        this.page = page;
        this.term = term;
        this.type = type;
        this.externalId = externalId;
        this.origin = origin;
    }
}
