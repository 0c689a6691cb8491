/*
 * View callbacks for a reward notice with an integer argument, a visibility change and a red
 * floating window.
 */
package com.lanmelor;

import com.hz.wzsdk.core.entity.reawrd.RewardNoticeBean;
import com.hz.wzsdk.core.entity.window.RedFloatWindowBean;

public interface RewardWindowListener extends BaseView {
    void onRewardNotice(RewardNoticeBean rewardNoticeBean, int i);

    void onVisibilityChanged(boolean z);

    void showRedFloatWindow(RedFloatWindowBean redFloatWindowBean);
}
