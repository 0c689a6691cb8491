/*
 * Adapts a list of JsonResult items to views built from template nodes. Holder creation builds a
 * component tree from the template stored under the requested viewType and wraps its root view in
 * an ItemViewHolder, or an empty View in a placeholder holder when nothing is built. Binding takes
 * the item's JSON through two recursive passes over that tree: bindData hands the JSON to every
 * node, then bindRecursively sets providers, resolves leaf attributes against the JSON and
 * renders. firstItemCallback is shared: it hears the first bind of position 0 and every selection
 * change that an ItemViewHolder reports.
 */
package com.bytedance.adsdk.ugeno.recycler;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.container.BaseView;
import com.bytedance.adsdk.ugeno.container.ViewContainer;
import com.bytedance.adsdk.ugeno.template.ComponentBuilder;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.lanmelor.DataProvider;
import com.lanmelor.EventProvider;
import com.lanmelor.ExpressionResolver;
import com.lanmelor.JsonResult;
import com.lanmelor.TouchListener;
import com.lanmelor.ViewAttachListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ComponentAdapter extends RecyclerView.dq<RecyclerView.k> {

    /**
     * Created lazily by addItems; the count and bind methods index into it directly, so it has to
     * hold items before the adapter is queried.
     */
    public List<JsonResult> items;
    public EventProvider eventProvider;
    public Object payload;
    public DataProvider dataProvider;
    public TouchListener componentFactory;
    /**
     * Template roots keyed by view type; RecyclerComponent fills the map with the hash codes of
     * its children's keys.
     */
    public Map<Integer, com.bytedance.adsdk.ugeno.template.Template.Node> templates;
    public ViewAttachListener firstItemCallback;
    public Context context;
    public ViewTypeSource viewTypeSource;
    /**
     * Cleared on the first bind of position 0, so the first-item callback fires once per adapter
     * even when position 0 is rebound after scrolling.
     */
    public boolean pendingFirstItem = true;
    public ItemBindListener bindListener;

    public interface ViewTypeSource {

    }

    public ComponentAdapter(Context context) {
        this.context = context;
    }

    /**
     * First pass: every node, container or leaf, receives the same source object, parents before
     * their children.
     */
    public void bindData(JSONObject source, BaseView component) {
        if (component == null) {
            return;
        }
        if (component instanceof ViewContainer) {
            component.bindData(source);
            List<BaseView<View>> views = ((ViewContainer<?>) component).getChildren();
            if (views != null && views.size() > 0) {
                for (BaseView view : views) {
                    bindData(source, view);
                }
            }
        } else {
            component.bindData(source);
        }
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void addItems(List<JsonResult> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
    }

    /**
     * Second pass: containers get providers and are rendered before recursion, so each parent
     * renders ahead of its children.
     */
    public void bindRecursively(Context context, JSONObject source, BaseView component) {
        if (component == null) {
            return;
        }
        if (component instanceof ViewContainer) {
            component.setDataProvider(dataProvider);
            component.setEventProvider(eventProvider);
            component.setAttached(true);
            component.render();
            List<BaseView<View>> views = ((ViewContainer<?>) component).getChildren();
            if (views != null && views.size() > 0) {
                for (BaseView view : views) {
                    bindRecursively(context, source, view);
                }
            }
        } else {
            // Each stored attribute string on a leaf is resolved against source, written back to
            // the component, and also fed to the parent's layout-params builder when the parent
            // supplies one.
            JSONObject attributes = component.getAttributes();
            Iterator<String> attrIt = attributes.keys();
            ViewContainer.LayoutParamsBuilder builder = null;
            ViewContainer parent = component.getParent();
            // A null parent, or a parent whose newBuilder returns null, leaves the attributes set
            // on the component only.
            if (parent != null) {
                builder = parent.newBuilder();
            }
            while (attrIt.hasNext()) {
                String name = attrIt.next();
                String value = ExpressionResolver.resolve(attributes.optString(name), source);
                component.setAttribute(name, value);
                // Providers are assigned inside the loop, so a leaf with no attributes reaches
                // render without them.
                component.setDataProvider(dataProvider);
                component.setEventProvider(eventProvider);
                if (builder != null) {
                    builder.applyAttribute(context, name, value);
                }
            }
            component.setAttached(true);
            component.render();
        }
    }

    @Override
    public RecyclerView.k dq(ViewGroup parent, int viewType) {
        com.bytedance.adsdk.ugeno.template.Template.Node template = templates.get(viewType);
        ComponentBuilder builder = new ComponentBuilder(context);
        BaseView component = builder.build(template);
        builder.setRootComponent(component);
        if (component != null) {
            // The root gets layout params from its own declared width and height, and this is
            // repeated on every bind.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(component.getLayoutWidth(), component.getLayoutHeight());
            component.setLayoutParams(params);
            View view = component.getView();
            ItemViewHolder viewHolder = new ItemViewHolder(view);
            viewHolder.setComponent(component);
            viewHolder.setComponentBuilder(builder);
            return viewHolder;
        }

        // The placeholder is never bound, because the bind method only handles ItemViewHolder, and
        // CenterItemTracker skips it because it is not a SelectableItem.
        View view = new View(context);
        return new PlaceholderViewHolder(view);
    }

    @Override
    public int dq(int position) {
        return items.get(position).getStatus();
    }

    @Override
    public void dq(RecyclerView.k holder, int position, List<Object> payloads) {
        // No payloads means a full bind; otherwise no rebind happens, and each payload whose
        // toString equals the stored payload's calls bindListener once, so a duplicated payload
        // calls it twice.
        if (payloads == null || payloads.isEmpty()) {
            dq(holder, position);
        } else {
            for (Object ele : payloads) {
                if (ele == null || payload == null) {
                    continue;
                }
                if (TextUtils.equals(ele.toString(), payload.toString())) {
                    if (bindListener != null) {
                        bindListener.onItemBind(holder, position);
                    }
                }
            }
        }
    }

    @Override
    public void dq(RecyclerView.k holder, int position) {
        if (holder == null) {
            return;
        }

        // A null item binds nothing and leaves the holder showing whatever it showed before.
        JsonResult data = items.get(position);
        if (data != null && holder instanceof ItemViewHolder) {
            JSONObject source = data.getJson();
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.component.setLayoutParams(new ViewGroup.LayoutParams(itemViewHolder.component.getLayoutWidth(), itemViewHolder.component.getLayoutHeight()));
            // bindData runs first, so every node already has the source when bindRecursively
            // renders it.
            bindData(source, itemViewHolder.getComponent());
            bindRecursively(context, source, itemViewHolder.getComponent());

            // Example: binding position 0 the first time calls onViewAttached and clears
            // pendingFirstItem; binding position 0 again later calls nothing here.
            if (position == 0 && firstItemCallback != null && pendingFirstItem) {
                pendingFirstItem = false;
                firstItemCallback.onViewAttached(itemViewHolder.component);
            }
        }
    }

    @Override
    public int dq() {
        return items.size();
    }


    public void setDataProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    public void setViewAttachListener(ViewAttachListener viewAttachListener) {
        this.firstItemCallback = viewAttachListener;
    }

    public void setEventProvider(EventProvider eventProvider) {
        this.eventProvider = eventProvider;
    }

    public void setItemFactory(TouchListener componentFactory) {
        this.componentFactory = componentFactory;
    }

    public void setTemplates(Map<Integer, com.bytedance.adsdk.ugeno.template.Template.Node> templates) {
        this.templates = templates;
    }

    public void setViewTypeSource(ViewTypeSource viewTypeSource) {
        this.viewTypeSource = viewTypeSource;
    }

    public void setBindListener(ItemBindListener bindListener) {
        this.bindListener = bindListener;
    }

    public class PlaceholderViewHolder extends RecyclerView.k{

        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * CenterItemTracker reads getItemView for visibility and distance, and calls onItemDeselected
     * on the old item before onItemSelected on the new one.
     */
    public interface SelectableItem {

        void onItemSelected();

        void onItemDeselected();

        View getItemView();
    }

    public class ItemViewHolder extends RecyclerView.k implements SelectableItem {

        public BaseView component;
        public ComponentBuilder componentBuilder;

        public void setComponent(BaseView component) {
            this.component = component;
        }

        public void setComponentBuilder(ComponentBuilder componentBuilder) {
            this.componentBuilder = componentBuilder;
        }

        public BaseView getComponent() {
            return component;
        }

        /**
         * 构造一个RecyclerView的ViewHolder
         *
         * @param itemView 每一个item的view
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * A selection and the first bind of position 0 both arrive as onViewAttached on the same
         * listener.
         */
        @Override
        public void onItemSelected() {
            if (firstItemCallback != null) {
                firstItemCallback.onViewAttached(component);
            }
        }

        @Override
        public void onItemDeselected() {
            if (firstItemCallback != null) {
                firstItemCallback.onViewDetached(component);
            }
        }

        @Override
        public View getItemView() {
            // Holders come from the create method only when build returned a component, so
            // component is set here.
            return component.getView();
        }
    }

    /**
     * Called once for each matching payload from the payload-aware bind, with the holder and its
     * position.
     */
    public interface ItemBindListener {
        void onItemBind(RecyclerView.k holder, int index);
    }
}
