/*
 * Lists the source configurations saved in MMKV and lets the user pick the active one. The list is
 * stored as JSON under "channelUrls", and the chosen index under "channelUrlPos". A tap saves the
 * new index right away and redraws the rows. The add button opens a dialog that leads to one of
 * three add-source screens. Any posted SourceSwitchEvent makes this screen read the stored list
 * again. When the screen is destroyed, it posts that event only if the last tap picked a row other
 * than the one loaded at start.
 */
package org.evvovo.v5.activity.source

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import org.brisarex.main.mvvm.BaseActivity
import org.evvovo.common.utils.MMKVUtils
import org.evvovo.fungolive.R
import org.evvovo.fungolive.databinding.ActivitySourceSwitchBinding
import org.evvovo.v5.adapter.source.SourceSwitchAdapter
import org.evvovo.v5.dialog.source.SourceConfigDialog
import org.evvovo.v5.entity.SourceConfigEntity
import org.evvovo.v5.event.SourceSwitchEvent
import org.evvovo.v5.utils.DividerLinearDecoration
import timber.log.Timber

class SourceSwitchActivity : BaseActivity<ActivitySourceSwitchBinding>() {

    private val channelConfigs = mutableListOf<SourceConfigEntity>()
    private lateinit var sourceSwitchAdapter: SourceSwitchAdapter
    private var sourceConfigDialog: SourceConfigDialog? = null
    /**
     * Only the last tap counts: with currentPos 2, tapping row 0 sets true, and tapping row 2
     * afterwards sets it back to false.
     */
    private var selectChange = false
    /**
     * Holds the index read in initData; taps do not update it, so selectChange always compares
     * against the starting selection.
     */
    private var currentPos = 0

    override fun initViewModel() {
        // The observer is bound to this activity's lifecycle and reloads the list and selection
        // from storage.
        LiveEventBus.get(SourceSwitchEvent::class.java).observe(this) {
            initData()
        }
    }

    override fun initView() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.imgAdd.setOnClickListener {
            // The dialog is built once, on the first tap, and reused after that.
            if (sourceConfigDialog == null) {
                sourceConfigDialog = SourceConfigDialog(
                    this,
                    dialogItemListener = {
                        when (it.id) {
                            R.id.llLocal -> startActivity(
                                Intent(
                                    this,
                                    AddSourceByLocalActivity::class.java
                                )
                            )

                            R.id.llSubscription -> startActivity(
                                Intent(
                                    this,
                                    AddSourceBySubscriptionActivity::class.java
                                )
                            )

                            R.id.llWeb -> startActivity(
                                Intent(
                                    this,
                                    AddSourceByWebActivity::class.java
                                )
                            )
                        }
                    })
            }
            sourceConfigDialog?.showPopupWindow()

        }
        sourceSwitchAdapter = SourceSwitchAdapter()
        sourceSwitchAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.clContent) {
                selectChange = currentPos != position
                sourceSwitchAdapter.setCurrentIndex(position)
                sourceSwitchAdapter.notifyDataSetChanged()
                // The choice is saved at once, so it is kept even if no event is posted later.
                MMKVUtils.getInstance().putInt("channelUrlPos", position)
            }
        }
        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerLinearDecoration(1, ConvertUtils.dp2px(10f)))
            adapter = sourceSwitchAdapter
        }
    }

    override fun initData() {
        // With nothing stored, the first row, index 0, is treated as selected.
        currentPos = MMKVUtils.getInstance().getInt("channelUrlPos", 0)
        // The "[]" default parses to an empty list, which shows the empty view and hides the list.
        val config = MMKVUtils.getInstance().getString("channelUrls", "[]")
        try {
            val configList: List<SourceConfigEntity> =
                GsonUtils.fromJson(config, object : TypeToken<List<SourceConfigEntity?>?>() {}.type)
            channelConfigs.clear()
            channelConfigs.addAll(configList)
            // The index is set before setNewData, so the refresh from setNewData already draws the
            // stored selection.
            sourceSwitchAdapter.setCurrentIndex(currentPos)
            sourceSwitchAdapter.setNewData(channelConfigs)
            binding.llEmpty.visibility =
                if (channelConfigs.isEmpty()) View.VISIBLE else View.GONE
            binding.rvContent.visibility =
                if (channelConfigs.isEmpty()) View.GONE else View.VISIBLE
        } catch (e: Exception) {
            // If parsing fails, the error is only logged; the list and the visible views stay as
            // they were.
            Timber.e(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (selectChange) {
            LiveEventBus.get(SourceSwitchEvent::class.java).post(SourceSwitchEvent())
        }
    }
}
