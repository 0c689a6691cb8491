package com.lanmelor;

/** Written from its callers. */

public class TtsConfig2 extends com.lanmelor.EngineSettings {
    public TtsConfig2(com.lanmelor.ReaderSettings arg0) {
    }

    public Object pid;
    public Object volume;
    public Object bgmEnabled;
    public Object notifyEnabled;
    public Object pitch;
    public Object speed;
}
