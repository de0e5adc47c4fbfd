/*
 * Lets the user add or edit a live-source config that points at a local file or a typed path. When
 * editing, the path and name come from the intent; otherwise the path comes from the file picker,
 * which returns through onActivityResult. Saving reads the stored config list from MMKV and
 * rejects a duplicate path for new entries. It then hands the path to LiveConfigUtil. On a success
 * callback it logs an event, stores a position, broadcasts a source switch and closes the screen.
 */
package org.evvovo.v5.activity.source

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.hjq.shape.view.ShapeTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import me.rosuh.filepicker.bean.FileItemBeanImpl
import me.rosuh.filepicker.config.AbstractFileFilter
import me.rosuh.filepicker.config.FilePickerManager
import org.brisarex.main.mvvm.BaseActivity
import org.evvovo.analytics.feature.GeTuiAnalyticsCore
import org.evvovo.common.utils.MMKVUtils
import org.evvovo.fungolive.R
import org.evvovo.fungolive.databinding.ActivityAddSourceByLocalBinding
import org.evvovo.user.UserSp
import org.evvovo.v5.entity.SourceConfigEntity
import org.evvovo.v5.event.SourceSwitchEvent
import org.evvovo.v5.utils.source.tvbox.LiveConfigUtil
import org.melvetor.danmaku.activity.MoreActivity
import org.melvetor.danmaku.helper.CommonCache
import org.melvetor.danmaku.helper.Utils
import timber.log.Timber

class AddSourceByLocalActivity : BaseActivity<ActivityAddSourceByLocalBinding>() {
    private lateinit var imgQuestion: AppCompatImageView
    private lateinit var imgClose: AppCompatImageView
    private lateinit var tvFile: AppCompatTextView
    private lateinit var etName: AppCompatEditText
    private lateinit var tvSave: ShapeTextView

    /**
     * True for a new entry. initData sets it to false when the intent carries a URL, which turns
     * off the duplicate check and the position write in saveSourceConfig.
     */
    private var fromNew = true

    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.imgQuestion -> {
                val conf = CommonCache.getCustomSourceConf()
                if (conf != null) {
                    MoreActivity.start(this@AddSourceByLocalActivity, "帮助中心", conf.help_center_url)
                }
            }
            R.id.imgClose -> finish()
            R.id.tvFile -> {
                chooseFile()
            }
            R.id.tvSave -> {
                saveSourceConfig()
            }
        }
    }

    override fun initData() {
        // A non-blank "Intent_Url" marks this as an edit of an existing source; a blank or missing
        // one leaves the screen in add mode.
        val url = intent.getStringExtra("Intent_Url")
        val name = intent.getStringExtra("name")
        if (!url.isNullOrBlank()) {
            tvFile.text = url
            fromNew = false
        }
        if (!name.isNullOrBlank()) {
            etName.setText(name)
        }
    }

    private fun saveSourceConfig() {
        val path = tvFile.text?.toString()
        if (path.isNullOrBlank()) {
            ToastUtils.showShort("请输入地址")
            return
        }
        val name = etName.text?.toString()
        val loadingDialog = Utils.showLoaddingView(this, "数据加载中...")
        // Saved sources are a JSON array under "channelUrls"; when nothing is saved, "[]" parses
        // to an empty list.
        val dataStr = MMKVUtils.getInstance().getString("channelUrls", "[]")
        try {
            val list: List<SourceConfigEntity> = GsonUtils.fromJson(dataStr, object : TypeToken<List<SourceConfigEntity>>() {}.type)
            // Without a name, the entry is numbered after the list: with 2 saved sources it
            // becomes "配置3".
            val sourceName = if (name.isNullOrBlank()) "配置${list.size + 1}" else name
            val sameItem = list.find { item -> item.url == path }
            // A new path that exactly matches a saved url is refused, while edits skip this check
            // and may reuse the path.
            if (sameItem == null || !fromNew) {
                LiveConfigUtil.getInstance().getConfFromLocal(sourceName, path, 1, fromNew) pos@{ configSuccess ->
                    Utils.cancelLoaddingView(loadingDialog)
                    if (configSuccess) {
                        GeTuiAnalyticsCore.getInstance().onEvent("add_source_by_local", "用户id:" + UserSp.getInstance().getEntity().serial_id)
                        // Only new entries store list.size, the count read before saving, as
                        // channelUrlPos; with 2 saved sources it stores 2.
                        if (fromNew) MMKVUtils.getInstance().putInt("channelUrlPos", list.size)
                        LiveEventBus.get(SourceSwitchEvent::class.java).post(SourceSwitchEvent())
                        finish()
                        return@pos
                    }
                    // On failure the screen stays open but still posts the switch event.
                    LiveEventBus.get(SourceSwitchEvent::class.java).post(SourceSwitchEvent())
                }
            } else {
                Utils.cancelLoaddingView(loadingDialog)
                ToastUtils.showShort("请勿添加重复配置")
            }
        } catch (e: Exception) {
            Timber.e(e)
            Utils.cancelLoaddingView(loadingDialog)
        }
    }

    override fun initView() {
        imgQuestion = binding.imgQuestion
        imgClose = binding.imgClose
        tvFile = binding.tvFile
        etName = binding.etName
        tvSave = binding.tvSave

        imgQuestion.setOnClickListener(onClickListener)
        imgClose.setOnClickListener(onClickListener)
        tvFile.setOnClickListener(onClickListener)
        tvSave.setOnClickListener(onClickListener)
    }

    override fun initViewModel() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10401 is the request code that chooseFile passes to the picker; other codes are left to
        // the superclass.
        if (requestCode == 10401) {
            if (resultCode == RESULT_OK) {
                // get the selected files' path list
                val list = FilePickerManager.obtainData()
                // With maxSelectable(1) only the first path is used, and a cancelled or empty
                // result keeps the current text.
                if (list.isNotEmpty()) {
                    tvFile.text = list[0]
                }
            }
        }
    }

    private fun chooseFile() {
        FilePickerManager.from(this)
            .maxSelectable(1)
            .enableSingleChoice()
            .showCheckBox(false) // false:默认不显示；true:默认显示
            .filter(aFilter)
            .setTheme(R.style.FilePickerThemeRail)
            .forResult(10401)
    }

    /**
     * Keeps folders so they still show, plus files ending in .txt, .m3u or .m3u8, matched without
     * regard to case.
     */
    private val aFilter = object : AbstractFileFilter() {
        override fun doFilter(listData: ArrayList<FileItemBeanImpl>): ArrayList<FileItemBeanImpl> {
            val subList: List<FileItemBeanImpl> = listData.filter { item ->
                item.isDir || item.fileName.endsWith(".txt", true) || item.fileName.endsWith(".m3u", true) || item.fileName.endsWith(".m3u8", true)
            }
            return ArrayList(subList)
        }
    }
}
