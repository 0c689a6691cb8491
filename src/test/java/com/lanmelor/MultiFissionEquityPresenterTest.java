package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.hz.wzsdk.ui.entity.fission.MultiFissionEquityBean;
import com.hz.wzsdk.ui.entity.invite.InviteConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-level invite equity page against the server stand-in: the presenter the equity page injects reads the
 * user's equity (ratios as fractions, scores as numbers) and the invite rules (the team size).
 */
@RunWith(RobolectricTestRunner.class)
public class MultiFissionEquityPresenterTest extends SdkTestStart {

    @Test
    public void equityAndInviteRulesAreRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkTestStart.startSdk(app);

        final List<Object> equity = new ArrayList<>();
        final List<Object> config = new ArrayList<>();
        MultiFissionEquityPresenter presenter = new MultiFissionEquityPresenter();
        presenter.attachView(new InviteEquityView() {
            public void myEquitySuccess(MultiFissionEquityBean bean) {
                equity.add(bean);
            }

            public void myEquityFail(String error) {
                equity.add("fail: " + error);
            }

            public void getInviteConfig(InviteConfigBean bean) {
                config.add(bean == null ? "null" : bean);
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
        presenter.loadMyEquity();
        presenter.loadInviteConfig();
        await(equity);
        await(config);

        assertNotNull(equity.get(0) instanceof MultiFissionEquityBean ? equity.get(0) : null);
        MultiFissionEquityBean bean = (MultiFissionEquityBean) equity.get(0);
        assertEquals(1, bean.getIdentityLevel());
        assertEquals(100, bean.getNeedIncomeScore());
        assertEquals(0, bean.getIncomeScore());
        assertEquals(5, (int) (100.0 * bean.getRewardPromotionRatio()));
        assertEquals(10, ((InviteConfigBean) config.get(0)).getTeamNeedNum());
    }
}
