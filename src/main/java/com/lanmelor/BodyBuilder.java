/*
 * Collects a request body's bytes and media type on a builder tied to a network manager; build()
 * wraps the builder in a RequestBody2.
 */
package com.lanmelor;

import app.novel.network.NetworkManagerBase;
import okhttp3.MediaType;

public class BodyBuilder extends RequestBuilder2<BodyBuilder> {
    public byte[] content;
    public MediaType mediaType;

    public BodyBuilder(NetworkManagerBase networkManagerBase) {
        super(networkManagerBase);
    }

    public RequestBody2 build() {
        return new RequestBody2(this);
    }
}
