/*
 * Opens the URL passed in the "prefix" extra inside a `ProgressWebView`, under the title from
 * "titlename". The back button closes the screen.
 */
package org.melvetor.danmaku.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.brisarex.main.SwipeBackActivity;
import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.ProgressWebView;

/**
 * A web resource page (hot navigation, banners of type 15): the page at "prefix", titled "titlename".
 */
public class WebResourceActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_resource);
        // A missing title is shown as an empty string instead of being passed on as null.
        String title = getIntent().getStringExtra("titlename");
        ((TextView) findViewById(R.id.appname)).setText(title == null ? "" : title);
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String url = getIntent().getStringExtra("prefix");
        // Without a "prefix" extra nothing is loaded and the page stays blank.
        if (url != null) {
            ((ProgressWebView) findViewById(R.id.wv)).loadUrl(url);
        }
    }
}
