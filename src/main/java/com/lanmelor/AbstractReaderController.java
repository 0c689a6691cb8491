/*
 * Abstract reader controller with a public active flag and an integer state; the constructor
 * ignores both arguments.
 */
package com.lanmelor;

public abstract class AbstractReaderController {
  public boolean active;

  public AbstractReaderController(PageBitmapCache bitmapCache, PageDirectionSwitchMap directionMap) {
  }

  public abstract int getState();

  public abstract void reset();

  public abstract void setState(int state);
}
