/*
 * Mutable pair of two values of one type, whose equality and hash depend on both values compared
 * null-safely.
 */
package com.lanmelor;

public class GenericPair<T> {

    public T first;
    public T second;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GenericPair)) {
            return false;
        }
        GenericPair<?> s = (GenericPair<?>) other;

        return (s.first == first || (s.first != null && s.first.equals(first))) &&
                (s.second == second || (s.second != null && s.second.equals(second)));
    }

    @Override
    public int hashCode() {
        // XOR of the element hashes keeps equal pairs hashing alike, though swapped pairs such as
        // (a, b) and (b, a) collide.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return StringUtils3.newBuilder("Pair{").append(String.valueOf(first)).append(" ")
                .append(String.valueOf(second)).append("}").toString();
    }
}
