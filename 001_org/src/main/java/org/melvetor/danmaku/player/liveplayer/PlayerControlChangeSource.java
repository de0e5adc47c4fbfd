/*
 * Right-side panel that lists the available stream sources and lets the user pick one. The
 * constructor inflates the panel view and sets up a RecyclerView adapter. show() wraps that view
 * in a BaseDialog pinned to the right edge, creating it on first use, and show(index, list) also
 * replaces the rows and the selection. Row data lives in one static list shared by every instance.
 * A tap highlights the row and posts its zero-based index on RxBus under
 * BUTTON_ACTION_CHANGE_SOURCE.
 */
package org.melvetor.danmaku.player.liveplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common.utils.DataTools;
import org.evvovo.common.utils.Logger;
import org.evvovo.fungolive.R;
import org.melvetor.danmaku.player.PlayerUtils;

/**
 * 右侧分画质的列表控件
 */
public class PlayerControlChangeSource {

    private Context mContext;

    //控件整体容器
    private View dialogView;
    private  BaseDialog sourceDialog;

    private SourceDataAdapter adapter;

    /**
     * Static, so all instances and every getSourceData() caller see and change the same rows;
     * show(int, List) clears and refills it.
     */
    private static final ArrayList<SourceBean> sourceData = new ArrayList<SourceBean>();
    private LayoutInflater layoutInflater;

    /**
     * Returns false until show() has built the dialog, and BaseDialog's flag after that.
     */
    public boolean getVisibility(){
        if (sourceDialog != null){
           return  sourceDialog.isVisible();
        }
        return false;
    }

    public static final class BUTTON_ACTION{
        public static final String BUTTON_ACTION_CHANGE_SOURCE = "button_action_change_source";
    }
    /**
     * -1 means no row is highlighted; onBindViewHolder compares it with each row's position.
     */
    private int currentTouchPosition = -1;//当前选择的分画质位置

    /**
     * status picks the row icon in onBindViewHolder (TYPE_HD, TYPE_JISU or TYPE_P2P; any other
     * value shows no icon). quality and qualityDesc stay 0 and null when the two-argument
     * constructor is used.
     */
    public static class SourceBean {

        public static final int TYPE_HD = 0;//高清
        public static final int TYPE_JISU = 1;//极速
        public static final int TYPE_P2P = 2;//p2p

        String leable;

        int status; //流状态 0蓝光 1极速 2p2p
        int quality; //流画质 0蓝光
        String qualityDesc; //流画质描述 蓝光

        public SourceBean(String leable, int status) {
            this.leable = leable;
            this.status = status;
        }

        public SourceBean(String leable, int status, int quality, String qualityDesc) {
            this.leable = leable;
            this.status = status;
            this.quality = quality;
            this.qualityDesc = qualityDesc;
        }

        public String getLeable() {
            return leable;
        }

        public void setLeable(String leable) {
            this.leable = leable;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getQuality() {
            return quality;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }

        public String getQualityDesc() {
            return qualityDesc;
        }

        public void setQualityDesc(String qualityDesc) {
            this.qualityDesc = qualityDesc;
        }
    }



    /**
     * Builds the dialog on the first call only, so the window settings below apply once and later
     * calls reuse it. Without a view or context (null context in the constructor, or after
     * destroy) it logs and returns, and no dialog is created.
     */
    public void show() {
       if(sourceDialog == null){
           Logger.e("sourceDialog create");
           if (dialogView == null || mContext == null){
               Logger.e("dialogView == null || mContext == null");
               return;
           }
           sourceDialog = new BaseDialog(mContext, R.style.custom_background_dialog_theme);
           // requestWindowFeature must run before setContentView, so this order has to stay.
           sourceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
           sourceDialog.setContentView(dialogView);
           sourceDialog.setCancelable(true);
           sourceDialog.setCanceledOnTouchOutside(true);
           Window window = sourceDialog.getWindow();
           if(window != null){
               View decor = window.getDecorView();
               decor.setPadding(0, 0, 0, 0);
               WindowManager.LayoutParams lp = window.getAttributes();
               // Fixed width of 170dp converted to pixels for the screen density, full height, and
               // gravity RIGHT to pin the panel to the right edge.
               lp.width = DataTools.dip2px(mContext,170);
               lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
               window.setAttributes(lp);
               window.setGravity(Gravity.RIGHT);
               window.setWindowAnimations(R.style.player_switcher_dialog_anim);
               window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            }
        }

       // Skips showing again while BaseDialog's flag says visible; hide(), dismiss() and cancel()
       // clear that flag.
       if(!sourceDialog.isVisible()){
           PlayerUtils.showDialogNotNavi(sourceDialog);
       }
    }

