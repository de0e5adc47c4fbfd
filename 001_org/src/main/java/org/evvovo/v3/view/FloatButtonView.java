/*
 * Shows a floating ad icon with a close button, cycling through a filtered list of AdFloatItem
 * entries. treatFloatData builds the list and must run first. Before that the list is null and
 * showDelayLater schedules nothing. showDelayLater picks the current item as showADposition modulo
 * the list size, reads its display time and interval (seconds turned into ms), lays out and loads
 * its image, then posts showRunnable after the interval. showRunnable slides the icon in and posts
 * hideRunnable. hide advances the position and reschedules. adFloatItem, showADposition, time,
 * interval and isLoadSuccess are shared by all of these steps.
 */
package org.evvovo.v3.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.BitmapUtils;
import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.fungolive.R;
import org.evvovo.user.UserSp;
import org.evvovo.v3.model.AdFloatItem;
import org.evvovo.v4.emum.AdFloatItemType;
import org.evvovo.v4.manager.AdFloatManager;
import org.melvetor.danmaku.db.NavigationItem;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.ImageLoader;

public class FloatButtonView extends RelativeLayout {
    /**
     * TOP and BOTTOM are vertical choices and RIGHT and LEFT horizontal ones, all passed to
     * setAlign.
     */
    public static final int TOP = 0;
    public static final int BOTTOM = 1;
    public static final int RIGHT = 2;
    public static final int LEFT = 3;
    ImageView gifImageView;
    private final static String TAG = "FloatButtonView";
    private Context context;
    TranslateAnimation showAnimation;
    TranslateAnimation hideAnimation;
    RelativeLayout relativeLayout;
    /**
     * Only setAlign changes this. The show and hide animations read it to pick the side they slide
     * from.
     */
    private int currentAlginRL = RIGHT;
    /**
     * Set by the image-load callbacks. showRunnable reads it to show the container or keep it GONE
     * for that cycle.
     */
    private boolean isLoadSuccess = false;
    /**
     * Display time in ms. showRunnable falls back to 15 s unless it exceeds 1000.
     */
    private int time;
    /**
     * Delay in ms before each show. A value of 0 or less means nothing is scheduled.
     */
    private int interval;
    private ImageView btnClose;
    private AdFloatItem adFloatItem;
    private List<AdFloatItem> showADarrays;
    /**
     * Only increases, on hide with showAgain, and is never reset. treatAdFloatItem wraps it with
     * modulo.
     */
    private int showADposition;
    private static final int DEFAULT_SECOND = 10;
    private FloatButtonActionListener floatButtonActionListener;

    public FloatButtonView(Context context) {
        super(context);
        initData(context);

    }

