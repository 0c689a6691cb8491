/*
 * Callback contract adding setChecked, with logInfo as a no-op default.
 */
package com.lanmelor;

public interface Toggleable extends BaseCallback {
  void setChecked(boolean checked);
    default void logInfo(String arg0, String arg1) {
    }

    Object reader_ad_banner = null;
}
