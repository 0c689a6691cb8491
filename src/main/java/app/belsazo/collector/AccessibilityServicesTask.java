package app.belsazo.collector;

import android.content.Context;
import android.provider.Settings;

/**
 * The enabled accessibility services.
 */
final class AccessibilityServicesTask extends HandlerRouter.Handler {
    public AccessibilityServicesTask() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        Context context = ContextHolder.getInstance().getContext();
        String services = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return services == null ? "" : services;
    }
}
