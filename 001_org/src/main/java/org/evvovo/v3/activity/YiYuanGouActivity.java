package org.evvovo.v3.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.brisarex.main.SwipeBackActivity;
import org.evvovo.fungolive.R;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.view.ProgressWebView;

/**
 * One-yuan buy (一元抢), opened from the discovery tab: the shop's web page. Its title and address
 * are the configuration's "yiyuan_duobao" ("title|url"), as in the player's one-yuan tab.
 */
public class YiYuanGouActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yiyuangou);
        TextView title = (TextView) findViewById(R.id.appname);
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String conf = CommonCache.serverConfig.yiyuan_duobao;
        // A blank config gives no parts: the default title and no page. The '|' is escaped because
        // split takes a regex. For example, "a|b" gives ["a", "b"].
        String[] parts = StringUtils.isBlank(conf) ? new String[0] : conf.split("\\|");
        // Falls back to "一元抢" when the first part is missing or blank.
        title.setText(parts.length > 0 && !StringUtils.isBlank(parts[0]) ? parts[0] : "一元抢");
        // Without a second part the web view loads nothing.
        if (parts.length > 1) {
            ((ProgressWebView) findViewById(R.id.wv)).loadUrl(parts[1]);
        }
    }
}
