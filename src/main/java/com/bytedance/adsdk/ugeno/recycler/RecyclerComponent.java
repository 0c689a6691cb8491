/*
 * Renders a list component whose children serve as item templates and whose data is a list of
 * JsonResult. Children are stored in templateMap keyed by the hash code of their key. render
 * builds a new ComponentAdapter from the providers, listener, templates and items set so far, sets
 * the layout manager, and hands rootView a spacing decoration and a scroll listener wrapping a new
 * CenterItemTracker. Items, the view-attach listener and the layout type therefore count only if
 * set before render, while setBindListener and updateItem act on the adapter render made.
 */
package com.bytedance.adsdk.ugeno.recycler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.container.BaseView;
import com.bytedance.adsdk.ugeno.container.ViewContainer;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.lanmelor.ExposureScrollListener;
import com.lanmelor.JsonResult;
import com.lanmelor.ViewAttachListener;
import com.lanmelor.ViewUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RecyclerComponent extends ViewContainer<RecyclerView> {


    /**
     * The scroll listener indexes this list, so it has to stay in step with the adapter's own
     * list; addItems appends to both.
     */
    public List<JsonResult> items2;

    /**
     * Stays null unless layoutType was set to something other than grid before render.
     */
    public RecyclerView.kk layoutManager;

    public ComponentAdapter adapter;

    public ViewAttachListener viewAttachListener;

    public ComponentAdapter.ViewTypeSource viewTypeSource2;

    // listener
    public RecyclerEventListener listener;

    public interface RecyclerEventListener {
        void onScrollIdle();
        void onScrolled(int dx, int dy);
        void onItemAttached(int position, View contentView, JsonResult data);
        void onScrollStateChanged(RecyclerView recyclerView, int newState);
    }

    public Map<Integer, com.bytedance.adsdk.ugeno.template.Template.Node> templateMap = new HashMap<>();

    public RecyclerComponent(Context context) {
        super(context);
    }


    /**
     * The payload is stored first because the adapter's payload bind calls bindListener only for
     * payloads whose text equals the stored one.
     */
    public void updateItem(int index, Object payload) {
        if (adapter != null) {
            adapter.setPayload(payload);
            adapter.dq(index, payload);
        }
    }

    @Override
    public void bindData(JSONObject data) {
        super.bindData(data);
    }


    @SuppressLint("NotifyDataSetChanged")
    public void addItems(List<JsonResult> newItems) {
        // Does nothing before render, because the adapter exists only afterwards.
        if (adapter == null || newItems == null || newItems.isEmpty()) {
            return;
        }

        if (items2 == null) {
            items2 = new ArrayList<>();
        }

        // start is the size before appending. With 5 existing items and 3 new ones, the call gets
        // 5 and 3.
        int start = items2.size();
        items2.addAll(newItems);
        adapter.addItems(newItems);
        adapter.dq(start, newItems.size());
    }


    @Override
    public void render() {
        super.render();
        // Each render makes a new adapter, so a bind listener set on the previous adapter does not
        // carry over.
        adapter = new ComponentAdapter(context);
        adapter.setDataProvider(dataProvider);
        adapter.setEventProvider(eventProvider);
        adapter.setItemFactory(touchListener);
        adapter.setViewAttachListener(viewAttachListener);
        adapter.setViewTypeSource(viewTypeSource2);
        adapter.setTemplates(templateMap);
        // Adds items2's elements to the adapter's separate list; from here on the two lists are
        // kept in step only through addItems.
        adapter.addItems(items2);
        rootView.setLayoutManager(this.layoutManager);
        rootView.setAdapter(adapter);

        rootView.dq(new SpaceItemDecoration(ViewUtils2.pxToDp(context, 10)));
        rootView.dq(new ExposureScrollListener(new CenterItemTracker()) {
            @Override
            public void onItemExposed(int position, View itemView) {
                // Positions outside items2, including negative ones, are dropped instead of being
                // forwarded.
                if (listener != null && position >= 0 && items2 != null && position < items2.size()) {
                    JsonResult jsonResult = items2.get(position);
                    listener.onItemAttached(position, itemView, jsonResult);
                }
            }

            @Override
            public void onScrollPositionChanged(int v, int v1) {
                if (listener != null) {
                    listener.onScrolled(v, v1);
                }
            }

            @Override
            public void onScrollStateUpdated(RecyclerView rv, int newState) {
                if (listener != null) {
                    listener.onScrollStateChanged(rv, newState);
                }
            }

            @Override
            public void onLastItemVisible() {
                // The last-item callback is reported to the listener as onScrollIdle.
                if (listener != null) {
                    listener.onScrollIdle();
                }
            }
        });
    }

    @Override
    public void addChild(BaseView component) {
        if (component == null) return;
        children.add(component);
        // A child without a key is kept as a child but adds no template; keys with equal hash
        // codes share one slot, and the later template wins.
        if (component.getKey() == null) {
            return;
        }
        templateMap.put(component.getKey().hashCode(), component.getTemplate());
    }



    @Override
    public View createView() {
        return new RecyclerView(context);
    }


    @Override
    public void setAttribute(String name, String value) {
        super.setAttribute(name, value);
        // Only layoutType is handled, and grid creates nothing here, so layoutManager stays as it
        // was.
        switch (name) {
            case "layoutType":
                if (!TextUtils.equals("grid", value)) {
                    layoutManager = new com.bytedance.sdk.component.widget.recycler.s(context);
                }
        }
    }


    /**
     * Its SelectableItem methods do nothing and getItemView returns null.
     */
    public static class SpaceItemDecoration extends RecyclerView.ia implements ComponentAdapter.SelectableItem {
        public int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void dq(Rect outRect, View view, RecyclerView parent, RecyclerView.r state) {
            super.dq(outRect, view, parent, state);
            // Left, right and bottom always get the spacing; top gets it only when parent.iw(view)
            // returns 0.
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;

            if (parent.iw(view) == 0) {
                outRect.top = spacing;
            }
        }


        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemDeselected() {

        }

        @Override
        public View getItemView() {
            return null;
        }
    }


    @Override
    public void addChildWithParams(BaseView component, ViewGroup.LayoutParams params) {
        children.add(component);
        // The params are ignored; the child is stored and its template registered by key hash, as
        // in addChild.
        templateMap.put(component.getKey().hashCode(), component.getTemplate());
    }

    @Override
    public LayoutParamsBuilder newBuilder() {
        // A null builder makes ComponentAdapter.bindRecursively apply attributes only to
        // components whose parent is this one, with no layout params.
        return null;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {

    }

    public void setListener(RecyclerEventListener listener) {
        this.listener = listener;
    }

    /**
     * Needs render to have run, because it writes straight to the current adapter.
     */
    public void setBindListener(ComponentAdapter.ItemBindListener itemBindListener) {
        adapter.setBindListener(itemBindListener);
    }

    public void setViewAttachListener(ViewAttachListener listener) {
        this.viewAttachListener = listener;
    }


    /**
     * The list is kept by reference, so a later addItems also appends to the caller's list; it
     * reaches the adapter only if set before render.
     */
    public void setItems(List<JsonResult> items) {
        this.items2 = items;
    }
}
