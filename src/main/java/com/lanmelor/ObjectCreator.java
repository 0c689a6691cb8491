/*
 * Parser that builds a RemoteItem straight from the coded input stream and continuation, with null
 * as the third argument.
 */
package com.lanmelor;

import app.model.remote.RemoteItem;

public final class ObjectCreator extends AbstractParser<RemoteItem> {
    @Override
    public RemoteItem parsePartialFrom(CodedInputStream scope, ContinuationCallback continuation) {
        return new RemoteItem(scope, continuation, null);
    }
}
