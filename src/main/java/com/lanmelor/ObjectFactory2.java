/*
 * Parser that builds a RemoteBatch from a coded input stream and a continuation.
 */
package com.lanmelor;

import app.model.remote.RemoteBatch;

public final class ObjectFactory2 extends AbstractParser<RemoteBatch> {

    @Override
    public RemoteBatch parsePartialFrom(CodedInputStream scope, ContinuationCallback continuation) {
        return new RemoteBatch(scope, continuation, null);
    }
}
