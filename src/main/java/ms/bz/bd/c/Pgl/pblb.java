package ms.bz.bd.c.Pgl;

/**
 * The MetaSec SDK's Java side of its native calls: each handler (a pgla) answers one request.
 */
public class pblb {

    /** One request handler: code, flags, a number, a text and an object in, the answer out. */
    public abstract static class pgla {
        public abstract Object fjJQ4lĄfjJQ4lৌĄ(int i, long j, String str, Object obj) throws Throwable;
    }
}
