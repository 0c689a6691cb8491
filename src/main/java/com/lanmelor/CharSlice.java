/*
 * Wraps a range of a char array, given as an offset and a length, and gives its text through
 * toString. The String constructor throws if the range lies outside the array.
 */
package com.lanmelor;

public final class CharSlice extends ConstraintMode {
   public final char[] chars;
   public final int offset;
   public final int length;
   public int cachedIndex = -1;
   public Node lazyHolder;

   // the last argument is accepted but not used
   public CharSlice(char[] chars, int offset, int length, int reserved) {
      this.chars = chars;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public String toString() {
      return new String(this.chars, this.offset, this.length);
   }
}
