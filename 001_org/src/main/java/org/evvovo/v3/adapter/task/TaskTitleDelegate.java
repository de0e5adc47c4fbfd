/*
 * Matches task list entries of type 2 and writes the bean's name into the group_title view of the
 * task_list_title layout.
 */
package org.evvovo.v3.adapter.task;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.fungolive.R;
import org.evvovo.v3.adapter.model.TaskMultiItem;

public class TaskTitleDelegate implements ItemViewDelegate<TaskMultiItem.TaskBean> {



    @Override
    public boolean isForViewType(TaskMultiItem.TaskBean item, int position) {
        return item.getType() == 2;
    }

    @Override
    public void convert(ViewHolder holder, TaskMultiItem.TaskBean item, int position) {
        // Concatenating with an empty string makes any name a String; a null name shows as the
        // text null.
        holder.setText(R.id.group_title, ""+item.getName());
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.task_list_title;
    }

}
