/*
 * Renders live chat comments as RecyclerView rows over a caller-owned list that getmDatas hands
 * back by reference. Each bind loads the poster's avatar with a default picked from the parent id.
 * It then builds an HTML-styled line: the viewer's own posts get a self label and other posts get
 * the nickname, while replies (non-zero parent id) add "@" and the reply name and show the reply
 * content instead. Row and avatar taps go to an optional OnItemClickListener, and only the last
 * row shows its bottom divider.
 */
package org.melvetor.danmaku.player.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.evvovo.common.utils.DrawableUtils;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.fungolive.R;
import org.evvovo.user.UserSp;
import org.melvetor.danmaku.danmu.DanmuUtils;
import org.melvetor.danmaku.helper.DisplayImageOptions;
import org.melvetor.danmaku.helper.ImageLoader;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.player.bean.DanmuClientBean;
import org.melvetor.danmaku.view.CircleImageView;

public class LiveCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<DanmuClientBean> mDatas;
    private SharedPreferences pref;
    /**
     * Fallback avatars are indexed by parent id modulo 4, so this array must keep exactly four
     * entries.
     */
    private int[] defaultHeadImgs = new int[]{R.drawable.default_head_img1,
            R.drawable.default_head_img2,R.drawable.default_head_img3,R.drawable.default_head_img4};
    /**
     * This is rebuilt on every bind, so it only ever holds the options for the most recently bound
     * row.
     */
    private DisplayImageOptions options;
    public LiveCommentAdapter(Context context, List<DanmuClientBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        pref = PrefsUtils.getPrefs(mContext);
        inflater = LayoutInflater.from(mContext);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new LiveComViewHolder(inflater.inflate(R.layout.item_live_com, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final @NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (mDatas==null){
            return;
        }
        final DanmuClientBean bean = mDatas.get(position);
        if (bean == null){
            return;
        }
        final LiveComViewHolder liveComViewHolder = (LiveComViewHolder) viewHolder;
        try {
            // A blank or null logo falls back to this placeholder rather than an empty string. The
            // row then relies on the loading, empty and failure images built below.
            String url = "none";
            if (!StringUtils.isBlank(bean.getUserLogo())) {
                url = bean.getUserLogo();
            }
            // Example: a parent id of 7 gives 7 % 4 = 3, which selects default_head_img4.
            // Top-level comments (parent id 0) always get default_head_img1.
            int re = Integer.parseInt(String.valueOf(bean.getParentId()))%4;
            int defImg = defaultHeadImgs[re];
            options = Utils.getImageloaderBuilder()
                    .showImageOnLoading(defImg).showImageForEmptyUri(defImg).showImageOnFail(defImg).build();
            ImageLoader.getInstance().loadImage( mContext,url, liveComViewHolder.iv_photo, options);
            String nickName = bean.getUserNickname();
            if (nickName==null){
                nickName = "";
            }
            // Parent id 0 marks a top-level comment, which uses getContent. Any other value marks
            // a reply, which uses getReplyContent and the reply target's name.
            if (bean.getParentId() == 0){
                Spanned nicknameStr = bean.getUserId().equals(UserSp.getInstance().getEntity().getSerial_id())?Html.fromHtml(" <font color='#fe8400'>我: </font> "+ DanmuUtils.emojiRecovery(bean.getContent().replaceAll("\u0fc6",""))):Html.fromHtml(" <font color='#757575'>"+nickName.replaceAll("\u0fc6","")+":  </font> "+DanmuUtils.emojiRecovery(bean.getContent().replaceAll("\u0fc6","")));
                liveComViewHolder.tv_content.setText(nicknameStr);
            }else {
                nickName = nickName.replaceAll("\u0fc6","");
                Spanned nicknameStr = bean.getUserId().equals(UserSp.getInstance().getEntity().getSerial_id())?Html.fromHtml(" <font color='#fe8400'>我: </font><font color='#757575'>@" + bean.getReplyName()+"</font> "+ DanmuUtils.emojiRecovery(bean.getReplyContent().replaceAll("\u0fc6",""))):Html.fromHtml(" <font color='#757575'>"+nickName+": @" + bean.getReplyName()+"</font> "+DanmuUtils.emojiRecovery(bean.getReplyContent().replaceAll("\u0fc6","")));
                liveComViewHolder.tv_content.setText(nicknameStr);
            }
        } catch (Exception e) {
            // A failure while building the avatar or text is only logged, so binding still goes on
            // to set the divider and the click listeners.
            e.printStackTrace();
        }

        // This is recomputed on each bind because holders are recycled. Without the else branch, a
        // reused holder would keep a visible divider.
        if (position == mDatas.size() - 1) {
            liveComViewHolder.bottom_line.setVisibility(View.VISIBLE);
        }else {
            liveComViewHolder.bottom_line.setVisibility(View.GONE);
        }
        liveComViewHolder.item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on the viewer's own comments are swallowed before they reach the listener.
                if (bean.getUserId().equals(UserSp.getInstance().getEntity().getSerial_id())) return;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean.getId() + "", bean.getUserNickname());
                }
            }
        });

        liveComViewHolder.iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar taps pass the whole bean and, unlike row taps, also fire for the viewer's
                // own comments.
                if (onItemClickListener != null) {
                    onItemClickListener.avataNameClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // This counts the shared list directly, so callers must notify the adapter after they
        // change it.
        return mDatas.size();
    }

    class LiveComViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_photo;
        RelativeLayout item_view;
        TextView tv_content;
        View bottom_line;

        public LiveComViewHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            item_view = itemView.findViewById(R.id.item_view);
            tv_content = itemView.findViewById(R.id.tv_content);
            bottom_line = itemView.findViewById(R.id.bottom_line);
            // Each inflated row gets a white rounded background with radius 6, built once per
            // holder rather than once per bind.
            item_view.setBackground(DrawableUtils.getRoundDrawable(mContext, 6, ContextCompat.getColor(mContext, R.color.white)));
        }
    }

    public List<DanmuClientBean> getmDatas() {
        return mDatas;
    }

    public interface OnItemClickListener {
        void onItemClick(String replyId, String nick_name);
        void avataNameClick(DanmuClientBean bean);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
