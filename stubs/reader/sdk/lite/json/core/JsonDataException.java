package reader.sdk.lite.json.core;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class JsonDataException extends RuntimeException {
    public JsonDataException(IllegalStateException arg0) {
    }

}
