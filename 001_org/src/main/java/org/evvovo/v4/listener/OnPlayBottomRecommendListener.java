/*
 * Callback pair reporting when a recommended video is exposed or clicked.
 */
package org.evvovo.v4.listener;

import org.evvovo.v4.bean.BaseVideoInfo;

public interface OnPlayBottomRecommendListener {
    void onExposured(BaseVideoInfo baseVideoInfo);

    void onClick(BaseVideoInfo baseVideoInfo);
}
