/* Stand-in for the ByteDance short-drama SDK (DJX, not served by any registry): a feed or player page: an empty page. */
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();

    void setCurrentDramaIndex(int index);

    void destroy();
}
