package novel.sdk.lib.core.json.stream;

/** Written from its callers. */

public enum JsonTokenType {
    NULL;
}
