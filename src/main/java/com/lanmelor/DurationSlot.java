package com.lanmelor;

/**
 * A timed slot a {@link DurationDispatcher} started ("appear"): its key, its options text and
 * whether it has ended ("disappear").
 */
public class DurationSlot {
    public final DurationDispatcher owner;
    public final String key;
    public final String options;
    public boolean ended;

    public DurationSlot(DurationDispatcher owner, String key, String options, boolean ended) {
        this.owner = owner;
        this.key = key;
        this.options = options;
        this.ended = ended;
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }
}
