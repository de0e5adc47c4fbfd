/*
 * Caches the image, title, info, remaining-hours and follow-sign views of one upcoming-event row,
 * finding each by id under baseView on its getter's first call. Unlike the other event caches, it
 * keeps its fields private, so callers reach the children only through these getters. An absent id
 * returns null and is searched for again on the next call.
 */
package org.evvovo.v3.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.evvovo.fungolive.R;

/**
 * view cache of an upcoming match event
 */
public class ViewCacheEventUpcoming {
    private View baseView;

    private ImageView img,follow_sign;
    private TextView title,info,hour_remain;

    public ViewCacheEventUpcoming(View baseView){
        this.baseView = baseView;
    }

    public ImageView getImg() {
        if(img==null){
            img = (ImageView)baseView.findViewById(R.id.img);
        }
        return img;
    }

    public TextView getTitle() {
        if(title==null){
            title = (TextView)baseView.findViewById(R.id.title);
        }
        return title;
    }

    public TextView getInfo() {
        if(info==null){
            info = (TextView)baseView.findViewById(R.id.info);
        }
        return info;
    }

    /**
     * The getter name is camel case while the field and id keep the underscore, so a search by
     * getter name does not match the id name.
     */
    public TextView getHourRemain() {
        if(hour_remain==null){
            hour_remain = (TextView)baseView.findViewById(R.id.hour_remain);
        }
        return hour_remain;
    }

    public ImageView getFollowSign() {
        if(follow_sign==null){
            follow_sign = (ImageView)baseView.findViewById(R.id.follow_sign);
        }
        return follow_sign;
    }
}
