package org.melvetor.danmaku.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.evvovo.epg.entity.SourceItem;
import org.evvovo.v4.emum.LivePlayType;

import java.util.ArrayList;
import java.util.List;

/**
 * The source picker over the portrait player: a list of the channel's sources (origin and
 * quality) laid over the video; a tap hands the position to the CallBack and closes it.
 */
public class PlayerPopupSourceVertical {

    public interface CallBack {
        void onClick(int position);
    }

    private final Context mContext;
    private final String mTvId;
    private final CallBack mCallBack;
    private PopupWindow mPopupWindow;
    private ListView mListView;

    public PlayerPopupSourceVertical(Context context, CallBack callBack) {
        // Without a tvId.
        this(context, null, callBack);
    }

    public PlayerPopupSourceVertical(Context context, String tvId, CallBack callBack) {
        mContext = context;
        mTvId = tvId;
        mCallBack = callBack;
    }

    /**
     * Lists sources over anchor with the one at selected checked. playType, isLiveChannel and
     * isVideo tell what the player plays; the list looks the same for each.
     */
    public void show(View anchor, ArrayList<SourceItem.SourceLabelsBean> sources, int selected,
                     LivePlayType playType, boolean isLiveChannel, boolean isVideo) {
        List<String> names = new ArrayList<String>();
        if (sources != null) {
            for (int i = 0; i < sources.size(); i++) {
                SourceItem.SourceLabelsBean bean = sources.get(i);
                // The list is numbered from 1: index 0 with from "A" and tag "HD" reads "1. A HD".
                // A null field prints as "null".
                names.add((i + 1) + ". " + bean.from + " " + bean.tag);
            }
        }
        mListView = new ListView(mContext);
        // Alpha 0xCC is 204/255, so the background is about 80% opaque black.
        mListView.setBackgroundColor(Color.argb(0xCC, 0, 0, 0));
        mListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        mListView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_single_choice, names));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCallBack != null) {
                    mCallBack.onClick(position);
                }
                // mPopupWindow is assigned below, before the list is shown, so it exists by the
                // time of any tap.
                mPopupWindow.dismiss();
            }
        });
        // The checked row is set before showing. A selected value out of range leaves no row
        // checked.
        refreshSelection(selected);
        // An anchor that is not laid out yet (size 0) gives a full-width list of wrapped height.
        int width = anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = anchor.getHeight() > 0 ? anchor.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Focusable, so the popup takes the back key and touches.
        mPopupWindow = new PopupWindow(mListView, width, height, true);
        // A background is set, even a transparent one, so that a touch outside can close the
        // window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        // An offset of -height lays the list over the anchor. With WRAP_CONTENT (-2) the offset
        // becomes +2 px, just below it.
        mPopupWindow.showAsDropDown(anchor, 0, -height);
    }

    /** as above, for the live player: its sources' labels, whether the channel is a guide channel or a carousel */
    public void show(View anchor, ArrayList<SourceItem.SourceLabelsBean> sources, ArrayList<String> labels, int selected,
                     boolean isLiveChannel, boolean isVideo) {
        // This rewrites the caller's beans: tag becomes the label and from is cleared. Only as
        // many beans as the shorter list holds are changed.
        if (labels != null && sources != null) {
            for (int i = 0; i < sources.size() && i < labels.size(); i++) {
                sources.get(i).tag = labels.get(i);
                sources.get(i).from = "";
            }
        }
        show(anchor, sources, selected, isVideo ? LivePlayType.carouse : LivePlayType.live, isLiveChannel, isVideo);
    }

    public void refreshSelection(int selected) {
        // Out-of-range values and calls before show are ignored.
        if (mListView != null && selected >= 0 && selected < mListView.getCount()) {
            mListView.setItemChecked(selected, true);
        }
    }
}
