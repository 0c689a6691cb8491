/*
 * Abstract source of page views by index, where hasItems reports whether there is content. The
 * deprecated createPage builds a fragment from a tag and bundle through BaseFragment2.instantiate.
 */
package com.lanmelor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class PageFactory {
    public abstract View createPageView(int index);

    @Deprecated
    public BaseFragment2 createPage(Context context, String tag, Bundle bundle) {
        return BaseFragment2.instantiate(context, tag, bundle);
    }

    public abstract boolean hasItems();
}
