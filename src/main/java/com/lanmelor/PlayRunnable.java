/*
 * Resumes playback through the host, tells the current reader view, if there is one, that the page
 * is PLAYING, and then notifies the owner through onPlaying.
 */
package com.lanmelor;

import core.core.reader.tts.player.core.PlayState;

public class PlayRunnable implements Runnable {
  public final ConfigManager4 owner;

  public PlayRunnable(ConfigManager4 owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    HostContext.getInstance().resumePlayback();
    NovelReaderView readerView = AccountManager.getInstance().readerView;
    if (readerView != null) {
      readerView.onPageLoaded(PlayState.PLAYING);
    }

    this.owner.onPlaying();
  }
}
