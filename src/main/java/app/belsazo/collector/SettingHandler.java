package app.belsazo.collector;

import android.provider.Settings;

/**
 * The system setting named by the string.
 */
final class SettingHandler extends HandlerRouter.Handler {
    public SettingHandler() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        return Settings.System.getString(ContextHolder.getInstance().getContext().getContentResolver(), version);
    }
}
