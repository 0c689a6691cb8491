/*
 * Binds one income-detail row whose middle fields depend on the type fixed at construction. Each
 * bind shows the withdraw time and the divided reward amount. Type 1 shows the reward description
 * with the withdraw amount in yuan and the apprentice member id, except rewardType 8, which shows
 * only a platform-subsidy label and hides the second block. Type 2 shows the withdrawing member
 * id, or "--" when empty, and the promoter's id. The third block's views are looked up but always
 * hidden.
 */
package com.hz.wzsdk.ui.ui.adapter.fission;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.lib.xutil.resources.ResUtils;
import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.ui.adapter.base.AdRVAdapter;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.fission.MultiFissionIncomeDetailNewBean;

public class JwFissionsIncomePromotionAdapter extends AdRVAdapter<MultiFissionIncomeDetailNewBean.ListBean> {

    private Activity activity;
    /**
     * Fixed per adapter instance. Only 1 and 2 are handled, and any other value leaves both
     * content blocks unset by this bind.
     */
    private int type;

    public JwFissionsIncomePromotionAdapter(Activity activity, int type) {
        super(activity, R.layout.item_invite_income);
        this.activity = activity;

        this.type = type;
    }

    /**
     * All of these are overwritten on each convert, so they describe only the last bound row.
     */
    private MultipleTextView mtvTime;
    private MultipleTextView mtvAmount;
    private MultipleTextView mtvContent1;
    private TextView tvContent1Title;
    private MultipleTextView mtvContent2;
    private TextView tvContent2Title;
    private View view2;
    private LinearLayout ll3;


    private MultipleTextView mtvContent3;
    private TextView tvContent3Title;
    private View view1;
    private LinearLayout ll2;


    @Override
    public void convert(ViewHolder holder, MultiFissionIncomeDetailNewBean.ListBean entity, int position) {

        mtvTime = holder.getView(R.id.mtv_time);
        mtvAmount = holder.getView(R.id.mtv_amount);
        //item2
        mtvContent1 = holder.getView(R.id.mtv_content1);
        tvContent1Title = holder.getView(R.id.tv_content1_title);
        mtvContent2 = holder.getView(R.id.mtv_content2);
        tvContent2Title = holder.getView(R.id.tv_content2_title);
        view2=holder.getView(R.id.view2);
        ll3 = holder.getView(R.id.ll3);
        //item3
        mtvContent3 = holder.getView(R.id.mtv_content3);
        tvContent3Title = holder.getView(R.id.tv_content3_title);
        view1=holder.getView(R.id.view1);
        ll2 = holder.getView(R.id.ll2);


        mtvTime.setContentText(entity.getWithdrawTime());
        mtvAmount.setPrefixText("奖励金额:");
        mtvAmount.setContentText(entity.getActualDivideAmount());

        // Holders are recycled, so a row that last showed a rewardType 8 entry has these hidden,
        // and they must be made visible again before the switch decides.
        view1.setVisibility(View.VISIBLE);
        ll2.setVisibility(View.VISIBLE);
        switch (type){
            case 1:

                // For rewardType 8 the first block reads "平台补贴" (platform subsidy), with content
                // and suffix cleared so no stale amount or unit remains from a recycled row, and
                // the divider and second block are hidden.
                if(entity.getRewardType() == 8){
                    mtvContent1.setPrefixText("平台补贴");
                    mtvContent1.setContentText("");
                    mtvContent1.setSuffixText("");
                    view1.setVisibility(View.GONE);
                    ll2.setVisibility(View.GONE);

                }else{
                    mtvContent1.setPrefixText(entity.getRewardDesc());
                    mtvContent1.setContentText(entity.getWithdrawAmount());
                    // Type 1 highlights the amount, with "元" as the currency suffix.
                    mtvContent1.setContentTextColor(ResUtils.getColor(R.color.color_f05512));
                    mtvContent1.setSuffixText("元");
                    tvContent1Title.setText("奖励描述");
                    mtvContent2.setContentText(entity.getMemberId());
                    tvContent2Title.setText("徒弟会员ID");
                }




                break;
            case 2:

                // TextUtils.isEmpty is true for both null and "", and either case shows "--"
                // instead of a blank.
                if(TextUtils.isEmpty(entity.getMemberId())){
                    mtvContent1.setContentText("--");
                }else{
                    mtvContent1.setContentText(entity.getMemberId());
                }

                // The content color is set explicitly here, so the text never carries the
                // highlighted amount color used by type 1.
                mtvContent1.setContentTextColor(ResUtils.getColor(R.color.hzwz_color_3333));
                tvContent1Title.setText("提现会员ID");

                mtvContent2.setContentText(entity.getInviteId());
                tvContent2Title.setText("推广会员ID");
                break;

        }

        // The third block is hidden for every type, after the switch.
        view2.setVisibility(View.GONE);
        ll3.setVisibility(View.GONE);


    }
}
