/*
 * Caches the child views of one inflated picture item. Each getter finds its view by id under the
 * base view on its first call and stores it for reuse. The getters are independent and may be
 * called in any order. A missing id leaves its field null, so that search repeats on later calls.
 */
package org.melvetor.danmaku.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.evvovo.fungolive.R;

public class ViewCachePic implements ViewCache{
    
    private TextView titleView;
    private TextView tvNameView;
    private ImageView imageView;
    private ProcessView processView;
    private TextView timeView;
    private View picView;
    private View nameView;
    
    private View baseView;
    
    public ViewCachePic(View baseView){
        this.baseView = baseView;
    }
    
    public TextView getTitleView(){
        if (titleView == null){
            titleView = (TextView) baseView.findViewById(R.id.title);
        }
        
        return titleView;
    }
    
    public TextView getTvNameView(){
        if (tvNameView == null){
            tvNameView = (TextView) baseView.findViewById(R.id.tvname);
        }
        
        return tvNameView;
    }
    
    public ImageView getImageView(){
        if (imageView == null){
            imageView = (ImageView) baseView.findViewById(R.id.pic);
        }
        
        return imageView;
    }
    
    /**
     * The cast throws ClassCastException if the view with id process is of another type.
     */
    public ProcessView getProcessView(){
        if (processView == null){
            processView = (ProcessView) baseView.findViewById(R.id.process);
        }
        
        return processView;
    }
    
    public TextView getTimeView(){
        if (timeView == null){
            timeView = (TextView) baseView.findViewById(R.id.time);
        }
        
        return timeView;
    }
    
    /**
     * Returns the fixed value 0 for the ViewCache interface and, unlike the getters, reads nothing
     * from the base view.
     */
    @Override
    public int getModeType() {
        return 0;
    }

    /**
     * picView and nameView are kept as plain View with no cast, so any widget type at picview or
     * tvnamearea works.
     */
    public View getPicView(){
        if (picView == null){
            picView = baseView.findViewById(R.id.picview);
        }
        
        return picView;
    }

    public View getNameView(){
        if (nameView == null){
            nameView = baseView.findViewById(R.id.tvnamearea);
        }

        return nameView;
    }
}
