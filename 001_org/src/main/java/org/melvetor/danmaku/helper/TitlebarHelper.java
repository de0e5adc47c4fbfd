/*
 * Restyles a title bar as content scrolls. gradient fades a view's background from transparent to
 * opaque white as the offset grows. changeTitleBar swaps text colours and icons between a white
 * set and a dark set at one third of the fade height, and shows or hides a second bar at the full
 * fade height. The static fields oneThreePart and allPart remember which side of each threshold
 * was applied last, so views are updated only when a threshold is crossed, and all callers share
 * that memory. The private icon setters branch on oneThreePart, so it must be updated before they
 * run.
 */
package org.melvetor.danmaku.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.sdk.R;

public class TitlebarHelper {

    public static final int PART_OF_UPPER = 1;
    public static final int PART_OF_UNDER = 2;

    /**
     * Starts at UPPER, so a first call below the fade height leaves partTitleBar as the layout
     * defined it; the bar is hidden only after moving back up from UNDER.
     */
    private static int allPart = PART_OF_UPPER;
    /**
     * Starts at UPPER, so a first call in the upper third restyles nothing and the layout's
     * initial look must already match the white style.
     */
    public static int oneThreePart = PART_OF_UPPER;

    public static boolean hadGetYunbi;

    /**
     * For fadingHeight 300 and y 150, alpha is 0.5 * 255 = 127.5, truncated to 127. Any y above
     * 300 gives 255, and y at or below 0 gives 0. With fadingHeight 0, a positive y takes the
     * first branch, so no division by zero occurs.
     */
    public static void gradient(int y, int fadingHeight, View view) {
        int alpha = 0;
        if (y > fadingHeight) {
            alpha = 0xff;
        } else if (y <= 0) {
            alpha = 0;
        } else {
            alpha = (int) ((float) y / fadingHeight * 0xff);
        }
        view.setBackgroundColor(Color.argb(alpha, 0xff, 0xff, 0xff));
    }

    public static void changeTitleBar(Context context, int y, int fadingHeight,ImageView refreshImageView,
                                      TextView search_textview,ImageView ib_getyunbi,ImageView message,
                                      View partTitleBar,TextView discoveryUpperText,View titleBar) {
        // Integer division: for fadingHeight 300 the threshold is 100, so y 99 is upper and y 100
        // is under.
        int heightOneThree = fadingHeight / 3;
        if (y < heightOneThree) {
            if (oneThreePart != PART_OF_UPPER) {
                discoveryUpperText.setTextColor(context.getResources().getColor(R.color.white));
                search_textview.setTextColor(context.getResources().getColor(R.color.white));
                setSearchIcon(context, true, search_textview);
                // Assigned before setQrcodeIcon, setMessageIcon and setTitlebarBg because those
                // pick their resources from this field.
                oneThreePart = PART_OF_UPPER;
                setGetYbIcon(ib_getyunbi, hadGetYunbi);
                setQrcodeIcon(refreshImageView);
                setMessageIcon(message);
                setTitlebarBg(titleBar);
            }
        } else {
            if (oneThreePart != PART_OF_UNDER) {
                discoveryUpperText.setTextColor(context.getResources().getColor(org.evvovo.fungolive.R.color.color_726d6d));
                search_textview.setTextColor(context.getResources().getColor(org.evvovo.fungolive.R.color.color_a7a7a7));
                setSearchIcon(context, false, search_textview);
                ib_getyunbi.setImageResource(org.evvovo.fungolive.R.drawable.icon_lingqu_white);
                oneThreePart = PART_OF_UNDER;
                setGetYbIcon(ib_getyunbi, hadGetYunbi);
                setQrcodeIcon(refreshImageView);
                setMessageIcon(message);
                setTitlebarBg(titleBar);
            }
        }

        // With a null partTitleBar, the full-height check is skipped and allPart keeps its last
        // value.
        if (partTitleBar != null) {
            if (y < fadingHeight) {
                if (allPart != PART_OF_UPPER) {
                    partTitleBar.setVisibility(View.GONE);
                    allPart = PART_OF_UPPER;
                }
            } else {
                if (allPart != PART_OF_UNDER) {
                    partTitleBar.setVisibility(View.VISIBLE);
                    allPart = PART_OF_UNDER;
                }
            }
        }

    }


    public static void setGetYbIcon(ImageView ib_getyunbi, boolean hadGetYunbi) {
    }

    /**
     * When b is true the white search icon is chosen, otherwise the dark one. Bounds must be set
     * because setCompoundDrawables draws a drawable at its own bounds.
     */
    private static void setSearchIcon(Context context, boolean b, TextView searchTv) {
        Drawable searchIcon = null;
        Resources resource = context.getResources();
        if (b) {
            searchIcon = resource.getDrawable(org.evvovo.fungolive.R.drawable.icon_search_white);
        } else {
            searchIcon = resource.getDrawable(org.evvovo.fungolive.R.drawable.icon_search_dark);
        }
        if (searchIcon != null) {
            searchIcon.setBounds(0, 0, searchIcon.getMinimumWidth(), searchIcon.getMinimumHeight());
            searchTv.setCompoundDrawables(searchIcon, null, null, null);
        }
    }
    private static void setQrcodeIcon(ImageView refreshImageView) {
        if (oneThreePart == PART_OF_UPPER) {
            refreshImageView.setImageResource(org.evvovo.fungolive.R.drawable.sel_index_qrcode);
        }else{
            refreshImageView.setImageResource(org.evvovo.fungolive.R.drawable.sel_index_qrcode_dark);
        }
    }
    private static void setMessageIcon(ImageView message) {
        if (oneThreePart == PART_OF_UPPER) {
            message.setImageResource(org.evvovo.fungolive.R.drawable.sel_index_message);
        }else{
            message.setImageResource(org.evvovo.fungolive.R.drawable.sel_index_message_dark);
        }
    }
    /**
     * The bar is shown only in the upper third and gone once the offset passes that threshold.
     */
    private static void setTitlebarBg(View titleBar) {
        boolean part = oneThreePart == PART_OF_UPPER;
        titleBar.setVisibility(part ? View.VISIBLE : View.GONE);
    }

}
