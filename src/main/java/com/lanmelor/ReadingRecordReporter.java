/*
 * Reports show and click events for the reading-history record through
 * CursorUtils.reportCommonEvent; the two calls differ only in the action argument.
 */
package com.lanmelor;

@Deprecated
public class ReadingRecordReporter {
   @Deprecated
   public static void reportReadingRecordShow() {
      CursorUtils.reportCommonEvent("novel", "show", "reading_record", "read_history", "");
   }

   @Deprecated
   public static void reportReadingRecordClick() {
      CursorUtils.reportCommonEvent("novel", "click", "reading_record", "read_history", "");
   }
}
