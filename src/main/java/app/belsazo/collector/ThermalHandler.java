package app.belsazo.collector;

import android.content.Context;
import android.os.PowerManager;

/**
 * The thermal status (PowerManager.THERMAL_STATUS_*).
 */
final class ThermalHandler extends HandlerRouter.Handler {
    public ThermalHandler() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        PowerManager pm = (PowerManager) ContextHolder.getInstance().getContext().getSystemService(Context.POWER_SERVICE);
        return pm == null ? PowerManager.THERMAL_STATUS_NONE : pm.getCurrentThermalStatus();
    }
}
