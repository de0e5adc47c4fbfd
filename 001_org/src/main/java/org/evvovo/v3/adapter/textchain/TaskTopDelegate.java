/*
 * Binds the header row of type 2: two balance labels built from string resources, the user's
 * newPoints and points values read from UserSp at bind time, and three tappable areas forwarded to
 * a listener. The activity must be supplied through setActivity before the first bind, because
 * convert reads resources through it; the listener may be null, in which case taps do nothing.
 */
package org.evvovo.v3.adapter.textchain;

import android.app.Activity;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.fungolive.R;
import org.evvovo.user.UserSp;
import org.evvovo.v3.adapter.model.TextChainItem;

public class TaskTopDelegate implements ItemViewDelegate<TextChainItem> {

    private Activity mActivity;
    private OnTaskTopDelegateClickListener clickListener;
    private TextChainItem chainItem;


    public TaskTopDelegate(TextChainItem chainItem, OnTaskTopDelegateClickListener clickListener) {
        this.clickListener = clickListener;
        this.chainItem = chainItem;
    }

    /**
     * Must run before convert, which dereferences mActivity without a null check.
     */
    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }


    @Override
    public boolean isForViewType(TextChainItem item, int position) {
        return item.getType() == 2;
    }

    @Override
    public void convert(ViewHolder holder, TextChainItem item, int position) {

        TextView tvMyMoney = (TextView) holder.getView(R.id.tv_my_money);
        TextView tvMoneyTip = (TextView) holder.getView(R.id.tv_yunbi_tip);
        TextView tvYunzuan = (TextView) holder.getView(R.id.tv_my_yunzuan);
        TextView tvYunzuanTip = (TextView) holder.getView(R.id.tv_yunzuan_tip);

        tvYunzuanTip.setText("我的" + mActivity.getResources().getString(R.string.yunbi));

        // Balances come from the stored user entity on each bind, so rebinding the row shows
        // current values.
        tvYunzuan.setText("" + UserSp.getInstance().getEntity().newPoints);
        tvMoneyTip.setText("我的" + mActivity.getResources().getString(R.string.old_yunbi));
        tvMyMoney.setText("" + UserSp.getInstance().getEntity().points);

        // Listeners are replaced on every bind; each checks the listener at tap time, not at bind
        // time.
        holder.getView(R.id.ll_sign).setOnClickListener(v -> {
            if (clickListener != null) clickListener.onSignClick();
        });

        holder.getView(R.id.ll_yunbi_count).setOnClickListener(v -> {
            if (clickListener != null) clickListener.onYunBiClick();
        });

        holder.getView(R.id.ll_yunzuan_count).setOnClickListener(v -> {
            if (clickListener != null) clickListener.onYunZuanClick();
        });

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_task_frag_top;
    }

    public interface OnTaskTopDelegateClickListener {
        void onYunBiClick();

        void onYunZuanClick();

        void onSignClick();
    }

}
