/*
 * Fixes RequestBuilder2's type parameter to this class, and build() passes the builder itself to a
 * new NetworkRequest.
 */
package com.lanmelor;

import app.novel.network.NetworkManagerBase;

public class RequestBuilder3 extends RequestBuilder2<RequestBuilder3> {
    public RequestBuilder3(NetworkManagerBase network) {
        super(network);
    }

    @Override
    public NetworkRequest build() {
        return new NetworkRequest(this);
    }
}
