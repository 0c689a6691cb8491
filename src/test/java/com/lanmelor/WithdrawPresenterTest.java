package com.lanmelor;

import static org.junit.Assert.assertEquals;


import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.assets.WithdrawalConfigBean;
import com.hz.wzsdk.ui.entity.task.TaskProcessBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Withdrawal against the server stand-in, through the presenter WithdrawalFragment calls: a
 * user who earned 0.30 yuan by the task (TaskPresenter) sees the tiers and the gold on the page; a
 * tier above the balance is refused with the code the page shows as a message (200097), the 0.30
 * tier is paid out and the gold is taken.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawPresenterTest extends SdkTestStart {
    /** The two steps of the task and the reward the screen claims after the last one. */
    private void earnTaskReward() throws InterruptedException {
        TaskPresenter task = taskPresenter();
        task.fetchTaskProcess(false, 0);
        next();
        task.fetchTaskProcess(false, 1);
        task.fetchBonusInfo(((TaskProcessBean) next()).getPrepareRewardTaskProcessId());
        next();
    }

    @Test
    public void aTierWithinTheEarnedGoldIsPaidOut() throws Exception {
        SdkTestStart.registerUser(RuntimeEnvironment.getApplication());
        earnTaskReward();

        WithdrawPresenter presenter = new WithdrawPresenter();
        presenter.attachView(new WithdrawalView() {
            public void onWithdrawalPageDataResult(MineInfo mineInfo, WithdrawalConfigBean config) {
                results.add(mineInfo);
                results.add(config);
            }

            public void onWithdrawalPageError() {
                results.add("page error");
            }

            public void onWithdrawalResult(boolean isSuccess, boolean isMoreWithdrawal, String errorMsg,
                                           String url, double withdrawalNum) {
                results.add((isSuccess ? "paid " : "refused " + url + " ") + errorMsg);
            }

            public void onError(String errorMsg) {
            }

            public void onRequestError(String exception) {
            }

            public void onToast(String toastMsg) {
            }

            public void onToast() {
                results.add("toast");
            }
        });

        presenter.loadWithdrawPage(0);
        assertEquals(3000, ((MineInfo) next()).getGold());
        WithdrawalConfigBean config = (WithdrawalConfigBean) next();
        assertEquals(4, config.getList().size());

        presenter.submitWithdraw(config.getList().get(1).getWithdrawId(), config.getSchemeId(), 0);
        assertEquals("refused 200097 金币不足", next());

        presenter.submitWithdraw(config.getList().get(0).getWithdrawId(), config.getSchemeId(), 0);
        assertEquals("paid 0.30", next());

        presenter.loadWithdrawPage(0);
        assertEquals(0, ((MineInfo) next()).getGold());
    }
}
