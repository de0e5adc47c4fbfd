/*
 * Matches task list entries of type 0 and inflates the task_list_yunbi_top layout without binding
 * any item data.
 */
package org.evvovo.v3.adapter.task;

import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.fungolive.R;
import org.evvovo.v3.adapter.model.TaskMultiItem;

public class TaskYunbiTopDelegate implements ItemViewDelegate<TaskMultiItem.TaskBean> {

    /**
     * Public TextView handed in through the constructor and reachable by anyone holding this
     * delegate; convert does not write to it.
     */
    public TextView countTextView;

    public TaskYunbiTopDelegate(TextView countTextView){
        this.countTextView = countTextView;
    }

    @Override
    public boolean isForViewType(TaskMultiItem.TaskBean item, int position) {
        return item.getType() == 0;
    }

    @Override
    public void convert(ViewHolder holder, TaskMultiItem.TaskBean item, int position) {

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.task_list_yunbi_top;
    }

}
