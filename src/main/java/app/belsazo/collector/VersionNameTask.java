package app.belsazo.collector;

import android.content.Context;

/**
 * The app's version name.
 */
final class VersionNameTask extends HandlerRouter.Handler {
    public VersionNameTask() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        Context context = ContextHolder.getInstance().getContext();
        String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        return name == null ? "" : name;
    }
}
