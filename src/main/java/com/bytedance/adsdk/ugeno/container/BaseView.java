package com.bytedance.adsdk.ugeno.container;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.ox.ox;

/**
 * A component of the ugeno template engine: the Android view it renders (ox's view), its id and
 * tag from the template, its layout size (-1 match_parent, -2 wrap_content, else px) and the
 * container it sits in. Containers (ViewContainer) search their children by id and tag.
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

    public BaseView(Context context, ViewContainer parent) {
        this.context = context;
        this.parent = parent;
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
