package app.ad.model2.serial.error;

/**
 * Thrown when a type cannot be (de)serialized as declared.
 */
public class InvalidTypeException extends RuntimeException {
    public InvalidTypeException(String message) {
        super(message);
    }
}
