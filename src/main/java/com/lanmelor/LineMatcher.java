/*
 * Holds a text with start and end values and compares it, ignoring case, against another string.
 */
package com.lanmelor;

public class LineMatcher {
	public final String text;
	public final float endValue;
	public final float startValue;

	public LineMatcher(String text, float startValue, float endValue) {
		this.text = text;
		this.endValue = endValue;
		this.startValue = startValue;
	}

	public boolean matchesIgnoringLineEnding(String text1) {
		String text2 = text;
		if (text2.equalsIgnoreCase(text1)) {
			return true;
		}
		// A trailing carriage return on the stored text is dropped, so "Abc\r" matches "abc".
		if (text2.endsWith("\r")) {
			return text.substring(0, text.length() - 1).equalsIgnoreCase(text1);
		}
		return false;
	}
}
