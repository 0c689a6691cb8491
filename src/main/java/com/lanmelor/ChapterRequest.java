package com.lanmelor;

/** Written from its callers. */

public class ChapterRequest {
    public final long novelId;
    public final String cid;
    public final String source;
    public final String audioId;
    public final String model;
    public final int payMode;

    public ChapterRequest(long novelId, String cid, String source, String audioId, String model, int payMode) {
        this.novelId = novelId;
        this.cid = cid;
        this.source = source;
        this.audioId = audioId;
        this.model = model;
        this.payMode = payMode;
    }

    public void execute() {
    }

    public Object callback;
}
