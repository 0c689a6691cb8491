package novel.core.reader.business.ad.stat;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public enum StatTarget {
    HOT_AREA, BUTTON, ICON, TITLE, USERNAME, IMAGE, SLIDE, TAIL_BUTTON, TAIL_ICON, TAIL_USERNAME, TAIL_HOTAREA, TAIL_REPLAY_BUTTON, VIDEO, SUB_TITLE;
}
