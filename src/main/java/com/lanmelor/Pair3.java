/*
 * Immutable two-value holder whose equality compares both fields through EqualityUtil.areEqual and
 * whose hash XORs the two field hashes, counting null as 0.
 */
package com.lanmelor;

public class Pair3<F, S> {

    public final F first;

    public final S second;

    public Pair3(F f, S s) {
        this.first = f;
        this.second = s;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Pair3)) {
            return false;
        }
        Pair3 pair3 = (Pair3) obj;
        return EqualityUtil.areEqual(pair3.first, this.first) && EqualityUtil.areEqual(pair3.second, this.second);
    }

    @Override
    public int hashCode() {
        F f = this.first;
        int hashCode = f == null ? 0 : f.hashCode();
        S s = this.second;
        // XOR is symmetric, so Pair3(a, b) and Pair3(b, a) hash alike, and a pair whose two fields
        // have equal hashes hashes to 0.
        return hashCode ^ (s != null ? s.hashCode() : 0);
    }

    @Override
    public String toString() {
        return StringUtils3.appendAndBuild(StringUtils3.newBuilder("Pair{").append(this.first).append(" "), this.second, "}");
    }
}
