/*
 * Shows each permission string in the tvContent text of an item_system_permission row.
 */
package org.evvovo.v5.adapter

import com.chad.library.adapter.base.BaseViewHolder
import org.brisarex.main.helper.QuickAdapter
import org.evvovo.fungolive.R

class SystemPermissionAdapter :
    QuickAdapter<String>(R.layout.item_system_permission) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.tvContent, item)
    }
}
