package novel.sdk.lib.core.json.stream;

/** Written from its callers. */

public class JsonTokenType {
    public static int NULL;
}
