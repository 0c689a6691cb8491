package com.hz.wzsdk.ui.ui.adapter.assets;

import android.graphics.Color;
import android.widget.TextView;

import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.assets.AssetsDateBean;

/** The dates of AssetsDatePickerDialog; the checked one is shown in red on a light red ground. */
public class AssetsDateAdapter extends RVAdapter<AssetsDateBean> {

    public AssetsDateAdapter() {
        super(R.layout.item_assets_date);
    }

    @Override
    public void convert(ViewHolder holder, AssetsDateBean bean, int position) {
        TextView tvDate = holder.getView(R.id.tv_date);
        tvDate.setText(bean.getTitle());
        tvDate.setTextColor(bean.isCheck() ? Color.parseColor("#ED2222") : Color.parseColor("#333333"));
        tvDate.setBackgroundColor(bean.isCheck() ? Color.parseColor("#FDEAEA") : Color.parseColor("#F5F5F5"));
    }
}
