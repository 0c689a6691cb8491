/*
 * Copies StringLookup.loaded into a static flag once, when this class is initialized.
 */
package com.lanmelor;

public abstract class SharedConstants {
   public static boolean sharedValue = StringLookup.loaded;
}
