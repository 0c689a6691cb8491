package app.core.model.core.model;

/** Written from its callers. */

public class ParagraphItem {
    public Object textLength;
    public Object spacing;
}
