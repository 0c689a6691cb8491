package reader.engine.text.model.page;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class ChapterBlock {
    public reader.engine.text.model.page.ChapterBlock.Content content;
    public static class Content {
        public reader.engine.text.model.page.ChapterBlock.Content.Lines lines;
        public static class Lines extends java.util.ArrayList<Object> {
        }

    }

}
