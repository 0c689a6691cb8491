package com.hz.wzsdk.ui.ui.adapter.achieve;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.achieve.AchieveTaskListBean;

/**
 * The achievement tasks: title, reward and a status button that reads "领取" (red) while the
 * reward can be claimed (status 2), "已领取" once claimed (3) and "未完成" otherwise.
 */
public class AchieveTaskAdapter extends RVAdapter<AchieveTaskListBean.AchieveTaskBean> {

    public AchieveTaskAdapter(Activity activity) {
        super(R.layout.item_achieve_task);
    }

    @Override
    public void convert(ViewHolder holder, AchieveTaskListBean.AchieveTaskBean bean, int position) {
        TextView title = holder.getView(R.id.tv_achieve_task_title);
        TextView reward = holder.getView(R.id.tv_achieve_task_reward);
        TextView status = holder.getView(R.id.tv_achieve_task_status);
        title.setText(bean.getTitle());
        reward.setText(bean.getRewardAmount() == null ? "" : "+" + bean.getRewardAmount() + "元");
        if (bean.getStatus() == 2) {
            status.setText("领取");
            status.setTextColor(Color.WHITE);
            status.setBackgroundColor(Color.parseColor("#ED2222"));
        } else {
            status.setText(bean.getStatus() == 3 ? "已领取" : "未完成");
            status.setTextColor(Color.parseColor("#999999"));
            status.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }
    }
}
