/*
 * Shows a group-invite page with a reward amount, a QR code image that can be saved, a check-code
 * field, a claim button and a bottom banner ad. initData and pull-to-refresh call loadCustomCfg,
 * and getCustomCfgSuccess fills in the amount and QR image and chooses between the code-input row
 * and an image. Claiming needs login: a logged-in user's trimmed code goes to joinGroup, and
 * getJoinGroupRewardSuccess branches on the receive status. Saving the QR code checks storage
 * permission, writes the ImageView's drawing cache as a PNG, then tries to open an external app's
 * scan screen.
 */
package com.hz.wzsdk.ui.ui.fragments.joingroup;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.system.ClipboardUtils;
import com.hz.lib.xutil.system.KeyboardUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.utils.ImageUtils;
import com.hz.wzsdk.common.utils.PermissionUtils;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.common.widget.shapeview.ShapeTextView;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.api.DialogApi;
import com.hz.wzsdk.core.api.LoginApi;
import com.hz.wzsdk.core.bll.dialog.DialogQueueManager;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.config.ContactServiceBean;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.dialog.CommonOneBtnDialog;
import com.hz.wzsdk.core.ui.dialog.PermissionRefuseDialog;
import com.hz.wzsdk.core.ui.dialog.RewardFailedDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.joingroup.JoinGroupRewardBean;
import com.hz.wzsdk.ui.ui.dialog.TaskRewardDialog;
import com.lanmelor.AdManager;
import com.lanmelor.GroupJoinView;
import com.lanmelor.ContactServiceManager;
import com.lanmelor.InjectPresenter;
import com.lanmelor.JoinGroupPresenter;
import com.lanmelor.PermissionCallback;
import com.lanmelor.PermissionCallback2;
import com.lanmelor.PermissionChecker;

import java.util.List;

public class JoinGroupFragment extends BaseCoreFragment implements GroupJoinView {


    /**
     * Public and never assigned in this class; it is marked for injection and handles both the
     * config load and the claim request.
     */
    @InjectPresenter
    public JoinGroupPresenter mPresenter;

    private LinearLayout llBack;
    private LinearLayout llRight;
    private MultipleTextView mtvReward;
    private ImageView ivQrcode;
    private ShapeTextView tvSaveQrcode;
    private EditText etCheckCode;
    private TextView tvPaste;
    private ShapeTextView tvGetReward;
    private SwipeRefreshLayout srlRefresh;
    private TextView tvAmount;
    private FrameLayout flAdContainer;
    private FrameLayout flAdBannerContainer;
    /**
     * Kept in a field so the callbacks built for this dialog can dismiss it after it has been
     * shown.
     */
    private PermissionRefuseDialog mPermissionRefuseDialog;
    private RelativeLayout rlCheckCode;
    private ImageView ivCheckCode;
    private RelativeLayout rlContent;
    private NestedScrollView nsvScroll;

    @Override
    public void getJoinGroupRewardSuccess(JoinGroupRewardBean data) {
        if (data != null) {
            if (data.getReceiveStatus() == 0) {
                RewardFailedDialog toastDialog = new RewardFailedDialog(_mActivity, data.getReceiveTitle());
                DialogQueueManager.INSTANCE.addTask(_mActivity, toastDialog);
            } else if (data.getReceiveStatus() == 1) {
                TaskRewardDialog taskRewardDialog = new TaskRewardDialog(_mActivity, data.getRewardAmount(), "恭喜获得", R.drawable.ic_task_reward);
                DialogQueueManager.INSTANCE.addTask(_mActivity, taskRewardDialog);
                // Reloading after a reward refreshes the amount, QR image and input row shown on
                // the page.
                getData();
            } else if (data.getReceiveStatus() == 2) {
                login();
            }
        }
    }

    @Override
    public void getJoinGroupRewardFailed(String msg) {
        ToastUtils.toast(msg);
    }

