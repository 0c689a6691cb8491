/*
 * Looks up child views by id inside a fragment's root view, and reports items as available only
 * while that root view is non-null.
 */
package com.lanmelor;

import android.view.View;

public class FragmentViewFinder extends PageFactory {
    public final BaseFragment2 fragment;

    public FragmentViewFinder(BaseFragment2 baseFragment2) {
        this.fragment = baseFragment2;
    }

    @Override // com.lanmelor.PageFactory
    public boolean hasItems() {
        return this.fragment.rootView != null;
    }

    @Override // com.lanmelor.PageFactory
    public View createPageView(int i) {
        View view = this.fragment.rootView;
        if (view != null) {
            return view.findViewById(i);
        }
        // When the root view is still null, lookups throw instead of returning null, so callers
        // must check hasItems first.
        throw new IllegalStateException(StringUtils3.join(StringUtils3.start("Fragment "), this.fragment, " does not have a view"));
    }
}
