/*
 * Matches task list entries of type 1 and inflates the banner_recycleview layout for them; convert
 * binds no item data, so each such row shows the layout as inflated.
 */
package org.evvovo.v3.adapter.task;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.evvovo.fungolive.R;
import org.evvovo.v3.adapter.model.TaskMultiItem;

public class TaskInstructionDelegate implements ItemViewDelegate<TaskMultiItem.TaskBean> {


    @Override
    public boolean isForViewType(TaskMultiItem.TaskBean item, int position) {
        return item.getType() == 1;
    }

    @Override
    public void convert(ViewHolder holder, TaskMultiItem.TaskBean item, int position) {
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.banner_recycleview;
    }

}
