package com.lanmelor;

import android.view.View;

/** The group row's select icon: checks or unchecks the whole group (see DownloadIntervalCell.toggleStatus). */
public class NextClickListener implements View.OnClickListener {

    public final DownloadIntervalCell holder;

    public NextClickListener(DownloadIntervalCell holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        DownloadIntervalCell.toggleStatus(holder.item, holder.adapter, false);
    }
}
