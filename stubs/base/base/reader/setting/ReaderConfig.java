package base.base.reader.setting;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class ReaderConfig {
    public boolean secondaryMode;
}
