package common.common.base.common;

import java.util.Objects;

/**
 * Stand-in for a relocated copy of androidx ObjectsCompat (not served): hands on to
 * java.util.Objects.
 */
public final class EqualityUtils {
    private EqualityUtils() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hash(Object... values) {
        return Objects.hash(values);
    }
}
