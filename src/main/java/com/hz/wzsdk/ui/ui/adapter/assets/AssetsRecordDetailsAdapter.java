package com.hz.wzsdk.ui.ui.adapter.assets;

import android.app.Activity;
import android.widget.TextView;

import com.hz.lib.xutil.data.DateUtils;
import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.core.ui.adapter.base.AdRVAdapter;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.assets.AmountDetailListBean;

/**
 * 描述: 资产明细
 */
public class AssetsRecordDetailsAdapter extends AdRVAdapter<AmountDetailListBean.AmountDetailBean> {

    public AssetsRecordDetailsAdapter(Activity activity) {
        super(activity, R.layout.item_assets_record_details);
    }

    @Override
    public void convert(RVAdapter.ViewHolder holder, AmountDetailListBean.AmountDetailBean t, int i) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvAmount = holder.getView(R.id.tv_amount);
        tvTitle.setText(t.getTitle());
        tvTime.setText(DateUtils.millis2String(t.getCreateTime()));
        tvAmount.setText(t.getShowAmount());
    }
}
