package lib.json.core.stream.model;

/** Written from its callers. */

public class TokenType {
    public static int NULL;
    public static int BOOLEAN;
}
