/*
 * Binds favourite videos and channels into a list row that shows a thumbnail, a name, a subtitle
 * and a DIY badge. Tapping the row opens playback through JumpManager. The isEdit flag, toggled by
 * setEdit, decides whether each row shows a delete icon. Taps on that icon go to the listener
 * registered for item-child clicks, with the row's position corrected for any header views.
 */
package org.evvovo.v4.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.fungolive.R;
import org.evvovo.v4.bean.BaseVideoInfo;
import org.evvovo.v4.manager.JumpManager;
import org.melvetor.danmaku.helper.ImageLoader;

public class FavouriteListAdapter extends BaseQuickAdapter<BaseVideoInfo, BaseViewHolder> {

    /**
     * Shared by every row. It is read only inside convert, so a change shows only after the rows
     * are rebound.
     */
    private boolean isEdit = false;

    public FavouriteListAdapter() {
        super(R.layout.recycler_favurite);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BaseVideoInfo item) {
        ImageLoader.getInstance().loadImageChannel(mContext, item, (ImageView) helper.getView(R.id.iv_head));

        // Live channels are labelled with their channel name and every other item with its title.
        helper.setText(R.id.tv_name, item.isChannel() ? item.tvName : item.title);
        // When the title is null or empty, a fixed placeholder text is shown in its place. The
        // line itself is visible only for channels.
        helper.setText(R.id.tv_message, TextUtils.isEmpty(item.title) ? "当前节目" : item.title);
        helper.setGone(R.id.iv_icon_diy, item.isDiy());
        helper.setVisible(R.id.tv_message, item.isChannel());

        // 正常模式
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set again on each bind, so it always captures the item now bound
                // to this holder rather than one from a recycled row.
                JumpManager.getInstance().jumpPlay(mContext, item);

                if (item.isChannel()) {
                    AnalyticsCore.getInstance().onEvent("my_fav_click");
                }
            }
        });

        // 编辑模式
        helper.setGone(R.id.iv_delete, isEdit);
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemChildClickListener() != null) {
                    // Reads the position at click time, not at bind time, so that rows moved or
                    // removed since binding still report where they are now.
                    int postion = helper.getAbsoluteAdapterPosition();
                    if (postion == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The adapter position counts header views, but the listener expects an index
                    // into the data, so the headers are subtracted. With one header, adapter
                    // position 3 becomes data index 2.
                    postion = postion - getHeaderLayoutCount();
                    getOnItemChildClickListener().onItemChildClick(FavouriteListAdapter.this, v, postion);
                }
            }
        });
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Rebinds every visible row, because the delete icon's visibility is set only in convert.
        notifyDataSetChanged();
    }

    @Override
    public void setNewData(List<BaseVideoInfo> data) {
        super.setNewData(data);
    }
}
