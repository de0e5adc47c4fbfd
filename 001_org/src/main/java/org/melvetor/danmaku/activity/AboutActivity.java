/*
 * Builds a single centred TextView in code, with no layout file, and fills the about text with the
 * app name and the version read from the package manager.
 */
package org.melvetor.danmaku.activity;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import org.evvovo.fungolive.R;

/**
 * About the app: its name and version, opened from the settings.
 */
public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.about_title);
        // Stays empty if the lookup fails, so the text still shows.
        String version = "";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        // versionName is null when the manifest sets none, hence the second fallback.
        text.setText(getString(R.string.about_text, getString(R.string.app_name), version == null ? "" : version));
        setContentView(text);
    }
}
