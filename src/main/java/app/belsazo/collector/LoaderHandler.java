package app.belsazo.collector;

import android.content.Context;

/**
 * The class loader that loaded the app.
 */
final class LoaderHandler extends HandlerRouter.Handler {
    public LoaderHandler() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        Context context = ContextHolder.getInstance().getContext();
        return String.valueOf(context.getClassLoader());
    }
}
