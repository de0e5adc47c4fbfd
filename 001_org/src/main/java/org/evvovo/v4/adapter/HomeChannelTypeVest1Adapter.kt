/*
 * Binds BoxItem cells to bundled drawables looked up by name, and trims incoming data to seven
 * entries followed by the full BoxItem.getAllItem() list; one shared click listener reads each
 * item back from its view tag.
 */
package org.evvovo.v4.adapter

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import org.brisarex.main.helper.QuickAdapter
import org.evvovo.fungolive.R
import org.melvetor.danmaku.db.BoxItem
import org.melvetor.danmaku.helper.SystemUtility

class HomeChannelTypeVest1Adapter(
) : QuickAdapter<Any>(R.layout.recycler_home_channel_type) {

    /**
     * Works only if convert stored the BoxItem under tag_data and mContext is an Activity.
     */
    private val itemClickListener = View.OnClickListener { v ->
        val item = v.getTag(R.id.tag_data) as BoxItem
        item.channelClick(mContext as Activity)
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        convert(helper, item as BoxItem)
    }

    protected fun convert(helper: BaseViewHolder, item: BoxItem) {
        // A boxImage of "x" resolves to the drawable named box_x.
        val name = String.format("box_%s", item.boxImage)
        val iv_icon = SystemUtility.getDrawableId(name)
        helper.setVisible(R.id.iv_dot, false).setText(R.id.tv_name, item.boxShortName)
            .setImageResource(R.id.iv_icon, iv_icon)
        helper.itemView.setTag(R.id.tag_data, item)
        helper.itemView.setOnClickListener(itemClickListener)
    }


    override fun setNewData(data: MutableList<Any>?) {
        var subData = data
        if (data != null) {
            // Ten entries keep indexes 0 to 6, then all of getAllItem follows; a null list passes
            // through unchanged.
            subData = data.subList(0, minOf(7, data.size))
            subData = subData.plus(BoxItem.getAllItem()).toMutableList()
            super.setNewData(subData)
        } else
            super.setNewData(data)

    }
}
