/*
 * Shows an invite page with the app icon, app name, the user's id, a return-user reward and a QR
 * code for the share link, plus a button that opens a poster share dialog. After the first remote
 * load it shows a loading view and asks the share presenter for both the invite share config and
 * the share config of the type read from the arguments. Only getShareConfig acts on its answer: it
 * hides loading, then shows an error view on null or stores the bean and fills the views. The
 * stored bean is the state the poster button reads, so a tap before any config has arrived only
 * shows a toast.
 */
package com.hz.wzsdk.ui.ui.fragments.invite;

import android.widget.ImageView;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.utils.AnimationUtils;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.utils.ZxingUtils;
import com.hz.wzsdk.common.widget.CustomToolBar;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.entity.share.ShareConfigBean;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.dialog.InvitePictureShareDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.invite.InviteShareConfigBean;
import com.lanmelor.InjectPresenter;
import com.lanmelor.PriceFormatter;
import com.lanmelor.UserInfoManager;
import com.lanmelor.ShareConfigCallback;
import com.lanmelor.SharePresenter;
import com.lanmelor.DisplayUtils;

/**
 * <p>
 * des: 好友邀请-推荐给朋友页面
 */
public class JwInviteQrcodeFragment extends BaseCoreFragment implements ShareConfigCallback {
    private CustomToolBar toolBar;
    private ImageView iv_app_icon;
    private TextView tv_app_name;
    private ImageView iv_qrcode;
    private ImageView tv_picture_share;
    private MultipleTextView mtvRegress;

    private TextView tv_user_id;
    private String type;

    /**
     * 好友邀请 分享内容
     */
    private ShareConfigBean shareConfigBean;
    @InjectPresenter
    private SharePresenter mInvitePresenter;


    public static JwInviteQrcodeFragment newInstance() {
        return new JwInviteQrcodeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite_qrcode;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The share type comes from the "params" argument and is later passed unchanged to
        // loadShareConfig.
        type=getSupportArguments().getString("params");

        toolBar = findViewById(R.id.tool_bar);
        toolBar.setOnBackClickListener(view -> pop());

        iv_app_icon = findViewById(R.id.iv_app_icon);
        tv_app_name = findViewById(R.id.tv_app_name);
        tv_user_id = findViewById(R.id.tv_user_id);
        iv_qrcode = findViewById(R.id.iv_qrcode);
        tv_picture_share = findViewById(R.id.tv_picture_share);
        // Scales the share button through the listed factors, peaking at 1.1 and ending back at
        // 1.0.
        AnimationUtils.startBreathAnimation(tv_picture_share, new float[]{1.0f, 1.05f, 1.1f, 1.05f, 1.0f});
        mtvRegress = findViewById(R.id.mtv_regress);
        tv_picture_share.setOnClickListener(view -> {
            // Quick repeated taps are dropped so a burst of taps cannot open several dialogs.
            if (ClickUtils.isFastDoubleClick(view)) {
                return;
            }
            showInvitePictureShareDialog();
        });
    }

    @Override
    public void onFirstLoadRemoteData() {
        super.onFirstLoadRemoteData();
        // The loading view stays up until getShareConfig hides it; the invite share config
        // callback is empty, so only the share config answer ends it.
        showLoading(null);
        mInvitePresenter.loadInviteShareConfig();
        mInvitePresenter.loadShareConfig(type);
    }

    //刷新二维码
    private void refreshQrcode(ShareConfigBean shareConfigBean) {
        if (shareConfigBean != null) {
            //应用图标
            GlideUtils.with(mContext, shareConfigBean.getIconPath(), iv_app_icon, DisplayUtils.dp2px(mContext, 8.0F));
            //app name
            tv_app_name.setText(shareConfigBean.getShareAppName());
            //回归
            mtvRegress.setContentText(PriceFormatter.formatTwoDecimals(shareConfigBean.getReturnUserReward()));
            //用户id
            tv_user_id.setText(UserInfoManager.getInstance().getMineInfo().getUserId());
            //二维码
            int size = DisplayUtils.dp2px(mContext, 165.0F);
            //生成二维码
            iv_qrcode.setImageBitmap(ZxingUtils.generateQrcodeBitmap(shareConfigBean.getShareUrl(), size, size));
        }
    }

    @Override
    public void getInviteShareConfig(InviteShareConfigBean inviteShareConfigBean) {

    }

    @Override
    public void getShareConfig(ShareConfigBean shareConfigBean) {
        hideLoading(null);
        // A null result shows the error view and leaves the previously stored bean and views as
        // they were.
        if (shareConfigBean == null) {
            showErrorView();
            return;
        }
        this.shareConfigBean = shareConfigBean;
        refreshQrcode(shareConfigBean);
    }

    //显示海报分享的弹窗
    private void showInvitePictureShareDialog() {
        // Without a stored config there is nothing to render into the poster, so the user gets a
        // toast instead of a dialog.
        if (shareConfigBean != null) {
            InvitePictureShareDialog dialog = new InvitePictureShareDialog(_mActivity);
            dialog.setShareConfig(shareConfigBean);
            dialog.show();
        } else {
            ToastUtils.toast("分享配置为空");
        }
    }
}
