/*
 * Immutable pair of strings ordered by y first and then by x, with equality and hash built on
 * both, so pairs that are equal also compare as zero.
 */
package com.lanmelor;

public final class StringPair implements Comparable {
    static {
        new StringPair("", "");
    }

    public final String x;
    public final String y;

    public StringPair(String str, String str2) {
        this.x = str;
        this.y = str2;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Casts without a check, so an argument that is not a StringPair throws
        // ClassCastException.
        StringPair stringPair = (StringPair) obj;
        // For example, ("b", "a") sorts before ("a", "b") because its y, "a", is less than "b".
        int compareTo = this.y.compareTo(stringPair.y);
        return compareTo == 0 ? this.x.compareTo(stringPair.x) : compareTo;
    }

    @Override
    public final int hashCode() {
        // A sum of both hashes, so ("a", "b") and ("b", "a") collide, while equals still tells
        // them apart.
        return this.y.hashCode() + this.x.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        boolean z2 = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StringPair)) {
            return false;
        }
        StringPair stringPair = (StringPair) obj;
        if (this.y.equals(stringPair.y) && this.x.equals(stringPair.x)) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            z2 = true;
        }
        return z2;
    }
}
