/*
 * Binds one reply notice in the message center's comment list to its row view and hands taps on it
 * to a listener. convert chooses a fallback avatar by message id, loads the replier's avatar with
 * Glide, toggles the unread dot and writes a relative send time. It shows the reply text above the
 * replied-to content, which sits on a rounded grey background, and puts a filler in place of the
 * divider on the last row. The constructor's list is the adapter's data: convert reads its size
 * and updateReadDot marks items read in it, visible only once the row is rebound.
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
import org.evvovo.v3.model.MessageComReplyBean;
import org.evvovo.v3.view.CircleImageView;

/**
 * 消息中心—评论—回复 列表适配器
 */
public class ComReplyDelegate implements ItemViewDelegate<MessageComReplyBean.MessagesBean> {

    private Context mContext;
    /**
     * Shared with the adapter; its size decides which row counts as last.
     */
    private List<MessageComReplyBean.MessagesBean> datas;
    /**
     * Fallback avatars indexed by message id % 5, e.g. id 7 gives index 2.
     */
    private int[] defaultHeadImgs = new int[]{R.drawable.default_head_img1, R.drawable.default_head_img2,
            R.drawable.default_head_img3, R.drawable.default_head_img4, R.drawable.default_head_img5};

    public ComReplyDelegate(Context context, List<MessageComReplyBean.MessagesBean> list){
        mContext = context;
        datas = list;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_message_com_reply;
    }

    @Override
    public boolean isForViewType(MessageComReplyBean.MessagesBean item, int position) {
        // Returns true for every item, so this delegate claims any row it is asked about.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, final MessageComReplyBean.MessagesBean bean, final int position) {
        if(bean == null)return;
        CircleImageView circleImageView = holder.getView(R.id.iv_photo);
        int index = 0;
        try {
            // If computing the index throws, the first image (index 0) is used.
            index = bean.getId() % 5;
        } catch (Exception e) {
            e.printStackTrace();
        }
        int defImg = defaultHeadImgs[index]; //如果筛选图片错误了，或者用户未设置头像，则决定播放的默认图片
        // Same image for placeholder and error, so an unset or failing avatar URL shows the
        // fallback.
        Glide.with(mContext).load(bean.getContent().getUserLogo())
                .placeholder(defImg)
                .error(defImg)
                .into(circleImageView);
        ImageView readDot = holder.getView(R.id.read_dot);
        if(bean.isRead()){
            readDot.setVisibility(View.GONE);
        }else{
            readDot.setVisibility(View.VISIBLE);
        }
        holder.<TextView>getView(R.id.tv_name).setText(bean.getContent().getUserNickname());
        TextView textView_time = holder.getView(R.id.tv_time);
        try {
            Date date = new Date(bean.getSendDate());
            // Whole minutes since sending; zero or negative reads as just now.
            long minuteTimeIntervalLong = DateUtil.getIntervalTimeMinutes(date); //刚刚,几分钟前，几小时，几天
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
            // The time view is left unchanged when the conversion fails.
            e.printStackTrace();
            Logger.e("ComReplyDelegate--时间格式转换失败了");
        }
        // tv_content holds the reply itself, tv_title the comment it replies to.
        holder.<TextView>getView(R.id.tv_content).setText(bean.getContent().getCmtContent());
        TextView title = holder.getView(R.id.tv_title);
        title.setText(bean.getContent().getCmtedContent());
        title.setBackground(DrawableUtils.getRoundDrawable(mContext, 3, ContextCompat.getColor(mContext, R.color.color_f3f3f3)));
        // Last row by the shared list's size: with 5 items only position 4 shows the filler.
        if(position == datas.size() -1){ //最后一项
            holder.getView(R.id.line_view).setVisibility(View.GONE);
            holder.getView(R.id.fill_view).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.fill_view).setVisibility(View.GONE);
            holder.getView(R.id.line_view).setVisibility(View.VISIBLE);
        }
        // Passes the whole bean, unlike the like list, which passes ids as strings.
        holder.getView(R.id.item_view).setOnClickListener(v -> {
            //通知消息列表界面，带过去消息对象和位置
            if(onItemClickListener != null)
                onItemClickListener.comViewClick(bean, position);
        });
    }

    /**
     * Finds the first item whose id, as a string, equals id, sets it read and stops; a null list
     * or no match does nothing, and the view changes only on the next bind.
     */
    public void updateReadDot(String id) {
        if(datas != null) {
            for(int i = 0; i< datas.size(); i++) {
                if(String.valueOf(datas.get(i).getId()).equals(id)) {
                    datas.get(i).setRead(true);
                    break;
                }
            }
        }
    }

    /**
     * Null listener means taps are ignored.
     */
    public OnComItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnComItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnComItemClickListener {
        void comViewClick(MessageComReplyBean.MessagesBean bean, int position);
    }

}
