/*
 * Binds live-room entries to a ListView. getView obtains a CommonViewHolder for the item_live_room
 * layout, and onBindLiveRoom fills in the host's name, viewer count, title, auth badge and two
 * images. loaditems remembers which positions have been bound, so placeholders are set only once
 * per position.
 */
package org.melvetor.danmaku.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common.utils.StringUtils;
import org.evvovo.fungolive.R;
import org.evvovo.v3.adapter.common.CommonViewHolder;
import org.evvovo.v3.thirdParty.ImageLoaderOptions;
import org.melvetor.danmaku.db.RoomItem;
import org.melvetor.danmaku.helper.ImageLoader;
import org.melvetor.danmaku.view.CircleImageView;

public class LiveRoomAdapter extends ArrayAdapter<RoomItem> {

    /**
     * Holds the holder from the most recent getView call; onBindLiveRoom works on its own
     * argument.
     */
    CommonViewHolder holder;
    Context mContext;
    /**
     * Positions bound at least once; this class only ever adds to it.
     */
    List<Integer> loaditems = new ArrayList<>();


    public LiveRoomAdapter(Context context, List<RoomItem> objects) {
        super(context, 0, objects);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder = getCommonViewHolder(position, convertView, parent);
        convertView = holder.getConvertView();
        onBindLiveRoom(holder);
        return convertView;
    }

    public void onBindLiveRoom(CommonViewHolder holder) {

        // The position is read back from the holder rather than passed in, so the holder must come
        // from getCommonViewHolder for this row.
        final int position = holder.getPosition();
        final RoomItem liveRoom = getItem(position);
        // An auth value of 0 hides the badge; any other value shows it.
        int authVisibility = liveRoom.auth == 0 ? View.GONE : View.VISIBLE;
        holder.getView(R.id.iv_live_auth).setVisibility(authVisibility);
        holder.setText(R.id.tv_live_name, liveRoom.nickname);
        // E.g. online 120 renders as "120人在看".
        holder.setText(R.id.tv_live_count, String.format("%d人在看", liveRoom.online));
        // A blank title hides the title view; the text is still set either way.
        if (!StringUtils.isBlank(liveRoom.title)) {
            holder.getView(R.id.tv_live_title).setVisibility(View.VISIBLE);
        } else holder.getView(R.id.tv_live_title).setVisibility(View.GONE);
        holder.setText(R.id.tv_live_title, liveRoom.title);

        CircleImageView livelogo = holder.getView(R.id.iv_live_logo);
        ImageView livepic = holder.getView(R.id.iv_live_photo);
        // show the placeholder only the first time a position is bound
        if (!loaditems.contains(position)) {
            livelogo.setImageResource(R.drawable.live_default);
            livepic.setImageResource(R.drawable.live_default);
            loaditems.add(position);
        }
        // Both images load from the head URL on every bind, over the placeholder or whatever the
        // row showed before.
        ImageLoader.getInstance().loadImage(mContext, liveRoom.head, livelogo, ImageLoaderOptions.getOptionsTrue());
        ImageLoader.getInstance().loadImage(mContext, liveRoom.head, livepic, ImageLoaderOptions.getOptionsTrue());


    }

    private CommonViewHolder getCommonViewHolder(int position, View convertView,
                                                 ViewGroup parent) {
        return CommonViewHolder.get(mContext, convertView, parent, R.layout.item_live_room, position);
    }

}
