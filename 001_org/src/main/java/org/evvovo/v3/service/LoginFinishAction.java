/*
 * Contract for work run once login finishes, given the current Activity.
 */
package org.evvovo.v3.service;

import android.app.Activity;

public interface LoginFinishAction {
	public void finishLogin(Activity activity);
}
