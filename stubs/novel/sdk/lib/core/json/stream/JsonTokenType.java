package novel.sdk.lib.core.json.stream;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public enum JsonTokenType {
    NULL;
}
