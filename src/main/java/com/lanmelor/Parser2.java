package com.lanmelor;

/**
 * Parses a String into a value of a comparable type.
 */
public interface Parser2<T extends Comparable<T>> {

   /**
    * Parses the given String.
    *
    * @param s the String value to be parsed
    * @return parsed object
    */
   T parseValue(String s);

}
