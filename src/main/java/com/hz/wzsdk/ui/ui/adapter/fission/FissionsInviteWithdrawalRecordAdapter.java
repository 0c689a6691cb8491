/*
 * Binds one month group of withdrawal records. Each row shows the group's date label and total
 * income, with a nested vertical list of that month's records driven by
 * FissionsInviteWithdrawalRecordListAdapter. Tapping the date turns the label back into
 * milliseconds with the year-month pattern and opens DateYMPickerDialog on that month. The picked
 * string is handed to the host's DateSelectCallback.
 */
package com.hz.wzsdk.ui.ui.adapter.fission;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hz.lib.xutil.data.DateUtils;
import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.fission.MultiFissionInviteWithdrawalListNewBean;
import com.hz.wzsdk.ui.ui.dialog.DateYMPickerDialog;

import java.text.SimpleDateFormat;

public class FissionsInviteWithdrawalRecordAdapter extends RVAdapter<MultiFissionInviteWithdrawalListNewBean.ListBean> {
    public interface DateSelectCallback {
        void onDateSelected(String formattedDate);
    }
    /**
     * Year-month pattern that group date labels must follow so string2Millis can turn them into
     * the picker's starting time.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月");
    private DateSelectCallback callback;
    private Activity activity;
    /**
     * The callback may be null, because it is checked only when a date is picked.
     */
    public FissionsInviteWithdrawalRecordAdapter(Activity activity,DateSelectCallback callback) {
        super(R.layout.layout_fissions_invite_withdrawal_record);
        this.activity = activity;
        this.callback = callback;
    }
    /**
     * These view fields are reassigned on every convert, so they hold the views of the most
     * recently bound row, not of any fixed row.
     */
    private TextView tvDate;
    private MultipleTextView mtvMoney;
    private RecyclerView rvList;
    /**
     * Reassigned on every bind, so it always points to the nested adapter of the last group that
     * was bound.
     */
    public FissionsInviteWithdrawalRecordListAdapter listAdapter;

    @Override
    public void convert(ViewHolder viewHolder, MultiFissionInviteWithdrawalListNewBean.ListBean item, int i) {
        tvDate = viewHolder.getView(R.id.tv_date);
        mtvMoney = viewHolder.getView(R.id.mtv_money);
        rvList = viewHolder.getView(R.id.rv_list);
        // A fresh LinearLayoutManager is set on every bind, recycled holders included.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));

        tvDate.setText(item.getGroupDate());
        mtvMoney.setContentText(item.getTotalIncome());

        // A new nested adapter is built per bind, and replaceAll then loads it with this group's
        // records.
        listAdapter = new FissionsInviteWithdrawalRecordListAdapter(activity);
        rvList.setAdapter(listAdapter);
        listAdapter.replaceAll(item.getRecordList());


        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Parses the tapped row's own label (the captured item, not the shared field) so
               // the picker opens on that group's month.
               long timeMillis = DateUtils.string2Millis(item.getGroupDate(), dateFormat);
                // 显示选择器
                DateYMPickerDialog picker = new DateYMPickerDialog(activity, timeMillis, new DateYMPickerDialog.DateSelectCallback() {
                    @Override
                    public void onDateSelected(String formattedDate) {
                        // The picked text is forwarded unchanged, and nothing happens when no
                        // callback was given.
                        if(callback != null){
                            callback.onDateSelected(formattedDate);
                        }
                    }
                });
                picker.show();
            }
        });

    }
}
