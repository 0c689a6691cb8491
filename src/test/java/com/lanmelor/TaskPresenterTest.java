package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.reawrd.BonusResultBean;
import com.hz.wzsdk.ui.entity.task.TaskMainBean;
import com.hz.wzsdk.ui.entity.task.TaskProcessBean;

import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Task list against the server stand-in, through the presenter TaskMainFragment calls: the
 * task's steps, each watched video finishing its step, the last step preparing the reward that
 * the screen then claims (fetchBonusInfo → requestReward) once; a second claim is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskPresenterTest extends SdkTestStart {

    @Test
    public void finishingTheLastStepGivesTheRewardOnce() throws Exception {
        SdkTestStart.startSdk(RuntimeEnvironment.getApplication());
        TaskPresenter presenter = taskPresenter();

        presenter.loadTaskButtons(true, false, 0, 0);
        TaskMainBean task = (TaskMainBean) next();
        assertEquals(2, task.getTaskCommonCfgList().size());
        assertEquals(0, task.getRunningStep());

        presenter.fetchTaskProcess(false, 0);
        TaskProcessBean process = (TaskProcessBean) next();
        assertTrue(process.isCompeteCurrentStepTask());
        assertFalse(process.isReward());

        presenter.fetchTaskProcess(false, 1);
        process = (TaskProcessBean) next();
        assertTrue(process.isReward());

        presenter.fetchBonusInfo(process.getPrepareRewardTaskProcessId());
        assertEquals(0.3f, ((BonusResultBean) next()).getShowRewardAmount(), 0.001f);

        presenter.fetchBonusInfo(process.getPrepareRewardTaskProcessId());
        assertEquals("reward failed: 任务未完成", next());
    }

    /** A refresh asked for by the page (fetchMineInfo(true)) reaches the pages' onEvent by the event bus. */
    @Test
    public void refreshedUserInfoReachesThePagesByTheEventBus() throws Exception {
        SdkTestStart.registerUser(RuntimeEnvironment.getApplication());
        Object page = new Object() {
            @EventSubscribe(threadMode = ThreadMode.MAIN)
            public void onEventCallback(Object event) {
                if (event instanceof MineInfo) {
                    results.add(event);
                }
            }
        };
        EventBusHelper.getInstance().register(page);
        try {
            taskPresenter().fetchMineInfo(true);
            assertTrue(next() instanceof MineInfo);
        } finally {
            EventBusHelper.getInstance().unregister(page);
        }
    }
}
