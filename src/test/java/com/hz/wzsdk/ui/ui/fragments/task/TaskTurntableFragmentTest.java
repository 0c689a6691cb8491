package com.hz.wzsdk.ui.ui.fragments.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.wzsdk.common.http.DomainPoolManager;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.ui.dialog.CommonOneBtnDialog;
import com.hz.wzsdk.core.ui.dialog.TaskTurnResultDialog;
import com.hz.wzsdk.core.ui.dialog.TaskTurnWatchAdDialog;
import com.hz.wzsdk.common.utils.GsonUtils;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.task.TaskMainBean;
import com.hz.wzsdk.ui.entity.task.TaskProcessBean;
import com.hz.wzsdk.ui.entity.task.TaskTurnBean;
import com.hz.wzsdk.ui.ui.fragments.TabHostActivity;
import com.lanmelor.ActivityTracker3;
import com.lanmelor.AdController;
import com.lanmelor.AdTestStart;
import com.lanmelor.RewardVideoAdManager;
import com.lanmelor.SdkInitializer3;
import com.lanmelor.SupportFragmentHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wzserver.WzServer;

/**
 * Turntable tab against the server stand-in: opened, it loads the task and plans the round's
 * prizes, one per step, adding up to the task's reward, and keeps them for the next start; a tap
 * on the wheel's go control asks for the ad first (the watch-ad dialog); the ad watched, the step
 * is done, the wheel spins to the round's first prize, shown in the result dialog, and the prize
 * counts towards the task's reward. A reload keeps a no-win stored at the upgrade step. A spin at
 * the round's end stops on the last step's slot.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskTurntableFragmentTest {

    /** Stands in for the main fragment's tab container. */
    public static class Host extends TabHostActivity {
        @Override
        protected SupportFragmentHost page() {
            return new TaskTurntableFragment();
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        WzServer.start(WzServer.PORT);
    }

    @AfterClass
    public static void stopServer() {
        WzServer.stop();
        // the reward video the spin preloaded for the next show goes with the test
        RewardVideoAdManager.instance = new RewardVideoAdManager();
    }

    @Test
    public void theRoundsPrizesAddUpToTheTaskReward() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkInitializer3.getInstance().migrateFromSharedPreferences(app);
        SdkInitializer3.setAppId("1001");
        XUtil.init(app);
        ContentConfig.init(app);
        // the start chain fills the pool once a process (DomainPoolManager caps its passes at 3)
        if (DomainPoolManager.getInstance().getCurrentDomain() == null) {
            DomainPoolManager.getInstance().init(null);
        }
        // the ad config as the start chain loads it (AdSDKInitProcessor.onInit, not in the build
        // yet)
        AdConfig.init();
        long end = System.currentTimeMillis() + 20000;
        while (DomainPoolManager.getInstance().getCurrentDomain() == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        end = System.currentTimeMillis() + 20000;
        while (SPUtils.getString("turntable_list", "").isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        String round = SPUtils.getString("turntable_list", "");
        assertFalse("no round planned", round.isEmpty());
        BigDecimal sum = BigDecimal.ZERO;
        String[] prizes = round.replaceAll("[\\[\\]\\s]", "").split(",");
        for (String prize : prizes) {
            sum = sum.add(new BigDecimal(prize));
        }
        assertEquals(2, prizes.length);
        assertEquals(0, new BigDecimal("0.30").compareTo(sum));
        assertEquals("0.00", ((MultipleTextView) host.findViewById(R.id.mtv_amount)).getContentText());

        // the wheel's go control, by its own id as a tap reaches it
        QuickManager.INSTANCE.initAdProcessor(new AdController());
        ActivityTracker3.getInstance().updateActivity(host);
        host.findViewById(R.id.wv_turntable_go).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof TaskTurnWatchAdDialog);
        assertTrue(dialog.isShowing());

        // 看广告: the reward video (and the interstitials over it), each watched and closed; the
        // step is done, the wheel spins to a planned prize and the result dialog shows it
        dialog.findViewById(R.id.tv_btn).performClick();
        Dialog result = null;
        end = System.currentTimeMillis() + 40000;
        while (result == null && System.currentTimeMillis() < end) {
            Dialog ad = AdTestStart.awaitAdDialog();
            if (ad != null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
                AdTestStart.closeAd(ad);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof TaskTurnResultDialog && d.isShowing()) {
                    result = d;
                }
            }
        }
        assertTrue("no result dialog", result != null);
        BigDecimal prize = new BigDecimal(((MultipleTextView) result.findViewById(R.id.mtv_content_money)).getContentText());
        boolean planned = false;
        for (String p : prizes) {
            planned |= new BigDecimal(p).compareTo(prize) == 0;
        }
        assertTrue(prize + " not in " + round, planned);
        String drawn = prize.setScale(2).toPlainString();

        // 继续抽奖: the drawn prize counts towards the task's reward, one spin is left; the tap
        // comes over a second (wall clock, which idleFor doesn't move) after 看广告's, the same
        // control id, or ClickUtils.isFastDoubleClick drops it as a double tap
        Thread.sleep(1000);
        result.findViewById(R.id.tv_btn).performClick();
        end = System.currentTimeMillis() + 10000;
        TextView amount = host.findViewById(R.id.tv_amount);
        while (!amount.getText().toString().endsWith(drawn) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(amount.getText().toString(), amount.getText().toString().endsWith(drawn));
    }

    /**
     * A reload after the upgrade adjustment stored the upgrade step as a no-win (0): the round is
     * full, and the step's slot stays the no-win rather than the big reward.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void aStoredNoWinAtTheUpgradeStepStaysANoWinOnReload() throws Exception {
        XUtil.init(RuntimeEnvironment.getApplication());
        SPUtils.put("is_upgraded_turntableList", true);
        TaskTurntableFragment fragment = new TaskTurntableFragment();
        Field bean = TaskTurntableFragment.class.getDeclaredField("taskMainBean");
        bean.setAccessible(true);
        bean.set(fragment, GsonUtils.fromJson("{\"subTaskNum\":2,\"upgradeStep\":1,\"isUpgraded\":1}", TaskMainBean.class));
        Field stored = TaskTurntableFragment.class.getDeclaredField("turntableList");
        stored.setAccessible(true);
        stored.set(fragment, new ArrayList<>(Arrays.asList(BigDecimal.ZERO, new BigDecimal("0.3"))));
        Method reload = TaskTurntableFragment.class.getDeclaredMethod("valueOfIndex");
        reload.setAccessible(true);
        reload.invoke(fragment);
        Field slots = TaskTurntableFragment.class.getDeclaredField("matchedIndexes");
        slots.setAccessible(true);
        assertEquals(4, ((List<TaskTurnBean>) slots.get(fragment)).get(0).getIndex());
    }

    /**
     * The ad watched while the loaded step has reached the round's end (runningStep = subTaskNum):
     * the wheel spins to the last step's slot (a no-win), whose amount is reported, and shows it.
     */
    @Test
    public void aSpinAtTheRoundsEndStopsOnTheLastSlot() throws Exception {
        XUtil.init(RuntimeEnvironment.getApplication());
        ContentConfig.init(RuntimeEnvironment.getApplication());
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        TaskTurntableFragment fragment = (TaskTurntableFragment) host.getSupportFragmentManager().findFragmentById(R.id.content_view);
        Field bean = TaskTurntableFragment.class.getDeclaredField("taskMainBean");
        bean.setAccessible(true);
        bean.set(fragment, GsonUtils.fromJson("{\"subTaskNum\":2,\"runningStep\":2}", TaskMainBean.class));
        Field slots = TaskTurntableFragment.class.getDeclaredField("matchedIndexes");
        slots.setAccessible(true);
        slots.set(fragment, new ArrayList<>(Arrays.asList(new TaskTurnBean(7, "0.1"), new TaskTurnBean(4, "0"))));

        fragment.onTaskProcess(GsonUtils.fromJson("{\"reward\":true,\"prepareRewardTaskProcessId\":1}", TaskProcessBean.class), false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CommonOneBtnDialog));
    }
}
