package novel.core.reader.business.ad.stat;

/** Written from its callers. */

public enum ScreenKind {
    NAVIDEO, NOVELDETAIL, ENTRANCE, RETARGET, FEEDPAGE_TAIL;
    public String value;
    public String code;
    public static class RETARGET {
        public Object value;
    }

}
