/*
 * Handles the result of a shelf sync request. Both outcomes release the pending request in
 * NovelShelfSync. On error, the held items go to Installer when the network failed or a cuid is
 * present.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.List;

public final class NovelCloudSyncTask implements Callback6 {

  public final List items;

  public final boolean networkFailed;

  public NovelCloudSyncTask(boolean networkFailed, List items) {
    this.networkFailed = networkFailed;
    this.items = items;
  }

  @Override
  public void onSuccess(Object response) {
    // The response is expected to be a String
    String body = (String) response;
    NovelShelfSync.releaseRequest();
    LogUtil.debug("NovelCloudSync", "handle Response");
  }

  @Override
  public void onError() {
    NovelShelfSync.releaseRequest();
    if (networkFailed || !TextUtils.isEmpty(NovelUtility.getCuidOrEmpty())) {
      LogUtil.error("NovelCloudSync", "Network error!");
      Installer.INSTANCE.install(items);
    }
  }
}
