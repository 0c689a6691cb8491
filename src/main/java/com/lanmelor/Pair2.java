/*
 * Holds two values that cannot be reassigned and compares pairs by value. Equality needs the other
 * object's class to be exactly Pair2 and compares each component null-safely. The hash combines
 * both component hashes the same way, so equal pairs hash alike.
 */
package com.lanmelor;

public final class Pair2<A, B> {

	public final A first;
	public final B second;

	public Pair2(A first, B second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		// An exact class match is required, not just any instance of Pair2.
		if (Pair2.class != o.getClass())
			return false;
		Pair2<?, ?> that = (Pair2<?, ?>) o;
		if (this.first == null) {
			if (that.first != null)
				return false;
		} else if (!this.first.equals(that.first))
			return false;
		if (this.second == null) {
			if (that.second != null)
				return false;
		} else if (!this.second.equals(that.second))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.first == null) ? 0 : this.first.hashCode());
		// With first null and second hashing to 5: 31*1+0 = 31, then 31*31+5 = 966.
		result = prime * result + ((this.second == null) ? 0 : this.second.hashCode());
		return result;
	}
	
	public static <A, B> Pair2<A, B> of(A first, B second) {
		return new Pair2<>(first, second);
	}

	public A getFirst() {
		return this.first;
	}

	public B getSecond() {
		return this.second;
	}
}
