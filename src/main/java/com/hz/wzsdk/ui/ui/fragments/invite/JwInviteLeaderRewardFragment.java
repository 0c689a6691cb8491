/*
 * Shows team-reward progress and a group QR image, reloading whenever the fragment's visibility
 * changes or the user swipes to refresh. The "params" argument decides whether the presenter runs
 * loadInviteConfig or loadMultiFissionInfo. The matching InviteView callback then shows one of two
 * panels: the number of invites still needed, or the group image. Tapping save checks storage
 * permission, writes the image view's drawing cache to a PNG and, if that succeeds, tries to open
 * an external app's scanner. Both data callbacks stop the refresh indicator and apply the same
 * layout rules to different beans.
 */
package com.hz.wzsdk.ui.ui.fragments.invite;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.utils.ImageUtils;
import com.hz.wzsdk.common.utils.PermissionUtils;
import com.hz.wzsdk.common.widget.CustomToolBar;
import com.hz.wzsdk.core.api.DialogApi;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.dialog.PermissionRefuseDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.fission.MultiFissionInfoBean;
import com.hz.wzsdk.ui.entity.invite.InviteConfigBean;
import com.lanmelor.InjectPresenter;
import com.lanmelor.InviteView;
import com.lanmelor.MultiFissionPresenter2;
import com.lanmelor.PermissionCallback;
import com.lanmelor.PermissionCallback2;
import com.lanmelor.PermissionChecker;

import java.util.List;

public class JwInviteLeaderRewardFragment extends BaseCoreFragment implements InviteView {


	private TextView tvInviteNeedNum;
	private ImageView ivTeamContent, ivJoinWxGroupImg;
	private RelativeLayout rlInviteLeaderReward;
	private RelativeLayout rlMulInviteLeaderReward;
	private SwipeRefreshLayout mineSwipe;
	@InjectPresenter
	public MultiFissionPresenter2 presenter;
	private TextView tvCodeSave;
	private CustomToolBar toolBar;
	/**
	 * Read in initView from the arguments. Only "invite" and "multiFissionInvite" start a request,
	 * so any other value, including null, makes getData do nothing.
	 */
	private String params;

	public static JwInviteLeaderRewardFragment newInstance() {
		Bundle args = new Bundle();
		JwInviteLeaderRewardFragment fragment = new JwInviteLeaderRewardFragment();
		fragment.addSupportArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_leader_reward;
	}

