package app.belsazo.collector;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.plugin.d_2;

import java.io.File;

final class CacheDirHandler extends HandlerRouter.Handler {
    public CacheDirHandler() {}

    @Override
    public Object process(int param1, long param2, String param3, Object param4) throws Throwable {
        Context context = ContextHolder.getInstance().getContext();

        File dir = new File(d_2.dq(context), (String)
                NativeBridge.call(0x1000001, 0, 0, "",new byte[]{}));

        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
