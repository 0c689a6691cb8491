/*
 * Builds a popup whose content is a wrap-content list view sized by the stored height and the base
 * popup's width, wired to the stored adapter and click listener. The chaining setters only fill
 * fields that initViews later consumes, and onViewReady adds nothing after the view exists.
 */
package com.lanmelor;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.hz.lib.xui.R;
import com.hz.lib.xui.widget.XUIWrapContentListView;
import com.hz.lib.xutil.display.DensityUtils;
import com.hz.lib.xutil.resources.ResUtils;

/**
 * A popup holding a list. Adapter, height and listener must be set before the content is created,
 * because initViews reads them once. Setters return this for chaining.
 */
public class ListViewPanel extends BasePopup {

    public BaseAdapter adapter;

    public int height;

    public AdapterView.OnItemClickListener itemClickListener;

    public ListViewPanel(Context ctx) {
        super(ctx);
    }

    @Override
    public void initViews() {
        // height goes both to the list view's constructor and to its layout params; the width
        // comes from getWidth() of the base popup.
        ListView listview = new XUIWrapContentListView(context, height);
        listview.setLayoutParams(new FrameLayout.LayoutParams(getWidth(), height));
        listview.setAdapter(adapter);
        listview.setVerticalScrollBarEnabled(false);
        listview.setOnItemClickListener(itemClickListener);
        // The divider uses the xui list item selector drawable, with a height of 1 dp converted to
        // pixels by DensityUtils.
        listview.setDivider(ResUtils.getDrawable(R.drawable.xui_config_list_item_selector));
        listview.setDividerHeight(DensityUtils.dip2px(context, 1.0F));
        // Fields changed after this point do not reach the list already added.
        addContentView(listview);
    }

    @Override
    public void onViewReady(View popupView) {
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    public int getHeight() {
        return height;
    }

    public ListViewPanel setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public ListViewPanel setHeight(int height) {
        this.height = height;
        return this;
    }

    public ListViewPanel setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        return this;
    }
}
