/*
 * Draws one step of a status timeline: its name, its value, an optional weight line, a node and a
 * connecting line below it. setupStatusView is the single entry point, and it fills the texts,
 * shows or hides the weight, styles the node and line from the timeline's current status, and
 * hides the connector on the last row.
 */
package com.bratedex.titanup.Adapters.StatusTimelineAdapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.titanup.Modules.StatusTimeline;
import com.bratedex.titanup.Modules.StatusTimelineItem;
import com.bratedex.titanup.R;
import com.bratedex.titanup.Utilities.Enums.LoadOrderStatusEnum;
import com.bratedex.titanup.Utilities.Util;

public class StatusTimelineHolder extends RecyclerView.ViewHolder {

    private Context context;

    @BindView(R.id.tvStatusName)
    TextView tvStatusName;
    @BindView(R.id.tvStatusValue)
    TextView tvStatusValue;
    @BindView(R.id.weight)
    View weight;
    @BindView(R.id.tvStatusDetailsValue)
    TextView tvStatusDetailsValue;
    @BindView(R.id.llAdditionalDetails)
    LinearLayout llAdditionalDetails;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.timelineNode)
    View timelineNode;

    public StatusTimelineHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);

    }


    public void setupStatusView(StatusTimeline statusTimelines,int position) {
        StatusTimelineItem item = statusTimelines.statusTimelineItems.get(position);
        setupData(item);
        // An item whose status equals LoadOrderStatusEnum.Measuring gets the measuring icon; every
        // other weighted item gets the exit icon.
        setWeight(item.statusDetailsValue, item.statusId.equals(LoadOrderStatusEnum.Measuring.value));
        // Checked means the timeline's status id is at least this item's id. If the current status
        // is 3 with items 1 to 5, items 1 to 3 are checked and item 3 also meets the second
        // condition. When the whole timeline is canceled, every checked item meets it.
        setChecked(statusTimelines.statusId>= item.statusId, statusTimelines.isCanceled() || statusTimelines.statusId.equals(item.statusId));
        setLastItem(statusTimelines,position);
    }

    private void setupData(StatusTimelineItem item) {
            tvStatusName.setText(item.statusName);
            tvStatusValue.setText(item.statusValue);
    }

    private void setChecked(boolean isChecked,boolean isCanceled) {
        // There are three outcomes: checked gives a ring_checked node with a solid line, checked
        // and flagged gives a full node with a dotted line, and unchecked gives a plain ring with
        // a dotted line.
        if (isChecked){
            timelineNode.setBackgroundResource(R.drawable.ring_checked_shape);
            // This overrides the background that was just set, so a flagged node ends up full
            // rather than checked.
            if (isCanceled) {
                timelineNode.setBackgroundResource(R.drawable.ring_full_shape);
                line.setBackgroundResource(R.drawable.dotted_line);
            }
            else line.setBackgroundResource(R.drawable.vertical_line);
        }else {
            line.setBackgroundResource(R.drawable.dotted_line);
            timelineNode.setBackgroundResource(R.drawable.ring_shape);
        }

    }


    private void setWeight(Double weightValue,boolean isMeasuringStatus){
        // A null weight, zero or a negative value hides the whole details row.
        if (weightValue != null && weightValue > 0) {
            llAdditionalDetails.setVisibility(View.VISIBLE);
            tvStatusDetailsValue.setText(String.format(context.getString(R.string.weight_format), Util.formatWeight(weightValue)));
            weight.setBackgroundResource(isMeasuringStatus? R.drawable.measure_weight:R.drawable.exit_weight);
        }
        else llAdditionalDetails.setVisibility(View.GONE);


    }
    private void setLastItem(StatusTimeline statusTimelines,int position){
        // INVISIBLE keeps the line's space while hiding it; with 5 items, position 4 gives 4+1 ==
        // 5, so only that row's line is hidden.
        line.setVisibility(position+1 == statusTimelines.statusTimelineItems.size()? View.INVISIBLE:View.VISIBLE);
    }

}
