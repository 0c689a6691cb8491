package lib.json.core.stream.model;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public enum TokenType {
    NULL, BOOLEAN;
}
