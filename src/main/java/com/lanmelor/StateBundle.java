/*
 * Immutable pair that carries a membership result handler and a download task's info together.
 */
package com.lanmelor;

public class StateBundle {
  public final MembershipResultHandler first;
  public final DownloadTaskInfo second;

  public StateBundle(MembershipResultHandler handler, DownloadTaskInfo taskInfo) {
    this.first = handler;
    this.second = taskInfo;
  }
}
