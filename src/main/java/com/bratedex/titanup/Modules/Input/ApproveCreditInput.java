/*
 * Carries a partner id, a credit amount kept as text, and a note, all set by the single
 * constructor.
 */
package com.bratedex.titanup.Modules.Input;

public class ApproveCreditInput {
    public Integer partnerId;
    public String  amount;
    public String  note;

    public ApproveCreditInput(Integer partnerId, String amount, String note) {
        this.partnerId = partnerId;
        this.amount = amount;
        this.note = note;
    }
}
