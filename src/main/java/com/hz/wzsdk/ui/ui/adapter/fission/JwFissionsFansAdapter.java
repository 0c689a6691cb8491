/*
 * Binds one invited member row. It loads the avatar and level icon through GlideUtils, each with
 * its own fallback drawable, and shows the nickname, member id and fans count. The contact button
 * opens the contact-info page for that member through QuickManager, and a fast-double-click guard
 * keeps one tap from launching it twice.
 */
package com.hz.wzsdk.ui.ui.adapter.fission;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.common.widget.round.RoundImageView;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.ui.adapter.base.AdRVAdapter;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.fission.MultiFissionFansBean;

public class JwFissionsFansAdapter extends AdRVAdapter<MultiFissionFansBean.FansListBean> {

    /**
     * The activity is kept to launch the contact page, while image loads use getContext() from the
     * base adapter.
     */
    private Activity activity;

    public JwFissionsFansAdapter(Activity activity) {
        super(activity, R.layout.item_multi_invite_promotion_disciple);
        this.activity = activity;

    }

    /**
     * Reassigned on every convert, so these fields refer to the last bound row only.
     */
    private RoundImageView rivAvatar;
    private TextView tvUsername;
    private MultipleTextView tvMemberId, tvFansNum;
    private TextView tvContact;
    private ImageView ivLevel;

    @Override
    public void convert(ViewHolder holder, MultiFissionFansBean.FansListBean entity, int position) {


        rivAvatar = holder.getView(R.id.riv_avatar);
        tvUsername = holder.getView(R.id.tv_username);
        tvMemberId = holder.getView(R.id.tv_member_id);
        tvFansNum = holder.getView(R.id.tv_fans_num);
        tvContact = holder.getView(R.id.tv_contact);
        ivLevel = holder.getView(R.id.iv_level);


        // The default avatar drawable is passed along with the URL for the avatar load.
        GlideUtils.with(getContext(), entity.getAvatar(), rivAvatar, -1, R.drawable.ic_setting_def_avatar);
        GlideUtils.with(getContext(), entity.getIdentityAvatar(), ivLevel, R.drawable.ic_multi_fission_invite_level);
        tvUsername.setText(entity.getNickName());
        // String.valueOf turns the numeric id and count into text for MultipleTextView.
        tvMemberId.setContentText(String.valueOf(entity.getMemberId()));
        tvFansNum.setContentText(String.valueOf(entity.getFansNum()));


        tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A quick repeat tap on the same view returns early, so the page is not started
                // twice.
                if (ClickUtils.isFastDoubleClick(view)) return;
                // The member id of this row's captured entity is sent as text under the
                // "INVITATION_CONTACT_INFO" route key.
                QuickManager.INSTANCE.startWithAndroid(activity, "INVITATION_CONTACT_INFO", entity.getMemberId() + "");

            }
        });

    }
}
