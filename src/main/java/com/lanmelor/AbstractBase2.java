/*
 * Empty abstract base class with only a public no-argument constructor.
 */
package com.lanmelor;

public abstract class AbstractBase2 {
   public AbstractBase2() {
   }
}
