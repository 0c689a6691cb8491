/*
 * Runnable that calls one method on the FBReader, then schedules a PlaybackTask built from itself.
 */
package com.lanmelor;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.fbreader.VoicePlayManager;

public class VoicePlayReaderTask
    implements Runnable
{

    public final VoicePlayManager voicePlayManager;
    public final FBReader reader;

    public VoicePlayReaderTask(VoicePlayManager voicePlayManager, FBReader reader)
    {
        this.voicePlayManager = voicePlayManager;
        this.reader = reader;
    }

    @Override
    public void run()
    {
        reader.g1DELƟg1DELཏƟ();
        // The new task receives this runnable and runs after a delay of 2000.
        ThreadHelper.postDelayed(new PlaybackTask(this), 2000L);
    }

}
