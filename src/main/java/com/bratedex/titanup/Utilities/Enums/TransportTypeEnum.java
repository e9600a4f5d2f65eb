package com.bratedex.titanup.Utilities.Enums;

/**
 * Transport types of a sales order: own transport or transport organized by the terminal.
 */
public enum TransportTypeEnum {
    Own(1),
    Organized(2);

    public final Integer value;

    TransportTypeEnum(Integer value) {
        this.value = value;
    }
}
