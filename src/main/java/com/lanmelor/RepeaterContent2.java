/*
 * Draws a group of content several times, placing each copy with a transform evaluated at its
 * index plus an offset and fading it between a start and an end opacity. The constructor registers
 * the copies, offset and transform animations on the layer and listens to them, so any change
 * invalidates the drawable. absorbContents must run before draw, getPath or mapBounds. It moves
 * every content listed before this one into the group those methods delegate to.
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

public class RepeaterContent2 implements DrawableLayer, ListItem2, ContentElement, DrawingContent, CompositeSource
{

    public RepeaterContent2(AnimationContext lottiedrawable, BaseDrawable basedrawable, ChainFactoryImpl repeater)
    {
        matrix = new Matrix();
        path = new Path();
        drawable = lottiedrawable;
        layer = basedrawable;
        name = repeater.name;
        copies = repeater.copies.createAnimation();
        basedrawable.animations.add(copies);
        copies.listeners.add(this);
        offset = repeater.offset.createAnimation();
        basedrawable.animations.add(offset);
        offset.listeners.add(this);
        repeaterTransform = repeater.transform.createAnimation();
        repeaterTransform.addAnimationsTo(basedrawable);
        repeaterTransform.addListener(this);
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix1, int i)
    {
        // The copies value is truncated to an int and copies are drawn from the highest index down
        // to 0, so copy 0 ends on top. With 3 copies, a start opacity of 100 and an end opacity of
        // 40, copy j gets alpha i times lerp(1.0, 0.4, j/3): copy 2 gets i*0.6 and copy 0 gets the
        // full i.
        float f = copies.getValue().floatValue();
        float f3 = offset.getValue().floatValue();
        float f1 = repeaterTransform.startOpacity.getValue().floatValue();
        float f2 = repeaterTransform.endOpacity.getValue().floatValue();
        int j = (int)f - 1;
        while(j >= 0)
        {
            // The parent matrix is reloaded on each pass so repeater transforms never stack from
            // one copy to the next.
            matrix.set(matrix1);
            matrix.preConcat(repeaterTransform.getMatrixForRepeater((float)j + f3));
            contentGroup.draw(canvas, matrix, (int)(((float)i * MiscUtils.lerp(f1 / 100F, f2 / 100F, (float)j / f)) + 0.0F));
            j--;
        }
    }

    @Override
    public void onNodeMoved(KeyPath keypath, int i, List<KeyPath> list, KeyPath keypath1)
    {
        MiscUtils.collectMatchingItems(keypath, i, list, keypath1, this);
    }

    @Override
    public void onValueChanged()
    {
        drawable.invalidateSelf();
    }

    @Override
    public void mapBounds(RectF rectf, Matrix matrix1)
    {
        contentGroup.mapBounds(rectf, matrix1);
    }

    @Override
    public void setContents(List<AnimatableContent> list, List<AnimatableContent> list1)
    {
        contentGroup.setContents(list, list1);
    }

    @Override
    public void absorbContents(ListIterator<AnimatableContent> listiterator)
    {
        // Only the first call builds the group; later calls leave it unchanged.
        if(contentGroup != null)
            return;
        // Walks back to this element's own slot, then pulls out and removes every earlier item so
        // the caller no longer draws them on its own; the reversal restores their original order.
        while(listiterator.hasPrevious() && listiterator.previous() != this)
        {
            // skip back to this content
        }
        ArrayList arraylist = new ArrayList();
        while(listiterator.hasPrevious())
        {
            arraylist.add(listiterator.previous());
            listiterator.remove();
        }
        Collections.reverse(arraylist);
        contentGroup = new ContentGroup2(drawable, layer, "Repeater", arraylist, null);
    }

    @Override
    public <T> void addValueCallback(T t, AnimatableValue3<T> animatablevalue3)
    {
        // The transform gets the first chance to bind a property; otherwise FLOAT_FOUR binds
        // copies and FLOAT_FIVE binds offset, and any other property is ignored.
        if(repeaterTransform.addValueCallback(t, animatablevalue3))
            return;
        if(t == AnimationConstants.FLOAT_FOUR)
        {
            copies.setValueCallback(animatablevalue3);
            return;
        }
        if(t == AnimationConstants.FLOAT_FIVE)
        {
            offset.setValueCallback(animatablevalue3);
        }
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public Path getPath()
    {
        // Unlike draw, this ignores the parent matrix and opacity. The returned Path is the reused
        // field, so the next call overwrites it.
        Path path1 = contentGroup.getPath();
        path.reset();
        float f = copies.getValue().floatValue();
        float f1 = offset.getValue().floatValue();
        for(int i = (int)f - 1; i >= 0; i--)
        {
            matrix.set(repeaterTransform.getMatrixForRepeater((float)i + f1));
            path.addPath(path1, matrix);
        }

        return path;
    }

    public final Matrix matrix;
    public final Path path;
    public final AnimationContext drawable;
    public final BaseDrawable layer;
    public final BaseKeyframeAnimation3<Float, Float> copies;
    public final BaseKeyframeAnimation3<Float, Float> offset;
    public final TransformAnimation repeaterTransform;
    public ContentGroup2 contentGroup;
    public final String name;
}
