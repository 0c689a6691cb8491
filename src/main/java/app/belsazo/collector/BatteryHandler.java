package app.belsazo.collector;

import android.content.Context;
import android.os.BatteryManager;

/**
 * The battery level in percent.
 */
final class BatteryHandler extends HandlerRouter.Handler {
    public BatteryHandler() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        BatteryManager bm = (BatteryManager) ContextHolder.getInstance().getContext().getSystemService(Context.BATTERY_SERVICE);
        return bm == null ? -1 : bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }
}
