/*
 * Caches the child views of one inflated top item: image, title, name, flag, rank, progress, time
 * and count, plus the picture and name areas. Each getter searches under the base view by id on
 * its first call and keeps the result, so binding the same item again needs no new tree search.
 * The title, tvname, pic, process, time, picview and tvnamearea ids are the same ones ViewCachePic
 * reads.
 */
package org.melvetor.danmaku.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.evvovo.fungolive.R;

public class ViewCacheTop {

    private ImageView imageView;
    private TextView titleView;
    private TextView tvNameView;
    private ImageView flagView;
    private TextView rankTextView;
    private View rankView;
    private ProcessView processView;
    private TextView timeView;
    private TextView countView;
    private View picView;
    private View nameView;
    
    private View baseView;
    
    /**
     * Only the base view is stored here; no child lookup happens until a getter runs.
     */
    public ViewCacheTop(View baseView){
        this.baseView = baseView;
    }
    
    /**
     * A missing top_flag id makes findViewById return null. That null is not cached, so each call
     * searches again.
     */
    public ImageView getFlagView(){
        if (flagView == null){
            flagView = (ImageView) baseView.findViewById(R.id.top_flag);
        }
        
        return flagView;
    }
    
    /**
     * rank_view is read as a plain View with no cast, while rank_text is cast to TextView.
     */
    public View getRankView(){
        if (rankView == null){
            rankView = baseView.findViewById(R.id.rank_view);
        }
        
        return rankView;
    }
    
    public TextView getRankTextView(){
        if (rankTextView == null){
            rankTextView = (TextView) baseView.findViewById(R.id.rank_text);
        }
        
        return rankTextView;
    }
    
    /**
     * A view at id count that is not a TextView makes this cast throw ClassCastException on the
     * first call.
     */
    public TextView getCountView(){
        if (countView == null){
            countView = (TextView) baseView.findViewById(R.id.count);
        }
        
        return countView;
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
     * Throws ClassCastException if the view with id process is not a ProcessView.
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
