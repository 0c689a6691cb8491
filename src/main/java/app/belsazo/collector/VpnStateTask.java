package app.belsazo.collector;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Whether the active network runs over a VPN.
 */
final class VpnStateTask extends HandlerRouter.Handler {
    public VpnStateTask() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        ConnectivityManager cm = (ConnectivityManager) ContextHolder.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
}
