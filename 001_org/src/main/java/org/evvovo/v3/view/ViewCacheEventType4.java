/*
 * Caches the text, image and box views of one special-match row. Each is found by id under
 * baseView the first time its getter runs and is returned from the field after that. Most ids come
 * from the app's own R class; getDivider alone uses a different resource class. A missing id makes
 * a getter return null rather than fail, while the TextView and ImageView casts throw if the
 * layout holds another widget type under an id.
 */
package org.evvovo.v3.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.evvovo.fungolive.R;

/**
 * the information of a special match
 */
public class ViewCacheEventType4 {
    /**
     * Must be non-null: the constructor stores it unchecked and every getter dereferences it.
     */
    View baseView;

    TextView points,gain_count,involve_num,gain,title1,title2;
    ImageView img;
    /**
     * These are plain View fields, so their children need no cast and may be any widget type.
     */
    View event_reserve_box,event_result_box,divider,divider_h;

    public ViewCacheEventType4(View baseView) {
        this.baseView = baseView;
    }

    public View getBaseView() {
        return baseView;
    }

    /**
     * R.id.title1 and R.id.title2 are the same ids the other event caches look up, so this lookup
     * works on any of those layouts as long as the widget under the id is a TextView.
     */
    public TextView getTitle1() {
        if(title1==null){
            title1 = (TextView)baseView.findViewById(R.id.title1);
        }
        return title1;
    }

    public TextView getTitle2() {
        if(title2==null){
            title2 = (TextView)baseView.findViewById(R.id.title2);
        }
        return title2;
    }

    public TextView getGain_count() {
        if(gain_count==null){
            gain_count = (TextView)baseView.findViewById(R.id.gain_count);
        }
        return gain_count;
    }

    public TextView getGain() {
        if(gain==null){
            gain = (TextView)baseView.findViewById(R.id.gain);
        }
        return gain;
    }

    public TextView getPoints() {
        if(points==null){
            points = (TextView)baseView.findViewById(R.id.points);
        }
        return points;
    }

    public TextView getInvolve_num() {
        if(involve_num==null){
            involve_num = (TextView)baseView.findViewById(R.id.involve_num);
        }
        return involve_num;
    }

    public View getEvent_result_box() {
        if(event_result_box==null){
            event_result_box = baseView.findViewById(R.id.event_result_box);
        }
        return event_result_box;
    }

    public View getDivider_h() {
        if(divider_h==null){
            divider_h = baseView.findViewById(R.id.divider_h);
        }
        return divider_h;
    }

    public View getEvent_reserve_box() {
        if(event_reserve_box==null){
            event_reserve_box = baseView.findViewById(R.id.event_reserve_box);
        }
        return event_reserve_box;
    }

    /**
     * Unlike the other lookups, this id comes from the com.zaltatro.fanxing resource class rather
     * than the app's own R, so the divider in the layout must carry that id for the lookup to find
     * it.
     */
    public View getDivider() {
        if(divider==null){
            divider = baseView.findViewById(com.zaltatro.fanxing.R.id.divider);
        }
        return divider;
    }

    public ImageView getImg() {
        if(img==null){
            img = (ImageView)baseView.findViewById(R.id.img);
        }
        return img;
    }
}
