/*
 * Shows a feedback conversation screen. On first creation it chooses the conversation id from the
 * "conversation_id" extra, or else from the FeedbackAgent's default conversation, and adds a
 * FeedbackFragment for it to the container e.r(this). onNewIntent refreshes that fragment, and
 * both the back button and the action-bar home item close the screen.
 */
package org.melvetor.danmaku.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.fragment.FeedbackFragment;
import com.umeng.fb.res.e;
import com.umeng.fb.res.f;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

public class ConversationNewActivity extends SwipeBackActivity {

	private final String className = ConversationNewActivity.class.getName();

	private FeedbackFragment feedbackFragment;

	@Override
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The action bar and its up arrow only exist from Honeycomb on, and getActionBar can still
		// be null with some themes, hence both checks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			if (getActionBar() != null) {
				getActionBar().setDisplayHomeAsUpEnabled(true);
			}
		}
		setContentView(f.a(this));
		ImageButton back = (ImageButton)findViewById(R.id.umeng_fb_back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				finish();
			}
		});
		// On recreation the fragment manager restores the fragment added earlier, so adding it
		// again here would put a second one in the container.
		if (null==savedInstanceState) {
			String convId = getIntent().getStringExtra("conversation_id");
			if (convId == null) {
				convId = new FeedbackAgent(this).getDefaultConversation()
						.getId();
			}
			feedbackFragment = FeedbackFragment.newInstance(convId);
			getSupportFragmentManager().beginTransaction()
					.add(e.r(this), feedbackFragment).commit();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// feedbackFragment is set in onCreate. After a recreation the restored fragment is
		// looked up from its container.
		if (feedbackFragment == null) {
			feedbackFragment = (FeedbackFragment) getSupportFragmentManager().findFragmentById(e.r(this));
		}
		feedbackFragment.refresh();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No items are inflated, so the menu only enables the home handling below.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isConsumed = false;
		switch (item.getItemId()) {
		// This is the up arrow enabled in onCreate, and it behaves like the back button.
		case android.R.id.home:
			finish();
			isConsumed = true;
			break;

		default:
			isConsumed = super.onOptionsItemSelected(item);
			break;
		}
		return isConsumed;
	}
}
