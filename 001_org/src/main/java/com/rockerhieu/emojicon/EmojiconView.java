/*
 * Builds a tabbed emoji picker. The view inflates the emojicons layout into itself, links six tab
 * views to the six pages of a ViewPager, and fills each page with a GridView whose EmojiAdapter
 * gets one of the EmojiTab0 to EmojiTab5 arrays. A tab click moves the pager, and a page change
 * moves the selected state between tabs through mEmojiTabLastSelectedIndex. A grid item click
 * hands the chosen Emojicon to OnEmojiconClickedListener, while holding the backspace view calls
 * OnEmojiconBackspaceClickedListener again and again through RepeatListener. Both listeners are
 * read only when an event arrives, so they can be set at any time after construction, and the
 * static input and backspace helpers apply the results to an EditText.
 */
package com.rockerhieu.emojicon;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rockerhieu.emojicon.emoji.EmojiTab0;
import com.rockerhieu.emojicon.emoji.EmojiTab1;
import com.rockerhieu.emojicon.emoji.EmojiTab2;
import com.rockerhieu.emojicon.emoji.EmojiTab3;
import com.rockerhieu.emojicon.emoji.EmojiTab4;
import com.rockerhieu.emojicon.emoji.EmojiTab5;
import com.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

public class EmojiconView extends FrameLayout {

    private Context mContext;
    private LayoutInflater layoutInflater;
    private View navigationBarView;
    private ViewPager emojis_pager;

    /**
     * Index i holds the tab view for pager page i. onPageSelected indexes this array with the page
     * number directly, so the six tabs and the six data arrays must stay in step.
     */
    private View[] mEmojiTabs;
    private PagerAdapter mEmojisAdapter;
    private OnEmojiconBackspaceClickedListener mOnEmojiconBackspaceClickedListener;
    private OnEmojiconClickedListener mOnEmojiconClickedListener;
    /**
     * The page whose tab is currently marked selected. -1 means none, and init sets it to 0 once
     * tab 0 is marked.
     */
    private int mEmojiTabLastSelectedIndex = -1;


    public EmojiconView(Context context) {
        super(context);
        init(context);
    }

    public EmojiconView(Context context, AttributeSet ats) {
        super(context, ats);
        init(context);
    }

    public EmojiconView(Context context, AttributeSet ats, int defStyle) {
        super(context, ats, defStyle);
        init(context);
    }


    /**
     * All three constructors share this method. Everything it wires is looked up in
     * R.layout.emojicons, so a missing id makes findViewById return null and the next call on that
     * view throws.
     */
    private void init(Context context) {
        mContext = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent, so the XML root's own layout params are
        // dropped. The addView below supplies MATCH_PARENT in both directions instead.
        navigationBarView = layoutInflater.inflate(R.layout.emojicons, null, false);
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(navigationBarView, param);

        emojis_pager = (ViewPager) navigationBarView.findViewById(R.id.emojis_pager);

        mEmojiTabs = new View[6];
        mEmojiTabs[0] = navigationBarView.findViewById(R.id.emojis_tab_0_recents);
        mEmojiTabs[1] = navigationBarView.findViewById(R.id.emojis_tab_1_people);
        mEmojiTabs[2] = navigationBarView.findViewById(R.id.emojis_tab_2_nature);
        mEmojiTabs[3] = navigationBarView.findViewById(R.id.emojis_tab_3_objects);
        mEmojiTabs[4] = navigationBarView.findViewById(R.id.emojis_tab_4_cars);
        mEmojiTabs[5] = navigationBarView.findViewById(R.id.emojis_tab_5_punctuation);
        for (int i = 0; i < mEmojiTabs.length; i++) {
            // Copied into a final local so that each anonymous listener keeps its own page number.
            final int position = i;
            mEmojiTabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        emojis_pager.setCurrentItem(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // The backspace listener fires once on touch down, again 1000 ms later, then every 50 ms
        // until release. Holding for 1.1 s gives calls at about 0, 1000, 1050 and 1100 ms.
        navigationBarView.findViewById(R.id.emojis_backspace).setOnTouchListener(new RepeatListener(1000, 50, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEmojiconBackspaceClickedListener != null) {
                    mOnEmojiconBackspaceClickedListener.onEmojiconBackspaceClicked(v);
                }
            }
        }));


        // The order of these adds fixes the page positions. EmojiTab0.DATA becomes page 0 and
        // pairs with mEmojiTabs[0], and so on up to 5.
        List<Emojicon[]> data = new ArrayList<Emojicon[]>();
        data.add(EmojiTab0.DATA);
        data.add(EmojiTab1.DATA);
        data.add(EmojiTab2.DATA);
        data.add(EmojiTab3.DATA);
        data.add(EmojiTab4.DATA);
        data.add(EmojiTab5.DATA);
        mEmojisAdapter = new EmojisPagerAdapter(data);

