/*
 * An exit dialog showing an ad image and title from an AdFloatItem. A left button leaves the host
 * activity, and a right button and the image open the ad. setItem stores the item and calls
 * updateView. initView wires the views only when both an item and a context are present, so
 * without them no button responds.
 */
package org.evvovo.v4.dialog;

import android.view.View;
import android.widget.ImageView;

import org.evvovo.common.dialog.BaseDialog;
import org.evvovo.fungolive.R;
import org.evvovo.v3.model.AdFloatItem;
import org.melvetor.danmaku.db.NavigationItem;
import org.melvetor.danmaku.helper.ImageLoader;

public class OutStationExitDialog extends BaseDialog {
    private AdFloatItem item;

    public OutStationExitDialog(){
        setLayoutId(R.layout.dialog_out_station_exit);
    }

    @Override
    protected void initView() {
        super.initView();
        if(item != null && getContext() != null){
            ImageView imageView = mViewHolder.getView(R.id.iv_ad_picture);
            ImageLoader.getInstance().loadImage(getContext(),item.getPic1(),imageView);
            mViewHolder.setText(R.id.tv_title,item.title);

            imageView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    clickItem();
                }
            });

            // The left button finishes the host activity, if it is attached, and then dismisses
            // the dialog.
            mViewHolder.getView(R.id.tv_ad_left_content).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if(getActivity() != null){
                        getActivity().finish();
                    }
                    dismiss();
                }
            });
            mViewHolder.getView(R.id.tv_ad_right_content).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    clickItem();
                }
            });
        }
    }

    /**
     * This is reachable only after initView has confirmed that item is non-null. Navigation and
     * dismissal happen on every call, while finishing the activity depends on the type check
     * below.
     */
    private void clickItem(){
        NavigationItem.itemClick(getContext(),item);
        dismiss();
        // for these item types the current activity is closed as well
        if((item.getType() == 28)
                || (item.getType() == 29)
                || (item.getType() == 33 && item.getInfo1().contains("room"))){
            if(getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * The item should be set before the dialog's view is built, because initView reads it to
     * decide whether to wire any buttons.
     */
    public void setItem(AdFloatItem item){
        this.item = item;
        updateView();
    }
}
