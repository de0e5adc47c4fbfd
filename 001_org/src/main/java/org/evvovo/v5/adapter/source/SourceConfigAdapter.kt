/*
 * Binds source configuration entries to list rows and keeps an edit flag that controls whether
 * each row shows a check mark. Each bind picks the type icon and the coloured channel-count line
 * from configType, and an unknown type gets the subscription look. The editTime value is turned
 * into a relative label by getTimeText. Setting isEdit stores the flag and then rebinds the whole
 * list, so convert sees the new state on every row.
 */
package org.evvovo.v5.adapter.source

import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.Date
import org.evvovo.common.utils.DateUtil
import org.evvovo.fungolive.R
import org.evvovo.v5.entity.SourceConfigEntity

class SourceConfigAdapter : BaseQuickAdapter<SourceConfigEntity, BaseViewHolder>(R.layout.item_source_config) {

    private var inEdit = false

    override fun convert(helper: BaseViewHolder ,item: SourceConfigEntity) {
        // configType: 0 订阅, 1 本地, 2 浏览器
        helper.setGone(R.id.imgCheckView,inEdit && helper.bindingAdapterPosition > 0)
            .setGone(R.id.imgMore,item.name != "稳定源")
            .setImageResource(R.id.imgCheckView,if(item.isCheck) R.mipmap.img_source_config_selected else R.mipmap.img_source_config_unselect)
            .setImageResource(R.id.imgConfigType, when(item.configType) {
                0 -> {
                    R.mipmap.icon_source_config_type_subscription
                }
                1 -> {
                    R.mipmap.icon_source_config_type_local
                }
                2 -> {
                    R.mipmap.icon_source_config_type_web
                } else -> {
                    R.mipmap.icon_source_config_type_subscription
                }
            })
            .setText(R.id.tvConfigName,item.name)
            .setText(R.id.tvEditTime,"更新：${getTimeText(item.editTime)}")
            .setText(R.id.tvConfigChannelCount, SpanUtils().append(when(item.configType) {
                // Each setForegroundColor colours the piece appended just before it, so a local
                // config with channelCount 12 reads 本地资源共 in grey, 12 in orange and 个频道 in grey.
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
            .setText(R.id.tvConfigUrl,item.url)
            .addOnClickListener(R.id.clContent,R.id.imgMore)
        // Marks the URL view as selected, because a TextView ellipsized as a marquee scrolls only
        // while it is selected.
        helper.getView<AppCompatTextView>(R.id.tvConfigUrl).isSelected = true
    }

    private fun getTimeText(createTime : Long) : String {
        val mins = DateUtil.getIntervalTimeMinutes(Date(createTime))
        return when {
            // Worked examples from the minute count DateUtil gives: 0 or fewer gives 刚刚, 45 gives
            // 45分钟前, 150 gives 2小时前 by integer division, and 3000 gives 2天前.
            mins <= 0 -> {
                "刚刚"
            }
            mins in 1..59 -> {
                "${mins}分钟前"
            }
            mins < 60 * 24 -> {
                "${mins / 60}小时前"
            } else -> {
                "${mins / 60 / 24}天前"
            }
        }
    }

    var isEdit: Boolean
        get() = inEdit
        set(inEdit) {
            this.inEdit = inEdit;
            // Rebinding every row is what shows or hides the check views. The row at position 0
            // keeps its check view hidden even in edit mode.
            notifyDataSetChanged()
        }
}
