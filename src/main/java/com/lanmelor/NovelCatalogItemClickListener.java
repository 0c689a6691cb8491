package com.lanmelor;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;

import app.wire.Item;

/**
 * Handles taps on catalog entries by recording the chosen item and submitting a request with it.
 */
public class NovelCatalogItemClickListener implements AdapterView.OnItemClickListener {

    public final DiscoveryNovelDetailActivity activity;

    public NovelCatalogItemClickListener(DiscoveryNovelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // the list is shown in reverse order
        int index = DiscoveryNovelDetailActivity.FTpByȘFTpBy߆Ș(activity).getCount() - position - 1;
        // With 5 entries, position 0 maps to index 4 and position 4 maps to index 0.
        Item item = DiscoveryNovelDetailActivity.FTpByȘFTpBy߆Ș(activity).getItem(index).item;
        int count = item.count;
        String note = item.getNote();

        // Selection, count and note are stored before submitRequest, which receives this same
        // object.
        DiscoveryNovelDetailActivity.EzBHȉEzBHѢȉ(activity).selectedItem = item;
        DiscoveryNovelDetailActivity.EzBHȉEzBHѢȉ(activity).selectedCount = count;
        DiscoveryNovelDetailActivity.EzBHȉEzBHѢȉ(activity).selectedNote = note;

        SdkManager.getInstance().submitRequest(DiscoveryNovelDetailActivity.p5orPȳp5orP̟ȳ(activity),
                DiscoveryNovelDetailActivity.EzBHȉEzBHѢȉ(activity), false);

        // The animation runs only when that view exists.
        if (DiscoveryNovelDetailActivity.sJhSȹsJhSࠏȹ(activity) != null) {
            DiscoveryNovelDetailActivity.sJhSȹsJhSࠏȹ(activity)
                    .startAnimation(DiscoveryNovelDetailActivity.rZRoȻrZRoࢪȻ(activity));
        }
    }
}
