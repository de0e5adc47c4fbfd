/*
 * Binds each BoxItem to a home channel cell, loading its boxImage into the icon without a
 * placeholder and showing its short name.
 */
package org.evvovo.v4.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseViewHolder
import org.brisarex.main.helper.QuickAdapter
import org.evvovo.fungolive.R
import org.evvovo.v5.utils.loadWithoutPlaceHolder
import org.melvetor.danmaku.db.BoxItem

class HomeChannelTypeNormalAdapter(
) : QuickAdapter<BoxItem>(R.layout.recycler_home_channel_type) {

    override fun convert(helper: BaseViewHolder, item: BoxItem) {
        helper.getView<AppCompatImageView>(R.id.iv_icon).loadWithoutPlaceHolder( mContext, item.boxImage)
        // The dot indicator is hidden for every item this adapter binds.
        helper.setVisible(R.id.iv_dot, false).setText(R.id.tv_name, item.boxShortName)
    }
}
