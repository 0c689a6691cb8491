/*
 * Wraps an accessibility action as an id, an optional command, an optional arguments class and a
 * platform AccessibilityAction. When no platform action is given, one is built from the id and
 * label. Equality and hashing use only that platform object.
 */
package com.lanmelor;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public class AccessibilityActionCompat {
    /**
     * These two-argument presets each get a new platform action built from their id, with no
     * label.
     */
    public static final AccessibilityActionCompat FOCUS = new AccessibilityActionCompat(1, null);
    public static final AccessibilityActionCompat CLEAR_FOCUS = new AccessibilityActionCompat(2, null);

    public static final AccessibilityActionCompat SCROLL_FORWARD = new AccessibilityActionCompat(4096, null);
    public static final AccessibilityActionCompat SCROLL_BACKWARD = new AccessibilityActionCompat(8192, null);
    public static final AccessibilityActionCompat SHOW_ON_SCREEN = new AccessibilityActionCompat(android.R.id.accessibilityActionShowOnScreen, null);

    /**
     * These pass in a platform action object, which is stored as is; the resource id only fills
     * the id field.
     */
    public static final AccessibilityActionCompat SCROLL_UP = new AccessibilityActionCompat(AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null, null);
    public static final AccessibilityActionCompat SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null, null);

    public final int id;
    public final AccessibilityViewCommand actionTarget;
    public final Object platformAction;
    public final Class<? extends CommandArguments> panelClass;

    /**
     * Reads the id from the platform object, not from the id field; the cast throws
     * ClassCastException if some other object was passed as the action.
     */
    public int getId2() {
        return ((AccessibilityAction) this.platformAction).getId();
    }

    /**
     * id, actionTarget and panelClass play no part here, which keeps equals in line with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof AccessibilityActionCompat) {
            AccessibilityActionCompat other = (AccessibilityActionCompat) o;
            if (this.platformAction == null) {
                if (other.platformAction != null) {
                    return false;
                }
            } else if (!this.platformAction.equals(other.platformAction)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * The null action makes the copy build a fresh platform action from this id and the new label;
     * panelClass carries over.
     */
    public AccessibilityActionCompat withAction(CharSequence label, AccessibilityViewCommand action) {
        return new AccessibilityActionCompat(null, this.id, label, action, this.panelClass);
    }

    @Override
    public int hashCode() {
        return this.platformAction != null ? this.platformAction.hashCode() : 0;
    }

    public AccessibilityActionCompat(int actionId, CharSequence label) {
        this(null, actionId, label, null, null);
    }

    public AccessibilityActionCompat(Object action, int id, CharSequence label, AccessibilityViewCommand markerAction, Class<? extends CommandArguments> panelClass) {
        this.id = id;
        this.actionTarget = markerAction;
        this.platformAction = action == null ? new AccessibilityAction(id, label) : action;
        this.panelClass = panelClass;
    }
}
