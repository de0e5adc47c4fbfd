package com.zaltatro.fanxing.core.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.ActivityHelper;

/** The views of one gift animation row, and the gift it shows. */
final class GiftItemHolder {
	final GiftAnimalLayout layout;
	final View view;
	final View contentView;
	final ImageView ratingView;
	final View firstPulseView;
	final View secondPulseView;
	final View rotatingView;
	private final TextView senderText;
	private final TextView giftText;
	private final ImageView giftIcon;
	int rating;

	GiftItemHolder(GiftAnimalLayout layout, View view) {
		this.layout = layout;
		this.view = view;
		contentView = view.findViewById(R.id.fx_gift_content);
		ratingView = (ImageView) view.findViewById(R.id.fx_gift_rating);
		firstPulseView = view.findViewById(R.id.fx_gift_pulse1);
		secondPulseView = view.findViewById(R.id.fx_gift_pulse2);
		rotatingView = view.findViewById(R.id.fx_gift_rotating);
		senderText = (TextView) view.findViewById(R.id.fx_gift_sender);
		giftText = (TextView) view.findViewById(R.id.fx_gift_name);
		giftIcon = (ImageView) view.findViewById(R.id.fx_gift_icon);
	}

	void bind(GiftMessage message) {
		rating = message.getRating();
		senderText.setText(message.senderName);
		giftText.setText(message.giftName + " x" + message.count);
		ratingView.setImageDrawable(null);
		rotatingView.setVisibility(View.INVISIBLE);
		ActivityHelper.getImageLoader().displayImage(message.giftIcon, giftIcon, 0);
	}
}
