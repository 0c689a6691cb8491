/*
 * A BaseView that hosts child BaseViews inside a ViewGroup, a FrameLayout unless createView is
 * overridden. The children list keeps every added child in insertion order alongside the
 * ViewGroup's own child views. findByTag and findById walk it depth-first, checking this container
 * before its children. LayoutParamsBuilder, obtained from newBuilder, turns string layout
 * attributes into pixel values and builds MarginLayoutParams that can be passed to
 * addChildWithParams. rootView is usable only after render, and attaching a child's view needs
 * this container's view to exist.
 */
package com.bytedance.adsdk.ugeno.container;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanmelor.ViewUtils2;

import java.util.ArrayList;
import java.util.List;

public class ViewContainer<E extends ViewGroup> extends BaseView {
    /**
     * A child whose getView() returns null stays in this list but is not attached to the
     * ViewGroup, so the list can hold more entries than the ViewGroup.
     */
    public List<BaseView<View>> children = new ArrayList<>();
    /** This container's view (the component's view, typed as its ViewGroup). */
    public E rootView;

    /**
     * Collects layout attributes for one child. Width and height use -1 and -2 as
     * ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT and default to wrap_content. Any other
     * value is a pixel size from ViewUtils2.parseDimension.
     */
    public static class LayoutParamsBuilder {
        public float height = -2.0f;
        /**
         * Each has* flag records that a side-specific value was given, so build can tell an
         * explicit side from the general margin.
         */
        public boolean hasMarginBottom;
        public boolean hasMarginLeft;
        public boolean hasMarginRight;
        public boolean hasMarginTop;
        public boolean hasPaddingBottom;
        public boolean hasPaddingLeft;
        public boolean hasPaddingRight;
        public boolean hasPaddingTop;
        public float margin;
        public float marginBottom;
        public float marginLeft;
        public float marginRight;
        public float marginTop;
        public float minHeight = 0.0f;
        public float minWidth = 0.0f;
        public ViewGroup.LayoutParams params;
        public float padding;
        public float paddingBottom;
        public float paddingLeft;
        public float paddingRight;
        public float paddingTop;
        /**
         * The container that created the builder; its sizing decides how match_parent resolves.
         */
        public ViewContainer parent;
        public float width = -2.0f;

        public LayoutParamsBuilder(ViewContainer viewContainer) {
            this.parent = viewContainer;
        }

        /**
         * Empty and unknown keys are ignored, and a repeated key overwrites the earlier value. The
         * side flags stay set, so a side given once keeps its own margin even if "margin" is
         * applied later.
         */
        public void applyAttribute(Context context, String key, String value) {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            switch (key) {
                case "marginTop":
                    this.marginTop = ViewUtils2.parseDimension(context, value);
                    this.hasMarginTop = true;
                    return;
                case "marginLeft":
                    this.marginLeft = ViewUtils2.parseDimension(context, value);
                    this.hasMarginLeft = true;
                    return;
                case "width":
                    if (TextUtils.equals(value, "match_parent")) {
                        BaseView parentView = this.parent;
                        // match_parent inside a wrap_content parent falls back to wrap_content
                        if (parentView != null && parentView.isAutoSizing() && this.parent.getLayoutWidth() == -2) {
                            this.width = -2.0f;
                            return;
                        } else {
                            this.width = -1.0f;
                            return;
                        }
                    } else if (TextUtils.equals(value, "wrap_content")) {
                        this.width = -2.0f;
                        return;
                    } else {
                        this.width = ViewUtils2.parseDimension(context, value);
                        return;
                    }
                case "marginBottom":
                    this.marginBottom = ViewUtils2.parseDimension(context, value);
                    this.hasMarginBottom = true;
                    return;
                case "minHeight":
                    this.minHeight = ViewUtils2.parseDimension(context, value);
                    return;
                case "marginRight":
                    this.marginRight = ViewUtils2.parseDimension(context, value);
                    this.hasMarginRight = true;
                    return;
                case "paddingLeft":
                    this.paddingLeft = ViewUtils2.parseDimension(context, value);
                    this.hasPaddingLeft = true;
                    return;
                case "paddingBottom":
                    this.paddingBottom = ViewUtils2.parseDimension(context, value);
                    this.hasPaddingBottom = true;
                    return;
                case "minWidth":
                    this.minWidth = ViewUtils2.parseDimension(context, value);
                    return;
                case "paddingRight":
                    this.paddingRight = ViewUtils2.parseDimension(context, value);
                    this.hasPaddingRight = true;
                    return;
                case "paddingTop":
                    this.paddingTop = ViewUtils2.parseDimension(context, value);
                    this.hasPaddingTop = true;
                    return;
                case "height":
                    if (TextUtils.equals(value, "match_parent")) {
                        BaseView parentView = this.parent;
                        // Height resolves the same way as width, using the parent's layout height.
                        if (parentView != null && parentView.isAutoSizing() && this.parent.getLayoutHeight() == -2) {
                            this.height = -2.0f;
                            return;
                        } else {
                            this.height = -1.0f;
                            return;
                        }
                    } else if (TextUtils.equals(value, "wrap_content")) {
                        this.height = -2.0f;
                        return;
                    } else {
                        this.height = ViewUtils2.parseDimension(context, value);
                        return;
                    }
                case "margin":
                    this.margin = ViewUtils2.parseDimension(context, value);
                    return;
                case "padding":
                    this.padding = ViewUtils2.parseDimension(context, value);
                    return;
                default:
                    return;
            }
        }

