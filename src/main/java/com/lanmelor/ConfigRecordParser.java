package com.lanmelor;

import java.io.InputStream;

import app.core.data.proto.runtime.ParseError;
import app.message.ConfigRecord;

/**
 * Reads ConfigRecord messages.
 */
public class ConfigRecordParser implements Parser<ConfigRecord> {

    @Override
    public ConfigRecord parseFrom(InputStream input) throws ParseError {
        CodedInputStream codedInput = new CodedInputStream(input);
        ConfigRecord record = parsePartialFrom(codedInput, ContinuationCallback.DEFAULT_INSTANCE);
        codedInput.checkLastTagWas(0);
        return record;
    }

    @Override
    public ConfigRecord parsePartialFrom(CodedInputStream input, ContinuationCallback callback) throws ParseError {
        return new ConfigRecord(input, callback, ExtensionRegistryLite.EMPTY);
    }
}
