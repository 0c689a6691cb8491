/*
 * Runnable that calls a method on the reader activity, then posts a VoicePlayDelayedTask holding
 * this task to that activity. It keeps the voice-play manager so the follow-up task can reach it
 * through this instance.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;

import org.geometerplus.fbreader.fbreader.VoicePlayManager;

public class VoicePlayStartTask implements Runnable {
   public final VoicePlayManager voicePlayManager;
   public final LiteReaderActivity activity;


   @Override
   public void run() {
      this.activity.IH1mvƗIH1mvஙƗ();
      // Schedules the follow-up step half a second later
      this.activity.postDelayed(new VoicePlayDelayedTask(this), 500L);
   }


   public VoicePlayStartTask(VoicePlayManager manager, LiteReaderActivity activity) {
      this.voicePlayManager = manager;
      this.activity = activity;
   }

}
