/*
 * Draws a group of child contents several times, each copy under a transform evaluated at its copy
 * index plus an offset, with opacity interpolated between a start and an end value across the
 * copies. The constructor registers the copies and offset animations and the transform with the
 * layer and listens to all three, so any value change invalidates the drawable. absorbContents
 * must run before draw, getPath, link or drawBounds, because it builds the ContentGroup3 they
 * delegate to.
 */
package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class RepeaterContent
    implements CanvasDrawer, PathProvider2, PathModifier, ContentGroupContainer, DrawingContent
{
    public final BaseKeyframeAnimation2<Float, Float> copies;
    /**
     * Null until absorbContents runs; draw, getPath, link and drawBounds all dereference it.
     */
    public ContentGroup3 contentGroup;
    public final boolean hidden;
    public final LottieDrawable drawable;
    public final BaseLayer layer;
    /**
     * Scratch matrix reused for every copy in draw and getPath.
     */
    public final Matrix matrix = new Matrix();
    public final BaseKeyframeAnimation2<Float, Float> offset;
    /**
     * Rebuilt by each getPath call and returned as the same instance, so an earlier result is
     * overwritten.
     */
    public final Path path = new Path();
    public final String name;
    public final MatrixSource transform;

    public RepeaterContent(LottieDrawable paramLottieDrawable, BaseLayer paramBaseLayer, ContentHandlerFactory paramContentHandlerFactory)
    {
        this.drawable = paramLottieDrawable;
        this.layer = paramBaseLayer;
        this.name = paramContentHandlerFactory.name;
        this.hidden = paramContentHandlerFactory.enabled;
        this.copies = paramContentHandlerFactory.startKeyframes.createAnimation();
        paramBaseLayer.addAnimation(this.copies);
        this.copies.listeners.add(this);
        this.offset = paramContentHandlerFactory.endKeyframes.createAnimation();
        paramBaseLayer.addAnimation(this.offset);
        this.offset.listeners.add(this);
        this.transform = paramContentHandlerFactory.policy.createTransform();
        this.transform.setLayer(paramBaseLayer);
        this.transform.addListener(this);
    }

    @Override
    public void absorbContents(ListIterator<NamedNode> paramListIterator)
    {
        // Absorption happens at most once; later calls leave the list untouched.
        if (this.contentGroup != null)
            return;
        // skip back to this content, then take everything before it
        while ((paramListIterator.hasPrevious()) && (paramListIterator.previous() != this));
        List localArrayList = new ArrayList<>();
        // For a list [A, B, R, C] with the iterator past R, the first loop consumes R, this loop
        // collects B then A and removes them, leaving [R, C], and the reverse restores [A, B].
        while (paramListIterator.hasPrevious())
        {
            localArrayList.add(paramListIterator.previous());
            paramListIterator.remove();
        }
        Collections.reverse(localArrayList);
        this.contentGroup = new ContentGroup3(this.drawable, this.layer, "Repeater", this.hidden, localArrayList, null);
    }

    @Override
    public <T> void addValueCallback(T paramT, LottieValueCallback<T> paramLottieValueCallback)
    {
        // Transform properties are checked first. After that only FLOAT_FOUR (copies) and FLOAT_FIVE (offset)
        // are handled, and any other key is ignored.
        if (this.transform.applyValueCallback(paramT, paramLottieValueCallback))
            return;
        BaseKeyframeAnimation2 localAnimation;
        if (paramT == PropertyKeys.FLOAT_FOUR)
        {
            localAnimation = this.copies;
        }
        else
        {
            if (paramT != PropertyKeys.FLOAT_FIVE)
                return;
            localAnimation = this.offset;
        }
        localAnimation.setValueCallback(paramLottieValueCallback);
    }

    @Override
    public void draw(Canvas paramCanvas, Matrix paramMatrix, int paramInt)
    {
        // The copy count is truncated, so 2.7 gives two copies and zero or less draws nothing; the
        // opacities are percentages turned into fractions.
        float f1 = this.copies.getValue().floatValue();
        float f2 = this.offset.getValue().floatValue();
        float f3 = this.transform.startOpacity.getValue().floatValue() / 100.0F;
        float f4 = this.transform.endOpacity.getValue().floatValue() / 100.0F;
        // Copies are drawn from the highest index down, so copy 0 is drawn last; with 3 copies and
        // offset 0.5 the transform is evaluated at 2.5, 1.5 and 0.5 and lerpFloat gets fractions
        // 2/3, 1/3 and 0.
        for (int i = -1 + (int)f1; i >= 0; i--)
        {
            // Reloaded from the parent matrix for each copy so transforms don't pile up across
            // iterations.
            this.matrix.set(paramMatrix);
            Matrix localMatrix = this.matrix;
            MatrixSource localTransform = this.transform;
            float f5 = i;
            localMatrix.preConcat(localTransform.getMatrix(f5 + f2));
            // The interpolated opacity scales the incoming alpha.
            float f6 = PathMath.lerpFloat(f3, f4, f5 / f1) * paramInt;
            this.contentGroup.draw(paramCanvas, this.matrix, (int)f6);
        }
    }

    @Override
    public String getName()
    {
        return this.name;
    }

    @Override
    public Path getPath()
    {
        Path localPath = this.contentGroup.getPath();
        this.path.reset();
        float f1 = this.copies.getValue().floatValue();
        float f2 = this.offset.getValue().floatValue();
        for (int i = -1 + (int)f1; i >= 0; i--)
        {
            // Unlike draw, only the repeater transform is set here, with no parent matrix.
            this.matrix.set(this.transform.getMatrix(i + f2));
            this.path.addPath(localPath, this.matrix);
        }
        return this.path;
    }

    @Override
    public void onValueChanged()
    {
        this.drawable.invalidateSelf();
    }

    @Override
    public void link(List<NamedNode> paramList1, List<NamedNode> paramList2)
    {
        this.contentGroup.link(paramList1, paramList2);
    }

    @Override
    public void resolveKeyPath(KeyPath2 paramKeyPath2, int paramInt, List<KeyPath2> paramList, KeyPath2 paramKeyPath22)
    {
        PathMath.addIfMatches(paramKeyPath2, paramInt, paramList, paramKeyPath22, this);
    }

    @Override
    public void drawBounds(RectF paramRectF, Matrix paramMatrix, boolean paramBoolean)
    {
        this.contentGroup.drawBounds(paramRectF, paramMatrix, paramBoolean);
    }
}
