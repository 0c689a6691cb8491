/*
 * Binds the same NewUserBean data that InviteAdapter uses, but to rows of
 * item_invite_my_disciple_detail. That layout's tv_title and tv_content ids take the title and
 * description, and its tv_invite_new_item_price MultipleTextView takes the amount.
 */
package com.hz.wzsdk.ui.ui.adapter.invite;

import android.widget.TextView;

import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.invite.InviteConfigBean;
import com.lanmelor.PriceFormatter;

public class JwInviteAdapter extends RVAdapter<InviteConfigBean.NewUserBean> {

    public JwInviteAdapter() {
        super(R.layout.item_invite_my_disciple_detail);
    }

    @Override
    public void convert(ViewHolder holder, InviteConfigBean.NewUserBean inviteListBean, int position) {
        TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
        TextView tvDescription = holder.itemView.findViewById(R.id.tv_content);
        MultipleTextView tvPrice = holder.itemView.findViewById(R.id.tv_invite_new_item_price);
        // Title and description are copied unchanged from the bean; only the price line is
        // formatted.
        tvTitle.setText(inviteListBean.getTitle());
        tvDescription.setText(inviteListBean.getDescription());
        // Unlike InviteAdapter, no "+" is prepended, and formatWithDecimals is called with 1 as
        // its second argument.
        tvPrice.setContentText(PriceFormatter.formatWithDecimals(inviteListBean.getAmount(), 1));
    }
}
