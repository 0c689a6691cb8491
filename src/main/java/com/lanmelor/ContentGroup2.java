/*
 * Groups animated child contents under one optional transform, forwarding drawing, bounds, path
 * building, key-path resolution and content chaining to the children. Children are built from the
 * model's factories, and the first policy item, if any, becomes a TransformAnimation whose updates
 * invalidate the animation context through invalidate. The matrix, path and bounds fields are
 * reused scratch state overwritten by draw, mapBounds and getPath, so a returned path stays valid
 * only until the next getPath. Draw, bounds and path walk the children from last to first.
 */
package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class ContentGroup2 implements DrawableLayer, ListItem2, DrawingContent, ViewCallback {
    public List<ListItem2> listItemCache;
    public final AnimationContext animationContext;
    public final List<ChainHandler2> contents;
    public final Matrix matrix = new Matrix();
    public final String name;
    public final Path path = new Path();
    public final RectF bounds = new RectF();
    public TransformAnimation transform;

    /**
     * Factories that return null are skipped, so contents can be shorter than the model's item
     * list.
     */
    private static List<ChainHandler2> buildContents(AnimationContext context, BaseDrawable drawable, GroupModel model) {
        List<ChainFactory> list = model.items;
        List<ChainHandler2> list2 = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            ChainHandler2 content = list.get(i).create(context, drawable);
            if (content != null) {
                list2.add(content);
            }
        }
        return list2;
    }

    // The first item that is a policy supplies the group's transform
    private static ChainPolicy findPolicy(GroupModel model) {
        List<ChainFactory> list = model.items;
        for (int i = 0; i < list.size(); i++) {
            ChainFactory item = list.get(i);
            if (item instanceof ChainPolicy) {
                return (ChainPolicy) item;
            }
        }
        return null;
    }

    public ContentGroup2(AnimationContext context, BaseDrawable drawable, GroupModel model) {
        this(context, drawable, model.name, buildContents(context, drawable, model), findPolicy(model));
    }

    public ContentGroup2(AnimationContext context, BaseDrawable drawable, String name, List<ChainHandler2> list, ChainPolicy policy) {
        this.name = name;
        this.animationContext = context;
        this.contents = list;
        // Without a policy, transform stays null and every transform-dependent step below is
        // skipped.
        if (policy != null) {
            this.transform = new TransformAnimation(policy);
            this.transform.addAnimationsTo(drawable);
            this.transform.addUpdatable(this);
        }
        // Collecting in reverse and then walking the collection in reverse calls attachContents in
        // original list order; each call receives an iterator positioned past the last child.
        List arrayList = new ArrayList();
        for (int size = list.size() - 1; size >= 0; size--) {
            ChainHandler2 content = list.get(size);
            if (content instanceof ContentsAware) {
                arrayList.add((ContentsAware) content);
            }
        }
        for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
            ((ContentsAware) arrayList.get(size2)).attachContents(list.listIterator(list.size()));
        }
    }

    @Override
    public void invalidate() {
        this.animationContext.invalidateSelf();
    }

    @Override
    public void mapBounds(RectF rectF, Matrix matrix) {
        this.matrix.set(matrix);
        if (this.transform != null) {
            this.matrix.preConcat(this.transform.getMatrix());
        }
        this.bounds.set(0.0f, 0.0f, 0.0f, 0.0f);
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            ChainHandler2 content = this.contents.get(size);
            if (content instanceof DrawableLayer) {
                ((DrawableLayer) content).mapBounds(this.bounds, this.matrix);
                // An empty rectF is replaced outright by the child bounds; otherwise only
                // non-empty child bounds widen it.
                if (rectF.isEmpty()) {
                    rectF.set(this.bounds);
                } else if (!this.bounds.isEmpty()) {
                    rectF.set(Math.min(rectF.left, this.bounds.left), Math.min(rectF.top, this.bounds.top), Math.max(rectF.right, this.bounds.right), Math.max(rectF.bottom, this.bounds.bottom));
                }
            }
        }
    }

    @Override
    public void setContents(List<ChainHandler2> list, List<ChainHandler2> list2) {
        List arrayList = new ArrayList(list.size() + this.contents.size());
        arrayList.addAll(list);
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            ChainHandler2 content = this.contents.get(size);
            content.setContents(arrayList, this.contents.subList(0, size));
            arrayList.add(content);
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        // Only the group transform is applied, not a parent matrix; the reset leaves identity when
        // there is no transform.
        this.matrix.reset();
        if (this.transform != null) {
            this.matrix.set(this.transform.getMatrix());
        }
        this.path.reset();
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            ChainHandler2 content = this.contents.get(size);
            if (content instanceof ListItem2) {
                this.path.addPath(((ListItem2) content).getPath(), this.matrix);
            }
        }
        return this.path;
    }

    /**
     * Built on first call in forward child order and never rebuilt afterwards.
     */
    public List<ListItem2> listItems() {
        if (this.listItemCache == null) {
            this.listItemCache = new ArrayList();
            for (int i = 0; i < this.contents.size(); i++) {
                ChainHandler2 content = this.contents.get(i);
                if (content instanceof ListItem2) {
                    this.listItemCache.add((ListItem2) content);
                }
            }
        }
        return this.listItemCache;
    }

    @Override
    public void onNodeMoved(LayerKeyPath keyPath, int i, List<LayerKeyPath> list, LayerKeyPath parentKeyPath) {
        // The group takes part only if the key path matches its name up to depth i.
        if (keyPath.matchesUpTo(this.name, i)) {
            LayerKeyPath currentKeyPath;
            // The root container adds no key of its own
            if (!"__container".equals(this.name)) {
                currentKeyPath = parentKeyPath.addKey(this.name);
                if (keyPath.matches(this.name, i)) {
                    list.add(currentKeyPath.withContent(this));
                }
            } else {
                currentKeyPath = parentKeyPath;
            }
            if (keyPath.propagateToChildren(this.name, i)) {
                // The child depth is computed before i is reused as the loop counter.
                int incrementDepthBy = keyPath.incrementDepthBy(this.name, i) + i;
                for (i = 0; i < this.contents.size(); i++) {
                    ChainHandler2 content = this.contents.get(i);
                    if (content instanceof ViewCallback) {
                        ((ViewCallback) content).onNodeMoved(keyPath, incrementDepthBy, list, currentKeyPath);
                    }
                }
            }
        }
    }

    @Override
    public <T> void addValueCallback(T t, AnimatableValue3<T> animatableValue3) {
        if (this.transform != null) {
            this.transform.addValueCallback(t, animatableValue3);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int i) {
        this.matrix.set(matrix);
        if (this.transform != null) {
            this.matrix.preConcat(this.transform.getMatrix());
            // Opacity is read as a percentage and scales the incoming alpha; for example opacity
            // 50 and alpha 200 give (int)(0.5 × 200 / 255 × 255) = 100.
            i = (int) (((((float) this.transform.opacity.getValue().intValue()) / 100.0f) * ((float) i)) / 255.0f * 255.0f);
        }
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            ChainHandler2 content = this.contents.get(size);
            // Each drawable child receives the combined matrix and the scaled alpha.
            if (content instanceof DrawableLayer) {
                ((DrawableLayer) content).draw(canvas, this.matrix, i);
            }
        }
    }
}
