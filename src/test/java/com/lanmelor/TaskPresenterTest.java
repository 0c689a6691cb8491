package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.reawrd.BonusResultBean;
import com.hz.wzsdk.ui.entity.jwschool.JwSchoolTabBean;
import com.hz.wzsdk.ui.entity.task.TaskMainBean;
import com.hz.wzsdk.ui.entity.task.TaskProcessBean;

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
 * W7 task list against the server stand-in, through the presenter TaskMainFragment calls: the
 * task's steps, each watched video finishing its step, the last step preparing the reward that
 * the screen then claims (fetchBonusInfo → requestReward) once; a second claim is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskPresenterTest {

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
    public void finishingTheLastStepGivesTheRewardOnce() throws Exception {
        SdkTestStart.startSdk(RuntimeEnvironment.getApplication());
        TaskPresenter presenter = new TaskPresenter();
        presenter.attachView(new MainViewCallback() {
            public void onMineInfoResult(MineInfo info) {
            }

            public void onTaskListResult(TaskMainBean taskMainBean, boolean isRefresh, boolean hasMore) {
                results.add(taskMainBean);
            }

            public void onRewardFail(String code, String msg) {
                results.add("reward failed: " + code);
            }

            public void onTaskListResultFail(String msg, boolean isRefresh) {
                results.add("list failed: " + msg);
            }

            public void onRewardSuccess(BonusResultBean response) {
                results.add(response);
            }

            public void onTaskProcess(TaskProcessBean bean, boolean isTop) {
                results.add(bean);
            }

            public void onTaskProcessFail(String msg) {
                results.add("process failed: " + msg);
            }

            public void OnSchoolTab(JwSchoolTabBean data) {
            }

            public void OnSchoolTabFail(String msg) {
            }

            public void onError(String errorMsg) {
            }

            public void onRequestError(String exception) {
            }

            public void onToast(String toastMsg) {
                results.add("toast: " + toastMsg);
            }

            public void onToast() {
            }
        });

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
}
