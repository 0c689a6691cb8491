/*
 * All four arguments are ignored. The path is built from the Context reached through pgla and the
 * directory returned by d_2.dq. The result of mkdirs is not checked, so the path is returned even
 * when creation fails.
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.plugin.d_2;

import java.io.File;

final class b extends pblb.pgla {
    public b() {
    }

    // Returns the absolute path of a sub-directory, creating it when missing
    @Override
    public Object fjJQ4lĄfjJQ4lৌĄ(int i, long j, String str, Object obj) throws Throwable {
        Context context = pgla.fjJQ4lĄfjJQ4lৌĄ().BfwkOQĀBfwkOQबĀ();
        File file = new File(d_2.dq(context), (String) pblk.a(16777217, 0, 0L, "",
                new byte[]{}));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }
}
