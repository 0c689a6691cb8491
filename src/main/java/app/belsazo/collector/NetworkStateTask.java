/*
 * Reports a boolean network flag by fetching a system service by resolved name, calling a
 * no-argument method on it reflectively to get a NetworkInfo, then calling another no-argument
 * method on that info to get the boolean. A missing context, a null NetworkInfo or any Throwable
 * gives false.
 */
package app.belsazo.collector;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.reflect.Method;

final class NetworkStateTask extends HandlerRouter.Handler {
    public NetworkStateTask() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        Context context = ContextHolder.getInstance().getContext();
        if (context != null) {
            try {
                final ConnectivityManager connectivityManager = (ConnectivityManager)
                        context.getSystemService((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]));
                // getDeclaredMethod only sees methods declared on the runtime class itself, not
                // inherited ones, and setAccessible allows non-public ones to be invoked.
                final Method infoMethod = connectivityManager.getClass().getDeclaredMethod((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]));
                infoMethod.setAccessible(true);
                final NetworkInfo networkInfo = (NetworkInfo) infoMethod.invoke(connectivityManager);
                if (networkInfo != null) {
                    final Method flagMethod = networkInfo.getClass().getDeclaredMethod((String) StringResolver.resolve(16777217, 0, 0, "", new byte[0]));
                    flagMethod.setAccessible(true);
                    return (boolean) flagMethod.invoke(networkInfo);
                }
            } catch (Throwable ignore) {
            }
        }
        return false;
    }
}
