/*
 * Turns the outcome of an ad data request into work posted to the UI thread, passing this callback
 * so the posted tasks can reach its controller.
 */
package com.lanmelor;

public class ChapterTailAdCallback implements Callback6 {

  public final ChapterTailAdController controller;

  @Override
  public void onFailure() {
    LogUtil.debug("chapterTailAd", "\uff01\uff01obtain ad data fail\uff0c hide ad 1");
    NovelShelfUtils.runOnUiThread(new AdLoadFailedTask(this));
  }

  public ChapterTailAdCallback(ChapterTailAdController controller) {
    this.controller = controller;
  }

  @Override
  public void onSuccess(Object data) {
    AdData adData = (AdData)data;
    // A null or invalid result is handled exactly like onFailure.
    if(adData != null && adData.isValid()) {
     NovelShelfUtils.runOnUiThread(new SaveResultTask(this, adData));
    } else {
     LogUtil.debug("chapterTailAd", "\uff01\uff01obtain ad data fail\uff0c hide ad 2");
     NovelShelfUtils.runOnUiThread(new AdLoadFailedTask(this));
    }

  }
}
