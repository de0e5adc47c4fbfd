/*
 * Handles taps inside rows of the source config list. Tapping a row's content toggles its check
 * mark in edit mode. Tapping its more icon opens one shared edit popup, which is created on first
 * use and stored on the fragment. The popup's edit, copy, delete and pin actions all act on
 * cachePosition as it stands when the action fires. That means every tap must record its position
 * before the popup is shown.
 */
package org.evvovo.v5.fragment.source

import android.content.Intent
import android.view.View

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter

import org.evvovo.common.utils.MMKVUtils
import org.evvovo.fungolive.R
import org.evvovo.v5.activity.source.AddSourceByLocalActivity
import org.evvovo.v5.activity.source.AddSourceBySubscriptionActivity
import org.evvovo.v5.activity.source.AddSourceByWebActivity
import org.evvovo.v5.dialog.source.SourceConfigEditDialog

class SourceConfigFragmentInitViewClosure2(private val fragment: SourceConfigFragment) :
    BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Last tapped row index, shared by both branches and read later by the popup callbacks. It is
     * written on every child click, so the popup always acts on the row whose icon opened it.
     */
    private var cachePosition = 0

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        cachePosition = position
        when (view?.id) {
            R.id.clContent -> {
                // Row 0 is never toggled, and toggling only happens while the adapter is in edit
                // mode. After a change, the list is redrawn and the overall check state is
                // recomputed.
                if (cachePosition > 0 && fragment.sourceConfigAdapter.isEdit) {
                    fragment.channelConfigs[cachePosition].isCheck =
                        !fragment.channelConfigs[cachePosition].isCheck
                    fragment.updateData()
                    fragment.refreshAllCheck()
                }
            }

            R.id.imgMore -> {
                // The popup and its listener are built only once. Later taps reuse them and only
                // move the anchor.
                if (fragment.sourceConfigEditDialog == null) {
                    fragment.sourceConfigEditDialog =
                        SourceConfigEditDialog(fragment.requireActivity())

                    fragment.sourceConfigEditDialog?.setSourceEditDialogListener(object :
                        SourceConfigEditDialog.SourceEditDialogListener {
                        override fun editClick() {
                            val config =
                                fragment.channelConfigs[cachePosition]
                            var intent: Intent? = null
                            // Any configType other than 0, 1 or 2 leaves intent null, so the let
                            // block below starts nothing.
                            when (config.configType) {
                                // 订阅源
                                0 -> {
                                    intent =
                                        Intent(
                                            fragment.context,
                                            AddSourceBySubscriptionActivity::class.java
                                        )
                                }
                                // 本地源
                                1 -> {
                                    intent = Intent(
                                        fragment.context,
                                        AddSourceByLocalActivity::class.java
                                    )
                                }
                                // 网络源
                                2 -> {
                                    intent = Intent(
                                        fragment.context,
                                        AddSourceByWebActivity::class.java
                                    )
                                }
                            }
                            intent?.let {
                                // The target screen receives the stored URL and name under the
                                // keys "Intent_Url" and "name".
                                it.putExtra("Intent_Url", config.url)
                                it.putExtra("name", config.name)
                                fragment.startActivity(it)
                            }
                        }

                        override fun copyClick() {
                            val config =
                                fragment.channelConfigs[cachePosition]
                            ClipboardUtils.copyText(config.url)
                            ToastUtils.showShort("链接已复制到剪贴板")
                        }

                        override fun deleteClick() {
                            fragment.deleteConfig(cachePosition)
                        }

                        override fun makeTopClick() {
                            // removeAt returns the removed entry, which is then inserted at the
                            // front. For example, [A, B, C] with cachePosition 2 becomes [C, A,
                            // B].
                            fragment.channelConfigs.add(0, fragment.channelConfigs.removeAt(cachePosition))
                            fragment.updateData()
                            // The entry moves (matched by name and URL) in the stored list, which also holds
                            // the entries a search keyword hides from channelConfigs.
                            val stored = fragment.storedConfigs()
                            // The pinned entry is now channelConfigs[0]. It is found in the stored
                            // list by URL and name together, because indices in the two lists can
                            // differ.
                            val from = stored.indexOfFirst { it.url == fragment.channelConfigs[0].url && it.name == fragment.channelConfigs[0].name }
                            stored.add(0, stored.removeAt(from))
                            MMKVUtils.getInstance().putString("channelUrls", GsonUtils.toJson(stored))
                            // A saved selection index that is out of range for the stored list is
                            // treated as 0.
                            val pos = MMKVUtils.getInstance().getInt("channelUrlPos", 0).let { if (it < stored.size) it else 0 }
                            // The saved selection is shifted so it still points at the same entry.
                            // With from = 3: pos 3 becomes 0, pos 1 becomes 2 (entries before the
                            // moved one shift down), and pos 5 stays 5.
                            MMKVUtils.getInstance().putInt("channelUrlPos", if (pos == from) 0 else if (pos < from) pos + 1 else pos)
                        }
                    })
                }
                // The popup is anchored to the tapped more icon.
                fragment.sourceConfigEditDialog?.showPopupWindow(view)
            }
        }
    }

}
