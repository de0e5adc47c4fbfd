package com.umeng.comm.ui.activities;

import android.app.Activity;

/** Stand-in for the Umeng Community SDK (discontinued, not served): the community's discover page (an empty screen). */
public class FindActivity extends Activity {
}
