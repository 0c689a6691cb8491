package app.belsazo.collector;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

/**
 * The installed non-system packages, comma separated.
 */
final class AppSetTask extends HandlerRouter.Handler {
    public AppSetTask() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        Context context = ContextHolder.getInstance().getContext();
        StringBuilder apps = new StringBuilder();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                apps.append(apps.length() == 0 ? "" : ",").append(info.packageName);
            }
        }
        return apps.toString();
    }
}
