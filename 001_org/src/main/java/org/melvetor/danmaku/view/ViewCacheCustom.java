/*
 * Holds one inflated view and, on first request, finds its name text, URL text and delete button
 * by id, caching each so later calls skip the findViewById tree search.
 */
package org.melvetor.danmaku.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.evvovo.fungolive.R;

public class ViewCacheCustom {

    private TextView tvNameView;
    private ImageButton deleteView;
    private TextView urlView;
    
    private View baseView;
    
    /**
     * The base view must be non-null, because every getter searches beneath it.
     */
    public ViewCacheCustom(View baseView){
        this.baseView = baseView;
    }
    
    /**
     * If the customname id is missing, findViewById returns null, the field stays null and each
     * call searches again.
     */
    public TextView getTitleView(){
        if (tvNameView == null){
            tvNameView = (TextView) baseView.findViewById(R.id.customname);
        }
        
        return tvNameView;
    }
    
    public TextView getUrlView(){
        if (urlView == null){
            urlView = (TextView) baseView.findViewById(R.id.customurl);
        }
        
        return urlView;
    }
    
    public ImageButton getDeleteView(){
        if (deleteView == null){
            deleteView = (ImageButton) baseView.findViewById(R.id.custom_item_delete);
        }
        
        return deleteView;
    }
    
}
