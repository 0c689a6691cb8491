package com.lanmelor;

/**
 * Tells the AssertionError that some Android versions throw from a socket's getsockname.
 */
public final class AssertionUtil {
    private AssertionUtil() {
    }

    public static boolean isSocketAssertion(AssertionError e) {
        return e.getCause() == null && e.getMessage() != null && e.getMessage().contains("getsockname failed");
    }
}