    /**
     * With a null list only the dialog is shown and the rows stay unchanged. A negative index
     * keeps the previous highlight. For example, show(1, three beans) shows three rows with the
     * second one highlighted, while show(-1, three beans) keeps whichever row was highlighted
     * before.
     */
    public void show(int index, List<SourceBean> list) {
        show();
        if(list != null){
            sourceData.clear();
            sourceData.addAll(list);
            if(index >= 0){
                currentTouchPosition = index;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Prepares everything except the dialog. A null context makes it return at once, leaving every
     * field unset.
     */
    public PlayerControlChangeSource(Context context) {
        if (context == null){
            return;
        }
        mContext = context;
        layoutInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogView = layoutInflater
                .inflate(R.layout.player_live_control_change_source, null, false);
        ButterKnife.inject(this, dialogView);
        Logger.e("PlayerControl PlayerControlChangeSource initView");
        initRecycleData();
    }

    /**
     * Only hides the window; the dialog and its view are kept for the next show().
     */
    public void hide() {
       if(sourceDialog != null){
           sourceDialog.hide();
       }
    }

    /**
     * Does nothing if the dialog was never built. Otherwise it dismisses the dialog and drops
     * dialogView, so this instance can no longer show the panel; the static rows are kept.
     */
    public void destroy() {
       if(sourceDialog != null){
           sourceDialog.dismiss();
           sourceDialog = null;
           dialogView = null;
           Logger.e("PlayerControl PlayerControlChangeSource destroy");
       }
    }

    public static ArrayList<SourceBean> getSourceData() {
        return sourceData;
    }

    /**
     * Moves the highlight and redraws every row; unlike a tap, it posts no RxBus event.
     */
    public void setCurrentTouchPosition(int currentTouchPosition) {
        this.currentTouchPosition = currentTouchPosition;
        adapter.notifyDataSetChanged();
    }

    private void initRecycleData() {


        RecyclerView recyclerView = dialogView.findViewById(R.id.recycleView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new SourceDataAdapter();
        recyclerView.setAdapter(adapter);

    }

    /**
     * Subscribers to the tag receive the zero-based row index, which is the same index as in
     * sourceData.
     */
    private void onItemClick(int position){
        RxBus.get().post(BUTTON_ACTION.BUTTON_ACTION_CHANGE_SOURCE, position);
    }

    private  class SourceDataAdapter extends RecyclerView.Adapter<SourceDataAdapter.SourceViewHolder>{

        public class SourceViewHolder extends RecyclerView.ViewHolder{

            TextView title;
            ImageView iv_icon;
            public SourceViewHolder(View itemView) {
                super(itemView);

                title = itemView.findViewById(R.id.tv_leabel);
                iv_icon = itemView.findViewById(R.id.iv_icon);
            }
        }


        @Override
        public PlayerControlChangeSource.SourceDataAdapter.SourceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            // Creates the inflater here if the field is still unset.
            if(layoutInflater == null){
                layoutInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
            // Inflated without a parent, so the RecyclerView does not apply the layout_*
            // attributes of the item's root view.
            View view = layoutInflater.inflate(R.layout.player_live_control_change_source_item,null,false);
            SourceViewHolder viewHolder = new SourceViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(SourceViewHolder sourceViewHolder, final int position) {
            try {
                SourceBean bean = sourceData.get(position);
                // Rows are numbered from 1; for example, position 0 with leable "HD" shows "1.HD".
                sourceViewHolder.title.setText((position+1) + "." + bean.leable);
                //设置图片显示
                Drawable drawable = null;
                switch (bean.status){
                    case SourceBean.TYPE_HD:
                        drawable = mContext.getResources().getDrawable(R.drawable.img_screen_hd);
                        // setCompoundDrawables draws a drawable with the bounds it already has, so
                        // each case sets them to the minimum size, or the icon would have no size.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        break;
                    case SourceBean.TYPE_JISU:
                        drawable = mContext.getResources().getDrawable(R.drawable.img_screen_topspeed);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        break;
                    case SourceBean.TYPE_P2P:
                        drawable = mContext.getResources().getDrawable(R.drawable.img_screen_p2p);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        break;
                }
                // A status outside the three types leaves drawable null, which also clears any
                // icon left over from a recycled row.
                sourceViewHolder.title.setCompoundDrawables(null, null, drawable, null);
                sourceViewHolder.iv_icon.setVisibility(View.VISIBLE);
             } catch (Exception e ) {
                e.printStackTrace();
            }

            // position is captured at bind time. Each tap calls notifyDataSetChanged, which
            // rebinds every row, so the captured indexes stay current.
            sourceViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The highlight is updated and redrawn before the event is posted.
                    currentTouchPosition = position;
                    SourceDataAdapter.this.notifyDataSetChanged();
                    PlayerControlChangeSource.this.onItemClick(position);
                }
            });

            // Both branches set a color because row views are recycled.
            if (currentTouchPosition == position){
                sourceViewHolder.title.setTextColor(selectColor);
            }else {
                sourceViewHolder.title.setTextColor(normalColor);
            }
        }

        @Override
        public int getItemCount() {
            return sourceData.size();
        }


    }


    private static final int tvId = 37;
    private static final int imageId = 48;

    private static final int selectColor = Color.parseColor("#fffe8400");
    private static final int normalColor = Color.parseColor("#FFFFFF");


}
