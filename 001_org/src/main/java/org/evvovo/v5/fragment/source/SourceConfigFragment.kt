/*
 * Shows the saved source configurations as a searchable list with single delete and multi-select
 * delete, keeping them in MMKV as a JSON array under "channelUrls". filterData reads that array
 * and fills channelConfigs, which is the list shown and can be a filtered subset, and updateData
 * pushes it to the adapter. Deletes first change channelConfigs, then remove the matching name and
 * URL pairs from the full stored array, then reset "channelUrlPos". They then post
 * SourceSwitchEvent, which this fragment also observes, so the list reloads unfiltered afterwards.
 * Edit mode toggles the visible controls and uses each entry's isCheck flag as the selection.
 */
package org.evvovo.v5.fragment.source

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.MessageDialog

import org.brisarex.main.mvvm.BaseVBFragment
import org.evvovo.common.utils.MMKVUtils
import org.evvovo.fungolive.R
import org.evvovo.fungolive.databinding.FragmentSourceConfigBinding
import org.evvovo.v5.activity.source.AddSourceByLocalActivity
import org.evvovo.v5.activity.source.AddSourceBySubscriptionActivity
import org.evvovo.v5.activity.source.AddSourceByWebActivity
import org.evvovo.v5.adapter.source.SourceConfigAdapter
import org.evvovo.v5.dialog.source.SourceConfigDialog
import org.evvovo.v5.dialog.source.SourceConfigEditDialog
import org.evvovo.v5.entity.SourceConfigEntity
import org.evvovo.v5.event.SourceSwitchEvent
import org.evvovo.v5.utils.DividerLinearDecoration

import timber.log.Timber

class SourceConfigFragment : BaseVBFragment<FragmentSourceConfigBinding>() {

    /**
     * Created in initView, so anything that touches it must run after initView.
     */
    internal lateinit var sourceConfigAdapter: SourceConfigAdapter
    /**
     * The entries currently shown, which is not always the whole stored list: a non-blank search
     * keeps only matching names.
     */
    internal val channelConfigs = mutableListOf<SourceConfigEntity>()

    private var sourceConfigDialog: SourceConfigDialog? = null
    internal var sourceConfigEditDialog: SourceConfigEditDialog? = null

    /**
     * Set in onPause so onResume can tell a return from another screen, for example an add
     * activity, apart from the first resume.
     */
    private var hasPaused = false

    override fun initViewModel() {
        // A switch posted anywhere, including by this fragment's own deletes, reloads the full
        // list with an empty keyword.
        LiveEventBus.get(SourceSwitchEvent::class.java).observe(this) {
            initData()
        }
    }

