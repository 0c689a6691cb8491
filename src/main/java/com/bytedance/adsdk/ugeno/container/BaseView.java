package com.bytedance.adsdk.ugeno.container;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.ox.ox;
import com.bytedance.adsdk.ugeno.template.Template;
import com.lanmelor.CustomActionRegistry;
import com.lanmelor.DataProvider;
import com.lanmelor.EventProvider;
import com.lanmelor.TouchListener;
import com.lanmelor.ViewUtils2;

import org.json.JSONObject;

/**
 * A component of the ugeno template engine: the Android view it renders (ox's view), its id and
 * tag from the template, its layout size (-1 match_parent, -2 wrap_content, else px) and the
 * container it sits in. Containers (ViewContainer) search their children by id and tag. A
 * template builder gives it its node, key and attributes and creates its view (createView); it is
 * then bound to data (bindData), given its attributes (setAttribute) and rendered (render).
 */
public class BaseView<T extends View> extends ox<T> {
    public Context context;
    public ViewContainer parent;
    public String id;
    public String tag;
    public int layoutWidth = -2;
    public int layoutHeight = -2;
    /** Whether the component sizes itself to its content. */
    public boolean autoSizing;
    /** The listeners of this component's custom actions; null when the host gave none. */
    public CustomActionRegistry customActionRegistry;
    /** The template node this component was built from, its key and attributes. */
    public Template.Node template;
    public String key;
    public JSONObject attributes = new JSONObject();
    /** The data the component is bound to. */
    public JSONObject data;
    public boolean attached;
    public ViewGroup.LayoutParams layoutParams;
    public DataProvider dataProvider;
    public EventProvider eventProvider;
    public TouchListener touchListener;

    public BaseView(Context context, ViewContainer parent) {
        this.context = context;
        this.parent = parent;
    }

    /** The Android view this component shows. */
    public View createView() {
        return new View(context);
    }

    public Template.Node getTemplate() {
        return template;
    }

    public String getKey() {
        return key;
    }

    public JSONObject getAttributes() {
        return attributes;
    }

    public ViewContainer getParent() {
        return parent;
    }

    public void bindData(JSONObject data) {
        this.data = data;
    }

    public void setAttached(boolean attached) {
        this.attached = attached;
    }

    public void setDataProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    public void setEventProvider(EventProvider eventProvider) {
        this.eventProvider = eventProvider;
    }

    /**
     * Takes the attributes every component has: id, tag, width and height (match_parent,
     * wrap_content or a dimension); a component type takes its own on top.
     */
    public void setAttribute(String name, String value) {
        if (name == null) {
            return;
        }
        switch (name) {
            case "id":
                this.id = value;
                break;
            case "tag":
                this.tag = value;
                break;
            case "width":
                this.layoutWidth = parseSize(value);
                break;
            case "height":
                this.layoutHeight = parseSize(value);
                break;
            default:
                break;
        }
    }

    public int parseSize(String value) {
        if (TextUtils.equals(value, "match_parent")) {
            return -1;
        }
        if (TextUtils.equals(value, "wrap_content")) {
            return -2;
        }
        return (int) ViewUtils2.parseDimension(context, value);
    }

    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        if (view != null) {
            view.setLayoutParams(layoutParams);
        }
    }

    /** Creates the view when it has none yet and applies the layout params. */
    public void render() {
        if (view == null) {
            view = (T) createView();
        }
        if (layoutParams != null) {
            view.setLayoutParams(layoutParams);
        }
    }

    public T getView() {
        return view;
    }

    /** This component when its tag is the given one, else null; containers also search below. */
    public BaseView<T> findByTag(String tag) {
        return !TextUtils.isEmpty(tag) && TextUtils.equals(tag, this.tag) ? this : null;
    }

    /** This component when its id is the given one, else null; containers also search below. */
    public BaseView<T> findById(String id) {
        return !TextUtils.isEmpty(id) && TextUtils.equals(id, this.id) ? this : null;
    }

    public CustomActionRegistry getCustomActionRegistry() {
        return customActionRegistry;
    }

    public boolean isAutoSizing() {
        return autoSizing;
    }

    public int getLayoutWidth() {
        return layoutWidth;
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    /** Drops the rendered view. */
    public void release() {
        view = null;
    }
}
