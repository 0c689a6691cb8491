package app.belsazo.collector;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's non-loopback IP addresses, comma separated.
 */
final class IpHandler extends HandlerRouter.Handler {
    public IpHandler() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        StringBuilder ips = new StringBuilder();
        for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                if (!address.isLoopbackAddress()) {
                    ips.append(ips.length() == 0 ? "" : ",").append(address.getHostAddress());
                }
            }
        }
        return ips.toString();
    }
}
