/*
 * A text slide for the image slider that logs an analytics event with its name whenever its view
 * is built while the home screen is on top.
 */
package org.melvetor.danmaku.view;

import android.content.Context;
import android.view.View;

import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.umeng.analytics.MobclickAgent;

import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.StringUtils;

public class YuntuTextSliderView extends TextSliderView {

    private Context context;
    private String name;

    public YuntuTextSliderView(Context context, String name) {
        super(context);
        this.context = context;
        // Blank or null names become "none", so the event always carries a non-blank label.
        this.name = StringUtils.isBlank(name) ? "none" : name;
        bundle(new android.os.Bundle()); // its callers put the slide's extras in getBundle()
    }

    @Override
    public View getView() {
        boolean isTop = Constants.IS_HOME_ON_TOP;
        // Counts each getView call, so a slide built again is counted again.
        if (isTop) {
            MobclickAgent.onEvent(context, "main_navitem_count_v3", name);
        }
        return super.getView();
    }
}
