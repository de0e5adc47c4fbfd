/*
 * Closes a possibly null Closeable, printing and swallowing any IOException so callers need no try
 * block.
 */
package com.zaltatro.fanxing.core.common.utils;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {

	private IoUtils() {
	}

	public static void close(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
