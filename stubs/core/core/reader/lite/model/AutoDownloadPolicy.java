package core.core.reader.lite.model;

/** Written from its callers. */

public class AutoDownloadPolicy {
    public String code;
}
