package com.zaltatro.fanxing.core.protocol;

/**
 * Result of a Fanxing request with its data parsed into T (the type argument the callback class
 * gives), on the main thread.
 */
public interface DataCallback<T> {
	/**
	 * data is null when the reply's data is missing or JSON null.
	 */
	void onSuccess(T data);

	void onFail(int errorCode, String errorMessage);
}
