/*
 * Encodes a set of strings into one byte array and decodes it back, serving as the "StringSet"
 * codec behind c.b, where g(...) and m(...) hand off to the private h and e. Each entry is written
 * through b.eo with its length, then through b.hq with its text when it is not null. Decoding
 * reads entries until the given span is used up and rejects input whose last entry runs past it.
 */
package com.kwad.sdk.utils.a;

import java.util.LinkedHashSet;
import java.util.Set;

final class g implements c.b {
    /**
     * Single shared instance; the private constructor keeps callers from making others.
     */
    static final g aYg = new g();

    @Override
    public final Object g(byte[] data, int offset, int length) {
        return h(data, offset, length);
    }

    @Override
    public final byte[] m(Object obj) {
        return e((Set) obj);
    }

    private g() {
    }

    @Override
    public final String Qb() {
        return "StringSet";
    }

    /**
     * Works in two passes. The first sizes the buffer exactly: 5 bytes for a null entry, or b.hr
     * of the string plus b.ep of that length otherwise. The second fills a b of that total. An
     * empty set returns a zero-length array without creating a b.
     */
    private static byte[] e(Set<String> set) {
        if (set.isEmpty()) {
            return new byte[0];
        }
        int size = set.size();
        int[] lengths = new int[size];
        String[] strings = new String[size];
        int total = 0;
        int index = 0;
        for (String str : set) {
            if (str == null) {
                // a null entry is written as length -1 without content
                lengths[index] = -1;
                total += 5;
            } else {
                int length = b.hr(str);
                strings[index] = str;
                lengths[index] = length;
                total = total + length + b.ep(length);
            }
            index++;
        }
        b buffer = new b(total);
        for (int j = 0; j < size; j++) {
            int length = lengths[j];
            buffer.eo(length);
            if (length >= 0) {
                buffer.hq(strings[j]);
            }
        }
        return buffer.aXo;
    }

    /**
     * A length of zero or less gives an empty set. LinkedHashSet keeps entries in stored order and
     * merges duplicates.
     */
    private static Set<String> h(byte[] data, int offset, int length) {
        Set<String> set = new LinkedHashSet<>();
        if (length > 0) {
            b buffer = new b(data, offset);
            int end = offset + length;
            while (buffer.position < end) {
                set.add(buffer.getString(buffer.PH()));
            }
            // The loop exits once position reaches or passes end, so any other value means the
            // last entry overran the span.
            if (buffer.position != end) {
                throw new IllegalArgumentException("Invalid String set");
            }
        }
        return set;
    }
}
