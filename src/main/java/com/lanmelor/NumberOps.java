package com.lanmelor;

/**
 * Arithmetic on the boxed numbers of an expression: Integer/Short/Byte stay int, Long long, Float
 * float, Double double; mixed operands widen to the wider type as in Java.
 */
public class NumberOps {

    private static int rank(Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return 0;
        }
        if (n instanceof Long) {
            return 1;
        }
        if (n instanceof Float) {
            return 2;
        }
        if (n instanceof Double) {
            return 3;
        }
        throw new UnsupportedOperationException(n.getClass().getName()
                + "This type of arithmetic operation is not supported");
    }

    private static Number apply(Number a, Number b, char op) {
        switch (Math.max(rank(a), rank(b))) {
            case 0: {
                int x = a.intValue(), y = b.intValue();
                switch (op) {
                    case '+': return x + y;
                    case '-': return x - y;
                    case '*': return x * y;
                    case '/': return x / y;
                    default: return x % y;
                }
            }
            case 1: {
                long x = a.longValue(), y = b.longValue();
                switch (op) {
                    case '+': return x + y;
                    case '-': return x - y;
                    case '*': return x * y;
                    case '/': return x / y;
                    default: return x % y;
                }
            }
            case 2: {
                float x = a.floatValue(), y = b.floatValue();
                switch (op) {
                    case '+': return x + y;
                    case '-': return x - y;
                    case '*': return x * y;
                    case '/': return x / y;
                    default: return x % y;
                }
            }
            default: {
                double x = a.doubleValue(), y = b.doubleValue();
                switch (op) {
                    case '+': return x + y;
                    case '-': return x - y;
                    case '*': return x * y;
                    case '/': return x / y;
                    default: return x % y;
                }
            }
        }
    }

    public static Number add(Number a, Number b) {
        return apply(a, b, '+');
    }

    public static Number subtract(Number a, Number b) {
        return apply(a, b, '-');
    }

    public static Number multiply(Number a, Number b) {
        return apply(a, b, '*');
    }

    /** Whole numbers divide as whole numbers (7 / 2 is 3); a whole divisor of 0 throws. */
    public static Number divide(Number a, Number b) {
        return apply(a, b, '/');
    }

    public static Number mod(Number a, Number b) {
        return apply(a, b, '%');
    }
}
