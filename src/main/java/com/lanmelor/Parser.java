package com.lanmelor;

import java.io.InputStream;

import app.core.data.proto.runtime.ParseError;

/**
 * Reads messages of one type.
 */
public interface Parser<MessageType> {

    MessageType parseFrom(InputStream input) throws ParseError;

    MessageType parsePartialFrom(CodedInputStream input, ContinuationCallback callback) throws ParseError;
}
