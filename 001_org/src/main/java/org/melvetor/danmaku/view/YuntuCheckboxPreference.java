/*
 * A checkbox preference whose row is built from the yuntu_checkbox_preference layout in place of
 * the default preference view.
 */
package org.melvetor.danmaku.view;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.evvovo.fungolive.R;

public class YuntuCheckboxPreference extends CheckBoxPreference{

    private Context mContext;
    
    public YuntuCheckboxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }
    
    /**
     * Passes null attributes, so only the default preference settings apply.
     */
    public YuntuCheckboxPreference(Context context) {
        super(context,null);
        this.mContext = context;
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE. Inflating with a null
        // root leaves parent unused and drops the layout parameters of the layout's root element.
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService("layout_inflater");
        View myView = inflater.inflate(R.layout.yuntu_checkbox_preference, null);
        return myView;
    }
}
