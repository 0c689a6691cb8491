package app.belsazo.collector;

import android.content.pm.ApplicationInfo;
import android.os.Debug;

/**
 * Whether a debugger is attached or the app is debuggable.
 */
final class DebuggableChecker extends HandlerRouter.Handler {
    public DebuggableChecker() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        return Debug.isDebuggerConnected()
                || (ContextHolder.getInstance().getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
