package com.lanmelor;

/**
 * A session of the security SDK as a plugin: starting it reports the start string to the session.
 */
public class PglPlugin implements SecPlugin {
    public final ms.bz.bd.c.Pgl.n0.pgla session;

    public PglPlugin(ms.bz.bd.c.Pgl.n0.pgla session) {
        this.session = session;
    }

    @Override
    public void onInit(String arg) {
        session.report(arg);
    }
}
