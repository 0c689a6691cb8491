package com.lanmelor;

import java.util.List;

import ch.qos.logback.core.pattern.FormatInfo;

/**
 * A converter of a pattern layout that may carry a formatting directive (padding and
 * truncation) for its text, and the options written in braces after its keyword.
 */
public abstract class Converter2<T> extends Converter3<T> {
    public Object formatter;
    public List<String> optionList;
    public boolean started;

    public void setOptionList(List<String> optionList) {
        this.optionList = optionList;
    }

    public List<String> getOptionList() {
        return optionList;
    }

    /** The first option, or null when there is none. */
    public String getFirstOption() {
        if (optionList == null || optionList.isEmpty()) {
            return null;
        }
        return optionList.get(0);
    }

    /** Reads the options; subclasses that use them override it. */
    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Appends this converter's text, padded to the minimum and cut to the maximum width when the
     * formatter is a FormatInfo.
     */
    @Override
    public void write(StringBuilder buf, T event) {
        if (!(formatter instanceof FormatInfo)) {
            super.write(buf, event);
            return;
        }
        FormatInfo info = (FormatInfo) formatter;
        String s = convert(event);
        int min = info.getMin();
        int max = info.getMax();
        if (s == null) {
            for (int i = 0; i < min; i++) {
                buf.append(' ');
            }
            return;
        }
        int len = s.length();
        if (len > max) {
            buf.append(info.isLeftTruncate() ? s.substring(len - max) : s.substring(0, max));
        } else if (len < min) {
            if (info.isLeftPad()) {
                for (int i = len; i < min; i++) {
                    buf.append(' ');
                }
                buf.append(s);
            } else {
                buf.append(s);
                for (int i = len; i < min; i++) {
                    buf.append(' ');
                }
            }
        } else {
            buf.append(s);
        }
    }
}
