/*
 * Flushes a Flushable and either hands an IOException back to the caller or logs it as a warning
 * and returns normally.
 */
package com.lanmelor;

import java.io.Flushable;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

@UtilityMarker
@Immutable
@ConditionMarker
public final class Flushables {

  public static final Logger logger = Logger.getLogger(Flushables.class.getName());


  public static void flush(Flushable flushable, boolean swallowIOException)
          throws IOException {
    try {
      flushable.flush();
    } catch (IOException e) {
      if (swallowIOException) {
        logger.log(Level.WARNING, "IOException thrown while flushing Flushable.", e);
      } else {
        throw e;
      }
    }
  }


  @ImplementationMarker
  public static void flushUnchecked(Flushable flushable) {
    try {
      flush(flushable, true);
    } catch (IOException impossible) {
      logger.log(Level.SEVERE, "IOException should not have been thrown.", impossible);
    }
  }
}
