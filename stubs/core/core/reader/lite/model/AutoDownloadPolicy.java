package core.core.reader.lite.model;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class AutoDownloadPolicy {
    public String code;
    public static Object Never;
}
