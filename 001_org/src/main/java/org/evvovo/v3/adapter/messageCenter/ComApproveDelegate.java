/*
 * Binds one "like" notice in the message center's comment list to its row view and reports taps on
 * it. For each row, convert picks a fallback avatar from the message id, loads the user's avatar
 * with Glide, shows or hides the unread dot and writes a relative send time. It also shows the
 * liked comment on a rounded grey background and, on the last row, swaps the divider for a filler.
 * The list given to the constructor is shared with the adapter: convert reads its size, and
 * updateReadDot sets the read flag inside it, which shows only after the row is bound again.
 */
package org.evvovo.v3.adapter.messageCenter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Date;
import java.util.List;

import org.evvovo.common.utils.DateUtil;
import org.evvovo.common.utils.DrawableUtils;
import org.evvovo.common.utils.Logger;
import org.evvovo.fungolive.R;
import org.evvovo.v3.model.MessageComApproveBean;
import org.evvovo.v3.view.CircleImageView;

/**
 * 消息中心—评论—赞 列表适配器
 */
public class ComApproveDelegate implements ItemViewDelegate<MessageComApproveBean.MessagesBean> {

    /**
     * Context used for Glide, the rounded background and the colour lookup.
     */
    private Context mContext;
    /**
     * The same list object the adapter shows; the last-row check and read updates act on it, so it
     * must stay in step with the displayed data.
     */
    private List<MessageComApproveBean.MessagesBean> datas;
    /**
     * Five fallback avatars, picked by message id modulo 5 so a given message always gets the same
     * picture.
     */
    private int[] defaultHeadImgs = new int[]{R.drawable.default_head_img1, R.drawable.default_head_img2,
            R.drawable.default_head_img3, R.drawable.default_head_img4, R.drawable.default_head_img5};

    public ComApproveDelegate(Context context, List<MessageComApproveBean.MessagesBean> list){
        mContext = context;
        datas = list;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_message_com_approve;
    }

    @Override
    public boolean isForViewType(MessageComApproveBean.MessagesBean item, int position) {
        // Returns true for every item, so this delegate claims any row it is asked about.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, final MessageComApproveBean.MessagesBean bean, final int position) {
        // A null item returns early and leaves the recycled row exactly as it was last bound.
        if(bean == null)return;
        CircleImageView circleImageView = holder.getView(R.id.iv_photo);
        int index = 0;
        try {
            // For example id 12 gives 12 % 5 = 2, the third default image; if this throws, index
            // stays 0.
            index = bean.getId() % 5;
        } catch (Exception e) {
            e.printStackTrace();
        }
        int defImg = defaultHeadImgs[index]; //如果筛选图片错误了，或者用户未设置头像，则决定播放的默认图片
        // The fallback shows while loading and also when the load fails.
        Glide.with(mContext).load(bean.getContent().getUserLogo())
                .placeholder(defImg)
                .error(defImg)
                .into(circleImageView);
        ImageView readDot = holder.getView(R.id.read_dot);
        // Unread messages show the dot; updateReadDot sets the flag read here.
        if(bean.isRead()){
            readDot.setVisibility(View.GONE);
        }else{
            readDot.setVisibility(View.VISIBLE);
        }
        holder.<TextView>getView(R.id.tv_name).setText(bean.getContent().getUserNickname());
        TextView textView_time = holder.getView(R.id.tv_time);
        try {
            Date date = new Date(bean.getSendDate());
            // Whole minutes between the send time and now pick the bucket below.
            long minuteTimeIntervalLong = DateUtil.getIntervalTimeMinutes(date); //刚刚,几分钟前，几小时，几天
            // Worked values: 0 or less gives the just-now text, 45 gives 45 minutes, 90 gives 90 /
            // 60 = 1 hour, 3000 gives 3000 / 60 / 24 = 2 days; integer division drops remainders.
            if(minuteTimeIntervalLong <= 0) {
                textView_time.setText("刚刚");
            }else if(minuteTimeIntervalLong > 0 && minuteTimeIntervalLong < 60) {
                textView_time.setText(minuteTimeIntervalLong + "分钟前");
            }else if(minuteTimeIntervalLong >= 60 && minuteTimeIntervalLong < 24 * 60) {
                textView_time.setText(minuteTimeIntervalLong / 60 + "小时前");
            }else if(minuteTimeIntervalLong >= 24 * 60) {
                textView_time.setText(minuteTimeIntervalLong / 60 / 24 + "天前");
            }
        } catch (Exception e) {
            // On failure the time view is not set, so it keeps whatever text it had.
            e.printStackTrace();
            Logger.e("ComApproveDelegate--时间格式转换失败了");
        }
        TextView title = holder.getView(R.id.tv_title);
        title.setText(bean.getContent().getCmtContent());
        title.setBackground(DrawableUtils.getRoundDrawable(mContext, 3, ContextCompat.getColor(mContext, R.color.color_f3f3f3)));
        // Compares against the shared list's size: with 10 items only position 9 hides the divider
        // and shows the filler view.
        if(position == datas.size() -1){ //最后一项
            holder.getView(R.id.line_view).setVisibility(View.GONE);
            holder.getView(R.id.fill_view).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.fill_view).setVisibility(View.GONE);
            holder.getView(R.id.line_view).setVisibility(View.VISIBLE);
        }
        // Message id and origin id are turned into strings by appending ""; with no listener set
        // the tap does nothing.
        holder.getView(R.id.item_view).setOnClickListener(v -> {
            //通知消息列表界面，带过去消息类型、消息ID、被赞内容的ID和位置
            if(onItemClickListener != null)
                onItemClickListener.comViewClick(bean.getContent().getType(), bean.getId() + "",
                        bean.getContent().getOriginId() + "", position);
        });
    }

    /**
     * Marks the first message whose id, as text, equals the given id as read and stops; a null
     * list or no match changes nothing, and the dot only updates on the next bind.
     */
    public void updateReadDot(String id) {
        if(datas != null) {
            for(int i=0; i<datas.size(); i++) {
                if(String.valueOf(datas.get(i).getId()).equals(id)) {
                    datas.get(i).setRead(true);
                    break;
                }
            }
        }
    }

    /**
     * Receives row taps; left null, taps are ignored.
     */
    public OnComItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnComItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnComItemClickListener {
        void comViewClick(String msgType, String msgId, String originID, int position);
    }

}
