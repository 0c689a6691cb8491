/*
 * Supplies the rows of a list in the reward dialog. Each row view is inflated from an item layout
 * only when none is handed in for reuse. Its title and subtitle text and colors are then filled
 * from the RewardItem at that position. The item list is set from outside through the public items
 * field, and getCount returns 0 while that field is null.
 */
package com.lanmelor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import app.novel.share.RewardDialog;

public class RewardListAdapter extends BaseAdapter {
    public final RewardDialog host;
    public List<RewardItem> items;

    /**
     * Rows carry no ids or item objects: every position reports id 0, and getItem gives null.
     */
    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return 0L;
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return null;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        List<RewardItem> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.host.getContext()).inflate(com.example.novelaarmerge.R.layout.novel_new_act_adopt_dlg_item, viewGroup, false);
        }
        if (this.items != null && this.items.size() > 0) {
            ((TextView) view.findViewById(com.example.novelaarmerge.R.id.reward_item_title)).setText(this.items.get(i).title);
            ((TextView) view.findViewById(com.example.novelaarmerge.R.id.reward_item_title)).setTextColor(ColorResolver.getColorById(com.example.novelaarmerge.R.color.download_item_title_color));
            ((TextView) view.findViewById(com.example.novelaarmerge.R.id.reward_item_subtitle)).setText(this.items.get(i).subtitle);
            ((TextView) view.findViewById(com.example.novelaarmerge.R.id.reward_item_subtitle)).setTextColor(ColorResolver.getColorById(com.example.novelaarmerge.R.color.novel_color_999999_shelf));
        }
        view.setBackgroundDrawable(this.host.getResources().getDrawable(com.example.novelaarmerge.R.drawable.novel_private_reward_item_bg));
        return view;
    }

    public RewardListAdapter(RewardDialog rewardDialog) {
        this.host = rewardDialog;
    }
}
