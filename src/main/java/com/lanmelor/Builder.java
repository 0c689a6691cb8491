package com.lanmelor;

import app.message.Envelope;

/**
 * Builder of an Envelope (Envelope.newBuilder).
 */
public final class Builder extends AbstractMessageBuilder<Envelope, Builder> {

    public static Builder create() {
        return new Builder();
    }
}
