/*
 * Wraps a platform View.AccessibilityDelegate and forwards most accessibility callbacks to it
 * unchanged, converting node providers and node info between the compat and platform types.
 * performAccessibilityAction first looks for a matching action in a list stored as a view tag and
 * may run its command. It then falls back to the wrapped delegate, and last to
 * performClickableSpan for the clickable-span action id. Clickable spans are found through a
 * second view tag that holds weak references keyed by id.
 */
package com.lanmelor;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.novel.drawerlayout.widget.DrawerLayout;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AccessibilityDelegateCompat {
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();
    /**
     * Platform delegate built around this wrapper, created once per instance in the constructor.
     */
    public final View.AccessibilityDelegate bridgeDelegate;
    public final View.AccessibilityDelegate delegate;

    public static List<AccessibilityActionCompat> getActionList(View host) {
        // Actions live in a view tag; a view without that tag yields an empty list, so the action
        // loop simply finds no match.
        List<AccessibilityActionCompat> actions = (List<AccessibilityActionCompat>) host.getTag(com.example.novelaarmerge.R.id.tag_accessibility_actions);
        return actions == null ? Collections.emptyList() : actions;
    }

    public AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View host) {
        // A null provider from the wrapped delegate stays null rather than being wrapped.
        AccessibilityNodeProvider provider = this.delegate.getAccessibilityNodeProvider(host);
        if (provider != null) {
            return new AccessibilityNodeProviderCompat(provider);
        }
        return null;
    }

    public void sendAccessibilityEvent(View host, int eventType) {
        this.delegate.sendAccessibilityEvent(host, eventType);
    }

    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        this.delegate.sendAccessibilityEventUnchecked(host, event);
    }

    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return this.delegate.dispatchPopulateAccessibilityEvent(host, event);
    }

    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return this.delegate.onRequestSendAccessibilityEvent(host, child, event);
    }

    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        this.delegate.onPopulateAccessibilityEvent(host, event);
    }

    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        this.delegate.onInitializeAccessibilityEvent(host, event);
    }

    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        this.delegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
    }

    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        boolean handled = false;
        Iterator<AccessibilityActionCompat> it = getActionList(host).iterator();
        boolean commandSuccess = false;
        // Scans for the first action whose id equals the requested one; the loop stops at that
        // first match whether or not its command ran, so a later duplicate id is never tried.
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            AccessibilityActionCompat actionData = it.next();
            if (actionData.getId() == action) {
                if (actionData.command != null) {
                    Class argumentClass = actionData.commandArgumentClass;
                    if (argumentClass != null) {
                        try {
                            CommandArgument argument = (CommandArgument) argumentClass.getDeclaredConstructor().newInstance();
                            // applying the arguments always fails here and is logged below
                            throw null;
                        } catch (Exception e) {
                            Class failedClass = actionData.commandArgumentClass;
                            Log.e("A11yActionCompat",
                                    "Failed to execute command with argument class ViewCommandArgument: "
                                    + (failedClass == null ? "null" : failedClass.getName()), e);
                        }
                    }
                    DrawerLayout.f command = (DrawerLayout.f) actionData.command;
                    // commandSuccess is set only when both checks on the command's enclosing
                    // object pass; otherwise the wrapped delegate gets the action next.
                    if (command.this$0.i(host) && command.this$0.d(host) != 2) {
                        command.this$0.a(host);
                        commandSuccess = true;
                    }
                }
                break;
            }
        }
        // Short-circuit: when the command succeeded, the wrapped delegate is not asked at all.
        if (commandSuccess || this.delegate.performAccessibilityAction(host, action, args)) {
            handled = true;
        }
        // Only an unhandled clickable-span action reaches performClickableSpan, with the span id
        // read from args under ACCESSIBILITY_CLICKABLE_SPAN_ID, or -1 when that key is absent.
        return (handled || action != com.example.novelaarmerge.R.id.accessibility_action_clickable_span) ? handled : performClickableSpan(args.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1), host);
    }

    public final boolean performClickableSpan(int clickableSpanId, View host) {
        // Spans are held by weak reference keyed by id, so a span that has been collected comes
        // back null and the click is refused.
        SparseArray<WeakReference<ClickableSpan>> spans = (SparseArray) host.getTag(com.example.novelaarmerge.R.id.tag_accessibility_clickable_spans);
        if (spans != null) {
            WeakReference<ClickableSpan> reference = spans.get(clickableSpanId);
            if (reference != null) {
                ClickableSpan span = reference.get();
                // the span must still be part of the node's current text
                boolean stillValid = false;
                if (span != null) {
                    // Rebuilds node info to get the view's current text, so a span from older text
                    // is not clicked even while its weak reference is still live.
                    ClickableSpan[] currentSpans = AccessibilityNodeInfoCompat.getClickableSpans(host.createAccessibilityNodeInfo().getText());
                    if (currentSpans != null) {
                        for (ClickableSpan current : currentSpans) {
                            if (span.equals(current)) {
                                stillValid = true;
                                break;
                            }
                        }
                    }
                }
                if (stillValid) {
                    span.onClick(host);
                    return true;
                }
            }
        }
        return false;
    }

    public AccessibilityDelegateCompat(View.AccessibilityDelegate delegate) {
        this.delegate = delegate;
        this.bridgeDelegate = new AccessibilityDelegateBridge(this);
    }
}