    @Override
    public void getCustomCfgSuccess(ContactServiceBean data) {
        hideLoading(null);
        srlRefresh.setRefreshing(false);
        if (data != null) {
            tvAmount.setText(data.getJoinReward());
            mtvReward.setContentText(data.getJoinReward());
            GlideUtils.with(getContext(), data.getQrCode(), ivQrcode);
            // isInputShow equal to 1 shows the check-code row and hides ivCheckCode; any other
            // value, 0 included, does the reverse.
            if (data.getIsInputShow() == 1) {
                rlCheckCode.setVisibility(View.VISIBLE);
                ivCheckCode.setVisibility(View.GONE);
            } else {
                rlCheckCode.setVisibility(View.GONE);
                ivCheckCode.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getCustomCfgFailed(String msg) {
        hideLoading(null);
        srlRefresh.setRefreshing(false);
        ToastUtils.toast(msg);
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                pop();
            }
        });

        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                ContactServiceManager.getInstance().openCustomerService();
            }
        });

        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showLoading(null);
                getData();
            }
        });

        tvSaveQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                checkPermission();
            }
        });

        tvPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                // Copies clipboard text into the field only when it is non-empty and puts the
                // cursor at its end; otherwise the field is left as it was.
                CharSequence charSequence = ClipboardUtils.getText();
                if (charSequence != null && !TextUtils.isEmpty(charSequence.toString())) {
                    etCheckCode.setText(charSequence.toString());
                    etCheckCode.setSelection(charSequence.length());
                }
            }
        });

        tvGetReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                // Logged-out users get the login prompt first; once login succeeds, login(dialog)
                // calls getReward itself.
                if (LoginApi.getInstance().isLogin()) {
                    getReward();
                } else {
                    login();
                }
            }
        });

        KeyboardUtils.registerSoftInputChangedListener(_mActivity, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // Heights of 100 or less are ignored. The work is posted 100 ms later, then
                // scrolls so the bottom of rlContent is in view and gives the code field focus.
                if (height > 100) {
                    rlContent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            nsvScroll.smoothScrollTo(0, rlContent.getBottom());
                            etCheckCode.requestFocus();
                        }
                    }, 100);
                }
            }
        });
    }

    @Override
    public void initView() {
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        llRight = (LinearLayout) findViewById(R.id.ll_right);
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        mtvReward = (MultipleTextView) findViewById(R.id.mtv_reward);
        ivQrcode = (ImageView) findViewById(R.id.iv_qrcode);
        tvSaveQrcode = (ShapeTextView) findViewById(R.id.tv_save_qrcode);
        etCheckCode = (EditText) findViewById(R.id.et_check_code);
        tvPaste = (TextView) findViewById(R.id.tv_paste);
        tvGetReward = (ShapeTextView) findViewById(R.id.tv_get_reward);
        srlRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
        flAdContainer = (FrameLayout) findViewById(R.id.fl_ad_container);
        flAdBannerContainer = (FrameLayout) findViewById(R.id.fl_ad_banner_container);
        rlCheckCode = (RelativeLayout) findViewById(R.id.rl_check_code);
        ivCheckCode = (ImageView) findViewById(R.id.iv_check_code);
        rlContent = (RelativeLayout) findViewById(R.id.rl_content);
        nsvScroll = (NestedScrollView) findViewById(R.id.nsv_scroll);

        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.invite_wechat_group_show.key, DelayPutStatHelper.DelayPutStatMnum.invite_wechat_group_show.loc, true);

        // The banner placement is read from ContentConfig.mBaseFinalBean, which must already be
        // loaded when this view is built.
        AdManager.getInstance().showDefaultBannerAd(_mActivity, flAdBannerContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_join_group;
    }

    private void checkPermission() {
        // If these permissions are already held it saves at once. Otherwise it requests them and
        // saves on grant. A denial marked do-not-ask shows a refuse dialog: confirm requests the
        // same permissions again and saves on success, and ignore dismisses the dialog. A plain
        // denial does nothing.
        String[] permission = PermissionUtils.getExternalStoragePermission(getContext());
        if (!PermissionChecker.hasPermissions(getContext(), permission)) {
            PermissionChecker.with(getContext()).permissions(permission).request(new PermissionCallback() {

                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    saveImageFile();
                }

                @Override
                public void onDenied(List<String> permissions, boolean doNotAsk) {
                    if (doNotAsk) {
                        mPermissionRefuseDialog = DialogApi.getInstance().showPermissionRefuseDialog(_mActivity, "请打开文件读写权限，否则将无法使用此功能！",
                                new PermissionRefuseDialog.OnPermissionRefuseDialogCallback() {
                                    @Override
                                    public void onConfer() {
                                        PermissionChecker.requestPermissions(_mActivity, permissions, new PermissionCallback2() {
                                            @Override
                                            public void onGranted() {
                                                mPermissionRefuseDialog.dismiss();
                                                saveImageFile();
                                            }

                                            @Override
                                            public void onDenied() {

                                            }
                                        });
                                    }

                                    @Override
                                    public void onIgnore() {
                                        mPermissionRefuseDialog.dismiss();
                                    }
                                });
                        mPermissionRefuseDialog.show();
                    }
                }
            });
        } else {
            saveImageFile();
        }
    }

    private void getReward() {
        // An empty or blank code stops here with a toast and sends nothing; the same trimmed text
        // is what goes to joinGroup.
        if (TextUtils.isEmpty(etCheckCode.getText().toString().trim())) {
            ToastUtils.toast("请输入校验码!");
            return;
        }
        mPresenter.joinGroup(etCheckCode.getText().toString().trim());
    }

    private void saveImageFile() {
        // Enables the drawing cache if needed and rebuilds it, so the saved bitmap matches what
        // ivQrcode shows now.
        if (!ivQrcode.isDrawingCacheEnabled()) {
            ivQrcode.setDrawingCacheEnabled(true);
        }
        ivQrcode.buildDrawingCache();
        // An empty or null path counts as a failed save, and the scan screen is then not opened.
        String filePath = ImageUtils.saveFilePng(getContext(), ivQrcode.getDrawingCache());
        if (!TextUtils.isEmpty(filePath)) {
            ToastUtils.toast("图片保存成功!");
            toWeChatScanDirect();
        } else {
            ToastUtils.toast("图片保存失败!!!");
        }
    }

    private void login() {
        // Queues a one-button dialog; the confirm callback is attached after queuing and hands the
        // dialog on so login(dialog) can dismiss it.
        CommonOneBtnDialog commonOneBtnDialog = new CommonOneBtnDialog(_mActivity, "登录会员",
                "请登录会员后再领取奖励，同一会员仅可领取一次奖励", 0, "前去登录", R.drawable.ic_login_vip);
        DialogQueueManager.INSTANCE.addTask(_mActivity, commonOneBtnDialog);
        commonOneBtnDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                login(commonOneBtnDialog);
            }
        });
    }

    private void login(CommonOneBtnDialog dialog) {
        // Starts the phone-binding action; only onSuccess acts, dismissing the prompt and retrying
        // getReward with whatever code is in the field, while failure and the other callbacks are
        // ignored.
        QuickManager.INSTANCE.startWithAndroid(_mActivity, "OPERATE_BIND_PHONE", "", new QuickManager.QuickActionListener() {
            @Override
            public void onVideoPlayComplete() {

            }

            @Override
            public void onAdInfo(WzAdInfo info) {

            }

            @Override
            public void onSuccess(String url) {
                dialog.dismiss();
                getReward();
            }

            @Override
            public void onReward2(boolean isReward) {

            }

            @Override
            public void onFail(String url, String msg) {

            }
        });
    }

    private void getData() {
        // Both the first load and pull-to-refresh come through here; the argument 1 is passed as
        // given.
        mPresenter.loadCustomCfg(1);
    }


    @Override
    public void initData() {
        getData();
    }


    public void toWeChatScanDirect() {
        // Builds an explicit intent for the launcher activity of the package named below, sets the
        // boolean extra shown, and starts it in a new task from this context. Any exception, such
        // as ActivityNotFoundException when that app is absent, is caught and turned into a toast
        // telling the user the photo was saved and to open the scanner by hand.
        try {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setComponent(cmp);
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction("android.intent.action.VIEW");
            getContext().startActivity(intent);
        } catch (Exception e) {
            ToastUtils.toast("照片保存成功!\n调取微信失败，请手动打开微信扫一扫。");
            Log.e("pgaipc669", e + "");
            e.printStackTrace();
        }
    }


}
