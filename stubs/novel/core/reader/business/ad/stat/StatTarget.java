package novel.core.reader.business.ad.stat;

/** Written from its callers. */

public enum StatTarget {
    HOT_AREA, BUTTON, ICON, TITLE, USERNAME, IMAGE, SLIDE, TAIL_BUTTON, TAIL_ICON, TAIL_USERNAME, TAIL_HOTAREA;
}
