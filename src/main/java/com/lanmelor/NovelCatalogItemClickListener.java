/*
 * Handles a tap on the novel catalog list. The tapped position is mapped to a reversed adapter
 * index, and that entry's item, count and note are stored on the activity's page book. The page
 * book is then submitted through SdkManager, and the catalog view's animation starts if that view
 * exists.
 */
package com.lanmelor;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;

import app.wire.Item;

public class NovelCatalogItemClickListener implements AdapterView.OnItemClickListener {

    public final DiscoveryNovelDetailActivity activity;

    public NovelCatalogItemClickListener(DiscoveryNovelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // the list is shown in reverse order
        int index = DiscoveryNovelDetailActivity.getCatalogAdapter(activity).getCount() - position - 1;
        // With 10 entries, a tap at position 0 reads adapter index 9, and a tap at position 9
        // reads index 0.
        Item item = DiscoveryNovelDetailActivity.getCatalogAdapter(activity).getItem(index).item;
        int count = item.count;
        String note = item.getNote();

        // These three selection fields are set before the page book is passed to submitRequest
        // below.
        DiscoveryNovelDetailActivity.getPageBook(activity).selectedItem = item;
        DiscoveryNovelDetailActivity.getPageBook(activity).selectedCount = count;
        DiscoveryNovelDetailActivity.getPageBook(activity).selectedNote = note;

        SdkManager.getInstance().submitRequest(DiscoveryNovelDetailActivity.getContext(activity),
                DiscoveryNovelDetailActivity.getPageBook(activity), false);

        // The animation runs only when the activity has a catalog view; otherwise the tap still
        // submits the request.
        if (DiscoveryNovelDetailActivity.getCatalogView(activity) != null) {
            DiscoveryNovelDetailActivity.getCatalogView(activity)
                    .startAnimation(DiscoveryNovelDetailActivity.getCatalogAnimation(activity));
        }
    }
}
