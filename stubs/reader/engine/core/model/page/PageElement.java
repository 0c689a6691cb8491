package reader.engine.core.model.page;

/** Written from its callers. */

public class PageElement {
}
