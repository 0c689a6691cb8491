package app.model.remote;

/**
 * How a book's content is stored, as the reader's messages carry it. The order matches BookType's
 * mapping in StatisticsTracker (toLocalType / toStorageType go by ordinal); the wire number is the
 * ordinal.
 */
public enum Placement {
    ORGANIZED_REMOTE,
    PLAIN_LOCAL,
    ORGANIZED_LOCAL,
    ORGANIZED_MIXTURE,
    LOCAL_TXT;

    public final int number = ordinal();

    public final int value = ordinal();

    /**
     * The constant with the given wire number, or null for a number that names none.
     */
    public static Placement forNumber(int number) {
        Placement[] values = values();
        return number >= 0 && number < values.length ? values[number] : null;
    }

    public static Placement valueOf(int number) {
        return forNumber(number);
    }
}
