package app.belsazo.collector;

import android.content.Context;

/**
 * The app's version code.
 */
final class VersionCodeTask extends HandlerRouter.Handler {
    public VersionCodeTask() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        Context context = ContextHolder.getInstance().getContext();
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }
}
