/*
 * Looks up the running app's own package through the PackageManager with no extra flags and
 * returns its sourceDir path, using publicSourceDir only when sourceDir is null; the arguments are
 * not used.
 */
package app.belsazo.collector;

import android.content.Context;
import android.content.pm.ApplicationInfo;

final class ApkPathTask extends HandlerRouter.Handler {
    public ApkPathTask() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        final Context context = ContextHolder.getInstance().getContext();
        ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        String path = appInfo.sourceDir;
        if (path == null) {
            path = appInfo.publicSourceDir;
        }
        return path;
    }
}
