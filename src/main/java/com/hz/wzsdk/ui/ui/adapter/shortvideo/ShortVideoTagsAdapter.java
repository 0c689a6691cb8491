package com.hz.wzsdk.ui.ui.adapter.shortvideo;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.shortvideo.ShortVideoCategoryBean;

/** The category tags of the short-drama tab; the selected one is shown in red. */
public class ShortVideoTagsAdapter extends RVAdapter<ShortVideoCategoryBean.ListBean> {

    public ShortVideoTagsAdapter(Activity activity) {
        super(R.layout.item_short_video_tag);
    }

    @Override
    public void convert(ViewHolder holder, ShortVideoCategoryBean.ListBean bean, int position) {
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(bean.getName());
        tvName.setTextColor(bean.isSelected() ? Color.parseColor("#ED2222") : Color.parseColor("#666666"));
    }
}
