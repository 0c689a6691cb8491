package com.hz.wzsdk.ui.ui.adapter.shortvideo;

import android.widget.TextView;

import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.ui.R;

/** Past search words, one tag each. */
public class ShortVideoHotSearchAdapter extends RVAdapter<String> {

    public ShortVideoHotSearchAdapter() {
        super(R.layout.item_short_video_tag);
    }

    @Override
    public void convert(ViewHolder holder, String word, int position) {
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(word);
    }
}