    override fun initView() {
        binding.imgAdd.setOnClickListener {
            // The popup is built on the first tap and reused, so later taps only show it again.
            if (sourceConfigDialog == null) {
                sourceConfigDialog = SourceConfigDialog(this) {
                    when (it.id) {
                        R.id.llLocal -> {
                            startActivity(Intent(context, AddSourceByLocalActivity::class.java))
                        }
                        R.id.llSubscription -> {
                            startActivity(Intent(context, AddSourceBySubscriptionActivity::class.java))
                        }
                        R.id.llWeb -> {
                            startActivity(Intent(context, AddSourceByWebActivity::class.java))
                        }
                    }
                }
            }
            sourceConfigDialog?.showPopupWindow()
        }
        sourceConfigAdapter = SourceConfigAdapter()
        sourceConfigAdapter.setOnItemChildClickListener(SourceConfigFragmentInitViewClosure2(this))

        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerLinearDecoration(LinearLayout.VERTICAL, ConvertUtils.dp2px(10f)))
            adapter = sourceConfigAdapter
        }
        binding.imgEdit.setOnClickListener {
            // Edit mode is refused while the shown list is empty, for example when a search
            // matches nothing.
            if (channelConfigs.isNotEmpty()) {
                sourceConfigAdapter.isEdit = true
                binding.imgEdit.visibility = View.GONE
                binding.tvExitEdit.visibility = View.VISIBLE
                binding.imgAdd.visibility = View.GONE
                binding.clBottom.visibility = View.VISIBLE
                // The delete bar starts grey because nothing is checked yet; refreshAllCheck
                // recolours it once items are checked.
                binding.tvDelete.setBackgroundColor(Color.parseColor("#aaaaaa"))
            } else {
                ToastUtils.showShort("暂无配置，无法进行编辑操作")
            }
        }
        binding.tvExitEdit.setOnClickListener {
            // Leaving edit mode clears every shown item's check so that a later edit session
            // starts with nothing selected.
            channelConfigs.forEach {
                it.isCheck = false
            }
            sourceConfigAdapter.isEdit = false
            binding.imgEdit.visibility = View.VISIBLE
            binding.tvExitEdit.visibility = View.GONE
            binding.imgAdd.visibility = View.VISIBLE
            binding.clBottom.visibility = View.GONE
            binding.ctvSelectAll.isChecked = false
            binding.ctvSelectAll.text = "全选"
            binding.tvDelete.setBackgroundColor(Color.parseColor("#aaaaaa"))
        }
        binding.ctvSelectAll.setOnClickListener {
            // Reads the box state before this click and gives every item the opposite. If it was
            // unchecked, all items become checked, and refreshAllCheck then finds no unchecked
            // item, ticks the box and shows 取消全选.
            channelConfigs.forEach {
                it.isCheck = !binding.ctvSelectAll.isChecked
            }
            updateData()
            refreshAllCheck()
        }
        binding.tvDelete.setOnClickListener {
            // A ticked select-all box sends this down the delete-all path, which keeps entries
            // named 稳定源 even if they are checked.
            deleteAllConfig(binding.ctvSelectAll.isChecked)
        }
        binding.etSearch.addTextChangedListener(textWatcher)
    }

    override fun initData() {
        filterData("")
    }

    internal fun refreshAllCheck() {
        // On an empty list both finds return null, so isAllCheck is true and hasChecked is false.
        // The box is ticked while delete stays disabled and grey.
        val isAllCheck = channelConfigs.find { !it.isCheck } == null
        val hasChecked = channelConfigs.find { it.isCheck } != null
        binding.ctvSelectAll.isChecked = isAllCheck
        binding.tvDelete.isEnabled = hasChecked
        binding.tvDelete.setBackgroundColor(
            Color.parseColor(
                if (binding.tvDelete.isEnabled) "#FE8400" else "#aaaaaa"
            )
        )
        if (binding.ctvSelectAll.isChecked) {
            binding.ctvSelectAll.text = "取消全选"
        } else {
            binding.ctvSelectAll.text = "全选"
        }
    }

    internal fun updateData() {
        // Passes the same mutable list that later removals change, so updateData is called again
        // after each change.
        sourceConfigAdapter.setNewData(channelConfigs)
        if (channelConfigs.isEmpty()) {
            binding.llEmpty.visibility = View.VISIBLE
            binding.rvContent.visibility = View.GONE
        } else {
            binding.llEmpty.visibility = View.GONE
            binding.rvContent.visibility = View.VISIBLE
        }
    }

    /**
     * pos indexes channelConfigs, the possibly filtered list shown, not the stored array.
     */
    internal fun deleteConfig(pos: Int) {
        MessageDialog.build().setTheme(DialogX.THEME.LIGHT).setTitle("温馨提示")
            .setMessage("是否删除该配置？").setCancelable(false).setCancelButton("否") { dialog, view ->
                dialog.dismiss()
                false
            }.setOkButton("是") { dialog, _ ->
                dialog.dismiss()
                // Holds the removed entry so the stored array can be searched by its name and URL.
                // The search must not use pos, which can differ there.
                val removed = channelConfigs.removeAt(pos)
                updateData()
                // Removes the entry (matched by name and URL) from the stored list, which also holds the
                // entries a search keyword hides from channelConfigs.
                val stored = storedConfigs()
                stored.removeAll { it.url == removed.url && it.name == removed.name }
                MMKVUtils.getInstance().putString("channelUrls",  GsonUtils.toJson(stored))
                ToastUtils.showShort("配置删除成功")
                //切换数据源
                MMKVUtils.getInstance().putInt("channelUrlPos", stored.size -1)
                LiveEventBus.get(SourceSwitchEvent::class.java).post(SourceSwitchEvent())
                false
            }.show()
    }

    private fun deleteAllConfig(deleteAll: Boolean) {
        MessageDialog.build().setTheme(DialogX.THEME.LIGHT).setTitle("温馨提示")
            .setMessage(if (deleteAll) "是否删除所有配置？" else "是否删除选中的配置？")
            .setCancelable(false).setCancelButton("否") { dialog, view ->
                dialog.dismiss()
                false
            }.setOkButton("是") { dialog, _ ->
                dialog.dismiss()
                // Edit mode is left before removal, with the same view resets as the exit-edit
                // button.
                sourceConfigAdapter.isEdit = false
                binding.imgEdit.visibility = View.VISIBLE
                binding.tvExitEdit.visibility = View.GONE
                binding.imgAdd.visibility = View.VISIBLE
                binding.clBottom.visibility = View.GONE
                binding.ctvSelectAll.isChecked = false
                binding.ctvSelectAll.text = "全选"
                binding.tvDelete.setBackgroundColor(Color.parseColor("#aaaaaa"))
                val shown = channelConfigs.toList()
                // With deleteAll, check state is ignored and only entries with that exact name
                // survive. Otherwise, only checked entries go.
                if (deleteAll) {
                    // 保留稳定源
                    channelConfigs.removeAll { it.name != "稳定源" }
                } else {
                    channelConfigs.removeAll { it.isCheck }
                }
                updateData()
                // Only the removed entries (matched by name and URL) leave the stored list; entries hidden
                // by a search keyword stay.
                val removed = shown - channelConfigs
                val stored = storedConfigs()
                stored.removeAll { s -> removed.any { it.url == s.url && it.name == s.name } }
                MMKVUtils.getInstance().putString("channelUrls",  GsonUtils.toJson(stored))
                ToastUtils.showShort("配置删除成功")
                //切换数据源
                MMKVUtils.getInstance().putInt("channelUrlPos", 0)
                LiveEventBus.get(SourceSwitchEvent::class.java).post(SourceSwitchEvent())
                false
            }.show()
    }

    /** the whole saved list, with the entries a search keyword hides from channelConfigs */
    internal fun storedConfigs(): MutableList<SourceConfigEntity> =
        GsonUtils.fromJson<MutableList<SourceConfigEntity>>(MMKVUtils.getInstance().getString("channelUrls", "[]"), object : TypeToken<MutableList<SourceConfigEntity>>() {}.type)

    private fun filterData(keyword: String = "") {
        // A blank keyword loads every stored entry. Otherwise, names are matched
        // case-insensitively as substrings, so "ab" keeps "XAbY".
        if (keyword.isBlank()) {
            // The "[]" default turns a missing key into an empty list, which shows the empty view.
            val json = MMKVUtils.getInstance().getString("channelUrls", "[]")
            try {
                val data = GsonUtils.fromJson<List<SourceConfigEntity>>(json, object : TypeToken<List<SourceConfigEntity>>() {}.type)
                channelConfigs.clear()
                channelConfigs.addAll(data)
                updateData()
            } catch (e: Exception) {
                Timber.e(e)
            }
        } else {
            val json = MMKVUtils.getInstance().getString("channelUrls", "[]")
            try {
                val data = GsonUtils.fromJson<List<SourceConfigEntity>>(json, object : TypeToken<List<SourceConfigEntity>>() {}.type)
                channelConfigs.clear()
                data.forEach {
                    if (it.name.contains(keyword, true)) {
                        channelConfigs.add(it)
                    }
                }
                updateData()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun afterTextChanged(p0: Editable?) {
            // Whitespace-only text is reduced to an empty keyword, so typing spaces shows the full
            // list.
            val keyword = if (binding.etSearch.text?.isNotEmpty() == true) {
                if (binding.etSearch.text?.isBlank() == true) "" else binding.etSearch.text.toString()
            } else {
                ""
            }
            filterData(keyword)
        }
    }

    override fun onPause() {
        super.onPause()
        hasPaused = true
    }

    override fun onResume() {
        super.onResume()
        // Reloads only after a real pause, so entries added or changed on another screen appear on
        // return without a second load on the first resume.
        if (hasPaused) {
            hasPaused = false
            initData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached here because the watcher reads binding, which belongs to the view being torn
        // down.
        binding.etSearch.removeTextChangedListener(textWatcher)
    }
}
