/*
 * Shows the channel watch history in a fragment under recent_watch_content. The back button closes
 * the screen, and the title bar's spare button becomes "清空". At click time the clear button looks
 * the fragment up by container id, so it reaches the fragment whether it was added here or
 * restored after recreation.
 */
package org.evvovo.v3.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.brisarex.main.SwipeBackActivity;
import org.evvovo.fungolive.R;
import org.evvovo.v3.fragment.recentwatch.RecentWatchChannelFragmentNew;
import org.evvovo.v4.emum.VideoContentType;

/**
 * Recent watch ("最近观看", opened from the "my" tab for a result): the channel watch history; the
 * title bar's button clears it.
 */
public class RecentWatchActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_watch);
        ((TextView) findViewById(R.id.appname)).setText("最近观看");
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The layout's show_channel button serves as the clear button.
        Button clear = (Button) findViewById(R.id.show_channel);
        clear.setText("清空");
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RecentWatchChannelFragmentNew) getSupportFragmentManager().findFragmentById(R.id.recent_watch_content)).clearRecentWatch();
            }
        });
        // On recreation the fragment manager restores the earlier fragment itself; adding again
        // would stack a second history list in the same container.
        if (savedInstanceState == null) {
            RecentWatchChannelFragmentNew fragment = new RecentWatchChannelFragmentNew();
            Bundle args = new Bundle();
            // The fragment receives the enum constant's name, "live", under the key "type".
            args.putString("type", VideoContentType.live.name());
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.recent_watch_content, fragment).commit();
        }
    }
}
