package app.belsazo.collector;

import android.os.Build;

/**
 * The CPU: its ABIs and core count.
 */
final class CpuInfoHandler extends HandlerRouter.Handler {
    public CpuInfoHandler() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        return String.join(",", Build.SUPPORTED_ABIS) + "/" + Runtime.getRuntime().availableProcessors();
    }
}
