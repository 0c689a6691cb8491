package com.lanmelor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HtmlEscaperTest {
    @Test
    public void escapesEachHtmlCharacterOnce() {
        StringEscaper escaper = HtmlEscaper.getEscaper();
        assertEquals("&lt;a href=&#39;x&#39;&gt;", escaper.escape("<a href='x'>"));
        assertEquals("&amp;lt;", escaper.escape("&lt;"));
        assertEquals("say &quot;hi&quot;", escaper.escape("say \"hi\""));
    }

    @Test
    public void leavesPlainTextAlone() {
        assertEquals("plain text", HtmlEscaper.getEscaper().escape("plain text"));
    }
}
