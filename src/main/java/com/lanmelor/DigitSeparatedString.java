/*
 * Holds a run of chars either copied as-is or split into its non-digit chars plus one decimal
 * digit slot before each of them and one after the last. Equality and hashing look only at the
 * non-digit chars and their count, so two values that differ only in their digits are equal. The
 * hash is computed on first use and cached.
 */
package com.lanmelor;

public final class DigitSeparatedString {
    public final byte[] digits;
    public final char[] letters;
    public int length;

    public int hash;

    public DigitSeparatedString(char[] source, int offset, int count, boolean split) {
        int index = 0;
        if (split) {
            // The first pass only counts non-digits to size both arrays. The digit array gets one
            // extra slot for a digit after the last letter.
            int letterCount = 0;
            for (int i = 0; i < count; i++) {
                char c = source[offset + i];
                if (c > '9' || c < '0') {
                    letterCount++;
                }
            }
            char[] letterChars = new char[letterCount];
            byte[] digitBytes = new byte[(letterCount + 1)];
            int position = 0;
            // A digit is stored at the position of the letter that follows it
            for (; index < count; index++) {
                int ch = source[offset + index];
                // A digit slot keeps only the last digit written to it, so "12a" stores 2 before
                // 'a'. Slots with no digit stay 0.
                if (ch <= 57 && ch >= 48) {
                    ch -= 48;
                    digitBytes[position] = (byte) ch;
                } else {
                    letterChars[position] = (char) ch;
                    position++;
                }
            }
            this.length = letterCount;
            this.letters = letterChars;
            this.digits = digitBytes;
            return;
        }
        // Without splitting, the chars are copied and digits stays null, so toString prints the
        // chars unchanged.
        char[] copy = new char[count];
        System.arraycopy(source, offset, copy, 0, count);
        this.length = count;
        this.letters = copy;
        this.digits = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof DigitSeparatedString)) {
            return false;
        }
        DigitSeparatedString other = (DigitSeparatedString) obj;
        int i = this.length;
        if (i != other.length) {
            return false;
        }
        char[] ours = this.letters;
        char[] theirs = other.letters;
        // Compares from the last char to the first and stops at the first mismatch.
        while (true) {
            int previous = i - 1;
            if (i == 0) {
                return true;
            }
            if (ours[previous] != theirs[previous]) {
                return false;
            }
            i = previous;
        }
    }

    @Override
    public int hashCode() {
        int i = this.hash;
        // A cached zero means the hash has not been computed, so a hash that really is zero is
        // recomputed on every call.
        if (i != 0) {
            return i;
        }
        char[] chars = this.letters;
        int h = i;
        i = this.length;
        // The fold runs from the last char back to the first. "ab" gives 98, then 98*31+97 = 3135,
        // unlike String's 3105.
        while (true) {
            int previous = i - 1;
            if (i == 0) {
                this.hash = h;
                return h;
            }
            h = (h * 31) + chars[previous];
            i = previous;
        }
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        while (true) {
            int len = this.length;
            if (i < len) {
                // Each letter is preceded by its digit slot, and a final slot is printed after the
                // loop. Split input "a1b2" prints "0a1b2" because slot 0 was never set.
                if (this.digits != null) {
                    stringBuilder.append(this.digits[i]);
                }
                stringBuilder.append(this.letters[i]);
                i++;
            } else {
                byte[] digitBytes = this.digits;
                if (digitBytes != null) {
                    stringBuilder.append(digitBytes[len]);
                }
                return stringBuilder.toString();
            }
        }
    }
}
