/*
 * Deprecated subclass of JsonParser3 whose constructors only forward their arguments. The
 * single-string form fills in fastjson's global ParserConfig; the other forms pass their
 * ParserConfig and flags through.
 */
package com.lanmelor;

import com.alibaba.fastjson.parser.ParserConfig;

@Deprecated
public class LegacyTextBuffer extends JsonParser3 {
    /**
     * Uses the global ParserConfig; the other constructors hand their arguments to JsonParser3
     * unchanged.
     */
    public LegacyTextBuffer(String str) {
        this(str, ParserConfig.getGlobalInstance());
    }
    public LegacyTextBuffer(String str, ParserConfig options) {
        super(str, options);
    }
    public LegacyTextBuffer(String str, ParserConfig options, int flags) {
        super(str, options, flags);
    }


    public LegacyTextBuffer(char[] text, int offset, ParserConfig options, int flags) {
        super(text, offset, options, flags);
    }


}
