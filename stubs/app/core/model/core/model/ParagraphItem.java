package app.core.model.core.model;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class ParagraphItem {
    public int textLength;
    public int spacing;
}
