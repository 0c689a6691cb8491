package com.lanmelor;

import java.util.List;

/** Written from its callers: a run of adjacent chapter items, their texts and the inclusive start/end positions. */

public class TokenRun {
    public List<String> texts;
    public int start;
    public int end;

    public TokenRun(List<String> texts, int start, int end) {
        this.texts = texts;
        this.start = start;
        this.end = end;
    }

}
