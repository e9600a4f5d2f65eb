package com.bratedex.titanup.Utilities.Enums;

/**
 * Load order status codes. The order of the values follows the status timeline, from Approved
 * (a just created order) to Delivered.
 */
public enum LoadOrderStatusEnum {
    Approved(1),
    AcceptedByTransporter(2),
    Entered(3),
    Measuring(4),
    LoadStart(5),
    LoadEnd(6),
    Exit(7),
    Delivered(8),
    Canceled(9),
    CanceledByTransporter(10);

    private static final int LOADING_TYPE = 1;
    private static final int ENTER_TYPE = 2;
    private static final int APPROVED_TYPE = 3;
    private static final int OUT_TYPE = 4;
    private static final int CANCEL_TYPE = 5;

    public final Integer value;

    LoadOrderStatusEnum(Integer value) {
        this.value = value;
    }

    /**
     * Maps a status id to the row type of the order lists: 1 loading, 2 enter, 3 approved, 4 out.
     * Canceled, null and unknown ids give 5 (cancel).
     */
    public static Integer getTypeById(Integer statusId) {
        if (Approved.value.equals(statusId) || AcceptedByTransporter.value.equals(statusId)) {
            return APPROVED_TYPE;
        } else if (Entered.value.equals(statusId) || Measuring.value.equals(statusId)) {
            return ENTER_TYPE;
        } else if (LoadStart.value.equals(statusId) || LoadEnd.value.equals(statusId)) {
            return LOADING_TYPE;
        } else if (Exit.value.equals(statusId) || Delivered.value.equals(statusId)) {
            return OUT_TYPE;
        }

        return CANCEL_TYPE;
    }

    /**
     * Row type of the order status report. The report rows carry the same status codes as load
     * orders, so the mapping is the same as getTypeById.
     */
    public static Integer getStatusTypeById(Integer statusId) {
        return getTypeById(statusId);
    }
}
