/*
 * Checked exception for plugin failures that carries an integer code with either a message or a
 * wrapped cause.
 */
package com.qq.e.v2.plugin.error;

public final class PluginException extends Exception {

	private int code;

	public PluginException(String message, int code) {
		super(message);
		this.code = code;
	}

	public PluginException(Throwable cause, int code) {
		super(cause);
		this.code = code;
	}

	public final int getCode() {
		return code;
	}

}
