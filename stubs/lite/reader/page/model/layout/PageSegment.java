package lite.reader.page.model.layout;

/** Written from its callers. */

public class PageSegment {
}
