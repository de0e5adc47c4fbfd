/*
 * Caches the five text fields of one inflated record row: two time fields and the project, award
 * and now fields. Each getter finds its TextView by id under the base view once and reuses the
 * stored field afterwards. The getters are independent and may be called in any order.
 */
package org.melvetor.danmaku.view;

import android.view.View;
import android.widget.TextView;

import org.evvovo.fungolive.R;

public class ViewCacheYunbiRecord {

    private TextView timeView1;
    private TextView timeView2;
    private TextView projectView;
    private TextView awardView;
    private TextView nowView;
    
    private View baseView;
    
    /**
     * All five lookups run against this view, so it must contain the ids timeview1, timeview2,
     * projectview, awardview and nowview.
     */
    public ViewCacheYunbiRecord(View baseView){
        this.baseView = baseView;
    }
    
    /**
     * If timeview1 is absent, the null result is not cached and the search repeats on every call.
     * A non-TextView at that id makes the cast throw.
     */
    public TextView getTimeView1(){
        if (timeView1 == null){
            timeView1 = (TextView) baseView.findViewById(R.id.timeview1);
        }
        
        return timeView1;
    }
    
    public TextView getTimeView2(){
        if (timeView2 == null){
            timeView2 = (TextView) baseView.findViewById(R.id.timeview2);
        }
        
        return timeView2;
    }
    
    public TextView getProjectView(){
        if (projectView == null){
            projectView = (TextView) baseView.findViewById(R.id.projectview);
        }
        
        return projectView;
    }
    
    public TextView getAwardView(){
        if (awardView == null){
            awardView = (TextView) baseView.findViewById(R.id.awardview);
        }
        
        return awardView;
    }
    
    public TextView getNowView(){
        if (nowView == null){
            nowView = (TextView) baseView.findViewById(R.id.nowview);
        }
        
        return nowView;
    }
}
