package app.belsazo.collector;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Whether the active network reaches the internet (validated).
 */
final class NetworkRecoverHandler extends HandlerRouter.Handler {
    public NetworkRecoverHandler() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        ConnectivityManager cm = (ConnectivityManager) ContextHolder.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
}
