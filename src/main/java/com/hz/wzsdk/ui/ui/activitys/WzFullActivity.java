/*
 * Hosts the SDK's root BasisFragment in the content view and runs device risk checks whenever it
 * is created. The check asks AdConfigManager whether the device is on the whitelist. If it is not,
 * the check reads the current dynamic config and may queue one blocking two-button dialog, for a
 * missing SIM card, developer mode or an active VPN. The dialog lets the user retry or exit, and
 * exiting closes every activity and the process. The developer-mode dialog opens system settings
 * with request code 120, and onActivityResult re-runs the check when that screen returns. Key
 * presses are passed to the active fragment before default handling.
 */
package com.hz.wzsdk.ui.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.system.DeviceUtils;
import com.hz.wzsdk.common.fragmentation.SupportFragment;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.bll.dialog.DialogQueueManager;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.dialog.CommonTwoBtnDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.ui.fragments.BasisFragment;
import com.lanmelor.AdConfigManager;
import com.lanmelor.ChannelInfoLoader;
import com.lanmelor.ConfigManager3;
import com.lanmelor.SupportFragmentHost;
import com.umeng.socialize.UMShareAPI;

public class WzFullActivity extends WzActivity {
    /**
     * The risk dialog most recently built; the retry callbacks and onActivityResult dismiss it
     * through this field, and each new check overwrites it.
     */
    private CommonTwoBtnDialog twoBtnDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // 120 is the request code used when opening developer settings, so returning from that
        // screen dismisses the old dialog and checks again.
        if (requestCode == 120) {
            if (twoBtnDialog != null) twoBtnDialog.dismiss();
            isDevEnableOrNoSim();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the SDK type is already in place while the base class sets
        // up the layout, ads and start stat.
        ContentConfig.setWz_sdk_type(1);
        super.onCreate(savedInstanceState);
        ChannelInfoLoader.loadChannelInfo();
        // After recreation the fragment manager may already hold the root fragment, so a new one
        // is added only when none is found, which avoids stacking duplicates.
        SupportFragment rootFragment = findFragment(BasisFragment.class);
        if (rootFragment == null) {
            rootFragment = new BasisFragment();
            // The launch intent's extras become the root fragment's arguments.
            rootFragment.addSupportArguments(getIntent().getExtras());
            loadRootFragment(R.id.content_view, rootFragment);
        }

        // 判断是否为开发者或者无卡模式
        isDevEnableOrNoSim();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The active fragment is told about the key first, but its handling cannot consume the
        // event, because super.onKeyDown still runs and decides the return value.
        SupportFragmentHost fragment = getActiveFragment();
        if (fragment != null && fragment instanceof BaseCoreFragment) {
            ((BaseCoreFragment) fragment).onKeyDownChild(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * 判断是否开启开发者模式、没有sim卡
     */
    private void isDevEnableOrNoSim() {
        AdConfigManager.getInstance().checkWhiteList(new AdConfigManager.RiskCallback() {
            @Override
            public void onResult(boolean isEnableFunction) {
                // A true result skips every check; only devices outside the whitelist are
                // inspected.
                if (!isEnableFunction) {
                    NewDynamicConfig mCurrentConfig = ConfigManager3.getInstance().getConfig();

                    // A null config, risk-control block or risk block means no dialog is shown.
                    if (mCurrentConfig != null) {
                        if (mCurrentConfig.getRiskControl() != null && mCurrentConfig.getRiskControl().getRisk() != null) {
                            // The checks run in a fixed order, no SIM first, then developer mode,
                            // then VPN, and at most one dialog is queued. For example, with nocard
                            // and developer both set to 1 on a device lacking a SIM with developer
                            // mode on, only the SIM dialog appears.
                            if (mCurrentConfig.getRiskControl().getRisk().getNocard() == 1 && !DeviceUtils.hasSimCard()) {
                                twoBtnDialog = new CommonTwoBtnDialog(WzFullActivity.this,
                                        "未检测到SIM卡，请插入SIM卡后再重试",
                                        "",
                                        1,
                                        "退出",
                                        "重试",
                                        R.drawable.ic_dev_sim_remind);

                                twoBtnDialog.setTwoBtnCallback(new CommonTwoBtnDialog.TwoBtnCallback() {
                                    @Override
                                    public void onRightClick() {
                                        // Retry drops the current dialog and runs the full check
                                        // again, which queues a fresh dialog if the SIM is still
                                        // missing.
                                        twoBtnDialog.dismiss();
                                        isDevEnableOrNoSim();
                                    }

                                    @Override
                                    public void onLeftClick() {
                                        // Exit closes every tracked activity and then ends the
                                        // process with status 0.
                                        XUtil.getActivityLifecycleHelper().finishAllActivity();
                                        System.exit(0);
                                    }
                                });
                                twoBtnDialog.setDismissCallback(new CommonTwoBtnDialog.DismissCallback() {
                                    // Dismissing the dialog any other way also closes everything
                                    // and exits.
                                    @Override
                                    public void onDismiss() {
                                        XUtil.getActivityLifecycleHelper().finishAllActivity();
                                        System.exit(0);
                                    }
                                });
                                // The dialog goes through DialogQueueManager instead of being
                                // shown directly.
                                DialogQueueManager.INSTANCE.addTask(WzFullActivity.this, twoBtnDialog);

                            } else if (mCurrentConfig.getRiskControl().getRisk().getDeveloper() == 1 && DeviceUtils.isDeveloperModeEnabled()) {
                                twoBtnDialog = new CommonTwoBtnDialog(WzFullActivity.this,
                                        "当前设备已经开启开发者模式，\n请先关闭后重新进入",
                                        "",
                                        1,
                                        "退出",
                                        "前往关闭",
                                        R.drawable.ic_dev_sim_remind);

                                twoBtnDialog.setTwoBtnCallback(new CommonTwoBtnDialog.TwoBtnCallback() {
                                    @Override
                                    public void onRightClick() {
                                        // Opens the system developer settings by action string;
                                        // the result returns to onActivityResult with code 120,
                                        // which runs the check again.
                                        Intent intent = new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
                                        startActivityForResult(intent, 120);
                                    }

                                    @Override
                                    public void onLeftClick() {
                                        XUtil.getActivityLifecycleHelper().finishAllActivity();
                                        System.exit(0);
                                    }
                                });
                                twoBtnDialog.setDismissCallback(new CommonTwoBtnDialog.DismissCallback() {
                                    @Override
                                    public void onDismiss() {
                                        XUtil.getActivityLifecycleHelper().finishAllActivity();
                                        System.exit(0);
                                    }
                                });
                                DialogQueueManager.INSTANCE.addTask(WzFullActivity.this, twoBtnDialog);

                            } else if (mCurrentConfig.getRiskControl().getRisk().getVpn() == 1 && DeviceUtils.isVpnConnected(WzFullActivity.this)) {
                                twoBtnDialog = new CommonTwoBtnDialog(WzFullActivity.this,
                                        "当前设备已经开启加速器，请\n先关闭后重新进入",
                                        "",
                                        1,
                                        "退出",
                                        "重试",
                                        R.drawable.ic_dev_sim_remind);

                                twoBtnDialog.setTwoBtnCallback(new CommonTwoBtnDialog.TwoBtnCallback() {
                                    @Override
                                    public void onRightClick() {
                                        twoBtnDialog.dismiss();
                                        // Retry here works as in the SIM case, so the dialog comes
                                        // back while the VPN stays connected.
                                        isDevEnableOrNoSim();
                                    }

                                    @Override
                                    public void onLeftClick() {
                                        XUtil.getActivityLifecycleHelper().finishAllActivity();
                                        System.exit(0);
                                    }
                                });
                                twoBtnDialog.setDismissCallback(new CommonTwoBtnDialog.DismissCallback() {
                                    @Override
                                    public void onDismiss() {
                                        XUtil.getActivityLifecycleHelper().finishAllActivity();
                                        System.exit(0);
                                    }
                                });
                                // Queued like the other two dialogs, so at most one risk dialog is
                                // queued per check.
                                DialogQueueManager.INSTANCE.addTask(WzFullActivity.this, twoBtnDialog);

                            }
                        }
                    }

                }
            }
        });
    }
}
