package com.lanmelor;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The compat accessibility delegate that AccessibilityDelegateBridge hands the platform's calls
 * to; androidx's AccessibilityDelegateCompat does the work.
 */
public class AccessibilityDelegateAdapter extends AccessibilityDelegateCompat {

    /** The host's node provider, or null when it keeps the default node handling. */
    @Override
    public AccessibilityNodeProviderWrapper getAccessibilityNodeProvider(View host) {
        AccessibilityNodeProviderCompat provider = super.getAccessibilityNodeProvider(host);
        return provider != null ? new AccessibilityNodeProviderWrapper(provider.getProvider()) : null;
    }

    /** The accessibility actions the view was given through ViewCompat (kept in a view tag). */
    @SuppressWarnings("unchecked")
    public static List<AccessibilityActionWrapper> getActionList(View view) {
        List<AccessibilityNodeInfoCompat.AccessibilityActionCompat> actions =
                (List<AccessibilityNodeInfoCompat.AccessibilityActionCompat>) view.getTag(androidx.core.R.id.tag_accessibility_actions);
        if (actions == null) {
            return Collections.emptyList();
        }
        List<AccessibilityActionWrapper> result = new ArrayList<>(actions.size());
        for (AccessibilityNodeInfoCompat.AccessibilityActionCompat action : actions) {
            result.add(new AccessibilityActionWrapper(action));
        }
        return result;
    }
}
