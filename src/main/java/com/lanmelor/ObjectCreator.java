package com.lanmelor;

import app.model.remote.RemoteItem;

public final class ObjectCreator extends BaseFactory {
    @Override
    public Object create(Scope scope, Continuation continuation) {
        // Every call builds a new item, with null as third argument.
        return new RemoteItem(scope, continuation, null);
    }
}
