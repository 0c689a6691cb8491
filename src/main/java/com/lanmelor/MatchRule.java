/*
 * Holds a fixed rule text with an offset and a weight, and tests whether a candidate string equals
 * that text, ignoring case.
 */
package com.lanmelor;

public class MatchRule {
  public static String CARRIAGE_RETURN = "\r";
  public final String text;
  public final float weight;
  public final float offset;

  /**
   * The arguments arrive as offset and then weight, the reverse of the field order.
   */
  public MatchRule(String text, float offset, float weight){
    this.text = text;
    this.weight = weight;
    this.offset = offset;
  }

  // Case-insensitive match, also ignoring a trailing carriage return in the rule text
  public boolean matches(String candidate){
    if (text.equalsIgnoreCase(candidate)){
      return true;
    }
    if (text.endsWith(CARRIAGE_RETURN)){
      // For the text "Yes\r", dropping the last character leaves "Yes", so "yes" matches.
      if (text.substring(0, text.length() -1).equalsIgnoreCase(candidate)) {
        return true;
      }
    }
    return false;
  }
}
