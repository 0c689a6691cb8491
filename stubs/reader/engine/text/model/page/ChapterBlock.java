package reader.engine.text.model.page;

/** Written from its callers. */

public class ChapterBlock {
    public boolean content;
}
