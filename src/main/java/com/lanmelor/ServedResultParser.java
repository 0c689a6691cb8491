package com.lanmelor;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;

/**
 * A parser of the list that hands the decoded text, raw bytes and format on to one of zxing's own
 * result parsers; null when that parser does not take the text.
 */
public class ServedResultParser extends QueryStringParser {
    public final ResultParser parser;

    public ServedResultParser(ResultParser parser) {
        this.parser = parser;
    }

    @Override
    public ParsedResultBase tryParse(DecodedResult result) {
        ParsedResult parsed = parser.parse(new Result(result.getText(), result.getRawBytes(), null, result.getBarcodeFormat()));
        return parsed == null ? null : new ServedParsedResult(parsed);
    }

    /** zxing's parsed result, with its type and display text. */
    public static final class ServedParsedResult extends ParsedResultBase {
        public final ParsedResult parsed;

        public ServedParsedResult(ParsedResult parsed) {
            super(parsed.getType());
            this.parsed = parsed;
        }

        @Override
        public String getDisplayResult() {
            return parsed.getDisplayResult();
        }
    }
}
