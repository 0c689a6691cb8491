package com.lanmelor;

@Deprecated
public class LegacyTextBuffer extends JsonParser3 {
    /**
     * Uses ParserOptions.defaults(); the other constructors hand their arguments to JsonParser3
     * unchanged.
     */
    public LegacyTextBuffer(String str) {
        this(str, ParserOptions.defaults());
    }
    public LegacyTextBuffer(String str, ParserOptions options) {
        super(str, options);
    }
    public LegacyTextBuffer(String str, ParserOptions options, int flags) {
        super(str, options, flags);
    }


    public LegacyTextBuffer(char[] text, int offset, ParserOptions options, int flags) {
        super(text, offset, options, flags);
    }


}
