/*
 * Shows invited members in rows of item_invite_my_disciple, each with avatar, name, member id and
 * a reward area. The constructor's type decides how the reward area looks. With type 0, the
 * accumulated total is shown only when it is positive. With type 1, the returned reward is always
 * shown, with a different trailing icon.
 */
package com.hz.wzsdk.ui.ui.adapter.invite;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.common.widget.round.RoundImageView;
import com.hz.wzsdk.core.ui.adapter.base.AdRVAdapter;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.invite.InviteRecordListBean;
import com.lanmelor.PriceFormatter;

public class JwInviteDiscipleAdapter extends AdRVAdapter<InviteRecordListBean.InviteRecordListItemBean> {

    /**
     * Fixed at construction. Only 0 and 1 touch the reward and icon views; any other value leaves
     * them as the layout or an earlier binding left them.
     */
    private int type;
    /**
     * These view fields hold only the row currently being bound. Each convert call reassigns them,
     * so they reflect nothing outside that call.
     */
    private RoundImageView rivAvatar;
    private TextView tvUsername;
    private TextView tvMemberId;
    private MultipleTextView mtvReward;
    private ImageView ivRight;

    public JwInviteDiscipleAdapter(Activity context, int type) {
        super(context, R.layout.item_invite_my_disciple);
        this.type = type;
    }

    @Override
    public void convert(ViewHolder holder, InviteRecordListBean.InviteRecordListItemBean itemBean, int position) {
        rivAvatar = (RoundImageView) holder.getView(R.id.riv_avatar);
        tvUsername = (TextView) holder.getView(R.id.tv_username);
        tvMemberId = (TextView) holder.getView(R.id.tv_member_id);
        mtvReward = (MultipleTextView) holder.getView(R.id.mtv_reward);
        ivRight =  (ImageView) holder.getView(R.id.iv_right);

        GlideUtils.with(getContext(), itemBean.getAvatarUrl(), rivAvatar, -1, R.drawable.ic_setting_def_avatar);
        tvUsername.setText(itemBean.getName());
        tvMemberId.setText("会员ID：" + itemBean.getMemberId());
        if (type == 0){
            // A total of 0 or less hides both reward and arrow with GONE. The positive branch sets
            // VISIBLE explicitly because a recycled row may have been hidden before. The total is
            // shown through String.valueOf, unformatted, unlike type 1.
            if (itemBean.getTotalReward() > 0){
                mtvReward.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setImageResource(R.drawable.ic_invite_my_disciple_right);
                mtvReward.setContentText(String.valueOf(itemBean.getTotalReward()));
            }else {
                mtvReward.setVisibility(View.GONE);
                ivRight.setVisibility(View.GONE);
            }
        }else if (type == 1){
            // Type 1 always shows both views, swaps in the problem icon, and formats the returned
            // reward to two decimals.
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.drawable.ic_my_disciple_problem);
            mtvReward.setVisibility(View.VISIBLE);
            mtvReward.setContentText(PriceFormatter.formatTwoDecimals(itemBean.getReturnReward()));
        }
    }
}
