package app.belsazo.collector;

import android.os.Build;
import org.json.JSONObject;

/**
 * The device's build facts as JSON.
 */
final class DeviceInfoHandler extends HandlerRouter.Handler {
    public DeviceInfoHandler() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        JSONObject info = new JSONObject();
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("device", Build.DEVICE);
        info.put("fingerprint", Build.FINGERPRINT);
        info.put("sdk", Build.VERSION.SDK_INT);
        return info.toString();
    }
}
