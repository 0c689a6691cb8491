/*
 * Shows a bottom-anchored invite poster dialog filled from a ShareConfigBean, with the title, app
 * icon, app name, reward, current user id and a QR code of the share URL, and offers four actions.
 * Save, WeChat and Moments each go through checkStoragePermission, which gets storage permission
 * if needed and then calls saveOrShareImage with a type code of 0, 1 or 2. saveOrShareImage
 * snapshots llMainContent to a bitmap file and either toasts the result or passes the path to
 * ShareManager. Copy puts the description and URL on the clipboard. initData fills the views only
 * if setShareConfig has supplied a config by then.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.utils.ImageUtils;
import com.hz.wzsdk.common.utils.PermissionUtils;
import com.hz.wzsdk.common.utils.ZxingUtils;
import com.hz.wzsdk.common.widget.ColourTextView;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.api.DialogApi;
import com.hz.wzsdk.core.entity.share.ShareConfigBean;
import com.hz.wzsdk.core.share.ShareManager;
import com.lanmelor.DensityUtils;
import com.lanmelor.PermissionCallback;
import com.lanmelor.PermissionRetryCallback;
import com.lanmelor.PermissionChecker;
import com.lanmelor.PriceFormatter;
import com.lanmelor.UserInfoManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * 分享邀请海报弹窗
 */

public class InvitePictureShareDialog extends AdDialog {

	/**
	 * Kept in a field so the callbacks nested inside its own creation can dismiss it after it is
	 * shown.
	 */
	public PermissionRefuseDialog permissionDialog;
	public ShareConfigBean shareConfig;
	/**
	 * Used as the clipboard source by the copy action.
	 */
	public Activity hostActivity;

	public ColourTextView ctvTitle;
	public LinearLayout llMainContent;
	public ImageView ivQrcode;
	public ImageView ivAppIcon;
	public TextView tvAppName;
	public TextView tvUserId;
	public TextView tvCancel;
	public MultipleTextView mtvRegress;
	public LinearLayout llShareWx;
	public LinearLayout llSharePyq;
	public LinearLayout llShareCopy;
	public LinearLayout llShareSave;

	public InvitePictureShareDialog(Activity activity) {
		super(activity);
		// Back key and outside touches do not close the dialog, and canDismissOnBack also returns
		// false, so closing happens through the dialog's own buttons.
		this.setCancelable(false);
		this.setCanceledOnTouchOutside(false);

		this.setGravityWidth(Gravity.BOTTOM, 1);
		hostActivity = activity;
	}

	public void setShareConfig(ShareConfigBean shareConfig) {
		this.shareConfig = shareConfig;
	}

	@Override
	public boolean canDismissOnBack() {
		return false;
	}

	@Override
	public int getCustomViewLayoutId() {
		return R.layout.dialog_invite_picture_share;
	}

	@Override
	public boolean shouldShowIntervals() {
		return false;
	}

	@Override
	public boolean canShowAd() {
		return false;
	}

	@Override
	public void initAdViews() {
		ctvTitle = findViewById(R.id.ctv_title);
		llMainContent = findViewById(R.id.ll_main_content);
		llShareWx = findViewById(R.id.ll_share_wx);
		llSharePyq = findViewById(R.id.ll_share_pyq);
		llShareCopy = findViewById(R.id.ll_share_copy);
		llShareSave = findViewById(R.id.ll_share_save);
		ivQrcode = findViewById(R.id.iv_qrcode);
		ivAppIcon = findViewById(R.id.iv_app_icon);
		tvAppName = findViewById(R.id.tv_app_name);
		tvUserId = findViewById(R.id.tv_user_id);
		tvCancel = findViewById(R.id.tv_cancel);
		mtvRegress = findViewById(R.id.mtv_regress);
	}

	@Override
	public void initData() {
		if (shareConfig != null){
			ctvTitle.setText(shareConfig.getTitle());
			GlideUtils.with(getContext(), shareConfig.getIconPath(), ivAppIcon, DensityUtils.dpToPx(getContext(), 8));
			tvAppName.setText(shareConfig.getShareAppName());
			mtvRegress.setContentText(PriceFormatter.formatThreeDecimals(shareConfig.getReturnUserReward()));
			// The user id comes from the logged-in user's info, not from the share config.
			tvUserId.setText(UserInfoManager.getInstance().getMineInfo().getUserId());
			int qrImageSize = DensityUtils.dpToPx(getContext(), 125);
			// The same pixel size is passed as both width and height, so the QR bitmap is square.
			ivQrcode.setImageBitmap(ZxingUtils.generateQrcodeBitmap(shareConfig.getShareUrl(), qrImageSize, qrImageSize));//生成二维码
		}
	}

