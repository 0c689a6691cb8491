/*
 * A non-cancelable dialog that shows a QR code image loaded from a URL and, on button click, saves
 * that image to storage. It first checks the storage permissions. If they are missing it requests
 * them, and after a permanent refusal it shows a refusal dialog that can request them again. A
 * successful save launches an external scanner activity, and a failed launch falls back to a
 * toast.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.utils.ImageUtils;
import com.hz.wzsdk.common.utils.PermissionUtils;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.api.DialogApi;
import com.lanmelor.PermissionCallback;
import com.lanmelor.PermissionCallback2;
import com.lanmelor.PermissionChecker;

import java.util.List;

/**
 * 专属等级
 */
public class LevelExclusiveDialog extends AdDialog {
    /**
     * Image URL given at construction and loaded into qrCodeImage in initAdViews.
     */
    private String qrCodeUrl;

    private ImageView exclusiveButton;
    private ImageView qrCodeImage;

    /**
     * Held in a field so the nested permission callbacks can dismiss the same instance they
     * showed.
     */
    private PermissionRefuseDialog permissionRefuseDialog;

    public LevelExclusiveDialog(Activity activity, String qrCodeUrl) {
        super(activity);
        this.qrCodeUrl = qrCodeUrl;
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // 17 is the value of Gravity.CENTER.
        this.setGravityWidth(17, 0.78);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_level_exclusive;
    }

    @Override
    public void initAdViews() {
        exclusiveButton = findViewById(R.id.iv_exclusive_btn);
        qrCodeImage = findViewById(R.id.iv_qrcode);

        // The saved file is later taken from this view's drawing, so what gets saved is whatever
        // Glide has rendered here at click time.
        GlideUtils.with(getContext(), qrCodeUrl, qrCodeImage, (int) ResUtils.getDimens(R.dimen.dp_20));
    }

    @Override
    public void initListeners() {
        exclusiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;

                checkStoragePermissionAndSave();
            }
        });
    }

    /**
     * 检查存储权限并保存
     */
    private void checkStoragePermissionAndSave() {
        // The permission list comes from the context. When all of it is already held, the request
        // is skipped and the image is saved at once.
        final String[] permissions = PermissionUtils.getExternalStoragePermission(getContext());
        if (!PermissionChecker.hasPermissions(getContext(), permissions)) {
            PermissionChecker.with(getContext())
                    .permissions(permissions)
                    .request(new PermissionCallback() {
                        @Override
                        public void onDenied(List<String> deniedList, boolean alwaysDenied) {
                            // Only a permanent refusal brings up the refusal dialog; an ordinary
                            // denial ends silently with nothing saved.
                            if (alwaysDenied) {
                                permissionRefuseDialog = DialogApi.getInstance().showPermissionRefuseDialog(activityRef.get(), "请打开文件读写权限，否则将无法使用此功能！", new PermissionRefuseDialog.OnPermissionRefuseDialogCallback() {
                                    @Override
                                    public void onConfer() {
                                        // Only the permissions that were denied are requested
                                        // again. A grant here closes the prompt and saves the image.
                                        PermissionChecker.requestPermission(activityRef.get(), deniedList, new PermissionCallback2() {
                                            @Override
                                            public void onGranted() {
                                                permissionRefuseDialog.dismiss();
                                                saveQrCodeImage();
                                            }

                                            // A second denial leaves the refusal dialog on screen,
                                            // so the user can try again or ignore it.
                                            @Override
                                            public void onDenied() {

                                            }
                                        });
                                    }

                                    @Override
                                    public void onIgnore() {
                                        // Ignoring closes the refusal prompt without saving
                                        // anything.
                                        permissionRefuseDialog.dismiss();
                                    }
                                });
                                permissionRefuseDialog.show();
                            }
                        }

                        @Override
                        public void onGranted(List<String> grantedList, boolean allGranted) {
                            saveQrCodeImage();
                        }
                    });
        } else {
            saveQrCodeImage();
        }
    }

    /**
     * 保存专属等级二维码图片
     */
    private void saveQrCodeImage() {
        // The drawing cache is turned on only once, and buildDrawingCache renders the view's
        // current pixels into the bitmap that is saved below.
        if (!qrCodeImage.isDrawingCacheEnabled()) {
            qrCodeImage.setDrawingCacheEnabled(true);
        }
        qrCodeImage.buildDrawingCache();

        String storagePath = ImageUtils.saveFilePng(getContext(), qrCodeImage.getDrawingCache());
        // An empty or null path from saveFilePng counts as failure, and in that case no scanner is
        // launched.
        if (!TextUtils.isEmpty(storagePath)) {
            ToastUtils.toast("图片保存成功!");
            openWeChatScanner();
        } else ToastUtils.toast("图片保存失败!!!");
    }

    public void openWeChatScanner() {
        try {
            Intent intent = new Intent();
            // Targets the LauncherUI activity of the com.tencent.mm package directly; the extra
            // asks it to open from its scanner shortcut.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setComponent(cmp);
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            // NEW_TASK lets the activity start from the dialog's context, and CLEAR_TOP clears
            // activities above an existing instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction("android.intent.action.VIEW");
            getContext().startActivity(intent);
        } catch (Exception e) {
            // Any launch failure, such as the package not being installed, lands here. The image
            // is already saved by this point, so the toast confirms the save and asks the user to
            // open the scanner by hand.
            ToastUtils.toast("照片保存成功!\n调取微信失败，请手动打开微信扫一扫。");
            Log.e("pgaipc669", e + "");
            e.printStackTrace();

        }

    }
}
