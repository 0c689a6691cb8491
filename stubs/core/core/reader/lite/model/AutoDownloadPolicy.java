package core.core.reader.lite.model;

/**
 * Stand-in for the lite reader's auto-download policy: whether the next chapters are fetched
 * ahead while reading; code is what the reader is handed.
 */
public class AutoDownloadPolicy {
    public final String code;

    public AutoDownloadPolicy(String code) {
        this.code = code;
    }

    /** Nothing is fetched ahead. */
    public static final AutoDownloadPolicy Never = new AutoDownloadPolicy("never");
}
