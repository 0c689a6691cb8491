package app.belsazo.collector;

import android.provider.Settings;

/**
 * The secure setting named by the string.
 */
final class SecureSettingHandler extends HandlerRouter.Handler {
    public SecureSettingHandler() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        return Settings.Secure.getString(ContextHolder.getInstance().getContext().getContentResolver(), version);
    }
}
