/*
 * Immutable pair of a kind byte and a start-or-end flag, and toString prints both.
 */
package com.lanmelor;

public class TextControlElement extends ConstraintMode {
	/**
	 * The two arrays, one per flag value, each have 256 slots, one for every possible byte value
	 * of kind.
	 */
	public static final TextControlElement[] startCache = new TextControlElement[256];
	public static final TextControlElement[] endCache = new TextControlElement[256];
	public final byte kind;
	public final boolean isStart;

	public TextControlElement(byte kind, boolean isStart) {

		this.kind = kind;
		this.isStart = isStart;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("ZLTextControlElement [");
		sb.append("Kind=");
		sb.append(this.kind);
		sb.append(", IsStart=");
		sb.append(this.isStart);
		sb.append("]");
		return sb.toString();
	}
}
