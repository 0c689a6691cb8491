/*
 * Static helpers route location single-update requests, the list overscroll header and view
 * overscroll mode through one shared implementation object. IMPL is always an Api11Impl, so each
 * helper reaches the matching LocationManager, ListView or View method directly. BaseImpl only
 * supplies empty bodies for those same four calls.
 */
package com.lanmelor;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

public class PlatformCompat {
    /**
     * Chosen once at class load with no version check, so Api11Impl is used on every device
     * running this code.
     */
    public static final BaseImpl IMPL = new Api11Impl();

    public static void requestSingleUpdate(LocationManager locationManager, String provider, LocationListener listener, Looper looper) {
        IMPL.requestSingleUpdate(locationManager, provider, listener, looper);
    }

    public static void requestSingleUpdate(LocationManager locationManager, Criteria criteria, LocationListener listener, Looper looper) {
        IMPL.requestSingleUpdate(locationManager, criteria, listener, looper);
    }

    public static void setOverscrollHeader(ListView listView, Drawable header) {
        IMPL.setOverscrollHeader(listView, header);
    }

    public static void setOverScrollMode(View view, int mode) {
        IMPL.setOverScrollMode(view, mode);
    }

    /**
     * Every method here does nothing, so a subclass that does not override one turns that call
     * into a silent no-op.
     */
    public static class BaseImpl {
        public void requestSingleUpdate(LocationManager locationManager, String provider, LocationListener listener, Looper looper) {
        }

        public void requestSingleUpdate(LocationManager locationManager, Criteria criteria, LocationListener listener, Looper looper) {
        }

        public void setOverscrollHeader(ListView listView, Drawable header) {
        }

        public void setOverScrollMode(View view, int mode) {
        }
    }

    /**
     * TargetApi only silences lint for these platform calls; it does not check the running version
     * at runtime.
     */
    @TargetApi(11)
    public static class Api11Impl extends BaseImpl {
        @Override
        public void requestSingleUpdate(LocationManager locationManager, String provider, LocationListener listener, Looper looper) {
            locationManager.requestSingleUpdate(provider, listener, looper);
        }

        @Override
        public void requestSingleUpdate(LocationManager locationManager, Criteria criteria, LocationListener listener, Looper looper) {
            locationManager.requestSingleUpdate(criteria, listener, looper);
        }

        @Override
        public void setOverscrollHeader(ListView listView, Drawable header) {
            listView.setOverscrollHeader(header);
        }

        @Override
        public void setOverScrollMode(View view, int mode) {
            view.setOverScrollMode(mode);
        }
    }
}
