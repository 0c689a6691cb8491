/*
 * Parser that builds an ItemList by passing the stream and continuation straight to its
 * constructor, with null as the third argument.
 */
package com.lanmelor;

import app.core.data.proto.runtime.ParseError;
import app.wire.ItemList;

public final class ConverterFactory extends AbstractParser<ItemList> {

    @Override
    public ItemList parsePartialFrom(CodedInputStream scope, ContinuationCallback continuation) throws ParseError {
        return new ItemList(scope, continuation, null);
    }
}
