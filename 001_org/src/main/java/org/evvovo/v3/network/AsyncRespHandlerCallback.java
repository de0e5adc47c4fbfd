/*
 * Callback that receives a variable number of string arguments.
 */
package org.evvovo.v3.network;

public interface AsyncRespHandlerCallback {
	void call(String... params);
}
