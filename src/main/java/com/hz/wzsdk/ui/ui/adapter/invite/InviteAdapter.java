/*
 * Binds each InviteConfigBean.NewUserBean to a row of the fragment_invite_new_item layout, filling
 * its title, description and price views. The layout is given to the base once in the constructor,
 * and the base calls convert for each bound position.
 */
package com.hz.wzsdk.ui.ui.adapter.invite;

import android.widget.TextView;

import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.invite.InviteConfigBean;
import com.lanmelor.PriceFormatter;

public class InviteAdapter extends RVAdapter<InviteConfigBean.NewUserBean> {

    public InviteAdapter() {
        super(R.layout.fragment_invite_new_item);
    }

    @Override
    public void convert(ViewHolder holder, InviteConfigBean.NewUserBean inviteListBean, int position) {
        TextView tvTitle = holder.itemView.findViewById(R.id.tv_invite_new_item_title);
        TextView tvDescription = holder.itemView.findViewById(R.id.tv_invite_new_item_desc);
        MultipleTextView tvPrice = holder.itemView.findViewById(R.id.tv_invite_new_item_price);
        tvTitle.setText(inviteListBean.getTitle());
        tvDescription.setText(inviteListBean.getDescription());
        // The amount goes through PriceFormatter.formatTwoDecimals and gets a leading "+", so each
        // row reads as a gain rather than a bare figure.
        tvPrice.setContentText("+" + PriceFormatter.formatTwoDecimals(inviteListBean.getAmount()));
    }
}
