package com.bratedex.titanup.Utilities.Enums;

/**
 * Partner types, sent as the type filter of the partners list.
 */
public enum PartnerTypeEnum {
    Buyer(1),
    Transporter(2);

    public final Integer value;

    PartnerTypeEnum(Integer value) {
        this.value = value;
    }
}