        emojis_pager.setAdapter((EmojisPagerAdapter) mEmojisAdapter);
        emojis_pager.setCurrentItem(0);
        emojis_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int arg0) {
                try {
                    // Selecting the page that is already current changes nothing.
                    if(mEmojiTabLastSelectedIndex == arg0) return;
                    // The range check skips the deselect step for the initial -1.
                    if (mEmojiTabLastSelectedIndex >= 0 && mEmojiTabLastSelectedIndex < mEmojiTabs.length) {
                        mEmojiTabs[mEmojiTabLastSelectedIndex].setSelected(false);
                    }
                    // A page number past the end of the tab array would throw here. The catch
                    // prints the trace, and mEmojiTabLastSelectedIndex keeps its old value.
                    mEmojiTabs[arg0].setSelected(true);
                    mEmojiTabLastSelectedIndex = arg0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // setCurrentItem(0) ran before the page listener was attached, so tab 0 is marked here by
        // hand. Recording 0 also makes a later selection of page 0 return early.
        mEmojiTabs[0].setSelected(true);
        mEmojiTabLastSelectedIndex = 0;
    }

    /**
     * Inserts the emoji at the cursor or over the selection, and does nothing if editText or
     * emojicon is null. The min/max pair handles selections made backwards: with text "abcd",
     * start 3 and end 1, characters 1 to 3 are replaced, leaving "a", the emoji, then "d".
     */
    public static final void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }

        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // A negative start means the EditText reports no selection, so the emoji goes to the end
        // of the text.
        if (start < 0) {
            editText.append(emojicon.getEmoji());
        } else {
            editText.getText().replace(Math.min(start, end),
                    Math.max(start, end), emojicon.getEmoji(), 0,
                    emojicon.getEmoji().length());
        }
    }

    /**
     * Sends a single key-down for KEYCODE_DEL (action 0 is ACTION_DOWN), so the EditText deletes
     * text through its own key handling. Unlike input there is no null check, so a null editText
     * throws NullPointerException.
     */
    public static final void backspace(EditText editText) {
        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        editText.dispatchKeyEvent(event);
    }

    public static interface OnEmojiconBackspaceClickedListener {
        public void onEmojiconBackspaceClicked(View v);
    }

    public static interface OnEmojiconClickedListener {
        public void onEmojiconClicked(Emojicon emojicon);
    }

    /**
     * Passing null removes the listener. The backspace handler checks for null before each call.
     */
    public void setmOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
        this.mOnEmojiconBackspaceClickedListener = listener;
    }

    /**
     * This listener is read when a grid item is clicked, and null means clicks are ignored.
     */
    public void setmOnEmojiconClickedListener(OnEmojiconClickedListener listener) {
        this.mOnEmojiconClickedListener = listener;
    }


    /**
     * Each page is a freshly inflated GridView, and that page view is itself the key object. This
     * is why isViewFromObject compares by identity and destroyItem removes that same view.
     */
    private final class EmojisPagerAdapter extends PagerAdapter {
        private  List<Emojicon[]> mData = new ArrayList<Emojicon[]>();
        /**
         * Copies the entries of the list, so later changes to the caller's list do not change the
         * page count. Null data leaves zero pages.
         */
        public EmojisPagerAdapter(List<Emojicon[]> data){
            if(data != null) {
                mData.clear();
                mData.addAll(data);
            }
        }
        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The ViewPager calls this whenever a page must be built, including again after
            // destroyItem. Each build therefore gets a new EmojiAdapter over mData.get(position).
            View view = View.inflate(mContext, R.layout.emojicon_grid, null);
            final GridView gridView = (GridView)view.findViewById(R.id.Emoji_GridView);
            gridView.setAdapter(new EmojiAdapter(view.getContext(), mData.get(position), false));
            container.addView(view);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (mOnEmojiconClickedListener != null) {
                        // The adapter is read back from the grid at click time, and the listener
                        // receives its item at the clicked index.
                        EmojiAdapter adapter = (EmojiAdapter) gridView.getAdapter();
                        mOnEmojiconClickedListener.onEmojiconClicked(adapter.getItem(i));
                    }
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return o == view;
        }
    }

    /**
     * Touch listener that calls clickListener on touch down, once more after initialInterval, then
     * every normalInterval until the finger lifts, the gesture is cancelled or the touch goes
     * outside.
     */
    public static final class RepeatListener implements OnTouchListener {

        /**
         * Built with the no-argument Handler constructor, so it uses the looper of the thread that
         * creates the listener, and the repeats run on that thread.
         */
        private Handler handler = new Handler();

        private int initialInterval;
        private final int normalInterval;
        private final OnClickListener clickListener;

        /**
         * The pressed view, also used as the token for every posted run so that all of them can be
         * cancelled together. It is null when nothing is pressed.
         */
        private View downView;

        /**
         * Each run cancels pending posts and schedules the next run normalInterval from now before
         * calling the listener, so the next time is measured from before onClick starts. A null
         * downView means the press has ended, and the chain stops.
         */
        private Runnable handlerRunnable = new Runnable() {
            @Override
            public void run() {
                if(downView == null) {
                    return;
                }
                handler.removeCallbacksAndMessages(downView);
                handler.postAtTime(this, downView, SystemClock.uptimeMillis() + normalInterval);
                clickListener.onClick(downView);
            }
        };

        /**
         * @param initialInterval The interval after first click event
         * @param normalInterval The interval after second and subsequent click
         *       events
         * @param clickListener The OnClickListener, that will be called
         *       periodically
         */
        public RepeatListener(int initialInterval, int normalInterval, OnClickListener clickListener) {
            // Rejects a null listener and negative intervals. Zero intervals are allowed.
            if (clickListener == null)
                throw new IllegalArgumentException("null runnable");
            if (initialInterval < 0 || normalInterval < 0)
                throw new IllegalArgumentException("negative interval");

            this.initialInterval = initialInterval;
            this.normalInterval = normalInterval;
            this.clickListener = clickListener;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downView = view;
                    // Clears any run left from an earlier press before scheduling the first
                    // repeat.
                    handler.removeCallbacks(handlerRunnable);
                    handler.postAtTime(handlerRunnable, downView, SystemClock.uptimeMillis() + initialInterval);
                    clickListener.onClick(view);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    // Cancels pending repeats by token. If no down was seen, downView is null, and
                    // removeCallbacksAndMessages(null) clears everything on this handler.
                    handler.removeCallbacksAndMessages(downView);
                    downView = null;
                    return true;
            }
            // Other actions, such as ACTION_MOVE, are not consumed.
            return false;
        }
    }
}
