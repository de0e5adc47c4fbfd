package com.zaltatro.fanxing.core.common.utils;

/** A pair of values, read as first()/second() or getFirst()/getSecond(). */
public class BooleanIntPair<F, S> {
	private final F first;
	private final S second;

	/**
	 * Generic in both values; either may be null and is returned as stored.
	 */
	public BooleanIntPair(F first, S second) {
		this.first = first;
		this.second = second;
	}

	public F getFirst() {
		return first;
	}

	public S getSecond() {
		return second;
	}

	public F first() {
		return getFirst();
	}

	public S second() {
		return getSecond();
	}
}
