/*
 * A bound service that hands every client the same RootDetector binder and holds the marker
 * strings that detector searches for.
 */
package com.xx.rt;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lanmelor.ByteStringUtil;

public class IService extends Service {
    public final RootDetector rootChecker = new RootDetector();

    static {
        ByteStringUtil.codec.decode(new byte[]{}, new byte[]{});
        // Filled once when the class loads, so the markers exist before any binder call reads
        // them.
        rootMarkers = new String[]
        {
        ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}),
        ByteStringUtil.codec.decode(new byte[]{}, new byte[]{}),
        ByteStringUtil.codec.decode(new byte[]{}, new byte[]{})
        };
    }

    public final static String rootMarkers[];

    @Override
    public final IBinder onBind(Intent intent) {
        return rootChecker;
    }
}
