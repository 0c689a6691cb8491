/*
 * Base for splitting reader text into segments keyed by type. Subclasses implement parseSegments.
 * extractText reads the text at a Range's current element, and flushSegment turns the accumulated
 * buffer into a TextSegment unless the buffer is empty or only punctuation, then clears it. The
 * patterns test whether text ends in a sentence mark or closing quote, or starts with an opening
 * quote.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.Map;
import java.util.regex.Pattern;

import reader.core.text.segment.TextSegmentException;

public abstract class TextSegmenter {

    public abstract Map<Integer, TextSegment> parseSegments(Range range);

    /**
     * Matches a whole string ending in a closing curly quote, full-width question mark,
     * ideographic full stop, ASCII period or ASCII question mark.
     */
    public final Pattern sentenceEndPattern = Pattern.compile("(.*\\”$)|(.*\\？$)|(.*\\。$)|(.*\\.$)|(.*\\?$)");

    public final Pattern openQuotePattern = Pattern.compile("(\\“.*$)");
    public final Pattern closeQuotePattern = Pattern.compile("(.*\\”$)");
    /**
     * Matches text that either ends with or starts with a closing curly quote.
     */
    public final Pattern quotePattern = Pattern.compile("(.*\\”$)|(\\”.*$)");

    public final String extractText(Range range) throws TextSegmentException {
        if (range == null) {
            return "";
        }

        // The range is normalized before any state check, so the checks see its normalized
        // position.
        range.normalize();
        // Returns an empty string when the range is detached or at its end and is also invalid or
        // not at its start.
        if ((range.isDetached() || range.isAtEnd()) && (range.isInvalid() || !range.isAtStart())) {
            return "";
        }

        UiElement element = range.getCurrentElement();
        if (element instanceof CharSlice) {
            return ((CharSlice) element).toString();
        }

        if (element instanceof TextControlElement) {
            return "";
        }

        // Any element that is neither a CharSlice nor a TextControlElement raises
        // TextSegmentException.
        throw new TextSegmentException();
    }

    public boolean flushSegment(int type, Range r0, Range r1, StringBuilder sb, Map<Integer, TextSegment> out) {
        if (TextUtils.isEmpty(sb.toString())) {
            return false;
        }

        if (isPunctuationOnly(sb.toString())) {
            return false;
        }

        TextSegment seg = new TextSegment(type, r0, r1, sb.toString());
        // Segments are keyed by type, so a later segment of the same type replaces the earlier one
        // in out.
        out.put(seg.type, seg);
        // The buffer is cleared only after a segment is stored; on a false return it is left
        // unchanged, e.g. a buffer holding "。" stays as it is.
        sb.setLength(0);
        return true;
    }

    public boolean isPunctuationOnly(String s) {
        // An empty string counts as not punctuation-only; flushSegment has already returned on
        // empty input before calling this.
        if (TextUtils.isEmpty(s)) {
            return false;
        } else {
            char[] chars = s.toCharArray();
            int len = chars.length;

            for (int i = 0; i < len; ++i) {
                char c = chars[i];
                int type = Character.getType(c);
                // Character.getType values 20 to 30 are the punctuation and symbol categories and
                // 16 is FORMAT; any other character returns false, e.g. "!?" gives true, while
                // "a!" and "! " give false.
                if (type < 20 || type > 30) {
                    if (type != 16) {
                        return false;
                    }
                }

            }

            return true;
        }
    }
}
