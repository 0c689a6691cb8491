package com.lanmelor;

/** Written from its callers. */

public class TextLayoutModel extends app.reader.model.book.control.BookController {
    public int getLineHeight() {
        return 0;
    }

}
