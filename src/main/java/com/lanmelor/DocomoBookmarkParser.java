package com.lanmelor;

import com.google.zxing.client.result.BookmarkDoCoMoResultParser;

/** DoCoMo bookmarks (MEBKM:), parsed by zxing's BookmarkDoCoMoResultParser. */
public final class DocomoBookmarkParser extends ServedResultParser {
    public DocomoBookmarkParser() {
        super(new BookmarkDoCoMoResultParser());
    }
}
