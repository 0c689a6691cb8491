package app.belsazo.collector;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Total and available memory in bytes, as "total/available".
 */
final class MemInfoHandler extends HandlerRouter.Handler {
    public MemInfoHandler() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        Context context = ContextHolder.getInstance().getContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mem);
        return mem.totalMem + "/" + mem.availMem;
    }
}
