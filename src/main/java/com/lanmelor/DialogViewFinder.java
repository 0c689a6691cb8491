/*
 * Resolves a view id by searching the dialog of the given dialog fragment first and, when that
 * finds nothing, a parent PageFactory, so dialog content and the enclosing page share one lookup.
 * hasItems reports true when either of these two sources is available.
 */
package com.lanmelor;

import android.app.Dialog;
import android.view.View;

public class DialogViewFinder extends PageFactory {
    public final BaseDialogFragment fragment;
    public final PageFactory parentViewFinder;

    public DialogViewFinder(BaseDialogFragment fragment, PageFactory parentViewFinder) {
        this.fragment = fragment;
        this.parentViewFinder = parentViewFinder;
    }

    @Override
    public View createPageView(int id) {
        Dialog dialog = fragment.getDialog();
        View dialogView = dialog != null ? dialog.findViewById(id) : null;
        if (dialogView != null) {
            return dialogView;
        }
        // The parent is asked only when it reports items; otherwise the lookup ends with null.
        if (parentViewFinder.hasItems()) {
            return parentViewFinder.createPageView(id);
        }
        return null;
    }

    @Override
    public boolean hasItems() {
        // True once the fragment's dialog exists, or if the parent has items.
        return fragment.getDialog() != null || parentViewFinder.hasItems();
    }
}
