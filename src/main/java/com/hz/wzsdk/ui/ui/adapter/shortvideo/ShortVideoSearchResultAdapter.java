package com.hz.wzsdk.ui.ui.adapter.shortvideo;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.ui.R;

import java.util.ArrayList;
import java.util.Collection;

/** Dramas the drama SDK finds for a search. */
public class ShortVideoSearchResultAdapter extends RVAdapter<DJXDrama> {

    public ShortVideoSearchResultAdapter(Activity activity) {
        super(R.layout.item_short_video);
    }

    /** The SDK hands its lists over as List<? extends DJXDrama>. */
    public void replaceAll(Collection<? extends DJXDrama> data) {
        replaceAll(data == null ? null : new ArrayList<DJXDrama>(data));
    }

    @Override
    public void convert(ViewHolder holder, DJXDrama drama, int position) {
        ImageView ivCover = holder.getView(R.id.iv_cover);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvTotal = holder.getView(R.id.tv_total);
        GlideUtils.with(getContext(), drama.coverImage, ivCover);
        tvTitle.setText(drama.title);
        tvTotal.setText(drama.total + "集");
    }
}
