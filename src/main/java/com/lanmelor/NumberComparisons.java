/*
 * Compares numbers of mixed boxed types with Java's less-than and returns the result as a Boolean
 * typed as Object. The Object overload dispatches on the left value's runtime type to a primitive
 * overload, which then dispatches on the right value's type, so each pair is compared under Java's
 * binary numeric promotion. A String left value is parsed as a float first. greaterThan swaps the
 * operands and reuses the Object overload. Unsupported types throw UnsupportedOperationException.
 */
package com.lanmelor;

public class NumberComparisons {

    /**
     * For a double left every right value is promoted to double: lessThan(1.5, 2) compares 1.5 <
     * 2.0 and returns true.
     */
    public static Object lessThan(double left, Number secondParameter) {

        if (secondParameter instanceof Integer || secondParameter instanceof Short || secondParameter instanceof Byte)
            return left < secondParameter.intValue();

        if (secondParameter instanceof Long)
            return left < secondParameter.longValue();

        if (secondParameter instanceof Float)
            return left < secondParameter.floatValue();

        if (secondParameter instanceof Double)
            return left < secondParameter.doubleValue();

         // Other Number types, such as BigDecimal or AtomicInteger, end here; a null right fails
         // every instanceof test and then throws NullPointerException from getClass.
         throw new UnsupportedOperationException(secondParameter.getClass().getName()
                    + "This type of addition operation is not supported");
    }

    /**
     * Short and Byte are widened to int first, so lessThan((short) 3, 4L) runs the int overload
     * and compares 3 < 4 as longs; a null left throws NullPointerException at the final getClass.
     */
    public static Object lessThan(Object left, Number right) {
        if (left instanceof Integer || left instanceof Short || left instanceof Byte)
            return lessThan(((Number) left).intValue(), right);

        if (left instanceof Long)
            return lessThan(((Long) left).longValue(), right);

        if (left instanceof Float)
            return lessThan(((Float) left).floatValue(), right);

        if (left instanceof Double)
            return lessThan(((Double) left).doubleValue(), right);


        // A String left is parsed with Float.parseFloat, so "2.5" compares as 2.5f, and "abc"
        // throws UnsupportedOperationException instead of NumberFormatException.
        if (left instanceof String)
            try {
                return lessThan(Float.parseFloat(((String) left)), right);
            }catch (NumberFormatException e){
                throw new UnsupportedOperationException(left.getClass().getName()
                        + "This type of addition operation is not supported");
            }

        throw new UnsupportedOperationException(left.getClass().getName()
                + "This type of addition operation is not supported");
    }

    /**
     * A float left against an int or long right compares in float, so 16777217L rounds to
     * 16777216f and lessThan(16777216f, 16777217L) returns false.
     */
    public static Object lessThan(float left, Number secondParameter) {
        if (secondParameter instanceof Integer || secondParameter instanceof Short || secondParameter instanceof Byte)
            return left < secondParameter.intValue();

        if (secondParameter instanceof Long)
            return left < secondParameter.longValue();

        if (secondParameter instanceof Float)
            return left < secondParameter.floatValue();

        if (secondParameter instanceof Double)
            return left < secondParameter.doubleValue();

        throw new UnsupportedOperationException(secondParameter.getClass().getName()
                + "This type of addition operation is not supported");
    }

    /**
     * An int left against a Float right is compared in float, and against a Double right in
     * double.
     */
    public static Object lessThan(int left, Number secondParameter) {

        if (secondParameter instanceof Integer || secondParameter instanceof Short || secondParameter instanceof Byte)
            return left < secondParameter.intValue();

        if (secondParameter instanceof Long)
            return left < secondParameter.longValue();

        if (secondParameter instanceof Float)
            return left < secondParameter.floatValue();

        if (secondParameter instanceof Double)
            return left < secondParameter.doubleValue();

        throw new UnsupportedOperationException(secondParameter.getClass().getName()
                + "This type of addition operation is not supported");
    }

    /**
     * A long left against a Double right is widened to double, e.g. lessThan(3L, 3.5) returns
     * true.
     */
    public static Object lessThan(long left, Number secondParameter) {
        if (secondParameter instanceof Integer || secondParameter instanceof Short || secondParameter instanceof Byte)
            return left < secondParameter.intValue();

        if (secondParameter instanceof Long)
            return left < secondParameter.longValue();

        if (secondParameter instanceof Float)
            return left < secondParameter.floatValue();

        if (secondParameter instanceof Double)
            return left < secondParameter.doubleValue();

        throw new UnsupportedOperationException(secondParameter.getClass().getName()
                + "This type of addition operation is not supported");
    }

    /**
     * left > right, read as right < left; a String left is parsed as a float first, as in lessThan.
     */
    public static Object greaterThan(Object left, Number right) {
        // Any Number passes here unchecked; lessThan later rejects unsupported Number types.
        Number leftNumber;
        if (left instanceof Number) {
            leftNumber = (Number) left;
        } else if (left instanceof String) {
            try {
                leftNumber = Float.parseFloat((String) left);
            } catch (NumberFormatException e) {
                throw new UnsupportedOperationException(left.getClass().getName()
                        + "This type of addition operation is not supported");
            }
        } else {
            throw new UnsupportedOperationException(left.getClass().getName()
                    + "This type of addition operation is not supported");
        }
        // Swapping sides makes right the Object argument: greaterThan(5, 3) evaluates lessThan(3,
        // 5), which is true.
        return lessThan((Object) right, leftNumber);
    }
}
