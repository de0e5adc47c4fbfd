/*
 * Caches the title and option list of one row, finding each by id under baseView on its getter's
 * first call and returning the stored view afterwards. An absent id yields null and is searched
 * for again next time.
 */
package org.evvovo.v3.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.evvovo.fungolive.R;

public class ViewCacheEventType3 {

    View baseView;

    TextView title1;
    ListView option_item_list;

    public ViewCacheEventType3(View baseView) {
        this.baseView = baseView;
    }

    public View getBaseView() {
        return baseView;
    }

    public TextView getTitle1() {
        if(title1==null){
            title1 = (TextView)baseView.findViewById(R.id.title1);
        }
        return title1;
    }

    public ListView getOption_item_list() {
        if(option_item_list==null){
            option_item_list = (ListView)baseView.findViewById(R.id.option_item_list);
        }
        return option_item_list;
    }
}
