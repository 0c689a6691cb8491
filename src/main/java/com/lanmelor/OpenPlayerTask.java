/*
 * Initializer that, when run, starts the given server socket holder with the initializer's context
 * cast to LoggerContext, then reports success.
 */
package com.lanmelor;

import java.util.concurrent.Executor;

public class OpenPlayerTask extends ModuleInitializer<ServerSocketHolder> {
    public OpenPlayerTask(SocketSource socketSource, Executor executor) {
        super(socketSource, executor);
    }

    @Override
    public boolean initialize(ServerSocketHolder serverSocketHolder) {
        serverSocketHolder.start((LoggerContext) getContext());
        return true;
    }
}
