/*
 * Lists license entries from CommonCache and opens MoreActivity with an entry's title and url when
 * it is tapped. initView creates the adapter, and initData fills licenseConfs and passes it to the
 * adapter. If initData ran before initView, the safe call would skip setNewData and no rows would
 * show.
 */
package org.melvetor.danmaku.activity

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseViewHolder

import org.brisarex.main.helper.QuickAdapter
import org.brisarex.main.mvvm.BaseActivity
import org.evvovo.fungolive.R
import org.evvovo.fungolive.databinding.ActivityLicenseBinding
import org.evvovo.v5.entity.LicenseConfEntity
import org.melvetor.danmaku.helper.CommonCache

class LicenseActivity : BaseActivity<ActivityLicenseBinding>() {
    private var licenseAdapter: QuickAdapter<LicenseConfEntity>? = null
    private val licenseConfs = mutableListOf<LicenseConfEntity>()

    override fun initViewModel() {
    }

    override fun initView() {
        setTitle("相关许可证")
        licenseAdapter = object : QuickAdapter<LicenseConfEntity>(R.layout.item_license) {
            override fun convert(helper: BaseViewHolder, item: LicenseConfEntity?) {
                // The flag passed for the divider is true on every row except the last one. With 3
                // items, only layoutPosition 2 gets false.
                helper.setText(R.id.tvTitle, item?.title)
                    .setGone(R.id.viewLine, data.size-1 != helper.layoutPosition)
            }
        }

        binding.rv.apply {
            layoutManager = LinearLayoutManager(this@LicenseActivity)
            adapter = licenseAdapter
        }

        // The tapped position indexes licenseConfs, which is the list given to setNewData, so row
        // and entry match.
        licenseAdapter!!.setOnItemClickListener { _, _, i ->
            MoreActivity.start(this, licenseConfs[i].title, licenseConfs[i].url)
        }
    }

    override fun initData() {
        // A null cache result leaves the list empty, and the adapter is still given that empty
        // list.
        CommonCache.getLicenseConf()?.let {
            licenseConfs.addAll(it)
        }
        licenseAdapter?.setNewData(licenseConfs)
    }
}
