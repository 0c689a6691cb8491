package com.hz.wzsdk.ui.ui.fragments.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.assets.WithdrawalConfigBean;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.fission.FissionApplyWithdrawBean;
import com.hz.wzsdk.ui.entity.fission.FissionWithdrawRequestBean;
import com.hz.wzsdk.ui.entity.fission.FissionWithdrawResultBean;
import com.hz.wzsdk.ui.ui.fragments.TabHostActivity;
import com.lanmelor.SdkTestStart;
import com.lanmelor.SupportFragmentHost;
import com.lanmelor.WithdrawPresenter2;
import com.lanmelor.WithdrawView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** The invite-money withdrawal page, opened from the invite wallet, comes up and pays out. */
@RunWith(RobolectricTestRunner.class)
public class JwInviteMoneyWithdrawalFragmentTest extends SdkTestStart {

    /** Stands in for the main fragment, on which the page is started. */
    public static class Host extends TabHostActivity {
        @Override
        protected SupportFragmentHost page() {
            return JwInviteMoneyWithdrawalFragment.newInstance();
        }
    }

    @Test
    public void withdrawalPageOpens() throws Exception {
        startSdk(RuntimeEnvironment.getApplication());
        AdConfig.init(); // the ad ids the page's banner asks for, as the ad SDK's start reads them
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        assertNotNull(host.findViewById(R.id.btn_withdrawal));
    }

    /** The server refuses an Alipay withdrawal for wrong payee details (200090): one dialog asks to change them. */
    @Test
    public void wrongPayeeDetailsAskOnceToChangeThem() throws Exception {
        startSdk(RuntimeEnvironment.getApplication());
        AdConfig.init();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.findViewById(R.id.ll_alipay).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        int shown = ShadowDialog.getShownDialogs().size();
        ((JwInviteMoneyWithdrawalFragment) host.getTopFragment()).withdrawFail("200090", "收款信息有误");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }

    /**
     * A member with invite income (the server's seeded member, 5.00 yuan) signs in by SMS code as
     * the login dialog does and withdraws 2 yuan to WeChat through the page's presenter: the wallet
     * keeps the rest, and an amount over it is refused with the code the page shows as a message.
     */
    @Test
    public void theInviteWalletPaysOutUpToItsBalance() throws Exception {
        registerUser(RuntimeEnvironment.getApplication());
        // A user signs in once the start's first answers are in: an answer that refuses an earlier
        // token has the SDK register the device again, which sets the guest token when it lands.
        Thread.sleep(2000);
        signIn("13900139000");
        WithdrawPresenter2 presenter = new WithdrawPresenter2();
        presenter.attachView(new WithdrawView() {
            public void onWithdrawalPageDataResult(MineInfo mineInfo, WithdrawalConfigBean response) {
            }

            public void onWithdrawalPageError() {
            }

            public void applyWithdrawDetail(FissionApplyWithdrawBean detail, boolean showTask) {
                results.add(detail);
            }

            public void applyWithdrawDetailFail(String error) {
                results.add("detail failed: " + error);
            }

            public void withdrawSuccess(int withdrawType, FissionWithdrawResultBean result) {
                results.add("paid " + result.getShowAmount());
            }

            public void withdrawFail(String code, String msg) {
                results.add("refused " + code);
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

        presenter.applyWithdraw(weChatWithdrawal(2));
        assertEquals("paid 2.00", next());
        presenter.loadApplyWithdrawDetail(false);
        assertEquals(3.0, ((FissionApplyWithdrawBean) next()).getAvailableWithdrawal(), 1e-9);
        presenter.applyWithdraw(weChatWithdrawal(4));
        assertEquals("refused 200097", next());
    }

    private static FissionWithdrawRequestBean weChatWithdrawal(double amount) {
        FissionWithdrawRequestBean request = new FissionWithdrawRequestBean();
        request.setWithdrawType(1);
        request.setAvailableWithdrawal(amount);
        request.setWithdrawnAmount(String.valueOf(amount));
        return request;
    }
}
