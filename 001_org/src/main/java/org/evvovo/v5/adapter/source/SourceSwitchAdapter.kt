/*
 * Binds source configurations to rows of a switch list. The row whose adapter position equals
 * currentIndex shows the selected image, and each row gets a grey and orange channel-count line
 * chosen by configType.
 */
package org.evvovo.v5.adapter.source

import android.graphics.Color
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.evvovo.fungolive.R
import org.evvovo.v5.entity.SourceConfigEntity

class SourceSwitchAdapter : BaseQuickAdapter<SourceConfigEntity, BaseViewHolder>(R.layout.item_source_switch) {

    /**
     * Starts at 0, so the first row shows as selected until a caller sets another index.
     */
    private var currentIndex = 0

    override fun convert(helper: BaseViewHolder ,item: SourceConfigEntity) {
        // configType: 0 订阅, 1 本地, 2 浏览器
        helper.setImageResource(R.id.imgCheckView,if(currentIndex == helper.bindingAdapterPosition) R.mipmap.img_source_config_selected else R.mipmap.img_source_config_unselect)
            .setText(R.id.tvConfigName,item.name)
            .setText(R.id.tvConfigChannelCount, SpanUtils().append(when(item.configType) {
                0 -> {
                    "订阅资源共"
                }
                1 -> {
                    "本地资源共"
                }
                2 -> {
                    "浏览器资源共"
                } else -> {
                    "订阅资源共"
                }
            }).setForegroundColor(Color.parseColor("#999999"))
                .append(item.channelCount.toString()).setForegroundColor(Color.parseColor("#FE8400"))
                .append("个频道")
                .setForegroundColor(Color.parseColor("#999999"))
                .create())
            .addOnClickListener(R.id.clContent)
    }

    fun setCurrentIndex(currentIndex : Int) {
        // Only stores the index. Rows already bound keep their old check image until the caller
        // triggers a rebind, such as notifyDataSetChanged.
        this.currentIndex = currentIndex
    }
}
