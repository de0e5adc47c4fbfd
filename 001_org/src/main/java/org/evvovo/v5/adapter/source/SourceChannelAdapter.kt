/*
 * Binds each live channel entity to a row, showing its name and loading its cover image, with a
 * default channel drawable as placeholder and error image.
 */
package org.evvovo.v5.adapter.source

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.evvovo.fungolive.R
import org.evvovo.v5.entity.LiveChannelItemEntity
import org.evvovo.v5.fragment.source.SourceChannelFragment
import org.evvovo.v5.utils.loadWithPlaceHolderAndError

class SourceChannelAdapter(private val fragment: SourceChannelFragment) : BaseQuickAdapter<LiveChannelItemEntity, BaseViewHolder>(R.layout.item_source_channel) {

    override fun convert(helper: BaseViewHolder ,item: LiveChannelItemEntity) {
        helper.setText(R.id.tvChannel,item.channelName)
        val imgChannel = helper.getView<AppCompatImageView>(R.id.imgChannel)
        // The fragment given to the constructor is passed to the image loader here; this is its
        // only use in the adapter.
        imgChannel.loadWithPlaceHolderAndError(fragment,item.cover,R.drawable.channel_live_default)
    }
}
