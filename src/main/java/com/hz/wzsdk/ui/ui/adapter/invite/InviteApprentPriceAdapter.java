/*
 * Renders reward records of invited users as rows of fragment_invite_apprent_price_item, on top of
 * AdRVAdapter, which takes the Activity passed to the constructor. For each record, convert fills
 * in the avatar, user name, id, reward description, time and a signed amount. It also labels the
 * currency from the record's currency type.
 */
package com.hz.wzsdk.ui.ui.adapter.invite;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.core.ui.adapter.base.AdRVAdapter;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.invite.InviteRecordPriceListBean;
import com.lanmelor.PriceFormatter;

public class InviteApprentPriceAdapter extends AdRVAdapter<InviteRecordPriceListBean.InviteRewardRecordBean> {

    public InviteApprentPriceAdapter(Activity context) {
        super(context, R.layout.fragment_invite_apprent_price_item);
    }

    @Override
    public void convert(ViewHolder holder, InviteRecordPriceListBean.InviteRewardRecordBean itemBean, int position) {
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_invite_apprent_price_item_icon);
        TextView tvPriceType = (TextView) holder.getView(R.id.tv_invite_apprent_price_item_pricetype);
        TextView tvDetail = (TextView) holder.getView(R.id.tv_invite_apprent_price_item_detail);
        TextView tvUserName = (TextView) holder.getView(R.id.tv_invite_apprent_price_item_user);
        TextView tvUserId = (TextView) holder.getView(R.id.tv_invite_apprent_price_item_userid);
        //time
        TextView tvTime = (TextView) holder.getView(R.id.tv_invite_apprent_price_item_time);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_invite_apprent_price_item_price);
        //set
        if (itemBean.getCurrencyType() == 1) {
            tvPriceType.setText("金币");
        } else {
            tvPriceType.setText("元");
        }
        tvTime.setText(itemBean.getRewardTime());
        tvUserName.setText(itemBean.getUserName());
        tvUserId.setText(itemBean.getId());
        tvDetail.setText(itemBean.getRewardDesc());
        // The reward is formatted to two decimals and prefixed with "+", the same way
        // InviteAdapter shows its amounts.
        tvPrice.setText("+" + PriceFormatter.formatTwoDecimals(itemBean.getRewardNum()));
        // The avatar URL is loaded through GlideUtils with the adapter's context, and the
        // default-avatar drawable is passed along with it.
        GlideUtils.with(getContext(), itemBean.getAvatarUrl(), ivIcon, -1, R.drawable.ic_setting_def_avatar);
    }
}
