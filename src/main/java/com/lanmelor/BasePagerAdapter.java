package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;

/**
 * Pager adapter base of the tab host: each page is the view createTabView builds, added to the
 * pager's container on instantiateItem and taken out again on destroyItem.
 */
public abstract class BasePagerAdapter {

    public abstract int getCount();

    /** Called when the page at position becomes the current one. */
    public abstract void onPageChanged(View view, int position);

    /** The view of the page at position, or null when there is none. */
    public abstract View createTabView(ViewGroup container, int position);

    public Object instantiateItem(ViewGroup container, int position) {
        View view = createTabView(container, position);
        if (view != null && view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
