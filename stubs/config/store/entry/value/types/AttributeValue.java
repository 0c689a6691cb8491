package config.store.entry.value.types;

/**
 * Stand-in for the text engine's colour value: an RGB colour kept as one int, read back from the
 * string a setting entry stores (its decimal int value).
 */
public final class AttributeValue {
    public final int value;

    public AttributeValue(int value) {
        this.value = value & 0xFFFFFF;
    }

    /** The stored form is the colour's int value; anything else reads as null. */
    public static AttributeValue parse(String text) {
        try {
            return new AttributeValue(Integer.parseInt(text.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
