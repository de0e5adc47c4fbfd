package org.melvetor.danmaku.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.evvovo.fungolive.R;

/**
 * The first-use guide laid over the channel list: how to switch between grid and list and how to
 * keep a channel; a tap anywhere closes it.
 */
public class GuideActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        // Alpha 0xB0 (176 of 255, about 69%) darkens the channel list but lets it show through.
        text.setBackgroundColor(Color.argb(0xB0, 0, 0, 0));
        text.setTextColor(Color.WHITE);
        text.setText(R.string.channel_guide_text);
        text.setOnClickListener(this);
        setContentView(text);
    }

    @Override
    public void onClick(View v) {
        // Any tap on the full-screen text closes the guide.
        finish();
    }
}
