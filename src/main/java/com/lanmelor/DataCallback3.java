/*
 * Callback receiving either the loaded view renderers or an error.
 */
package com.lanmelor;

import java.util.List;

public interface DataCallback3 {
    void onViewsLoaded(List<ViewRenderer> views);

    void onResponse(AdError2 error);
}