        public ViewGroup.LayoutParams build() {
            // Sizes and margins are truncated to int, so a parsed 12.8 becomes 12. A general
            // margin of 10 with marginLeft 4 gives a left margin of 4 and 10 on the other three
            // sides.
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams((int) this.width, (int) this.height);
            // a side-specific margin overrides the general margin
            float f = this.margin;
            if (this.hasMarginLeft) {
                f = this.marginLeft;
            }
            marginLayoutParams.leftMargin = (int) f;
            float f2 = this.margin;
            if (this.hasMarginRight) {
                f2 = this.marginRight;
            }
            marginLayoutParams.rightMargin = (int) f2;
            float f3 = this.margin;
            if (this.hasMarginTop) {
                f3 = this.marginTop;
            }
            marginLayoutParams.topMargin = (int) f3;
            float f4 = this.margin;
            if (this.hasMarginBottom) {
                f4 = this.marginBottom;
            }
            marginLayoutParams.bottomMargin = (int) f4;
            return marginLayoutParams;
        }

        public String toString() {
            return "LayoutParams{mWidth=" + this.width + ", mHeight=" + this.height + ", mMargin=" + this.margin + ", mMarginLeft=" + this.marginLeft + ", mMarginRight=" + this.marginRight + ", mMarginTop=" + this.marginTop + ", mMarginBottom=" + this.marginBottom + ", mParams=" + this.params + '}';
        }
    }

    public ViewContainer(Context context) {
        this(context, null);
    }

    public List<BaseView<View>> getChildren() {
        return this.children;
    }

    /**
     * Null is ignored. The child view is added with the layout params it already carries, or the
     * ViewGroup's defaults. The cast requires this container's view to be created and to be a
     * ViewGroup.
     */
    public void addChild(BaseView baseView) {
        if (baseView == null) {
            return;
        }
        this.children.add(baseView);
        View childView = baseView.getView();
        if (childView != null) {
            ((ViewGroup) this.view).addView(childView);
        }
    }

    @Override
    public BaseView findByTag(String str) {
        // An empty tag never matches this container but is still passed on to each child. Null
        // children are skipped and the first match in this order wins, so duplicate tags resolve
        // to the earliest one.
        if (!TextUtils.isEmpty(str) && TextUtils.equals(str, this.tag)) {
            return this;
        }
        for (BaseView<View> baseView : this.children) {
            if (baseView != null) {
                BaseView<View> found = baseView.findByTag(str);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same as addChild but attaches the view with the given params, such as those from
     * newBuilder().build().
     */
    public void addChildWithParams(BaseView baseView, ViewGroup.LayoutParams layoutParams) {
        if (baseView == null) {
            return;
        }
        this.children.add(baseView);
        View childView = baseView.getView();
        if (childView != null) {
            ((ViewGroup) this.view).addView(childView, layoutParams);
        }
    }

    @Override
    public BaseView findById(String str) {
        // The id search follows the same order and rules as findByTag.
        if (!TextUtils.isEmpty(str) && TextUtils.equals(str, this.id)) {
            return this;
        }
        for (BaseView<View> baseView : this.children) {
            if (baseView != null) {
                BaseView<View> found = baseView.findById(str);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public ViewContainer(Context context, ViewContainer viewContainer) {
        super(context, viewContainer);
    }

    @Override
    public View createView() {
        return new FrameLayout(context);
    }

    @Override
    public void render() {
        // rootView is assigned only here, so it stays null until render is called.
        super.render();
        rootView = (E) view;
    }

    /**
     * The builder keeps this container as its parent, so match_parent in the built params resolves
     * against this container's own size settings.
     */
    public LayoutParamsBuilder newBuilder() {
        return new LayoutParamsBuilder(this);
    }

    @Override
    public void release() {
        super.release();
    }
}