    public FloatButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData(context);
    }

    public FloatButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    /**
     * Builds a 120dp inner container holding the icon on the left and the close button on the
     * right. The container stays invisible until the first show.
     */
    private void initData(Context context) {
        this.context = context;

        relativeLayout = new RelativeLayout(context);
        // For example, 120dp at density 3.0 gives (int)(360 + 0.5) = 360 px.
        int size = dip2px(context, 120.0f);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        addView(relativeLayout, lp);

        gifImageView = new ImageView(context);
        gifImageView.setId(R.id.iv_icon);
        RelativeLayout.LayoutParams lptop = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // -1 sets a RelativeLayout rule and 0 clears it.
        lptop.addRule(ALIGN_PARENT_LEFT, -1);
        relativeLayout.addView(gifImageView, lptop);

        btnClose = new ImageView(context);
        RelativeLayout.LayoutParams lpclose = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpclose.addRule(ALIGN_PARENT_RIGHT, -1);
        relativeLayout.addView(btnClose, lpclose);
        btnClose.setImageResource(R.drawable.icon_close_white3);
        // The item is removed before hide so the next pick uses the shortened list. With [A,B,C]
        // at position 0, closing A leaves [B,C]. Position 1 then selects C.
        btnClose.setOnClickListener(view -> {
            removeThisItem();
            hide(true, true);
            if (floatButtonActionListener != null) {
                floatButtonActionListener.closeListener();
            }

        });
        // 初始化不可见
        relativeLayout.setVisibility(INVISIBLE);
    }

    private final int dip2px(Context c, float dpValue) {
        float scale = c.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel.
        return (int) (dpValue * scale + 0.5f);
    }

    public void showDelayLater() {
        // The order matters: pick the item, then load its time and interval, then lay out and load
        // its image, then schedule using the fresh interval.
        treatAdFloatItem();
        treatTime();
        treatADitemData();
        showDelayLater(interval);
    }

    private void showDelayLater(int delaymillis) {
        if (delaymillis <= 0 || adFloatItem == null) {
            Logger.e(TAG + " showDelayLater time = " + delaymillis);
            return;
        }
        Logger.e(TAG + " showDelayLater time =" + delaymillis);
        // Both pending runnables are cleared so only one show cycle is queued at a time.
        FloatButtonView.this.removeCallbacks(showRunnable);
        FloatButtonView.this.removeCallbacks(hideRunnable);
        FloatButtonView.this.postDelayed(showRunnable, delaymillis);

    }

    final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            // Visibility follows whether the image had loaded by now. A failed or late load keeps
            // the container GONE, but the animation and the show callback still run.
            if (FloatButtonView.this.relativeLayout == null) {
                return;
            }
            if (isLoadSuccess) {
                FloatButtonView.this.relativeLayout.setVisibility(VISIBLE);
            } else {
                FloatButtonView.this.relativeLayout.setVisibility(GONE);
            }
            startShowAnimation();
            // For example, times "5" gives 5000 ms, so the icon hides after 5 s. Times "1" gives
            // 1000 ms, which is not above 1000, so it hides after 15 s.
            if (time > 1000) {
                FloatButtonView.this.postDelayed(hideRunnable, time);
            } else {
                //时长未配置时，15秒后隐藏
                FloatButtonView.this.postDelayed(hideRunnable, 15 * 1000);
            }
        }
    };

    private void startShowAnimation() {
        // Built only once, so the slide direction and width come from the first call. Later
        // alignment changes do not rebuild it. fillAfter keeps the final position after the
        // animation ends.
        if (showAnimation == null) {
            int with;
            if (currentAlginRL == RIGHT) {
                with = getWidth();
            } else {
                with = -getWidth();
            }
            // Starts one view-width off to the right when right-aligned, otherwise one width to
            // the left, and ends in place.
            showAnimation = new TranslateAnimation(with, 0, 1, 1);
            showAnimation.setDuration(450);
            showAnimation.setFillAfter(true);
        }

        // The listener fires on every show. treatFloatData's listener logs a show event for the
        // current item.
        if (floatButtonActionListener != null) {
            floatButtonActionListener.showListener();
        }
        startAnimation(showAnimation);
    }

    private void startHideAnimation(final boolean showAgain) {
        // A container that is already GONE or invisible is not animated. Its callbacks are still
        // cleared by hide.
        if (relativeLayout.getVisibility() != VISIBLE) {   //如果现在已经隐藏了 就不执行动画了
            return;
        }
        int with;
        // The end listener is attached only when the animation is first built, so it keeps the
        // showAgain value of that first call.
        if (hideAnimation == null) {
            if (currentAlginRL == RIGHT) {
                with = getWidth();
            } else {
                with = -getWidth();
            }
            hideAnimation = new TranslateAnimation(0, with, 1, 1);
            hideAnimation.setDuration(450);
            hideAnimation.setFillAfter(true);
            hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (relativeLayout != null)
                        relativeLayout.setVisibility(View.GONE);
                    // After sliding out, the next item's layout and image are applied so they are
                    // ready before the next show.
                    if (showAgain) {
                        treatADitemData();
                    }
                }
            });
        }
        startAnimation(hideAnimation);
    }

    // 展示时长到后隐藏并切换到下一项
    final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // Acts only while still visible, so a close that already hid the icon is not repeated.
            if (FloatButtonView.this.relativeLayout.getVisibility() == VISIBLE) {
                hide(true, true);
            }
        }
    };

    public void setFloatButtonActionListener(FloatButtonActionListener floatButtonActionListener) {
        this.floatButtonActionListener = floatButtonActionListener;
    }

    /**
     * With showAgain, the position moves on and a new show is scheduled after the interval.
     * createAnimation chooses between sliding out, with the layout refreshed when the animation
     * ends, and hiding at once with an immediate refresh.
     */
    public void hide(boolean showAgain, boolean createAnimation) {
        if (showAgain) {
            showADposition += 1;
        }
        treatAdFloatItem();
        if (createAnimation) {
            treatTime();
            startHideAnimation(showAgain);
        } else {
            treatTime();
            treatADitemData();
            if (relativeLayout != null)
                relativeLayout.setVisibility(View.GONE);
        }
        // Pending runnables are cleared whether or not a new show follows, so hide(false, …) stops
        // the cycle.
        this.removeCallbacks(showRunnable);
        this.removeCallbacks(hideRunnable);
        if (showAgain) {
            showDelayLater(interval);
        }
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * Both arguments are in seconds. For example, times "8" and interval "30" give time 8000 and
     * interval 30000.
     */
    public void setTimeAndInterval(int minute, int intervalMinite) {
        int t = intervalMinite * 1000;
        this.interval = t;
        int t2 = minute * 1000;
        //配置单位是秒，这里转为毫秒
        this.time = t2;
        Logger.e(TAG + " setTimeAndInterval time =" + minute + " interval=" + intervalMinite);
    }

    /**
     * The cast requires this view to sit in a RelativeLayout. Otherwise the exception is caught
     * and printed, and nothing after the cast is applied.
     */
    public void setAlign(int hor, int ver) {
        try {
            int padding = 0;
            int padding1 = dip2px(context, 10);
            int padding2 = 0;
            int padding3 = 0;
            LayoutParams paramsTop = (LayoutParams) getLayoutParams();
            // All four parent-alignment rules are cleared first so an earlier position does not
            // linger.
            paramsTop.addRule(ALIGN_PARENT_RIGHT, 0);
            paramsTop.addRule(ALIGN_PARENT_LEFT, 0);
            paramsTop.addRule(ALIGN_PARENT_TOP, 0);
            paramsTop.addRule(ALIGN_PARENT_BOTTOM, 0);
            // A horizontal value other than LEFT or RIGHT leaves currentAlginRL at its previous
            // value.
            switch (hor) {
                case LEFT:
                    paramsTop.addRule(ALIGN_PARENT_LEFT, -1);
                    currentAlginRL = LEFT;
                    break;
                case RIGHT:
                    paramsTop.addRule(ALIGN_PARENT_RIGHT, -1);
                    padding2 = padding1;
                    currentAlginRL = RIGHT;
                    break;
            }
            switch (ver) {
                case TOP:
                    paramsTop.addRule(ALIGN_PARENT_TOP, -1);
                    padding = padding1;
                    padding3 = 0;
                    break;
                case BOTTOM:
                    paramsTop.addRule(ALIGN_PARENT_BOTTOM, -1);
                    padding3 = padding1;
                    padding = 0;
                    break;
                default:
                    break;
            }

            // The icon gets bottom padding only when not left-aligned and at the bottom. For
            // example, pos "2" (RIGHT, BOTTOM) gives icon padding (0, 0, 10dp, 10dp), and pos "3"
            // (LEFT, TOP) gives (0, 10dp, 0, 0).
            if (currentAlginRL == LEFT) {
                padding1 = 0;
            } else {
                padding1 = padding3;
            }

            ViewGroup.LayoutParams lpView = relativeLayout.getLayoutParams();
            int p = ConvertUtils.dp2px(10);
            setPadding(p, p, p, p);
            int size = ConvertUtils.dp2px(120);
            // The container switches from the fixed 120dp set in initData to wrap content.
            lpView.width = LayoutParams.WRAP_CONTENT;
            lpView.height = LayoutParams.WRAP_CONTENT;

            gifImageView.setAdjustViewBounds(true);
            RelativeLayout.LayoutParams lptop = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The close button moves from the parent's right edge to just right of the icon.
            lptop.addRule(RIGHT_OF, gifImageView.getId());
            btnClose.setLayoutParams(lptop);
            relativeLayout.setLayoutParams(lpView);

            gifImageView.setPadding(0, padding, padding2, padding1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setGifImageViewClickListener(View.OnClickListener onClickListener) {
        if (gifImageView != null) {
            gifImageView.setOnClickListener(onClickListener);
        }
    }

    public void setImageUrl(String url) {
        Logger.e(TAG + " setImageUrl url=" + url);
        // The flag is reset so showRunnable sees false until the new load succeeds.
        isLoadSuccess = false;
        if (url != null) {
            // The argument is only checked for null, and a null url loads nothing. The image
            // fetched is the current item's pic1.
            ImageLoader.getInstance().loadImage(context, adFloatItem.getPic1(), new ImageLoader.ImageLoadCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // Results are ignored if no item is current any more.
                    if (adFloatItem != null) {
                        if (gifImageView != null) {
                            // The bitmap is scaled by density / 3. For example, density 2.0 gives
                            // about 0.667 and density 3.0 gives 1.0. The original bitmap is used
                            // when scaling returns null.
                            Bitmap bitmap2 = BitmapUtils.bitmapSetSize(bitmap, getResources().getDisplayMetrics().density / 3);
                            if (bitmap2 == null) {
                                bitmap2 = bitmap;
                            }
                            gifImageView.setVisibility(VISIBLE);
                            gifImageView.setImageBitmap(bitmap2);
                            isLoadSuccess = true;
                        }
                    }
                }

                @Override
                public void onFailure() {
                    isLoadSuccess = false;
                    if (adFloatItem != null) {
                        if (gifImageView != null) {
                            gifImageView.setVisibility(GONE);
                        }
                    }
                }
            });
        }
    }

    private void removeThisItem() {
        if (showADarrays != null) {
            // Removes the first equal element and does nothing if it is absent.
            showADarrays.remove(adFloatItem);
        }
    }

    public void treatFloatData(int icon) {
        List<AdFloatItem> adfloatarrays = AdFloatManager.getInstance().loadAdFloatItems(AdFloatItemType.PlayerHorizontalFloat);
        // The loop walks backwards so removing by index does not skip the next element.
        for (int i = adfloatarrays.size() - 1; i >= 0; i--) {
            AdFloatItem item = adfloatarrays.get(i);
            boolean isblock = CommonCache.isBlockFloatView(item.getArea(), item.getMinExp());
            // When ads are blocked, an item whose info1 is this link is dropped as well.
            if (!isblock && AdsHelper.isBlockAds()) { //不显示广告
                if ("evvovo://eventTabMainSelect?tag=DRAMA".equals(item.getInfo1())) {
                    isblock = true;
                }
            }

            if (isblock) {
                adfloatarrays.remove(i);
            }
        }
        // The list is replaced on every call, but showADposition carries over.
        showADarrays = new ArrayList<>();
        int tvID = icon;

        // In teen mode the list stays empty and neither listener is set, so nothing is shown.
        if (UserSp.getInstance().isTeenModeOpen()) {
            return;
        }

        if (adfloatarrays != null) {
            for (AdFloatItem adfloatitem : adfloatarrays) {
                if (!StringUtils.isEmpty(adfloatitem.getTvId())) {
                    // tvId "-1" matches every id. Otherwise the id must be an exact element of the
                    // comma list. For example, "12,34" matches 34 but not 134.
                    if ("-1".equals(adfloatitem.getTvId())
                            || (Arrays.asList(adfloatitem.getTvId().split(",")).contains("" + tvID))) {
                        //说明对所有的tvid需要展示 或者.符合服务器配置的tvId
                        int time;
                        try {
                            // Items whose times is not a number or is negative are skipped.
                            time = Integer.parseInt(adfloatitem.getTimes().trim());
                        } catch (NumberFormatException e) {
                            continue;
                        }
                        if (time < 0) {
                            continue;
                        }
                        showADarrays.add(adfloatitem);
                    }
                }
            }
        }
        // Wildcard "-1" items are dropped while more than one item remains. The size is checked on
        // each pass, so if every item is a wildcard, the one at index 0 is kept.
        for (int i = showADarrays.size() - 1; i >= 0; i--) {
            if (showADarrays.size() > 1
                    && "-1".equals(showADarrays.get(i).getTvId())) {
                showADarrays.remove(i);
            }
        }
        setGifImageViewClickListener(v -> {
            if (adFloatItem != null) {
                // The clicked item leaves the rotation before the event is logged and navigation
                // runs.
                removeThisItem();
                AnalyticsCore.getInstance().onEvent(getContext(), "player_float_btn_click", adFloatItem.getInfo2());
                // Type 28 also shows info2 as a toast before navigating.
                if (adFloatItem.getType() == 28) {
                    ToastUtils.showShort(adFloatItem.getInfo2());
                }

				NavigationItem.navItemClick(getContext(), adFloatItem);
            }
        });
        setFloatButtonActionListener(new FloatButtonActionListener() {
            @Override
            public void showListener() {
                if (adFloatItem != null) {
                    AnalyticsCore.getInstance().onEvent(getContext(), "player_float_btn_show", adFloatItem.getInfo2());
                }
            }

            @Override
            public void closeListener() {
                if (adFloatItem != null) {
                    AnalyticsCore.getInstance().onEvent(getContext(), "player_float_btn_close", adFloatItem.getInfo2());
                }
            }
        });
    }

    private void treatAdFloatItem() {
        // With no items, the current item is cleared and pending runnables are cancelled, so later
        // steps return early.
        if (showADarrays == null || showADarrays.size() == 0) {
            adFloatItem = null;
            //本来就如果为空了 就不显示了
            this.removeCallbacks(showRunnable);
            this.removeCallbacks(hideRunnable);
            return;
        }
        // For example, position 5 with 3 items selects index 2.
        adFloatItem = showADarrays.get(showADposition % showADarrays.size());
    }

    private void treatADitemData() {
        if (adFloatItem == null) {
            return;
        }
        try {
            String pos = adFloatItem.getPos();
            // pos "2" maps to right-bottom, "3" to left-top and "4" to left-bottom. Any other
            // value, null included, maps to right-top.
            int hor = RIGHT;
            int ver = TOP;
            if ("2".equals(pos)) {
                hor = RIGHT;
                ver = BOTTOM;
            } else if ("3".equals(pos)) {
                hor = LEFT;
                ver = TOP;
            } else if ("4".equals(pos)) {
                hor = LEFT;
                ver = BOTTOM;
            }
            setAlign(hor, ver);
            setImageUrl(adFloatItem.getPic1());
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void treatTime() {
        if (adFloatItem == null) {
            return;
        }
        try {
            // Both values are parsed before the call, so if either fails, the previous time and
            // interval are kept.
            setTimeAndInterval(Integer.parseInt(adFloatItem.getTimes().trim()),
                    Integer.parseInt(adFloatItem.getInterval().trim()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks for the start of each show and for the close button.
     */
    public interface FloatButtonActionListener {
        void showListener();

        void closeListener();
    }
}
