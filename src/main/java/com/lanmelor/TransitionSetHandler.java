/*
 * Adapts android.transition objects, passed in as Object, to the TransitionBridge operations:
 * cloning, setting and swapping targets, epicenters, combining transitions into sets, and
 * attaching listeners. The target methods recurse through the children of a TransitionSet and
 * change only leaf transitions that have no id, name or type filters.
 */
package com.lanmelor;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TransitionSetHandler extends TransitionBridge {

    @Override
    public void setTargetsOnLayout(Object transitionObject, View sharedView, ArrayList<View> sharedViews) {
        TransitionSet transitionSet = (TransitionSet)transitionObject;
        List<View> targets = transitionSet.getTargets();
        targets.clear();
        int count = sharedViews.size();

        for(int i = 0; i < count; ++i) {
            View view = sharedViews.get(i);
            // Duplicate checks start at this view's first index, so they look only at the entries
            // added for it.
            int startIndex = targets.size();
            if(!TransitionBridge.containsView(targets, view, startIndex)) {
                targets.add(view);

                // the list grows while walking it, so nested groups are covered as well
                for(int j = startIndex; j < targets.size(); ++j) {
                    View target = targets.get(j);
                    if(target instanceof ViewGroup) {
                        ViewGroup group = (ViewGroup)target;
                        int childCount = group.getChildCount();

                        for(int k = 0; k < childCount; ++k) {
                            View child = group.getChildAt(k);
                            if(!TransitionBridge.containsView(targets, child, startIndex)) {
                                targets.add(child);
                            }
                        }
                    }
                }
            }
        }

        targets.add(sharedView);
        sharedViews.add(sharedView);
        this.removeTargets(transitionSet, sharedViews);
    }

    @Override
    public boolean canHandle(Object transition) {
        // True for any Transition, TransitionSet included.
        return transition instanceof Transition;
    }

    @Override
    public Object cloneTransition(Object transition) {
        // A null transition gives null.
        return transition != null?((Transition)transition).clone():null;
    }

    @Override
    public void removeTarget(Object transition, View view) {
        if(transition != null) {
            ((Transition)transition).removeTarget(view);
        }

    }

    @Override
    public void addTarget(Object transition, View view) {
        if(transition != null) {
            ((Transition)transition).addTarget(view);
        }

    }

    @Override
    public void removeTargets(Object transitionObject, ArrayList<View> views) {
        Transition transition = (Transition)transitionObject;
        if(transition != null) {
            if(transition instanceof TransitionSet) {
                TransitionSet transitionSet = (TransitionSet)transition;
                int transitionCount = transitionSet.getTransitionCount();

                for(int i = 0; i < transitionCount; ++i) {
                    this.removeTargets(transitionSet.getTransitionAt(i), views);
                }
            } else if(!hasTargetFilters(transition) && isNullOrEmpty(transition.getTargets())) {
                int count = views.size();

                for(int i = 0; i < count; ++i) {
                    transition.addTarget(views.get(i));
                }
            }
        }

    }

    @Override
    public void setTargetsOnView(Object transition, View view, ArrayList<View> views) {
        ((Transition)transition).addListener(new VisibilityListener(this, view, views));
    }

    @Override
    public void replaceTargets(Object transitionObject, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
        Transition transition = (Transition)transitionObject;
        if(transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet)transition;
            int transitionCount = transitionSet.getTransitionCount();

            for(int i = 0; i < transitionCount; ++i) {
                this.replaceTargets(transitionSet.getTransitionAt(i), oldTargets, newTargets);
            }
        } else if(!hasTargetFilters(transition)) {
            List<View> targets = transition.getTargets();
            if(targets != null && targets.size() == oldTargets.size() && targets.containsAll(oldTargets)) {
                int newCount = newTargets == null?0:newTargets.size();

                int i;
                for(i = 0; i < newCount; ++i) {
                    transition.addTarget(newTargets.get(i));
                }

                for(i = oldTargets.size() - 1; i >= 0; --i) {
                    transition.removeTarget(oldTargets.get(i));
                }
            }
        }

    }

    @Override
    public void addTargets(Object transitionObject, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
        TransitionSet transitionSet = (TransitionSet)transitionObject;
        if(transitionSet != null) {
            transitionSet.getTargets().clear();
            transitionSet.getTargets().addAll(newTargets);
            this.replaceTargets(transitionSet, oldTargets, newTargets);
        }

    }

    @Override
    public void excludeTarget(Object transitionObject, View view) {
        if(view != null) {
            Transition transition = (Transition)transitionObject;
            Rect rect = new Rect();
            this.getBoundsOnScreen(view, rect);
            transition.setEpicenterCallback(new RectEpicenterCallback(this, rect));
        }

    }

    @Override
    public void beginDelayedTransition(BaseFragment2 fragment, Object transitionObject, CompletionSignal signal, Runnable onComplete) {
        Transition transition = (Transition)transitionObject;
        transition.addListener(new CompletionListener(this, onComplete));
    }

    @Override
    public void setEpicenter(Object transition, Rect rect) {
        if(transition != null) {
            ((Transition)transition).setEpicenterCallback(new RectEpicenterCallback2(this, rect));
        }

    }

    /**
     * True when any of the target ids, names or types is non-empty.
     */
    public static boolean hasTargetFilters(Transition transition) {
        return !isNullOrEmpty(transition.getTargetIds()) || !isNullOrEmpty(transition.getTargetNames()) || !isNullOrEmpty(transition.getTargetTypes());
    }

    @Override
    public Object wrapTransitionSet(Object first, Object second, Object third) {
        Object result = null;
        Transition firstTransition = (Transition)first;
        Transition secondTransition = (Transition)second;
        Transition thirdTransition = (Transition)third;
        if(firstTransition != null && secondTransition != null) {
            firstTransition = (new TransitionSet()).addTransition(firstTransition).addTransition(secondTransition).setOrdering(1);
        } else if(firstTransition == null) {
            if(secondTransition != null) {
                firstTransition = secondTransition;
            } else {
                firstTransition = null;
            }
        }

        if(thirdTransition != null) {
            third = new TransitionSet();
            if(firstTransition != null) {
                ((TransitionSet)third).addTransition(firstTransition);
            }

            ((TransitionSet)third).addTransition(thirdTransition);
            result = third;
        } else {
            result = firstTransition;
        }

        return result;
    }

    @Override
    public Object mergeTransitions(Object first, Object second, Object third) {
        TransitionSet transitionSet = new TransitionSet();
        Transition transition;
        if(first != null) {
            transition = (Transition)first;
            transitionSet.addTransition(transition);
        }

        if(second != null) {
            transition = (Transition)second;
            transitionSet.addTransition(transition);
        }

        if(third != null) {
            transition = (Transition)third;
            transitionSet.addTransition(transition);
        }

        return transitionSet;
    }

    @Override
    public void setSharedElementTargets(Object transitionObject, Object enterTransition, ArrayList<View> enterViews, Object exitTransition, ArrayList<View> exitViews, Object sharedTransition, ArrayList<View> sharedViews) {
        Transition transition = (Transition)transitionObject;
        transition.addListener(new ViewTransitionListener(this, enterTransition, enterViews, exitTransition, exitViews, sharedTransition, sharedViews));
    }
}
