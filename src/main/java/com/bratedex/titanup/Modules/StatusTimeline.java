/*
 * Ordered list of status timeline items tied to a single current status id, with a check for
 * whether that status is one of the two cancelled states.
 */
package com.bratedex.titanup.Modules;

import com.bratedex.titanup.Utilities.Enums.LoadOrderStatusEnum;

import java.io.Serializable;
import java.util.ArrayList;

public class StatusTimeline implements Serializable {
    public ArrayList<StatusTimelineItem> statusTimelineItems;

    public Integer statusId;

    public StatusTimeline(Integer statusId) {
        this.statusId = statusId;
        statusTimelineItems = new ArrayList<>();
    }

    public void add(StatusTimelineItem statusTimelineItem) {
        statusTimelineItems.add(statusTimelineItem);
    }

    public boolean isCanceled() {
        // statusId must be non-null here, since equals is called on it.
        return statusId.equals(LoadOrderStatusEnum.Canceled.value)
                || statusId.equals(LoadOrderStatusEnum.CanceledByTransporter.value);
    }
}
