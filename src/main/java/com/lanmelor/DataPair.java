package com.lanmelor;

/**
 * Holds two config layers plus a payload and an update flag.
 */
public final class DataPair {
    /**
     * Returns true if both objects are null or equal according to object equality.
     */
    public static boolean objectsEqual(final Object foo, final Object bar) {
        if (foo == null) {
            return bar == null;
        } else {
            return foo.equals(bar);
        }
    }

    public DataPair(final ConfigLayer first, final ConfigLayer second, Payload extra, boolean update) {
        this.first = first;
        this.second = second;
        this.extra = extra;
        this.flag = update;
    }

    public final boolean flag;
    public final Payload extra;
    public final ConfigLayer first;
    public final ConfigLayer second;

    /**
     * Two pairs are equal if the components of one are equal to the corresponding components of the
     * other.
     *
     * @return true if the components of the pairs are equal
     */
    @Override
    public boolean equals(Object object) {
        // flag is ignored, so pairs differing only in flag are equal.
        return !(object instanceof DataPair) ? false : objectsEqual(first, ((DataPair) object).first) && objectsEqual(second, ((DataPair) object).second) && objectsEqual(extra, ((DataPair) object).extra);
    }

    @Override
    public int hashCode() {
        // XOR also ignores flag, consistent with equals. Equal components cancel out: first and
        // second both hashing to h with a null extra gives h ^ h ^ 0 = 0.
        return (hashOf(first)) ^ (hashOf(second)) ^ (hashOf(extra));
    }

    public static int hashOf(Object object) {
        return (object == null) ? 0 : object.hashCode();
    }

    /** Return a String representation of this pair. */
    @Override
    public String toString() {
        // The payload is printed as its size, not its contents.
        return new StringBuilder().append("[ ").append(first).append(" , ").append(second).append(" : ").append(extra == null ? "null" : extra.getSize()).append(" ]").toString();
    }

    public boolean isSecondNull() {
        return second==null;
    }

    public ConfigLayer getFirst() {
        return first;
    }

    public ConfigLayer getSecond() {
        return second;
    }

    public Payload getExtra() {
        return extra;
    }

    public boolean isFlag() {
        return flag;
    }
}
