package com.lanmelor;

import com.google.zxing.FormatException;

/**
 * Holds two digits, each in the range 0 to 10 inclusive, where 10 (MAX_VALUE) is the value tested
 * by the wildcard checks. Any value outside that range throws FormatException.
 */
@SuppressWarnings("WeakerAccess")
public final class DigitPair extends BaseDigit {
    public final int first;
    public final int second;

    public DigitPair(int resultPoints, int bckwards, int someting) throws FormatException {
        super(resultPoints);
        if (bckwards < 0 ||
                bckwards > 10 ||
                someting < 0 ||
                someting > 10) {
            throw FormatException.getFormatInstance();
        }
        this.first = bckwards;
        this.second = someting;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }
    public static final int MAX_VALUE = 10;

    public boolean hasWildcard() {
        return first == 10 || second == 10;
    }

    public boolean firstIsWildcard() {
        return first == 10;
    }

    public boolean secondIsWildcard() {
        return second == 10;
    }

    /**
     * For example, 3 and 7 give 37, while 10 and 2 give 102.
     */
    public int combine() {
        return first * 10 + second;
    }


}
