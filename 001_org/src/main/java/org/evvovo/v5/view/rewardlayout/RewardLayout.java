package org.evvovo.v5.view.rewardlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The area of the player's event panel where sent gifts ({@link GiftIdentify}) are shown, one row
 * each, stacked vertically.
 */
public class RewardLayout extends LinearLayout {

    public RewardLayout(Context context) {
        // Chains to the two-argument constructor, so orientation is set either way.
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so an orientation given in XML is overridden.
        setOrientation(VERTICAL);
    }
}
