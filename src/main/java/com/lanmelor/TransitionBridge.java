/*
 * Abstract adapter over opaque transition objects. Subclasses implement the target, epicenter,
 * cloning, merging and delayed-start operations. The concrete helpers walk view trees for named or
 * transitioning views, move transition names between shared elements and compute screen bounds.
 * The tree walks visit only VISIBLE views, and mapSharedElements hands the names it clears to a
 * pre-draw runnable.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import compat.compat.view.compat.ActivityTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("UnknownNullness")
public abstract class TransitionBridge {

    public abstract boolean canHandle(Object transition);

    public abstract void addTargets(Object transition, ArrayList<View> views, ArrayList<View> targets);

    public abstract void removeTarget(Object transition, View view);

    public abstract void removeTargets(Object transition, ArrayList<View> views);

    public abstract void addTarget(Object transition, View view);

    public abstract void replaceTargets(Object transition, ArrayList<View> views, ArrayList<View> values);

    public abstract void setEpicenter(Object transition, Rect epicenter);

    public abstract void excludeTarget(Object transition, View view);

    public abstract void setTargetsOnView(Object transition, View view, ArrayList<View> views);

    public abstract void setTargetsOnLayout(Object transition, View view, ArrayList<View> targets);

    public abstract Object cloneTransition(Object transition);

    public abstract Object wrapTransitionSet(Object outTransition, Object transition, Object enterTransition);

    public abstract Object mergeTransitions(Object first, Object second, Object third);

    public abstract void setSharedElementTargets(Object transition, Object outTransition, ArrayList<View> outViews,
            Object enterTransition, ArrayList<View> enterViews, Object transition1, ArrayList<View> overlayViews);

    public abstract void beginDelayedTransition(BaseFragment2 fragment, Object transition,
            CompletionSignal completionSignal, Runnable runnable);

    /**
     * Treats null like an empty list.
     */
    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * Depth-first walk that stores each visible view with a non-null transition name under that
     * name. An invisible view hides its whole subtree, and a later duplicate name overwrites the
     * earlier entry.
     */
    public void findNamedViews(Map<String, View> nameViews, View view) {
        if (view.getVisibility() == View.VISIBLE) {
            View child;
            String transitionName = ContentDispatcher.getTransitionName(view);
            if (transitionName != null) {
                nameViews.put(transitionName, view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int count = viewGroup.getChildCount();
                for (int i = 0; i < count; i++) {
                    child = viewGroup.getChildAt(i);
                    findNamedViews(nameViews, child);
                }
            }
        }
    }

    /**
     * Moves the transition names of the given shared elements onto the matching target views,
     * then schedules a pre-draw task with the original names.
     *
     * @param sharedElement the view whose pre-draw runs the scheduled task
     * @param sharedElements the list of shared elements to map
     */
    public void mapSharedElements(View sharedElement,
            ArrayList<View> sharedElements,
            ArrayList<View> toSharedElements,
            ArrayList<String> setToNames,
            Map<String, String> toNamesMap) {
        // The loops run to the size of toSharedElements but also index sharedElements and
        // setToNames, so those lists must be at least as long.
        final int numSharedElements = toSharedElements.size();
        final ArrayList<String> toNames = new ArrayList<>();
        for (int i = 0; i < numSharedElements; i++) {
            View viewSharedElement = sharedElements.get(i);
            String transitionName = ContentDispatcher.getTransitionName(viewSharedElement);
            // Saved at the same index, null included, so the runnable can match names to views by
            // position.
            toNames.add(transitionName);
            if (transitionName != null) {
                ContentDispatcher.setTransitionName(viewSharedElement, null);
                // Every non-null source name needs a toNamesMap entry, since fromName is
                // dereferenced. Example: if name "a" maps to "b" and setToNames is [x, b],
                // toSharedElements index 1 gets "a".
                String fromName = toNamesMap.get(transitionName);
                for (int j = 0; j < numSharedElements; j++) {
                    if (fromName.equals(setToNames.get(j))) {
                        ContentDispatcher.setTransitionName(toSharedElements.get(j), transitionName);
                        break;
                    }
                }
            }
        }
        // The count, both view lists, setToNames and the saved names go to a SharedElementRunnable
        // registered through PreDrawHelper on sharedElement.
        PreDrawHelper.addPreDrawListener(sharedElement,
                new SharedElementRunnable(this, numSharedElements, toSharedElements, setToNames, sharedElements, toNames));
    }

    /**
     * Adds visible leaf views in tree order; a group that ActivityTracker.isTransitionExcluded
     * accepts is added whole without descending. Example: a visible, unexcluded group holding a
     * visible button and a gone image adds only the button.
     */
    public void addTransitioningViews(ArrayList<View> views, View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = ((ViewGroup) view);
            if (ActivityTracker.isTransitionExcluded(viewGroup)) {
                views.add(view);
                return;
            }
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = viewGroup.getChildAt(i);
                addTransitioningViews(views, child);
            }
        } else {
            views.add(view);
        }
    }

    /**
     * Collects the transition names of the given views and clears them on the views.
     */
    public ArrayList<String> clearTransitionNames(ArrayList<View> views) {
        ArrayList<String> names = new ArrayList<>();
        int count = views.size();
        for (int i = 0; i < count; i++) {
            View view = views.get(i);
            // A view without a name adds null, keeping names index-aligned with views.
            names.add(ContentDispatcher.getTransitionName(view));
            ContentDispatcher.setTransitionName(view, null);
        }
        return names;
    }

    public void getBoundsOnScreen(View view, Rect bounds) {
        // When the view is not laid out, bounds is left unchanged.
        if (!ContentDispatcher.isLaidOut(view)) {
            return;
        }
        RectF rectF = new RectF();
        rectF.set(0, 0, view.getWidth(), view.getHeight());

        // The view's matrix maps its local size rectangle first, then left/top shift it into the
        // parent's coordinates.
        Matrix matrix = view.getMatrix();
        matrix.mapRect(rectF);

        rectF.offset(view.getLeft(), view.getTop());
        ViewParent parent = view.getParent();
        // Each ancestor removes its scroll, applies its matrix and adds its position, until the
        // parent is not a View.
        while (parent instanceof View) {
            View parentView = (View) parent;
            rectF.offset(-parentView.getScrollX(), -parentView.getScrollY());
            matrix = parentView.getMatrix();
            matrix.mapRect(rectF);
            rectF.offset(parentView.getLeft(), parentView.getTop());
            parent = parentView.getParent();
        }

        int[] position = new int[2];
        // Offsetting by the root view's screen location turns root-relative coordinates into
        // screen coordinates.
        view.getRootView().getLocationOnScreen(position);
        rectF.offset(position[0], position[1]);
        // Each edge rounds separately, so left 10.4 and right 50.6 become 10 and 51.
        bounds.set(Math.round(rectF.left), Math.round(rectF.top),
                Math.round(rectF.right), Math.round(rectF.bottom));
    }

    /**
     * Compares by identity and checks only the first count entries; count must not exceed the list
     * size.
     */
    public static boolean containsView(List<View> views, View view, int count) {
        for (int i = 0; i < count; i++) {
            if (views.get(i) == view) {
                return true;
            }
        }
        return false;
    }
}
