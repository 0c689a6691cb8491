/*
 * Success and failure callback with integer status constants from none to timeout.
 */
package com.lanmelor;

public interface ResultCallback4 {
   int STATUS_NONE = 0;
   int STATUS_SUCCESS = 1;
   int STATUS_FAILED = 2;
   int STATUS_CANCELED = 3;
   int STATUS_TIMEOUT = 4;

   void onSuccess();

   void onFail(int statusCode);
}
