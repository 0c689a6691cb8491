package com.lanmelor;

/** Written from its callers. */

public class SpeakerItem {
    public String offSelectIcon;
    public String onSelectIcon;
}
