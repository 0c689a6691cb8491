package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.hz.wzsdk.ui.entity.fission.MultiFissionInfoBean;
import com.hz.wzsdk.ui.entity.invite.InviteConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Promotion-rule page ("mulinvite") against the server stand-in: the presenter the page
 * injects reads the multi-level invite summary of a first-level user.
 */
@RunWith(RobolectricTestRunner.class)
public class FissionInvitePresenterTest extends SdkTestStart {

    @Test
    public void multiFissionInfoReachesTheView() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkTestStart.startSdk(app);
        long end = System.currentTimeMillis() + 20000;

        final List<Object> results = new ArrayList<>();
        FissionInvitePresenter presenter = new FissionInvitePresenter();
        presenter.attachView(new InviteView() {
            public void getInviteConfig(InviteConfigBean response) {
                results.add(response);
            }

            public void multiFissionInfo(MultiFissionInfoBean data) {
                results.add(data);
            }

            public void multiFissionInfoFail(String msg) {
                results.add("fail: " + msg);
            }
        });
        presenter.loadMultiFissionInfo();
        end = System.currentTimeMillis() + 20000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertFalse("no answer", results.isEmpty());
        assertTrue(String.valueOf(results.get(0)), results.get(0) instanceof MultiFissionInfoBean);
        MultiFissionInfoBean info = (MultiFissionInfoBean) results.get(0);
        assertEquals(1, info.getIdentityLevel());
        assertEquals(10, info.getTeamNeedNum());
        assertEquals("0.00", info.getAvailableWithdrawal());
    }
}
