/*
 * Expression node for the literals true, false and null, matched without regard to case.
 * Evaluation ignores the context and returns the stored Boolean or null.
 */
package com.lanmelor;

import java.util.Map;

import org.json.JSONObject;

public class KeywordNode implements ExprNode {

	public final Object keywordValue;
	
	public KeywordNode(String keyword) {
		// Any other word throws IllegalArgumentException, and a null keyword throws
		// NullPointerException on the first comparison.
		if(keyword.equalsIgnoreCase("true"))
			this.keywordValue = Boolean.TRUE;
		else if(keyword.equalsIgnoreCase("false"))
			this.keywordValue = Boolean.FALSE;
		else if(keyword.equalsIgnoreCase("null"))
			this.keywordValue = null;
		else
			throw new IllegalArgumentException();
	}

	@Override
	public Object evaluate(Map<String, JSONObject> context) {
		return this.keywordValue;
	}

	@Override
	public ExprType getType() {
		return com.bytedance.adsdk.d.d.p.iw.CONSTANT;
	}

	@Override
	public String describe() {
		// Null prints as "NULL", while booleans print as lowercase true or false whatever the
		// input's case.
		if(this.keywordValue != null)
			return this.keywordValue.toString();
		else
			return "NULL";
	}
	
	@Override
	public String toString() {
		return "KeywordNode [keywordValue=" + keywordValue + "]";
	}

}
