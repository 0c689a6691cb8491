/*
 * Sets or clears the shared static flag TtsTrialDialogs.dialogShowing.
 */
package com.lanmelor;

public class FlagToggler {

   public void setFlag() {
      TtsTrialDialogs.dialogShowing = true;
   }

   public void clearFlag() {
      TtsTrialDialogs.dialogShowing = false;
   }
}
