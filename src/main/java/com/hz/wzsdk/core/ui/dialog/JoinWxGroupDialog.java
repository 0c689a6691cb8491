/*
 * Shows a centered, non-cancelable ad dialog with a QR image loaded from imageUrl, a banner ad and
 * a countdown. The countdown listener enables the save and contact-service buttons when it reaches
 * zero. A save click goes through checkPermissionAndSave, which may request storage permission or
 * show a refuse dialog. It then reaches saveImage, which writes the rendered QR view to a PNG and
 * on success launches an external app's launcher activity. Whenever the dialog is dismissed,
 * showChap is called on the base class's activityRef. setImageUrl must run before initAdViews,
 * because initAdViews reads imageUrl only once.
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
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.lanmelor.AdManager;
import com.lanmelor.ContactServiceManager;
import com.lanmelor.HzLogger;
import com.lanmelor.PermissionCallback;
import com.lanmelor.PermissionCallback2;
import com.lanmelor.PermissionChecker;

import java.util.List;

public class JoinWxGroupDialog extends AdDialog {
	public ImageView qrImageView;
	public MultipleTextView saveButton;
	public FrameLayout adContainer6;
	public MultipleTextView countDownText;
	public MultipleTextView contactServiceView;
	public Activity activity;
	public String imageUrl;
	/**
	 * Kept in a field so the nested permission callbacks can dismiss the refuse dialog after it is
	 * shown.
	 */
	public PermissionRefuseDialog refuseDialog;

	public JoinWxGroupDialog(Activity context) {
		super(context);
		this.setCancelable(false);
		this.setCanceledOnTouchOutside(false);
		setGravityWidth(Gravity.CENTER, 0.78f);

		// Recorded at construction, so every constructed instance logs this stat whether or not it
		// is ever shown.
		DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.Group_EnterComprehensive.key,
				DelayPutStatHelper.DelayPutStatMnum.Group_EnterComprehensive.loc, true);
		activity = context;
	}

	@Override
	public void initListeners() {

	}

	@Override
	public boolean canDismissOnBack() {
		return true;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	@Override
	public boolean canShowAd() {
		return true;
	}

	@Override
	public int getCustomViewLayoutId() {
		return R.layout.dialog_join_wx_group;
	}

	@Override
	public boolean canCloseEarly() {
		return true;
	}

	@Override
	public boolean shouldShowIntervals() {
		return true;
	}

	/**
	 * If the storage permissions are already held, the image is saved at once. Otherwise they are
	 * requested, and a grant saves. A denial with never set shows the refuse dialog, whose confirm
	 * action re-requests only the denied permissions. A denial without never does nothing, so the
	 * user can simply tap save again.
	 */
	public final void checkPermissionAndSave() {
		// 判断是否有权限
		String[] permissions = PermissionUtils.getExternalStoragePermission(getContext());
		if (!PermissionChecker.hasPermissions(getContext(),
				permissions)) {
			PermissionChecker.with(getContext()).permissions(permissions).request(new PermissionCallback() {
				@Override
				public void onDenied(List<String> denied, boolean never) {
					// 拒绝显示弹框
					if (never) {
						refuseDialog = DialogApi.getInstance().showPermissionRefuseDialog(activityRef.get(),
								"请打开文件读写权限，否则将无法使用此功能！",  new PermissionRefuseDialog.OnPermissionRefuseDialogCallback() {
									@Override
									public void onConfer() {
										// 不再显示，再次弹出权限申请
										PermissionChecker.requestPermission(activityRef.get(), denied, new PermissionCallback2() {
											@Override
											public void onGranted() {
												// 获取权限成功
												refuseDialog.dismiss();
												saveImage();
											}

											@Override
											public void onDenied() {
												// 获取权限失败
											}
										});
									}

									@Override
									public void onIgnore() {
										refuseDialog.dismiss();
									}
								});
						refuseDialog.show();
					}
				}

				@Override
				public void onGranted(List<String> granted, boolean isAll) {
					saveImage();
				}
			});
		} else {
			saveImage();
		}
	}

	/**
	 * Saves whatever qrImageView currently renders, not the downloaded file, so an image that has
	 * not loaded yet produces a snapshot of the empty view. An empty or null path counts as
	 * failure, and only success chains into openWeChatScanner.
	 */
	public final void saveImage() {
		if (!qrImageView.isDrawingCacheEnabled()) {
			qrImageView.setDrawingCacheEnabled(true);
		}
		// The cache must be built before getDrawingCache returns the bitmap to save.
		qrImageView.buildDrawingCache();
		String path = ImageUtils.saveFilePng(getContext(), qrImageView.getDrawingCache());
		if (!TextUtils.isEmpty(path)) {
			ToastUtils.toast("图片保存成功!");
			openWeChatScanner();
		} else {
			ToastUtils.toast("图片保存失败!!!");
		}
	}

	@Override
	public void initAdViews(){
		qrImageView = findViewById(R.id.iv_join_wx_group_img);
		saveButton = findViewById(R.id.btn_join_wx_group_save);
		adContainer6 = findViewById(R.id.fl_ad_container);
		countDownText = findViewById(R.id.mtv_btn_count_down);
		contactServiceView = findViewById(R.id.mtv_contact_service);
		// Unlike the contact button, this click has no fast-double-click guard, so repeated taps
		// can run the whole permission and save chain again.
		saveButton.setOnClickListener(v -> checkPermissionAndSave());

		if(!TextUtils.isEmpty(imageUrl)){
			// The last argument is the dp_13 dimension truncated to whole pixels.
			GlideUtils.with(getContext(), imageUrl, qrImageView, (int) ResUtils.getDimens(R.dimen.dp_13));
		}

		// This fires on every dismissal, including the dismiss done by the contact-service click
		// below.
		setOnDismissListener(dialog -> {
			DialogApi.getInstance().showChap(activityRef.get());
		});
		AdManager.getInstance().showBannerAd(activity, adContainer6, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());

		// A positive count, for example 5, sets the save suffix to " ( 5 )" and shows 5 in the
		// counter. A count of 0 or less enables both buttons, clears the suffix and hides the
		// counter. This listener is the only place in this class that enables those buttons.
		setOnAdListener(new CountdownListener() {
			@Override
			public void onCountdown(long countdown) {
				HzLogger.infoDefault("弹窗广告倒计时是否结束："+countdown);
				if(countdown <= 0){
					saveButton.setEnabled(true);
					contactServiceView.setEnabled(true);
					saveButton.setSuffixText("");
					countDownText.setVisibility(View.GONE);
				}else{
					saveButton.setSuffixText(" ( "+countdown +" )");
					countDownText.setVisibility(View.VISIBLE);
					countDownText.setContentText(countdown + "");
				}

			}
		});

		contactServiceView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ClickUtils.isFastDoubleClick(v)) {
					return;
				}
				//打开客服
				ContactServiceManager.getInstance().openCustomerService();

				// Dismissing here also triggers the dismiss listener, so showChap runs right after
				// customer service opens.
				JoinWxGroupDialog.this.dismiss();
			}
		});
	}

	/**
	 * Starts an explicit component intent with a scanner-shortcut extra. FLAG_ACTIVITY_NEW_TASK is
	 * set because the intent is started from the dialog's context, and CLEAR_TOP removes
	 * activities above the target in its task. Any exception, such as the target app not being
	 * installed, is caught. The user then gets a toast saying the photo was saved and asking them
	 * to open the scanner by hand.
	 */
	public void openWeChatScanner() {
		try {
			Intent intent = new Intent();
			ComponentName componentName = new ComponentName("com.tencent.mm",
					"com.tencent.mm.ui.LauncherUI");
			intent.setComponent(componentName);
			//这个只是起到快捷栏的作用
			intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setAction("android.intent.action.VIEW");
			getContext().startActivity(intent);
		} catch (Exception e) {
			//打开微信失败或者跳转传递的参数错误
			ToastUtils.toast("照片保存成功!\n调取微信失败，请手动打开微信扫一扫。");
			Log.e("pgaipc669","" + e);
			e.printStackTrace();


		}

	}

}
