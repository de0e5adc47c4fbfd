/*
 * Shows spotlight-style guide overlays that dim the screen around one target view and place an
 * inflated hint layout beside it. Each method posts its work to the target view's queue, so the
 * overlay is built on a later pass of the UI thread instead of during the call. Inside that task
 * it configures a GuideBuilder, creates and shows the Guide on the given activity, and passes the
 * Guide to the caller through GuideVisibilityCallback. The same callback relays the guide's show
 * and dismiss events. Two static flags record whether the playback-list guide and the
 * floating-task guide are up, and only the floating-task method reads its flag to refuse a second
 * overlay.
 */
package org.melvetor.danmaku.helper;

import android.app.Activity;
import android.view.View;

import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.view.SimpleComponent;

/**
 * 导航指示
 */
public class GuideManager {

    /**
     * Set true before the floating-task overlay is even scheduled and cleared only in that
     * overlay's onDismiss, so while it is true every later guildPlayerFloatTask call returns at
     * once.
     */
    public static boolean isFloatTaskShowing = false;
    /**
     * Set true as soon as guildLiveBackList is called, before its delay, set again on show and
     * cleared on dismiss; nothing in this class reads it.
     */
    public static boolean guildLiveBackShowing = false;

    // 体育高亮
    public static void guildSportHighLight(final Activity activity, final View targetView, final GuideVisibilityCallback callback) {
        // Deferring through the view's queue lets the builder read the target after the current UI
        // work has finished.
        targetView.post(new Runnable() {
            @Override
            public void run() {
                GuideBuilder builder = new GuideBuilder();
                // Alpha 150 out of 255 gives a partly see-through dim layer; besides the hint
                // layout, the corner radius of the cut-out is what differs between these methods:
                // 40 here, 180 for the task guide and 0 for the rest.
                builder.setTargetView(targetView)
                        .setAlpha(150)
                        .setHighTargetCorner(40)
                        .setHighTargetPadding(0)
                        .setOutsideTouchable(false);
                // The listener only relays events to the caller's callback, which must not be null
                // here because it is called without a check.
                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {
                        callback.onShown();
                    }

                    @Override
                    public void onDismiss() {
                        callback.onDismiss();
                    }
                });
                // The first offset is 100 px converted to dip and negated, while the other methods
                // convert dip values to px, so this shift scales differently with screen density.
                builder.addComponent(new SimpleComponent(activity.getLayoutInflater().
                        inflate(R.layout.layout_guide_sport_high_light, null, false), -Utils.px2dip(activity, 100), 0));
                Guide guide = builder.createGuide();
                guide.setShouldCheckLocInWindow(false);
                guide.show(activity);
                // The guide is handed over only after show, so the caller can keep it and dismiss
                // it later.
                callback.setGuide(guide);
            }
        });
    }

    // 任务引导
    public static void guideMyTaskV3(final Activity activity, final View targetView, final GuideVisibilityCallback callback) {
        targetView.post(new Runnable() {
            @Override
            public void run() {
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetView(targetView)
                        .setAlpha(150)
                        .setHighTargetCorner(180)
                        .setHighTargetPadding(0)
                        .setOutsideTouchable(false);
                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {
                        callback.onShown();
                    }

                    @Override
                    public void onDismiss() {
                        callback.onDismiss();
                    }
                });
                // The hint gets no first offset and 3 dp converted to px as the second; the
                // anonymous subclass only overrides the fit position.
                builder.addComponent(new SimpleComponent(activity.getLayoutInflater().
                        inflate(R.layout.layout_guide_task, null, false), 0, Utils.dip2px(activity, 3)) {
                    @Override
                    public int getFitPosition() {
                        return 16;
                    }
                });
                Guide guide = builder.createGuide();
                guide.setShouldCheckLocInWindow(false);
                guide.show(activity);
                callback.setGuide(guide);
            }
        });
    }

    // 点播页面提醒
    public static void guildLiveBackList(final Activity activity, final View targetView, final GuideVisibilityCallback callback) {
        // Raised before the delay, so the flag already reads true during the second before the
        // overlay appears.
        guildLiveBackShowing = true;
        // Waits 1000 ms on the target view's queue before the overlay is built.
        targetView.postDelayed(new Runnable() {
            @Override
            public void run() {
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetView(targetView)
                        .setAlpha(150)
                        .setHighTargetCorner(0)
                        .setHighTargetPadding(0)
                        .setOutsideTouchable(false);
                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {
                        guildLiveBackShowing = true;
                        callback.onShown();
                    }

                    @Override
                    public void onDismiss() {
                        // Clearing here keeps the flag matched to the overlay's real visibility.
                        guildLiveBackShowing = false;
                        callback.onDismiss();
                    }
                });
                builder.addComponent(new SimpleComponent(activity.getLayoutInflater().
                        inflate(R.layout.layout_guide_play_back_live, null, false), 0, Utils.dip2px(activity, 3)) {
                    @Override
                    public int getFitPosition() {
                        return 16;
                    }
                });
                Guide guide = builder.createGuide();
                // Only this guide and the floating-task guide pass true to
                // setShouldCheckLocInWindow; the sport, task, login and six-code guides pass
                // false.
                guide.setShouldCheckLocInWindow(true);
                guide.show(activity);
                callback.setGuide(guide);
            }
        }, 1000);
    }

    // 任务引导
    static Guide floatGuide;

    /**
     * The Guide built here goes into the static floatGuide field, which each accepted call
     * replaces, rather than into a local variable.
     */
    public static void guildPlayerFloatTask(final Activity activity, final View targetView, final GuideVisibilityCallback callback) {
        // A null or finishing activity, or an overlay already pending or showing, makes the call a
        // no-op; the check comes before the flag is set, so a rejected call leaves the flag as it
        // was.
        if (activity == null || activity.isFinishing() || isFloatTaskShowing) {
            return;
        }
        isFloatTaskShowing = true;
        // A zero delay still defers the build to a later run of the view's queue, so the method
        // returns before the overlay exists.
        targetView.postDelayed(new Runnable() {
            @Override
            public void run() {
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetView(targetView)
                        .setAlpha(150)
                        .setHighTargetCorner(0)
                        .setHighTargetPadding(5)
                        .setOutsideTouchable(false);
                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {
                        // Only this method allows a null callback; the other methods call it
                        // without a check.
                        if (callback != null) {
                            callback.onShown();
                        }
                    }

                    @Override
                    public void onDismiss() {
                        // The only place the flag is reset; if this never runs, the guard above
                        // refuses every later call.
                        isFloatTaskShowing = false;
                        if (callback != null) {
                            callback.onDismiss();
                        }
                    }
                });
                // Both offsets are dp values converted to px (-3 and 3), and the fit position 48
                // differs from the 16 used by the task, playback and six-code guides.
                builder.addComponent(new SimpleComponent(activity.getLayoutInflater().
                        inflate(R.layout.layout_guide_play_float_task, null, false), Utils.dip2px(activity, -3), Utils.dip2px(activity, 3)) {
                    @Override
                    public int getFitPosition() {
                        return 48;
                    }
                });
                floatGuide = builder.createGuide();
                floatGuide.setShouldCheckLocInWindow(true);
                floatGuide.show(activity);
                if (callback != null) {
                    callback.setGuide(floatGuide);
                }
            }
        }, 0);
    }

    // 任务引导
    public static void guildTaskLogin(final Activity activity, final View targetView, final GuideVisibilityCallback callback) {
        targetView.post(new Runnable() {
            @Override
            public void run() {
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetView(targetView)
                        .setAlpha(150)
                        .setHighTargetCorner(0)
                        .setHighTargetPadding(0)
                        .setOutsideTouchable(false);
                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {
                        callback.onShown();
                    }

                    @Override
                    public void onDismiss() {
                        callback.onDismiss();
                    }
                });
                // The offsets 0 and -7 are passed as raw numbers without dp conversion; this
                // component alone also overrides getAnchor, returning 2, and uses fit position 32.
                builder.addComponent(new SimpleComponent(activity.getLayoutInflater().
                        inflate(R.layout.layout_guide_task_login, null, false), 0, -7) {
                    @Override
                    public int getAnchor() {
                        return 2;
                    }

                    @Override
                    public int getFitPosition() {
                        return 32;
                    }
                });
                Guide guide = builder.createGuide();
                guide.setShouldCheckLocInWindow(false);
                guide.show(activity);
                callback.setGuide(guide);
            }
        });
    }

    // 六码引导
    public static void guildSixCodeLabel(final Activity activity, final View targetView, final GuideVisibilityCallback callback) {
        targetView.post(new Runnable() {
            @Override
            public void run() {
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetView(targetView)
                        .setAlpha(150)
                        .setHighTargetCorner(0)
                        .setHighTargetPadding(0)
                        .setOutsideTouchable(false);
                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {
                        callback.onShown();
                    }

                    @Override
                    public void onDismiss() {
                        callback.onDismiss();
                    }
                });
                builder.addComponent(new SimpleComponent(activity.getLayoutInflater().
                        inflate(R.layout.layout_guide_diy_six, null, false), 0, Utils.dip2px(activity, 3)) {
                    @Override
                    public int getFitPosition() {
                        return 16;
                    }
                });
                Guide guide = builder.createGuide();
                guide.setShouldCheckLocInWindow(false);
                guide.show(activity);
                callback.setGuide(guide);
            }
        });
    }

    /**
     * Implemented by callers to learn when a guide appears and disappears and to receive the shown
     * Guide itself.
     */
    public interface GuideVisibilityCallback {
        void onShown();

        void onDismiss();

        /**
         * Called once per shown overlay, right after show, with the Guide that was created.
         */
        void setGuide(Guide guide);
    }
}
