/*
 * Shows a bottom-anchored dialog, with a width factor of 1.0, that lists the given date beans in a
 * three-column grid. When a date is tapped, the click handler clears the check flag on every bean,
 * sets it on the tapped one, reports the position to the optional listener and then dismisses. The
 * dialog holds the caller's own list by reference, so the check flags change on the caller's
 * objects and stay changed after the dialog closes.
 */
package com.hz.wzsdk.ui.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.assets.AssetsDateBean;
import com.hz.wzsdk.ui.ui.adapter.assets.AssetsDateAdapter;

import java.util.List;

public class AssetsDatePickerDialog extends AdDialog {
    public RecyclerView recyclerView;

    public interface ItemSelectListener {
        void onItemSelected(int position);
    }

    public ItemSelectListener listener;
    public Activity activity;
    public List<AssetsDateBean> dates;

    /**
     * The list must not be null, since initAdViews hands it to the adapter and calls dates.size()
     * on every tap.
     */
    public AssetsDatePickerDialog(Activity activity, List<AssetsDateBean> beans, ItemSelectListener listener) {
        super(activity);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setGravityWidth(Gravity.BOTTOM, 1.0);
        this.activity = activity;
        this.listener = listener;
        this.dates = beans;
    }

    @Override
    public boolean canDismissOnBack() {
        return false;
    }

    @Override
    public void initAdViews() {
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        RVAdapter<AssetsDateBean> assetsDateAdapter = new AssetsDateAdapter();
        recyclerView.setAdapter(assetsDateAdapter);
        assetsDateAdapter.replaceAll(dates);
        assetsDateAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener<AssetsDateBean>() {
            @Override
            public void onItemClick(View view, AssetsDateBean data, int position) {
                // Only the tapped date stays checked
                for (int i = 0; i < dates.size(); i++) {
                    dates.get(i).setCheck(false);
                }
                // The adapter position can index dates directly because replaceAll filled the
                // adapter from this same list.
                dates.get(position).setCheck(true);
                if (listener != null)
                    listener.onItemSelected(position);
                // Dismisses only after notifying, so the listener runs while the dialog is still
                // showing.
                dismiss();
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public boolean canShowAd() {
        return false;
    }

    @Override
    public boolean shouldShowIntervals() {
        return false;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_assets_date_picker;
    }
}
