package com.bratedex.titanup.Utilities.Enums;

/**
 * Sales order status codes.
 */
public enum SaleOrderStatusEnum {
    Approved(1),
    InProgress(2),
    Completed(3),
    Canceled(4);

    private static final int ENTER_TYPE = 2;
    private static final int APPROVED_TYPE = 3;
    private static final int OUT_TYPE = 4;
    private static final int CANCEL_TYPE = 5;

    public final Integer value;

    SaleOrderStatusEnum(Integer value) {
        this.value = value;
    }

    /**
     * Maps a status id to the row type of the sales order list: 2 enter, 3 approved, 4 out.
     * Canceled, null and unknown ids give 5 (cancel).
     */
    public static Integer getTypeById(Integer statusId) {
        if (Approved.value.equals(statusId)) {
            return APPROVED_TYPE;
        } else if (InProgress.value.equals(statusId)) {
            return ENTER_TYPE;
        } else if (Completed.value.equals(statusId)) {
            return OUT_TYPE;
        }

        return CANCEL_TYPE;
    }
}
