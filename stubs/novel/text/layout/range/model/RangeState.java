package novel.text.layout.range.model;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class RangeState {
    public static novel.text.layout.range.model.RangeState None;
}
