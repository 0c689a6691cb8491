package ms.bz.bd.c.Pgl;

import java.lang.reflect.Method;

final class a0 extends pblb.pgla {
    public a0() {
    }

    // Invokes a static no-argument method looked up by name and returns its Long result
    @Override
    public Object fjJQ4lĄfjJQ4lৌĄ(int i, long j, String str, Object obj) throws Throwable {
        try {
            Method method = Class.forName((String) pblk.a(16777217, 0, 0L, "",
                    new byte[]{})).getMethod((String) pblk.a(16777217, 0, 0L, "",
                    new byte[]{}));
            if (method != null) {
                return (Long) method.invoke(null);
            }
            return null;
        } catch (Throwable e) {
            return null;
        }
    }
}
