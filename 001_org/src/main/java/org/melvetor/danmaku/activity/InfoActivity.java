package org.melvetor.danmaku.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import org.evvovo.fungolive.R;

/**
 * The copyright statement, opened from the settings.
 */
public class InfoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.copyright_title);
        TextView text = new TextView(this);
        // 16 dp in pixels: at density 2.0 the padding is 32 px on each side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(R.string.copyright_text);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
