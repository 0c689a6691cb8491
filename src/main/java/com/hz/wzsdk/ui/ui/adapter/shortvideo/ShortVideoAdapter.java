package com.hz.wzsdk.ui.ui.adapter.shortvideo;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.core.ui.adapter.base.AdRVAdapter;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.shortvideo.ShortVideoListBean;

/** The dramas of one category, with list ads between them. */
public class ShortVideoAdapter extends AdRVAdapter<ShortVideoListBean.ListBean> {

    public ShortVideoAdapter(Activity activity) {
        super(activity, R.layout.item_short_video);
    }

    @Override
    public void convert(RVAdapter.ViewHolder holder, ShortVideoListBean.ListBean bean, int position) {
        ImageView ivCover = holder.getView(R.id.iv_cover);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvTotal = holder.getView(R.id.tv_total);
        GlideUtils.with(getContext(), bean.getCoverImage(), ivCover);
        tvTitle.setText(bean.getTitle());
        tvTotal.setText(bean.getTotal() + "集");
    }
}
