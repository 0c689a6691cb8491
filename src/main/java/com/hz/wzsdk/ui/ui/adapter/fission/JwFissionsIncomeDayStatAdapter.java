package com.hz.wzsdk.ui.ui.adapter.fission;

import android.app.Activity;
import android.widget.TextView;

import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.fission.MultiFissionIncomeDayStatBean;

/** The promotion income per day: date and that day's income. */
public class JwFissionsIncomeDayStatAdapter extends RVAdapter<MultiFissionIncomeDayStatBean.ListBean> {

    public JwFissionsIncomeDayStatAdapter(Activity activity) {
        super(R.layout.item_fissions_income_day_stat);
    }

    @Override
    public void convert(ViewHolder holder, MultiFissionIncomeDayStatBean.ListBean bean, int position) {
        TextView date = holder.getView(R.id.tv_day_stat_date);
        TextView amount = holder.getView(R.id.tv_day_stat_amount);
        date.setText(bean.getStatDate());
        amount.setText(bean.getIncomeAmount() == null ? "" : "+" + bean.getIncomeAmount());
    }
}
