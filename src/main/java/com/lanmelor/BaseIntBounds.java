/*
 * Abstract IntBounds base whose constructor passes zero for all three bounds.
 */
package com.lanmelor;

public abstract class BaseIntBounds extends IntBounds {
   protected BaseIntBounds() {
      super(0, 0, 0);
   }
}
