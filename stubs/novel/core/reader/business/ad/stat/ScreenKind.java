package novel.core.reader.business.ad.stat;

/** Written from its callers. */

public enum ScreenKind {
    NAVIDEO, NOVELDETAIL, ENTRANCE, FEEDPAGE_TAIL;
    public static novel.core.reader.business.ad.stat.ScreenKind.RETARGET RETARGET;
    public String value;
    public String code;
    public static class RETARGET {
        public Object value;
    }

}
