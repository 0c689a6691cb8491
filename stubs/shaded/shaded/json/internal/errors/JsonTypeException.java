package shaded.shaded.json.internal.errors;

/**
 * Stand-in for a relocated copy of gson's syntax error (no registry serves the relocated name): a
 * value of the wrong type in the JSON, a served com.google.gson.JsonParseException (gson's own
 * JsonSyntaxException is final).
 */
public class JsonTypeException extends com.google.gson.JsonParseException {
    public JsonTypeException(String msg) {
        super(msg);
    }
}
