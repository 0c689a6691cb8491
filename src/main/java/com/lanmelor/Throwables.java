package com.lanmelor;

/**
 * Rethrows a throwable as the checked type a caller declares.
 */
public final class Throwables {
    private Throwables() {
    }

    /**
     * Throws the throwable when it is an instance of declaredType; otherwise returns.
     */
    public static <X extends Throwable> void throwIfInstanceOf(Throwable throwable, Class<X> declaredType) throws X {
        if (throwable == null) {
            throw new NullPointerException();
        }
        if (declaredType.isInstance(throwable)) {
            throw declaredType.cast(throwable);
        }
    }

    /**
     * Throws the throwable when it is an instance of either type; otherwise returns.
     */
    public static <X1 extends Throwable, X2 extends Throwable> void throwIfInstanceOfEither(Throwable throwable, Class<X1> declaredType1, Class<X2> declaredType2) throws X1, X2 {
        throwIfInstanceOf(throwable, declaredType1);
        throwIfInstanceOf(throwable, declaredType2);
    }
}
