package app.belsazo.collector;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The SIM state (TelephonyManager.SIM_STATE_*).
 */
final class SimStateChecker extends HandlerRouter.Handler {
    public SimStateChecker() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        TelephonyManager tm = (TelephonyManager) ContextHolder.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? TelephonyManager.SIM_STATE_UNKNOWN : tm.getSimState();
    }
}
