/*
 * Shows the image at imagePath with a save button, a contact-service link and a banner ad, driven
 * by AdDialog's ad countdown. While the countdown passed to the CountdownListener is positive,
 * both actions are disabled and the remaining count is shown; at zero they unlock. Save goes
 * through requestStoragePermission, which on grant calls onStorageGranted to write the image
 * view's drawing cache as a PNG and then tries openWeChat. setImagePath must be called before the
 * base class builds the views, because the image is loaded only in initAdViews.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.utils.ImageUtils;
import com.hz.wzsdk.common.utils.PermissionUtils;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.api.DialogApi;
import com.lanmelor.AdManager;
import com.lanmelor.ContactServiceManager;
import com.lanmelor.HzLogger;
import com.lanmelor.PermissionCallback;
import com.lanmelor.PermissionCallback2;
import com.lanmelor.PermissionChecker;

import java.util.List;

/**
 * @Description 申请团长
 */
public class ApplyleaderDialog extends AdDialog {
    public MultipleTextView saveButton;
    public MultipleTextView countDownText;
    public MultipleTextView contactServiceView;
    /**
     * Read only in initAdViews. Setting it later does not reload the image, and a null or empty
     * path leaves the view as the layout defines it.
     */
    public String imagePath;
    public ImageView qrCodeImage;
    /**
     * Kept in a field so the nested callbacks can dismiss the same refusal prompt they were
     * created from.
     */
    public PermissionRefuseDialog permissionRefuseDialog;
    /**
     * Used for the banner ad call; the permission flow uses the base class activityRef instead.
     */
    public Activity activity;
    public FrameLayout adContainer;

    public ApplyleaderDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78f);
    }

    @Override
    public boolean canDismissOnBack() {
        return true;
    }

    @Override
    public boolean canShowAd() {
        return true;
    }

    @Override
    public boolean canCloseEarly() {
        return true;
    }

    @Override
    public boolean shouldShowIntervals() {
        return true;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_apply_leader;
    }

    @Override
    public void initAdViews() {
        qrCodeImage = findViewById(R.id.iv_join_wx_group_img);
        saveButton = findViewById(R.id.btn_join_wx_group_save);
        contactServiceView = findViewById(R.id.mtv_contact_service);
        adContainer = findViewById(R.id.fl_ad_container);
        countDownText = findViewById(R.id.mtv_btn_count_down);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStoragePermission();
            }
        });
        // This is the only place the image is loaded, so the path has to be set before view
        // initialization, with corners sized from dp_20.
        if (!TextUtils.isEmpty(imagePath)) {
            GlideUtils.with(getContext(), imagePath, qrCodeImage, (int) ResUtils.getDimens(R.dimen.dp_20));
        }

        // AdDialog reports the remaining countdown here. For example, a timer of 3 disables save
        // and contact, appends " ( 3 ) " to the save button and shows 3 in countDownText. At 0 or
        // below both actions are enabled again, the suffix is cleared and the counter is hidden.
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long timer) {
                HzLogger.debugDefault("弹窗广告倒计时是否结束：" + timer);
                if (timer <= 0) {
                    contactServiceView.setEnabled(true);
                    saveButton.setEnabled(true);
                    saveButton.setSuffixText("");
                    countDownText.setVisibility(View.GONE);

                } else {
                    saveButton.setSuffixText(" ( " + timer + " ) ");
                    saveButton.setEnabled(false);
                    contactServiceView.setEnabled(false);
                    countDownText.setVisibility(View.VISIBLE);
                    countDownText.setContentText(timer + "");
                }
            }
        });

        // The banner goes into fl_ad_container with the second banner id from AdConfig and the
        // getPoptopad location from ContentConfig. Both static beans must already be populated
        // when the views are built.
        AdManager.getInstance().showBannerAd(activity,adContainer, AdConfig.mAdConfigBean.getBannerID2(),
                ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());
    }

    @Override
    public void initListeners() {
        contactServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                ContactServiceManager.getInstance().openCustomerService();
            }
        });
    }

    /**
     * When the storage permissions are already held, the image is saved at once; otherwise they
     * are requested and the save runs on grant. A plain denial does nothing. A denial with
     * do-not-ask-again opens a refusal prompt whose confirm asks again for just the denied
     * permissions.
     */
    public final void requestStoragePermission() {
        String[] permissions = PermissionUtils.getExternalStoragePermission(getContext());
        if (!PermissionChecker.hasPermissions(getContext(), permissions)) {
            PermissionChecker.with(getContext()).permissions(permissions).callback(new PermissionCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted,
                                      boolean isAll) {
                    // isAll is not checked, so a partial grant still goes on to attempt the save.
                    onStorageGranted();
                }

                @Override
                public void onDenied(List<String> permissionsDenied,
                                     boolean doNotAskAgain) {
                    if (doNotAskAgain) {
                        permissionRefuseDialog = DialogApi.getInstance().showPermissionRefuseDialog(activityRef.get(), "请打开文件读写权限，否则将无法使用此功能！",
                                new PermissionRefuseDialog.OnPermissionRefuseDialogCallback() {
                                    @Override
                                    public void onIgnore() {
                                        permissionRefuseDialog.dismiss();
                                    }

                                    @Override
                                    public void onConfer() {
                                        // Asks again for the denied permissions; a grant closes
                                        // the prompt and saves.
                                        PermissionChecker.requestPermissions(activityRef.get(), permissionsDenied,
                                                new PermissionCallback2() {
                                                    @Override
                                                    public void onGranted() {
                                                        permissionRefuseDialog.dismiss();
                                                        onStorageGranted();
                                                    }

                                                    @Override
                                                    public void onDenied() {
                                                    }
                                                });

                                    }
                                });
                        permissionRefuseDialog.show();
                    }
                }
            });
        } else {
            onStorageGranted();
        }
    }

    /**
     * The bitmap saved is the view's drawing cache, so the file matches what qrCodeImage shows at
     * its current size. An empty path from saveFilePng counts as failure, and then WeChat is not
     * opened.
     */
    public final void onStorageGranted() {
        if (!qrCodeImage.isDrawingCacheEnabled()) {
            qrCodeImage.setDrawingCacheEnabled(true);
        }
        //生成绘制缓存，之后便可从中取得Bitmap。
        qrCodeImage.buildDrawingCache();
        String savePath = ImageUtils.saveFilePng(getContext(), qrCodeImage.getDrawingCache());
        if (!TextUtils.isEmpty(savePath)) {
            ToastUtils.toast("图片保存成功!");
            openWeChat();
        } else {
            ToastUtils.toast("图片保存失败!!!");
        }
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Starts WeChat by explicit component with the LauncherUI.From.Scaner.Shortcut extra in a new
     * task. If WeChat is missing or the start throws, the exception is caught and the toast says
     * the photo was saved but the scanner must be opened by hand.
     */
    public void openWeChat() {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI"));
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction("android.intent.action.VIEW");
            getContext().startActivity(intent);
        } catch (Exception e) {
            ToastUtils.toast("照片保存成功!\n调取微信失败，请手动打开微信扫一扫。");
            Log.e("pgaipc669", "" + e);
            e.printStackTrace();
        }
    }

}
