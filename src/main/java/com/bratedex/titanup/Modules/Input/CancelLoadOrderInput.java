/*
 * Wraps the single id of the load order to cancel.
 */
package com.bratedex.titanup.Modules.Input;

public class CancelLoadOrderInput {
    public Integer ID;

    public CancelLoadOrderInput(Integer id) {
        ID = id;
    }
}
