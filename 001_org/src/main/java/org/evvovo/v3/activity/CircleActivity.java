package org.evvovo.v3.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.brisarex.main.SwipeBackActivity;
import org.evvovo.fungolive.R;

/**
 * The interest circle (微社区), opened from the discovery tab, the navigation banner and the game
 * chest with the entry it came from in "KEY_INTENT_STAT". Its feed is the Umeng Community SDK's,
 * which is not here (stand-in in stubs/), so the page under the title stays empty.
 */
public class CircleActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the title and the back button are set up here. The page under the title stays
        // empty.
        setContentView(R.layout.activity_circle);
        ((TextView) findViewById(R.id.appname)).setText("兴趣圈");
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back simply closes the screen and returns to the entry it was opened from.
                finish();
            }
        });
    }
}
