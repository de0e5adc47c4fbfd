package com.zaltatro.fanxing.core.common.utils;

import java.text.DecimalFormat;

/**
 * Star-coin amounts: whole coins without decimals, grouped by thousands.
 */
public final class CoinFormatUtils {

	private CoinFormatUtils() {
	}

	public static String formatCoin(double coin) {
		// Floors rather than rounds: 1234.9 shows as 1,234 and -0.5 as -1. The separators follow
		// the default locale.
		return new DecimalFormat("#,##0").format(Math.floor(coin));
	}

	public static String format(double coin) {
		return formatCoin(coin);
	}

	/** A number in text form; 0 when the text is no number. */
	public static int parseInt(String text) {
		if (text == null) {
			return 0;
		}
		try {
			// Spaces around the number are allowed.
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