	@Override
	public void initListener() {
		super.initListener();
		// The toolbar back button pops this fragment.
		toolBar.setOnBackClickListener(new CustomToolBar.OnBackClickListener() {
			@Override
			public void onClick(ImageView imageView) {
				pop();
			}
		});
		mineSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Swipe refresh reloads the data, and the callbacks, including the failure
				// callback, stop the indicator.
				getData();
			}
		});
		tvCodeSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Repeat taps in quick succession are ignored, so the permission flow and the save
				// do not run twice.
				if (ClickUtils.isFastDoubleClick(v)) {
					return;
				}
				DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.save_qr_code.key,
						DelayPutStatHelper.DelayPutStatMnum.save_qr_code.loc, true);
				// 检查读写权限
				checkPermission();
			}
		});
	}

	/**
	 * If storage permission is already held, the image is saved at once. Otherwise permission is
	 * requested. A plain denial does nothing, while a permanent denial offers a dialog that leads
	 * to the settings screen. Granting permission from that screen closes the dialog and saves.
	 */
	private void checkPermission() {
		String[] permission = PermissionUtils.getExternalStoragePermission(getContext());
		if (!PermissionChecker.isGranted(getContext(), permission)) {
			PermissionChecker.with(getContext()).permission(permission)
					.request(new PermissionCallback() {
						@Override
						public void onDenied(List<String> deniedList, boolean never) {
							if (never) {
								// The dialog is stored in the field before show(), so the nested
								// callbacks can dismiss it through that field.
								mPermissionRefuseDialog = DialogApi.getInstance()
										.showPermissionRefuseDialog(_mActivity, "请打开文件读写权限，否则将无法使用此功能！",
												new PermissionRefuseDialog.OnPermissionRefuseDialogCallback() {

													@Override
													public void onConfer() {
														PermissionChecker.startPermissionActivity(_mActivity, deniedList,
																new PermissionCallback2() {
																	@Override
																	public void onGranted() {
																		mPermissionRefuseDialog.dismiss();
																		saveImageFile();
																	}

																	// A denial coming back from the settings screen
																	// leaves the dialog open.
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

						@Override
						public void onGranted(List<String> grantedList, boolean isAll) {
							saveImageFile();
						}
					});
		} else {
			saveImageFile();
		}
	}

	/**
	 * Holds the current permission-refusal dialog so that the nested callbacks can dismiss it. It
	 * is replaced on each permanent denial.
	 */
	private PermissionRefuseDialog mPermissionRefuseDialog;

	private void saveImageFile() {
		// Turning on the drawing cache and building it lets getDrawingCache return a bitmap of
		// whatever the image view shows now. That is the image Glide loaded from
		// getTeamConnectUrl, if it has loaded.
		if (!ivJoinWxGroupImg.isDrawingCacheEnabled()) {
			ivJoinWxGroupImg.setDrawingCacheEnabled(true);
		}
		ivJoinWxGroupImg.buildDrawingCache();
		String str = ImageUtils.saveFilePng(getContext(), ivJoinWxGroupImg.getDrawingCache());
		// A null or empty result from saveFilePng counts as failure. Only a successful save goes
		// on to launch the scanner.
		if (!TextUtils.isEmpty(str)) {
			ToastUtils.toast("图片保存成功!");
			toWeChatScanDirect();
		} else {
			ToastUtils.toast("图片保存失败!!!");
		}
	}

	@Override
	public void initView() {
		// getData depends on this value, and an absent key leaves it null.
		params = getSupportArguments().getString("params");
		// Reports a show stat every time the view is set up.
		DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.foreman_benefits_show.key,
				DelayPutStatHelper.DelayPutStatMnum.foreman_benefits_show.loc, true);
		toolBar = (CustomToolBar) findViewById(R.id.tool_bar);
		tvInviteNeedNum = (TextView) findViewById(R.id.tv_invite_need_num);
		ivTeamContent = (ImageView) findViewById(R.id.iv_team_content);
		rlInviteLeaderReward = (RelativeLayout) findViewById(R.id.rl_invite_leader_reward);
		rlMulInviteLeaderReward = (RelativeLayout) findViewById(R.id.rl_mul_invite_leader_reward);
		ivJoinWxGroupImg = (ImageView) findViewById(R.id.iv_join_wx_group_img);
		mineSwipe = (SwipeRefreshLayout) findViewById(R.id.mine_swipe);
		tvCodeSave = (TextView) findViewById(R.id.tv_code_save);
	}

	@Override
	public void onSupportVisible(boolean isSupportVisible) {
		super.onSupportVisible(isSupportVisible);
		// getData is called whatever isSupportVisible is, so data also reloads when the fragment
		// becomes hidden. This is why initData is left empty.
		getData();
	}

	@Override
	public void initData() {

	}

	private void getData() {
		if ("invite".equals(params)) {
			presenter.loadInviteConfig();
		} else if ("multiFissionInvite".equals(params)) {
			presenter.loadMultiFissionInfo();
		}
	}

	@Override
	public void multiFissionInfoFail(String s) {
		// On failure the refresh indicator is stopped and the message is shown as a toast.
		mineSwipe.setRefreshing(false);
		ToastUtils.toast(s);
	}

	@Override
	public void multiFissionInfo(MultiFissionInfoBean multiFissionInfoBean) {
		mineSwipe.setRefreshing(false);
		if (multiFissionInfoBean != null) {
			// If invites are below the team target, the first panel shows how many are missing: 3
			// invited with a target of 5 shows "2". Otherwise the group panel is shown and its
			// image is loaded from getTeamConnectUrl. A null bean leaves every view as it was.
			if (multiFissionInfoBean.getInviteNum() < multiFissionInfoBean.getTeamNeedNum()) {
				rlInviteLeaderReward.setVisibility(View.VISIBLE);
				rlMulInviteLeaderReward.setVisibility(View.GONE);
				tvInviteNeedNum
						.setText("" + (multiFissionInfoBean.getTeamNeedNum() - multiFissionInfoBean.getInviteNum()));
			} else {
				rlInviteLeaderReward.setVisibility(View.GONE);
				rlMulInviteLeaderReward.setVisibility(View.VISIBLE);
				GlideUtils.with(getContext(), multiFissionInfoBean.getTeamConnectUrl(),
						ivJoinWxGroupImg);
			}
			// getTeamDesc is loaded as an image into ivTeamContent, and the view is hidden when
			// that value is empty.
			if (!TextUtils.isEmpty(multiFissionInfoBean.getTeamDesc())) {
				GlideUtils.with(getContext(), multiFissionInfoBean.getTeamDesc(),
						ivTeamContent);
				ivTeamContent.setVisibility(View.VISIBLE);
			} else {
				ivTeamContent.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * 众推组队信息
	 *
	 * @param inviteConfigBean
	 */
	@Override
	public void getInviteConfig(InviteConfigBean inviteConfigBean) {
		// Uses the same panel choice and the same getTeamDesc image rule as multiFissionInfo,
		// applied to InviteConfigBean. A null bean only stops the indicator.
		mineSwipe.setRefreshing(false);
		if (inviteConfigBean != null) {
			if (inviteConfigBean.getInviteNum() < inviteConfigBean.getTeamNeedNum()) {
				rlInviteLeaderReward.setVisibility(View.VISIBLE);
				rlMulInviteLeaderReward.setVisibility(View.GONE);
				tvInviteNeedNum
						.setText("" + (inviteConfigBean.getTeamNeedNum() - inviteConfigBean.getInviteNum()));
			} else {
				rlInviteLeaderReward.setVisibility(View.GONE);
				rlMulInviteLeaderReward.setVisibility(View.VISIBLE);
				GlideUtils.with(getContext(), inviteConfigBean.getTeamConnectUrl(),
						ivJoinWxGroupImg);
			}
			if (!TextUtils.isEmpty(inviteConfigBean.getTeamDesc())) {
				GlideUtils.with(getContext(), inviteConfigBean.getTeamDesc(),
						ivTeamContent);
				ivTeamContent.setVisibility(View.VISIBLE);
			} else {
				ivTeamContent.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * 直接打开一个二维码扫描界面--这里是微信的
	 */
	public void toWeChatScanDirect() {
		try {
			// Targets an explicit component with a scanner-shortcut extra. FLAG_ACTIVITY_NEW_TASK
			// allows the launch from a non-Activity context, and CLEAR_TOP brings an existing
			// instance forward.
			Intent intent = new Intent();
			intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
			intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setAction("android.intent.action.VIEW");
			getContext().startActivity(intent);
		} catch (Exception e) {
			// Any exception here, for example ActivityNotFoundException when no app matches the
			// component, leads to a toast. The toast says the photo was saved but the scanner
			// could not be opened, so it should be opened by hand.
			ToastUtils.toast("照片保存成功!\n调取微信失败，请手动打开微信扫一扫。");
			Log.e("pgaipc669", "" + e);
			e.printStackTrace();
		}
	}
}
