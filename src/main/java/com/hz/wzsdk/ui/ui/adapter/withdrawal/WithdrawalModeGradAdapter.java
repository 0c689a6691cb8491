package com.hz.wzsdk.ui.ui.adapter.withdrawal;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hz.wzsdk.core.entity.assets.WithdrawalConfigBean;
import com.hz.wzsdk.ui.R;
import com.lanmelor.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * The withdrawal amounts of the withdrawal page's grid: amount in yuan and its note; the selected
 * one (isSelect) is drawn red on a light red ground.
 */
public class WithdrawalModeGradAdapter extends BaseAdapter {
    private final Context context;
    private final List<WithdrawalConfigBean.WithdrawalModeBean> data = new ArrayList<>();

    public WithdrawalModeGradAdapter(Context context) {
        this.context = context;
    }

    public void replaceAll(List<WithdrawalConfigBean.WithdrawalModeBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public WithdrawalConfigBean.WithdrawalModeBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_withdrawal_mode, parent, false);
        WithdrawalConfigBean.WithdrawalModeBean item = data.get(position);
        TextView amount = view.findViewById(R.id.tv_withdrawal_mode_amount);
        TextView desc = view.findViewById(R.id.tv_withdrawal_mode_desc);
        amount.setText(PriceFormatter.formatTwoDecimals(item.getAmount()) + "元");
        desc.setText(item.getDesc());
        int textColor = item.isSelect() ? Color.parseColor("#ED2222") : Color.parseColor("#333333");
        amount.setTextColor(textColor);
        desc.setTextColor(item.isSelect() ? textColor : Color.parseColor("#999999"));
        view.setBackgroundColor(item.isSelect() ? Color.parseColor("#FDEAEA") : Color.parseColor("#F5F5F5"));
        return view;
    }
}
