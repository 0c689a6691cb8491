package reader.engine.core.model.page;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class PageElement {
    /** Top of the element on its page, in pixels. */
    public int topOffset;
    /** The text block the element was laid out from. */
    public Ref pageRef;

    public static class Ref {
        public Info info;
    }

    public static class Info {
        public int getLineCount() {
            return 0;
        }
    }
}
