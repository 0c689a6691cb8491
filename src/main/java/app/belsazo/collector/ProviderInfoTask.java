package app.belsazo.collector;

import android.content.Context;

/**
 * Whether a content provider with the authority given as the string exists.
 */
final class ProviderInfoTask extends HandlerRouter.Handler {
    public ProviderInfoTask() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        Context context = ContextHolder.getInstance().getContext();
        return version != null && context.getPackageManager().resolveContentProvider(version, 0) != null;
    }
}
