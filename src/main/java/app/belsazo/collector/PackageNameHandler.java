package app.belsazo.collector;

import android.content.Context;

final class PackageNameHandler extends HandlerRouter.Handler {
    public PackageNameHandler() {}

    @Override
    public Object process(int param1, long param2, String param3, Object param4) throws Throwable {
        Context context = ContextHolder.getInstance().getContext();
        return context != null ? context.getPackageName() : "";
    }
}
