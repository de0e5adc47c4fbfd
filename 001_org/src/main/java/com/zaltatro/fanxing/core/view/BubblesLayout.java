/*
 * Floats a set of bubble images over this frame. `start` builds ten randomly scaled bubble views
 * once, adds them as children and posts one `BubbleRunnable` per bubble at a staggered delay.
 * `stop` hides the bubbles and removes every child. A generation counter, raised by both calls, is
 * handed to each runnable so that a run can be told apart from later ones.
 */
package com.zaltatro.fanxing.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zaltatro.fanxing.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BubblesLayout extends FrameLayout{
	
	boolean running = false;
	int generation;
	private List<ImageView> bubbles = new ArrayList<ImageView>();
	Random random = new Random(System.currentTimeMillis());

	public BubblesLayout(Context context) {
		this(context, null);
	}

	public BubblesLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BubblesLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public final void start(){
		if (!running) {
			if (bubbles.isEmpty()) {
				float scales[] = new float[10];
				for (int i = 0; i < scales.length; i++) {
					// `nextInt(100)` gives 0 to 99, so each scale lies between 0.30 and 1.29 and
					// is applied equally to both axes through the image matrix.
					scales[i] = random.nextInt(100) / 100f + .3f;
				}
				for (int i = 0; i < 10; i++) {
					ImageView iv = new ImageView(getContext());
					iv.setImageResource(R.drawable.fx_liveroom_loading_bubble);
					iv.setScaleType(ImageView.ScaleType.MATRIX);
					iv.getImageMatrix().postScale(scales[i], scales[i]);
					iv.setVisibility(View.GONE);
					bubbles.add(iv);
				}
			}
			running = true;
			generation++;
			int generation = this.generation;
			for (int i = 0; i < bubbles.size(); i++) {
				final View bubble = bubbles.get(i);
				addView(bubble, new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				// The delay window grows with the index. For i = 0 it is 0 and the bubble starts
				// at once, since `nextInt` needs a positive bound; for i = 3 it is 3000, so that
				// bubble waits 0 to 2999 ms.
				int maxTime = 2000 * i / 2;
				int startOffset = maxTime == 0 ? 0 : random.nextInt(maxTime);
				bubble.postDelayed(new BubbleRunnable(this, generation, bubble), startOffset);
			}
		}
	}
	
	public final void stop(){
		if (running) {
			this.running = false;
			generation++;
			for (int i = 0; i < bubbles.size(); i++) {
				View view = bubbles.get(i);
				view.clearAnimation();
				view.setVisibility(View.GONE);
			}
			// This removes every child, not only the bubbles, but the bubble list is kept so that
			// the next `start` re-adds the same views.
			removeAllViews();
		}
	}
}
