/*
 * Holds one shared, mutable static int that starts at 1.
 */
package com.lanmelor;

public abstract class Defaults {

  public static int defaultValue = 1;
}
