/*
 * Lists the tasks attached to an invited user as rows of fragment_invite_apprent_task_item. Each
 * row shows the task name with a status suffix, and its reward in yuan.
 */
package com.hz.wzsdk.ui.ui.adapter.invite;

import android.app.Activity;
import android.widget.TextView;

import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.invite.InviteApprentTaskBean;
import com.lanmelor.PriceFormatter;

public class InviteApprentTaskAdapter extends RVAdapter<InviteApprentTaskBean.ApprentTaskItem> {

    public InviteApprentTaskAdapter(Activity context) {
        super(R.layout.fragment_invite_apprent_task_item);
    }

    @Override
    public void convert(ViewHolder holder, InviteApprentTaskBean.ApprentTaskItem itemBean, int position) {
        TextView mTitle = (TextView) holder.getView(R.id.tv_invite_apprent_task_item_title);
        TextView assets = (TextView) holder.getView(R.id.tv_invite_apprent_task_item_amount);
        String status = "";
        // Status 1 appends "not completed" (未完成) and 2 appends "completed" (已完成). Any other value,
        // including 0, appends "expired" (已失效), so name "Sign in" with status 2 shows "Sign
        // in（已完成）".
        if (itemBean.getStatus() == 1) {
            status = "（未完成）";
        } else if (itemBean.getStatus() == 2) {
            status = "（已完成）";
        } else {
            status = "（已失效）";
        }
        mTitle.setText(itemBean.getName() + status);
        // The reward amount is formatted to two decimals and followed by the yuan sign, with no
        // "+" prefix.
        assets.setText(PriceFormatter.formatTwoDecimals(itemBean.getRewardAmount()) + "元");
    }
}
