package novel.text.layout.range.model;

/** Written from its callers. */

public class RangeState {
}
