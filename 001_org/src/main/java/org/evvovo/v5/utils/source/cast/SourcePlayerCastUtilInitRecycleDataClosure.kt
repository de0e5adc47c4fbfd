/*
 * Binds each cast-target item into a row, setting its name and one of two fixed status labels
 * chosen by the item's isSelected flag.
 */
package org.evvovo.v5.utils.source.cast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import org.evvovo.fungolive.R

internal class SourcePlayerCastUtilInitRecycleDataClosure : BaseQuickAdapter<SourcePlayerCastUtil.TouPingItem, BaseViewHolder>(R.layout.player_live_control_touping_name_item) {
    override fun convert(helper: BaseViewHolder, item: SourcePlayerCastUtil.TouPingItem?) {
        // A null item is skipped, so the recycled row keeps whatever text it had before.
        item?.let {
            helper.setText(R.id.tvTouPingName, it.name)
            helper.setText(R.id.tvConnectStatus, if (it.isSelected) "投放中" else "立即投屏")
        }
    }
}
