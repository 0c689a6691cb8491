package com.lanmelor;

/** Written from its callers. */

public class VoicePlayDelayedTask {
    public VoicePlayDelayedTask(com.lanmelor.VoicePlayStartTask arg0) {
    }

}
