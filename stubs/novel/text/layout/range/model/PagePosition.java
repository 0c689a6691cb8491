package novel.text.layout.range.model;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class PagePosition {
    public static app.core.model.view.page.PageDirection current;
    public static app.core.model.view.page.PageDirection next;
    /** Where a range starts or ends: the paragraph and the element in it. */
    public int chapter;
    public int position;
    public static novel.text.layout.range.model.PagePosition.Values values() {
        return null;
    }

    public static novel.text.layout.range.model.PagePosition.More_previous more_previous;
    public static novel.text.layout.range.model.PagePosition.Previous previous;
    public static novel.text.layout.range.model.PagePosition.More_next more_next;
    public static class More_next {
        public Object ordinal() {
            return null;
        }

    }

    public static class More_previous {
        public Object ordinal() {
            return null;
        }

    }

    public static class Previous {
        public Object ordinal() {
            return null;
        }

    }

    public static class Values {
        public static Object length;
    }

}
