/*
 * Screen for adding or editing a source from a subscription address with an optional name.
 * initView binds the views and routes their clicks to one shared listener. initData pre-fills the
 * fields from the launching intent; a supplied address clears fromNew, which switches the activity
 * from adding to editing. Saving reads the saved list stored under "channelUrls", picks a default
 * name, and rejects a duplicate only when adding. It then passes the request to
 * LiveConfigUtil.getConfFromNetwork with the value 0. The callback closes the loading dialog and
 * posts SourceSwitchEvent; only on success does it log an analytics event and close the screen.
 */
package org.evvovo.v5.activity.source

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.hjq.shape.view.ShapeTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import org.brisarex.main.mvvm.BaseActivity
import org.evvovo.analytics.feature.GeTuiAnalyticsCore
import org.evvovo.common.utils.MMKVUtils
import org.evvovo.fungolive.R
import org.evvovo.fungolive.databinding.ActivityAddSourceBySubscriptionBinding
import org.evvovo.user.UserSp
import org.evvovo.v5.entity.SourceConfigEntity
import org.evvovo.v5.event.SourceSwitchEvent
import org.evvovo.v5.utils.source.tvbox.LiveConfigUtil
import org.melvetor.danmaku.activity.MoreActivity
import org.melvetor.danmaku.helper.CommonCache
import org.melvetor.danmaku.helper.Utils
import timber.log.Timber
import java.lang.reflect.Type

class AddSourceBySubscriptionActivity : BaseActivity<ActivityAddSourceBySubscriptionBinding>() {

    /**
     * True when adding a new entry; initData sets it to false when the intent carries a non-blank
     * "Intent_Url". It then allows an existing address and leaves "channelUrlPos" alone.
     */
    var fromNew: Boolean = true
    private lateinit var imgClose: AppCompatImageView
    private lateinit var tvSave: ShapeTextView
    private lateinit var etUrl: AppCompatEditText
    private lateinit var etName: AppCompatEditText
    private lateinit var imgQuestion: AppCompatImageView


    override fun initView() {
        imgQuestion = binding!!.imgQuestion
        imgClose = binding!!.imgClose
        etUrl = binding!!.etUrl
        etName = binding!!.etName
        tvSave = binding!!.tvSave
        imgQuestion.setOnClickListener(onClickListener)
        imgClose.setOnClickListener(onClickListener)
        tvSave.setOnClickListener(onClickListener)
    }

    override fun initData() {
        // Both extras are optional; a null or blank value leaves the matching field empty.
        val url = intent.getStringExtra("Intent_Url")
        val name = intent.getStringExtra("name")
        if (!url.isNullOrBlank()) {
            etUrl.setText(url)
            fromNew = false
        }
        if (!name.isNullOrBlank()) {
            etName.setText(name)
        }
    }


    override fun initViewModel() {

    }

    /**
     * Blank input stops before the loading dialog appears. Every later exit must close the dialog
     * itself: the duplicate branch, the network callback and the catch block each do so.
     */
    private fun saveSourceConfig() {
        val url = etUrl.text?.toString()
        if (url.isNullOrBlank()) {
            ToastUtils.showShort("请输入地址")
            return
        }
        var name = etName.text?.toString()
        val dialog = Utils.showLoaddingView(this, "数据加载中...")
        // "[]" is the default, so when nothing is saved yet the parsed list is empty and the
        // default name becomes "配置1".
        val sources: String = MMKVUtils.getInstance().getString("channelUrls", "[]")
        try {
            val type: Type = object : TypeToken<MutableList<SourceConfigEntity?>?>() {}.type
            val sourceEntities = GsonUtils.fromJson<MutableList<SourceConfigEntity>>(sources, type)
            if (name.isNullOrBlank()) {
                // The default name counts the entries already saved. For example, with 2 saved
                // configs the name becomes "配置3".
                name = "配置" + (sourceEntities.size + 1).toString()
            }
            // Duplicates are matched by exact URL string only. When editing, a match is expected
            // and the save goes ahead.
            val hasSource = sourceEntities.firstOrNull { it.url == url }
            if (hasSource != null) {
                if (fromNew) {
                    Utils.cancelLoaddingView(dialog)
                    ToastUtils.showShort("请勿添加重复配置")
                    return
                }
            }
            LiveConfigUtil.getInstance()
                .getConfFromNetwork(name, url, 0, fromNew) {
                    Utils.cancelLoaddingView(dialog)
                    if (it) {
                        GeTuiAnalyticsCore.getInstance().onEvent(
                            "add_source_by_subscription",
                            "用户id:" + UserSp.getInstance().entity.serial_id + "," + url
                        )
                        if (fromNew) {
                            // Stores the list size as read before the request. With 2 earlier
                            // entries this writes 2, the index an entry appended after them would
                            // have.
                            MMKVUtils.getInstance().putInt("channelUrlPos", sourceEntities.size)
                        }
                        LiveEventBus.get(SourceSwitchEvent::class.java).post(SourceSwitchEvent())
                        finish()
                    } else {
                        // The event is posted on failure too, but the screen stays open so the
                        // user can correct the input.
                        LiveEventBus.get(SourceSwitchEvent::class.java).post(SourceSwitchEvent())
                    }
                }
        } catch (e: Exception) {
            Timber.e(e)
            Utils.cancelLoaddingView(dialog)
        }
    }


    private val onClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.tvSave -> saveSourceConfig()
            R.id.imgClose -> finish()
            R.id.imgQuestion -> {
                // If no custom source config is cached, tapping the help icon does nothing.
                val config = CommonCache.getCustomSourceConf()
                if (config != null) {
                    MoreActivity.start(this@AddSourceBySubscriptionActivity, "帮助中心",config.help_center_url)
                }
            }
            else -> {}
        }
    }
}
