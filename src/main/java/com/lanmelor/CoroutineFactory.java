/*
 * Parser that builds an Item directly from a coded input stream and callback, passing null as the
 * third constructor argument.
 */
package com.lanmelor;

import app.core.data.proto.runtime.ParseError;
import app.wire.Item;

public final class CoroutineFactory extends AbstractParser<Item> {

    @Override
    public Item parsePartialFrom(CodedInputStream input, ContinuationCallback callback) throws ParseError {
        return new Item(input, callback, null);
    }
}
