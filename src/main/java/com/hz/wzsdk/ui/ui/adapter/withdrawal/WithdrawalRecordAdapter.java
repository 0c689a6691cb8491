/*
 * Binds each withdrawal record row: app icon and name, formatted creation time, amount, an
 * optional fee label and a status label picked from the record's status code. Codes 0, 1, 2 and 3
 * each set their own colour and text. Codes 1 and 3 are both failures and also show the status
 * icon, while any other code hides the whole status area. Tapping the status of a failed record
 * that has a description goes through wxRealGuide, which picks a dialog from the user's wx auth
 * state and hands it to DialogQueueManager.
 */
package com.hz.wzsdk.ui.ui.adapter.withdrawal;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.lib.xutil.data.DateUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.core.bll.dialog.DialogQueueManager;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.ui.adapter.base.AdRVAdapter;
import com.hz.wzsdk.core.ui.dialog.CommonDialog;
import com.hz.wzsdk.core.ui.dialog.CommonOneBtnDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.assets.WithdrawalRecordListBean;
import com.lanmelor.PriceFormatter;
import com.lanmelor.UserInfoManager;

/**
 * 描述: 提现记录
 */
public class WithdrawalRecordAdapter extends AdRVAdapter<WithdrawalRecordListBean.WithdrawalRecordBean> {

    private Activity activity;

    public WithdrawalRecordAdapter(Activity activity) {
        super(activity, R.layout.layout_withdrawal_record_item);
        this.activity = activity;
    }

    /**
     * Shows the failure reason from bean.getDesc() in a dialog. The one-button dialog that leads
     * to "WX_REAL_GUIDE" is used only when user info is loaded, its wx auth status is 1 or 2, and
     * the record has isWxAuthFail == 1. In every other case, including null user info, the plain
     * CommonDialog is used.
     */
    private void wxRealGuide(WithdrawalRecordListBean.WithdrawalRecordBean bean) {
        MineInfo mineInfo = UserInfoManager.getInstance().getMineInfo();
        if (mineInfo != null && (mineInfo.getWxAuthStatus() == 2 || mineInfo.getWxAuthStatus() == 1) && bean.getIsWxAuthFail() == 1) {
            CommonOneBtnDialog commonOneBtnDialog = new CommonOneBtnDialog(activity, "提现失败",
                    bean.getDesc(),
                    1,
                    "实名认证说明",
                    R.drawable.ic_identity_fail);
            commonOneBtnDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {

                @Override
                public void onConfirm() {
                    // The dialog is closed before the guide screen is opened through QuickManager.
                    commonOneBtnDialog.dismiss();
                    QuickManager.INSTANCE.startWithAndroid(activity, "WX_REAL_GUIDE");
                }
            });
            DialogQueueManager.INSTANCE.addTask(activity, commonOneBtnDialog);
        } else {
            CommonDialog dialog = new CommonDialog(activity, "提现失败",
                    bean.getDesc(),
                    "如有疑问，请联系",
                    R.drawable.ic_identity_fail);
            DialogQueueManager.INSTANCE.addTask(activity, dialog);
        }

    }

    @Override
    public void convert(RVAdapter.ViewHolder holder, WithdrawalRecordListBean.WithdrawalRecordBean t, int i) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvAmount = holder.getView(R.id.tv_amount);
        TextView tvStatus = holder.getView(R.id.tv_status);
        ImageView ivStatus = holder.getView(R.id.iv_status);
        TextView tvFee = holder.getView(R.id.tv_fee);
        View llStatus = holder.getView(R.id.ll_status);
        GlideUtils.with(getContext(), t.getIconPath(), ivIcon, (int) ResUtils.getDimens(R.dimen.dp_7));
        tvName.setText(t.getAppName());
        tvTime.setText(DateUtils.millis2String(t.getCreateTime()));
        tvAmount.setText(t.getShowAmount());
        // The fee label appears only for a positive fee. A zero or negative fee hides it, so a
        // recycled row never keeps an earlier record's fee.
        if (t.getFee() > 0) {
            tvFee.setText("(手续费" + PriceFormatter.formatTwoDecimals(t.getFee()) + "元)");
            tvFee.setVisibility(View.VISIBLE);
        } else {
            tvFee.setVisibility(View.GONE);
        }
        // Made visible again because the default case hides it, and the row may be recycled from a
        // record with an unknown status.
        llStatus.setVisibility(View.VISIBLE);
        switch (t.getStatus()) {
            case 0:
                tvStatus.setTextColor(ResUtils.getColor(R.color.color_cd810f));
                ivStatus.setVisibility(View.GONE);
                tvStatus.setText(ResUtils.getString(R.string.hzwz_text_be_reviewed));
                break;
            case 1:
                tvStatus.setTextColor(ResUtils.getColor(R.color.color_ff5b5b));
                ivStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(ResUtils.getString(R.string.hzwz_text_withdrawal_failed));
                break;
            case 2:
                tvStatus.setTextColor(ResUtils.getColor(R.color.color_6db04e));
                ivStatus.setVisibility(View.GONE);
                tvStatus.setText(ResUtils.getString(R.string.hzwz_text_withdrawal_success));
                break;
            case 3:
                tvStatus.setTextColor(ResUtils.getColor(R.color.color_ff5b5b));
                ivStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(ResUtils.getString(R.string.hzwz_text_withdrawal_failed));
                break;
            default:
                llStatus.setVisibility(View.GONE);
                break;
        }

        //设置点击事件
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (t.getStatus() == 3 || t.getStatus() == 1) {
                    if (!TextUtils.isEmpty(t.getDesc())) {
                        wxRealGuide(t);
                    }
                }
            }
        });
    }
}
