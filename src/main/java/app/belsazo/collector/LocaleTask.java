package app.belsazo.collector;

import java.util.Locale;

/**
 * The default locale.
 */
final class LocaleTask extends HandlerRouter.Handler {
    public LocaleTask() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        return Locale.getDefault().toString();
    }
}
