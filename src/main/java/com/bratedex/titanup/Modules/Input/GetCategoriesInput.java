/*
 * Filter for fetching categories by domestic flag, type, partner, preview flag and terminal. Every
 * field is set through the one constructor, and any of them may be null.
 */
package com.bratedex.titanup.Modules.Input;

import java.io.Serializable;

public class GetCategoriesInput implements Serializable {
    public Boolean domestic;
    public Integer type;
    public Integer partnerId;
    public Boolean preview;
    public Integer terminalId;

    public GetCategoriesInput(Boolean domestic, Integer type, Integer partnerId, Boolean preview, Integer terminalId) {
        this.domestic = domestic;
        this.type = type;
        this.partnerId = partnerId;
        this.preview = preview;
        this.terminalId = terminalId;
    }
}
