package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.hz.wzsdk.ui.entity.achieve.AchieveTaskListBean;
import com.hz.wzsdk.ui.entity.achieve.AchieveTaskRewardBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import wzserver.WzServer;

/**
 * W9 achievement tasks against the server stand-in, through the presenter the achievement page
 * injects: the list, claiming a done achievement's reward, and a second claim being refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AchieveTaskPresenterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        WzServer.start(WzServer.PORT);
    }

    @AfterClass
    public static void stopServer() {
        WzServer.stop();
    }

    private final List<Object> results = new ArrayList<>();

    private Object next() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse("no answer", results.isEmpty());
        return results.remove(0);
    }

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
