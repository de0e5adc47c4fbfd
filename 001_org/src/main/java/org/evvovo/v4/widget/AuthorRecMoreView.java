/*
 * Shows a row of recommended authors with a follow button for each and a follow-all button above
 * the row. setAuthorData fills a horizontal RecyclerView, and each tap sends its request through
 * AuthorRepository.attentionToggle without changing local state. The followed flags change only
 * when an EventMessageAuthorChange arrives over EventBus; the view receives these between attach
 * and detach. isBlackModel is shared between setBlackModel and the cell binder and chooses the
 * colours.
 */
package org.evvovo.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.brisarex.main.helper.QuickAdapter;
import org.brisarex.yuntu.event.EventMessageAuthorChange;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.widget.ShapeView;
import org.evvovo.fungolive.R;
import org.evvovo.v4.activity.model.AuthorRepository;
import org.evvovo.v4.bean.AuthorInfoEntity;
import org.evvovo.v4.utils.AuthorHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.melvetor.danmaku.helper.ImageLoader;

/**
 * 作者关注
 */
public class AuthorRecMoreView extends FrameLayout {
    /**
     * Cells read this when they are bound, and setBlackModel does not rebind the adapter, so cells
     * that are already shown keep their old colours until they are bound again.
     */
    private boolean isBlackModel;
    private AuthorRepository repository;
    private QuickAdapter<AuthorInfoEntity> adapter;

    public AuthorRecMoreView(Context context) {
        super(context);
        init();
    }

    public AuthorRecMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AuthorRecMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        repository = new AuthorRepository();
        View view = View.inflate(getContext(), R.layout.layout_item_author_more, null);
        // The layout is inflated with a null root, so its own root layout attributes are lost;
        // these params give it full width and wrapped height.
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(view);

        //一键关注的功能
        TextView tv_focus_all = findViewById(R.id.tv_focus_all);
        tv_focus_all.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins every listed uid with commas and fills a parallel names array, whether or
                // not an author is already followed. For example, uids u1 and u2 give "u1,u2" and
                // [name1, name2]. The comma format is the one updateAuthorChange splits on.
                StringBuilder sb = new StringBuilder();
                String[] names = new String[adapter.getData().size()];
                int index = 0;

                for (AuthorInfoEntity entity : adapter.getData()) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(entity.uid);
                    names[index++] = entity.nickname;
                }

                // With no data, nothing is logged or sent and the button stays visible.
                if (sb.length() == 0) {
                    return;
                }

                AnalyticsCore.getInstance().onEvent("recommend_focus_click", "点击一键关注");
                repository.attentionToggle(sb.toString(), false, names);
                // Here view is the clicked button (the parameter hides the outer view), so only
                // the follow-all button is hidden. setAuthorData shows it again on its next
                // non-empty call.
                view.setVisibility(GONE);
            }
        });

        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv.setNestedScrollingEnabled(false);

        adapter = new QuickAdapter<AuthorInfoEntity>(R.layout.recycler_author_rec_more) {
            @Override
            protected void convert(final BaseViewHolder helper, final AuthorInfoEntity item) {
                // Each cell is (screen width − 16dp) / 5 wide, using integer division. For
                // example, on a 1080px screen at density 3, (1080 − 48) / 5 = 206px, so five cells
                // fit across.
                int column = 5;

                ViewGroup.LayoutParams lp = helper.itemView.getLayoutParams();
                lp.width = (ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(16)) / column;
                helper.itemView.setLayoutParams(lp);
                ImageLoader.getInstance().loadImageAvatar(AuthorRecMoreView.this.getContext(), item.avatar, (ImageView) helper.getView(R.id.iv_author_head));

                ShapeView shapeView = helper.getView(R.id.spv_bg);
                // -1 is opaque white; in dark mode, 0x10ffffff is a faint, mostly transparent
                // white.
                shapeView.setSolidColor(isBlackModel ? 0x10ffffff : -1).show();

                AuthorHelper.getInstance().changeAuthorIcon((ImageView) helper.getView(R.id.iv_icon), item);

                helper.setText(R.id.tv_author_name, item.nickname)
                        .setTextColor(R.id.tv_author_name, !isBlackModel ? 0xff444040 : -1)
                        .setText(R.id.tv_focus, item.isAlreadyAttention() ? "已关注" : "+关注")
                        .setTextColor(R.id.tv_focus, item.isAlreadyAttention() ? 0xffb0b0b0 : 0xfffe8400);

                helper.getView(R.id.tv_focus).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsCore.getInstance().onEvent("recommend_focus_click", item.isAlreadyAttention() ? "取消关注" : "点击关注");
                        // The item is not changed here. The label switches between "+关注" and "已关注"
                        // only after a matching EventMessageAuthorChange rebinds the list.
                        repository.attentionToggle(item.uid, item.isAlreadyAttention(), item.nickname);
                    }
                });

                helper.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AuthorHelper.getInstance().jumpForAuthorHead(AuthorRecMoreView.this.getContext(), item);
                    }
                });
            }
        };

        rv.setAdapter(adapter);
    }

    /**
     * Recolours the first spv_bg view that findViewById returns from this view's tree. Cells take
     * up the new mode only the next time they are bound.
     */
    public void setBlackModel(boolean blackModel) {
        isBlackModel = blackModel;
        ShapeView shapeView = findViewById(R.id.spv_bg);
        if (shapeView != null)
            shapeView.setSolidColor(isBlackModel ? 0x80000000 : 0xfff8f8f8).show();
    }

    /**
     * A null or empty list changes nothing. Data is replaced only when the adapter is empty or the
     * new list lacks one of the current entries, judged by the entities' equals. For example,
     * current [A, B] and new [A, B, C] leave the adapter unchanged.
     */
    public void setAuthorData(List<AuthorInfoEntity> list) {
        if (list == null || list.size() == 0)
            return;

        if (adapter != null && (adapter.getData().size() == 0 || !list.containsAll(adapter.getData()))) {
            setVisibility(VISIBLE);
            adapter.setNewData(list);
        }

        // Each non-empty call shows the follow-all button again, including after a tap has hidden
        // it.
        TextView tv = findViewById(R.id.tv_focus_all);
        if (tv != null) {
            if (list != null && list.size() > 0)
                tv.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here and unregistration in onDetachedFromWindow keep the subscription to
        // the time the view is in a window.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * msg.obj must be a comma-separated uid String; any other type is ignored. Action 1 marks
     * matching authors as followed and action 2 as not followed; any other action changes no flags
     * but still refreshes the list. For example, "u1,u3" with action 1 marks u1 and u3 as
     * followed.
     */
    @Subscribe
    public void updateAuthorChange(EventMessageAuthorChange msg) {
        if (adapter != null && msg.obj instanceof String) {
            String[] uids = ((String) msg.obj).split(",");
            // contains uses exact String equality, so a uid with spaces around it does not match.
            List<String> list = new ArrayList<>(Arrays.asList(uids));
            for (AuthorInfoEntity entity : adapter.getData()) {
                if (list.contains(entity.uid)) {
                    if (msg.action == 1) {
                        entity.setAlreadyAttention(true);
                    } else if (msg.action == 2) {
                        entity.setAlreadyAttention(false);
                    }
                }
            }

            adapter.notifyDataSetChanged();
        }
    }
}