	@Override
	public void initListeners() {
		tvCancel.setOnClickListener(v -> {
			// Repeated fast taps are ignored, so one tap schedules at most one dismiss.
			if(ClickUtils.isFastDoubleClick(v)){
				return;
			}
			// Dismissal is posted 100 ms later on the button's handler rather than run inside the
			// click callback.
			tvCancel.postDelayed(new Runnable() {
				@Override
				public void run() {
					dismiss();
				}
			}, 100);
		});

		llShareSave.setOnClickListener(v -> {
			if(ClickUtils.isFastDoubleClick(v)){
				return;
			}
			// Type 0 saves the poster and toasts the outcome, and the dialog stays open.
			checkStoragePermission(0);
		});
		llShareWx.setOnClickListener(v -> {
			if(ClickUtils.isFastDoubleClick(v)){
				return;
			}
			checkStoragePermission(1);
			// Dismiss runs at once without waiting for the permission result, so a later grant
			// still snapshots this dialog's llMainContent.
			dismiss();
		});
		llShareCopy.setOnClickListener(v -> {
			if(ClickUtils.isFastDoubleClick(v)){
				return;
			}
			// With no config there is no text to copy, so the user gets a toast instead.
			if (shareConfig != null){
				copyInviteText(hostActivity, shareConfig.getDesc(), shareConfig.getShareUrl());
			}else {
				ToastUtils.toast("未获取到配置");
			}
		});
		llSharePyq.setOnClickListener(v -> {
			if(ClickUtils.isFastDoubleClick(v)){
				return;
			}
			checkStoragePermission(2);
			dismiss();
		});
	}

	public final void checkStoragePermission(int type){
		String[] permissions = PermissionUtils.getExternalStoragePermission(getContext());
		// When every permission is already held, the request is skipped and the work runs
		// directly.
		if (!PermissionChecker.hasPermissions(getContext(), permissions)) {//没有权限 申请权限
			PermissionChecker.with(getContext())
					.permissions(permissions)
					.callback(new PermissionCallback() {
						@Override
						public void onGranted(List<String> granted, boolean isAll) {
							saveOrShareImage(type);
						}
						@Override
						public void onDenied(List<String> denied, boolean isNeverAsk) {
							// Only a never-ask-again denial opens the refuse dialog; an ordinary
							// denial ends the flow silently.
							if (isNeverAsk) {
								permissionDialog = DialogApi.getInstance().showPermissionRefuseDialog(activityRef.get(), "请打开文件读写权限，否则将无法使用此功能！", new PermissionRefuseDialog.OnPermissionRefuseDialogCallback() {
									@Override
									public void onConfer() {
										// The retry asks again for just the denied permissions; a
										// second denial leaves the refuse dialog open because
										// onDenied is empty.
										PermissionChecker.requestAgain(activityRef.get(), denied, new PermissionRetryCallback() {
											@Override
											public void onDenied() { }
											@Override
											public void onGranted() {
												// A grant here closes the refuse dialog and goes on
												// to save or share.
												permissionDialog.dismiss();
												saveOrShareImage(type);
											}
										});
									}
									@Override
									public void onIgnore() {
										permissionDialog.dismiss();
									}
								});
								permissionDialog.show();
							}
						}
					});
		} else {
			saveOrShareImage(type);
		}
	}

	public final void saveOrShareImage(int type){
		// The drawing cache is enabled once and then rebuilt on every call, so each save reflects
		// the current content.
		if (!llMainContent.isDrawingCacheEnabled()) {
			llMainContent.setDrawingCacheEnabled(true);
		}
		// The bitmap is whatever llMainContent currently shows, so the title, icon, QR code and
		// user id set in initData must already be laid out.
		llMainContent.buildDrawingCache();
		Bitmap sBitmap = llMainContent.getDrawingCache();
		// An empty path signals that writing the file failed, which the type 0 branch reports.
		String filePath = ImageUtils.saveBitmapFile(getContext(), sBitmap);
		// Type 0 saves, 1 shares to a WeChat chat, and any other value shares to Moments.
		if (type == 0){
			if (!TextUtils.isEmpty(filePath)) {
				ToastUtils.toast("图片保存成功!");
			}else {
				ToastUtils.toast("图片保存失败!!!");
			}
		}else if (type == 1){
			//微信
			ShareManager.INSTANCE.shareImage(activityRef.get(), filePath, SHARE_MEDIA.WEIXIN, ContentConfig.mBaseFinalBean.getShareMediaType().getShare_media_type_wechat());
		}else {
			//朋友圈
			ShareManager.INSTANCE.shareImage(activityRef.get(), filePath, SHARE_MEDIA.WEIXIN_CIRCLE, ContentConfig.mBaseFinalBean.getShareMediaType().getShare_media_type_wechat_circle());
		}
	}

	/**
	 * 复制分享内容
	 *
	 * @param activity
	 * @param desc
	 * @param shareUrl
	 */
	public void copyInviteText(Activity activity, String desc, String shareUrl) {
		try {
			ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
			// A non-empty desc is joined to the URL with one space, so desc "Join" and URL "u"
			// copy as "Join u"; an empty desc copies the URL alone.
			ClipData mClipData = ClipData.newPlainText("text", !TextUtils.isEmpty(desc) ? desc+" "+shareUrl:shareUrl);
			cm.setPrimaryClip(mClipData);
			ToastUtils.toast("内容已复制，赶紧去分享吧！", Toast.LENGTH_SHORT);
		} catch (Throwable e) {
		}
	}
}
