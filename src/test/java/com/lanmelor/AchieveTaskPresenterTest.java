package com.lanmelor;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.hz.wzsdk.ui.entity.achieve.AchieveTaskListBean;
import com.hz.wzsdk.ui.entity.achieve.AchieveTaskRewardBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Achievement tasks against the server stand-in, through the presenter the achievement page
 * injects: the list, claiming a done achievement's reward, and a second claim being refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AchieveTaskPresenterTest extends SdkTestStart {

    @Test
    public void claimingARewardMarksTheAchievementClaimed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkTestStart.startSdk(app);

        AchieveTaskPresenter presenter = new AchieveTaskPresenter();
        presenter.attachView(new AchieveTaskCallback() {
            public void onAchieveTaskSuccess(AchieveTaskListBean bean) {
                results.add(bean);
            }

            public void onAchieveTaskFailed(String msg) {
                results.add("list failed: " + msg);
            }

            public void onAchieveTaskRewardSuccess(AchieveTaskRewardBean bean) {
                results.add(bean);
            }

            public void onAchieveTaskRewardFailed(String msg) {
                results.add("claim failed: " + msg);
            }

            public void onError(String errorMsg) {
            }

            public void onRequestError(String exception) {
            }

            public void onToast(String toastMsg) {
            }

            public void onToast() {
            }
        });

        presenter.loadAchieveTasks();
        AchieveTaskListBean list = (AchieveTaskListBean) next();
        assertEquals(2, list.getList().size());
        AchieveTaskListBean.AchieveTaskBean done = list.getList().get(0);
        assertEquals(2, done.getStatus());
        assertEquals("0.00", list.getCurrentTotalReward());

        presenter.receiveReward(done.getTaskAchievementId());
        AchieveTaskRewardBean reward = (AchieveTaskRewardBean) next();
        assertEquals(1, reward.getReceiveSataus());
        assertEquals("0.30", reward.getReceiveReward());

        presenter.loadAchieveTasks();
        list = (AchieveTaskListBean) next();
        assertEquals(3, list.getList().get(0).getStatus());
        assertEquals("0.30", list.getCurrentTotalReward());

        presenter.receiveReward(done.getTaskAchievementId());
        assertEquals("claim failed: 奖励已领取", next());
    }
}
