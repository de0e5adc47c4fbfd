/*
 * Holds one root item view and finds its child views by id on first request, caching each result
 * so later calls skip findViewById. The getters are independent and nothing is looked up until
 * asked. Every lookup is tied to the single baseView given at construction.
 */
package org.melvetor.danmaku.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.evvovo.fungolive.R;

public class TodayAspectViewCache {
    private View baseView;
    private ImageView picView;
    private TextView programeNameView;
    private TextView infoView;
    private TextView channelNameView;
    private ImageView iconView;
    private TextView orderTextView;
    private View orderButton;
    private View shareButton;
    private View moreButton;

    public TodayAspectViewCache(View baseView) {
        this.baseView = baseView;
    }

    public ImageView getIconView() {
        if (iconView == null) {
            // A lookup that returns null is repeated on every call, because null also marks the
            // not-yet-fetched state.
            iconView = (ImageView) baseView.findViewById(R.id.tv_icon);
        }
        return iconView;
    }

    public TextView getProgrameNameView() {
        if (programeNameView == null) {
            // The cast throws ClassCastException if the id belongs to a view of another type.
            programeNameView = (TextView) baseView.findViewById(R.id.program_name);
        }
        return programeNameView;
    }

    public TextView getChannelNameView() {
        if (channelNameView == null) {
            channelNameView = (TextView) baseView.findViewById(R.id.channel_name);
        }
        return channelNameView;
    }

    public TextView getInfoView() {
        if (infoView == null) {
            // The info id is read from the com.lihang R class, unlike the other ids here, which
            // come from the app's own R.
            infoView = (TextView) baseView.findViewById(com.lihang.R.id.info);
        }
        return infoView;
    }

    public TextView getOrderTextView() {
        if (orderTextView == null) {
            orderTextView = (TextView) baseView.findViewById(R.id.order_text);
        }
        return orderTextView;
    }

    public ImageView getPicView() {
        if (picView == null) {
            picView = (ImageView) baseView.findViewById(R.id.pic);
        }
        return picView;
    }

    public View getOrderButton() {
        if (orderButton == null) {
            orderButton = baseView.findViewById(R.id.order_btn);
        }
        return orderButton;
    }

    public View getShareButton() {
        if (shareButton == null) {
            shareButton = baseView.findViewById(R.id.share_btn);
        }
        return shareButton;
    }

    public View getMoreButton() {
        if (moreButton == null) {
            moreButton = baseView.findViewById(R.id.more_btn);
        }
        return moreButton;
    }
}
