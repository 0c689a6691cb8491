package reader.sdk.lite.json.core;

/** Written from its callers. */

public class JsonDataException extends RuntimeException {
    public JsonDataException(IllegalStateException arg0) {
    }

}
