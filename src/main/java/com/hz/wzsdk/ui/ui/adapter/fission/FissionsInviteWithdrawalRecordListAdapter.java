/*
 * Binds a single withdrawal record row. The withdrawStyle code picks the channel title, and the
 * amount, apply time and server-provided status name are shown as text. The status code picks the
 * status text color and whether iv_status is visible. Tapping the row area opens the withdrawal
 * detail page through QuickManager with the record's withdraw id.
 */
package com.hz.wzsdk.ui.ui.adapter.fission;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.lib.xutil.resources.ResUtils;
import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.ui.adapter.base.AdRVAdapter;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.fission.MultiFissionInviteWithdrawalListNewBean;

public class FissionsInviteWithdrawalRecordListAdapter extends AdRVAdapter<MultiFissionInviteWithdrawalListNewBean.ListBean.RecordListBean> {

    /**
     * The activity and row layout go to the AdRVAdapter base, and getContext() later supplies the
     * context for the detail launch.
     */
    public FissionsInviteWithdrawalRecordListAdapter(Activity activity) {
        super(activity, R.layout.layout_fissions_invite_withdrawal_record_list);
    }

    /**
     * Reassigned on each bind, so these point to the last bound row's views.
     */
    private TextView tvTitle;
    private MultipleTextView tvAmount;
    private TextView tvTime;
    private TextView tvStatus;
    private LinearLayout layout_2;

    @Override
    public void convert(ViewHolder holder, MultiFissionInviteWithdrawalListNewBean.ListBean.RecordListBean entity, int position) {

        tvTitle = holder.getView(R.id.tv_title);
        tvAmount = holder.getView(R.id.tv_amount);
        tvTime = holder.getView(R.id.tv_time);
        tvStatus = holder.getView(R.id.tv_status);
        // The R.id.relative view is the tappable row area that the click listener is attached to.
        layout_2=holder.getView(R.id.relative);


        //1 微信 2 支付宝 3银行卡
        if(entity.getWithdrawStyle()==1){
            tvTitle.setText("微信提现");
        }else if(entity.getWithdrawStyle()==3){
            tvTitle.setText("银行卡提现");
        }else if(entity.getWithdrawStyle()==2){
            tvTitle.setText("支付宝提现");
        }


        // Concatenating with an empty string turns the amount into the text MultipleTextView
        // expects.
        tvAmount.setContentText(entity.getAmount() + "");
        tvTime.setText(entity.getApplyTime());
        tvStatus.setText(entity.getStatusName());

        ImageView iv_status = holder.getView(R.id.iv_status);
        int status = entity.getStatus();
        // Codes 0 and 1 share one color with the icon hidden, 2 uses a second color with the icon
        // hidden, and 3 uses a third color and shows the icon. Any other code changes neither the
        // color nor the icon.
        switch (status){
            case 0:
            case 1:
                tvStatus.setTextColor(ResUtils.getColor(R.color.color_cd810f));
                iv_status.setVisibility(View.GONE);
                break;

            case 2:
                tvStatus.setTextColor(ResUtils.getColor(R.color.color_6db04e));
                iv_status.setVisibility(View.GONE);
                break;

            case 3:
                tvStatus.setTextColor(ResUtils.getColor(R.color.color_ff5b5b));
                iv_status.setVisibility(View.VISIBLE);
                break;


        }

        //条目点击
        layout_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "INVITATION_WITHDRAWAL_DETAIL" is the route key, and the withdraw id captured
                // for this row is its argument.
                QuickManager.INSTANCE.startWithAndroid(getContext(), "INVITATION_WITHDRAWAL_DETAIL",entity.getWithdrawId());
            }
        });

    }

}
