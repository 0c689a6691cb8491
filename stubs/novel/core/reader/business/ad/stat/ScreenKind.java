package novel.core.reader.business.ad.stat;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public enum ScreenKind {
    NAVIDEO, NOVELDETAIL, ENTRANCE, RETARGET, FEEDPAGE_TAIL;
    public String value;
    public String code;
    public static class RETARGET {
        public Object value;
    }

}
