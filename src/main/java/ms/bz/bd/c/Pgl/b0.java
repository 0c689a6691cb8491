/*
 * Answers as a Boolean whether the application is debuggable. It returns false when the context is
 * missing, when the application info is missing, or when the check throws. The four arguments are
 * unused.
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;

final class b0 extends pblb.pgla {
    public b0() {
    }

    @Override
    public Object fjJQ4lĄfjJQ4lৌĄ(int i, long j, String str, Object obj) throws Throwable {
        try {
            Context context = pgla.fjJQ4lĄfjJQ4lৌĄ().BfwkOQĀBfwkOQबĀ();
            if (context == null) {
                return Boolean.FALSE;
            }
            // Flag 2 marks a debuggable application
            if (context.getApplicationInfo() == null || (context.getApplicationInfo().flags & 2) == 0) {
                return false;
            }
            return true;
        } catch (Throwable e) {
            return Boolean.FALSE;
        }
    }
}
