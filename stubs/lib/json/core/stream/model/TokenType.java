package lib.json.core.stream.model;

/** Written from its callers. */

public enum TokenType {
    NULL, BOOLEAN;
}
