package novel.text.layout.range.model;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class PagePosition {
    public static app.core.model.view.page.PageDirection current;
    public static app.core.model.view.page.PageDirection next;
    public com.lanmelor.ChapterContent chapter;
    public com.baidu.searchbox.discovery.novel.tab.NovelTab position;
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
