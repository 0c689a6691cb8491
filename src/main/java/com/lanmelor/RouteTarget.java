package com.lanmelor;

import android.content.Context;

public interface RouteTarget {
    boolean handle(Context context, UriCursor schemeStatsService, JsBridge6 iCallbackListener);
}
