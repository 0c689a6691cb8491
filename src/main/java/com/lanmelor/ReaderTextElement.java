/*
 * Text element whose base class takes another ReaderTextElement, or null from the no-argument
 * constructor. appendTo does nothing with the model or index it receives.
 */
package com.lanmelor;

import org.geometerplus.zlibrary.text.model.ZLTextModel;

public class ReaderTextElement extends BaseTextElement<ReaderTextElement> {

    public ReaderTextElement() {
        this(null);
    }

    public ReaderTextElement(ReaderTextElement readerTextElement) {
        super(readerTextElement);
    }

    public final void normalizeWhitespace(String str) {
        if (str == null) {
            return;
        }
        str.trim().replaceAll("[\t ]+", " ");
    }

    public void appendTo(ZLTextModel zLTextModel, int i) {
    }
}
