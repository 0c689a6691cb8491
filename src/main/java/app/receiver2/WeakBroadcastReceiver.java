/*
 * Broadcast receiver that passes each broadcast on to every non-null ConnectivityListener in a
 * registry's list. It holds the registry only through a WeakReference, so the receiver does not
 * keep it reachable. Once the registry has been collected, the next broadcast unregisters the
 * receiver from the delivering context.
 */
package app.receiver2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanmelor.ConnectivityListener;
import com.lanmelor.ConnectivityListenerRegistry;

import java.lang.ref.WeakReference;
import java.util.List;

public class WeakBroadcastReceiver extends BroadcastReceiver {

    // 用来保证类的引用不会有内存泄漏问题
    public WeakReference<ConnectivityListenerRegistry> listenerRef;

    public WeakBroadcastReceiver(ConnectivityListenerRegistry listener) {
        listenerRef = new WeakReference<ConnectivityListenerRegistry>(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (listenerRef == null) {
            return;
        }

        ConnectivityListenerRegistry listener = listenerRef.get();
        // A cleared reference means the registry is gone, so the receiver removes itself; with a
        // null context it only skips dispatch.
        if (listener == null && context != null) {
            context.unregisterReceiver(this);
            return;
        }

        if (listener != null) {
            List<ConnectivityListener> listeners = listener.getListeners();
            if (listeners != null) {
                for (ConnectivityListener l : listeners) {
                    if (l != null) {
                        l.onConnectivityChanged();
                    }
                }
            }
        }

    }
}
