package base.base.reader.setting;

/** Written from its callers. */

public class ReaderConfig {
    public boolean secondaryMode;
}
