/*
 * Binds a task row of type 3 from the bean's RsTaskItem: title, reward, tip, a percentage progress
 * bar with a count, the gain, and an action area chosen by status. Each bind first resets the
 * shared views, then the status picks either the button or the icon, and a code of 10 finally
 * swaps the running block for the finished one.
 */
package org.evvovo.v3.adapter.task;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.common.utils.DrawableUtils;
import org.evvovo.fungolive.R;
import org.evvovo.v3.adapter.model.TaskMultiItem;
import org.evvovo.v3.model.RsTaskItem;
import org.melvetor.danmaku.view.ProcessViewRound;

public class TaskItemDelegate implements ItemViewDelegate<TaskMultiItem.TaskBean> {

    /**
     * Used only to build the button's rounded background.
     */
    private Context mContext;

    public TaskItemDelegate(Context context){
        mContext = context;
    }

    @Override
    public boolean isForViewType(TaskMultiItem.TaskBean item, int position) {
        return item.getType() == 3;
    }

    @Override
    public void convert(ViewHolder holder, TaskMultiItem.TaskBean item, int position) {
        RsTaskItem taskItem = item.getRsTaskItem();
        // With no task item, the views keep whatever an earlier bind left in them.
        if(taskItem == null)return;
        holder.setText(R.id.title1, taskItem.getTitle());
        holder.setText(R.id.gain_info, taskItem.getYunCoin());
        holder.setText(R.id.title2, taskItem.getTip());
        ProcessViewRound progressView = holder.getView(R.id.task_progress);
        // Integer percent: progress 3 of total 4 gives 300 / 4 = 75; a total of 0 yields 0 instead
        // of dividing by zero.
        progressView.setProcess(taskItem.getTotal()!=0?(taskItem.getProgress()*100/taskItem.getTotal()):0);
        holder.setText(R.id.progress_info, "("+taskItem.getProgress()+"/"+taskItem.getTotal()+")");
        holder.setText(R.id.task_result, ""+taskItem.getGain());

        TextView task_btn = holder.getView(R.id.tv_task_btn);
        ImageView task_icon = holder.getView(R.id.task_icon);
        task_btn.setBackground(DrawableUtils.getRoundDrawable(mContext, 4, "#fe8400"));
        // Recycled rows are reset here so that a row bound earlier with code 10 does not keep its
        // finished block.
        holder.getView(R.id.task_running).setVisibility(View.VISIBLE);
        holder.getView(R.id.task_finished).setVisibility(View.GONE);
        holder.getView(R.id.task_rl).setBackgroundResource(R.color.transparent);
        if(taskItem.getStatus()==1){
            task_btn.setVisibility(View.GONE);
            task_icon.setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.task_icon, R.drawable.task_icon_fininshed); //finished
        }else if(taskItem.getStatus()==2){
            task_btn.setVisibility(View.VISIBLE);
            task_icon.setVisibility(View.GONE);
            task_btn.setText("立即领取");
        }else{
            task_btn.setVisibility(View.VISIBLE);
            task_icon.setVisibility(View.GONE);
            task_btn.setText(taskItem.getOperateName());//Do it
        }
        // Checked after the status branch, so code 10 shows the finished block whatever the
        // status.
        if(taskItem.getCode()==10){
            holder.getView(R.id.task_running).setVisibility(View.GONE);
            holder.getView(R.id.task_finished).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.task_list_item;
    }

}
