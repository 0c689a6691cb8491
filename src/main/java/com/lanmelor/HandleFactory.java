/*
 * Creates PostRequestBuilder objects bound to this factory, which passes the given network manager
 * to its base.
 */
package com.lanmelor;

import app.novel.network.NetworkManagerBase;

public class HandleFactory extends BaseHandleFactory<HandleFactory> {

    public HandleFactory(NetworkManagerBase networkManagerBase) {
        super(networkManagerBase);
    }

    public PostRequestBuilder newPostRequestBuilder() {
        return new PostRequestBuilder(this);
    }
}
