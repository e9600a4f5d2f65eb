/*
 * Paged search of transport routes by term and terminal. Page size starts at 10 and is not a
 * constructor argument.
 */
package com.bratedex.titanup.Modules.Input;

import java.io.Serializable;

public class TransportRouteInput implements Serializable {
    public Integer page;
    public Integer size = 10;
    public String term;
    public Integer terminalId;

    public TransportRouteInput(Integer page, String term, Integer terminalId) {
        this.page = page;
        this.term = term;
        this.terminalId = terminalId;
    }
}
