package oaid.device.impl;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lanmelor.OaidFetcher;
import com.lanmelor.ResultCallback24;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

/**
 * Stand-in for the applog SDK's OAID client (not served by any registry). It is supported when
 * the MSA id service is installed, and asks that service through OaidFetcher; the answer lands in
 * apiMap as {"id": oaid} and goes to the registered callbacks.
 */
public class OaidClient {
    private static final CopyOnWriteArrayList<ResultCallback24> callbacks = new CopyOnWriteArrayList<>();

    public final boolean supported;
    public final ReentrantLock lock = new ReentrantLock();
    public volatile Map apiMap;
    private final Context context;
    private boolean requested;

    public OaidClient(Context context) {
        this.context = context.getApplicationContext();
        boolean installed;
        try {
            this.context.getPackageManager().getPackageInfo(OaidFetcher.PACKAGE, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        this.supported = installed;
    }

    public synchronized void requestOaid() {
        if (requested || !supported) {
            return;
        }
        requested = true;
        new OaidFetcher(context, oaid -> {
            if (oaid != null && !oaid.isEmpty()) {
                Map<String, String> map = new HashMap<>();
                map.put("id", oaid);
                apiMap = map;
                for (ResultCallback24 callback : callbacks) {
                    callback.handle(new ResultCallback24.Message2(oaid));
                }
            }
            return Unit.INSTANCE;
        }).start();
    }

    public static void registerCallback(ResultCallback24 callback) {
        callbacks.addIfAbsent(callback);
    }

    public static void unregisterCallback(ResultCallback24 callback) {
        callbacks.remove(callback);
    }
}
