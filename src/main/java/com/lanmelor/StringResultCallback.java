/*
 * Single callback that receives a result as a string.
 */
package com.lanmelor;

public interface StringResultCallback {
  void onResult(String resultStr);
}
