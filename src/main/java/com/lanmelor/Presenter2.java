/*
 * Implements ReaderMarker2; its constructor ignores the controller it is given.
 */
package com.lanmelor;

public class Presenter2 implements ReaderMarker2 {
  public Presenter2(NovelAdVideoController novelAdVideoController) {
  }
}
