/*
 * Parsed barcode result of type TEXT that holds the text and a separate display text.
 */
package com.lanmelor;

import com.google.zxing.client.result.ParsedResultType;

public final class PlainTextResult extends ParsedResultBase {
    public final String text;
    public final String displayText;

    /**
     * The display result is the raw text, not displayText.
     */
    @Override
    public String getDisplayResult() {
        return this.text;
    }

    public String getText() {
        return this.text;
    }

    public String getDisplayText() {
        return this.displayText;
    }

    public PlainTextResult(String text, String displayText) {
        super(ParsedResultType.TEXT);
        this.text = text;
        this.displayText = displayText;
    }
}
