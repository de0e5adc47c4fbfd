/*
 * Screen for adding or editing a source by address. It also has a button that opens
 * SourceSearchWebActivity so the user can look for an address in a web page. Views share one click
 * listener set up in initView, and initData pre-fills the address and name from the intent.
 * saveSourceConfig checks the entered address against the JSON list saved under "channelUrls" in
 * MMKV. It then calls LiveConfigUtil.getConfFromNetwork with the value 2. On success the callback
 * records the "add_source_by_web" analytics event, updates "channelUrlPos" when adding, and
 * finishes. Both success and failure post SourceSwitchEvent so listeners can refresh.
 */
package org.evvovo.v5.activity.source

import android.content.Intent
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
import org.evvovo.fungolive.databinding.ActivityAddSourceByWebBinding
import org.evvovo.user.UserSp
import org.evvovo.v5.entity.SourceConfigEntity
import org.evvovo.v5.event.SourceSwitchEvent
import org.evvovo.v5.utils.source.tvbox.LiveConfigUtil
import org.melvetor.danmaku.activity.MoreActivity
import org.melvetor.danmaku.helper.CommonCache
import org.melvetor.danmaku.helper.Utils
import timber.log.Timber
import java.lang.reflect.Type

class AddSourceByWebActivity : BaseActivity<ActivityAddSourceByWebBinding>() {

    private lateinit var tvOpenWeb: ShapeTextView
    private lateinit var etUrl: AppCompatEditText
    private lateinit var etName: AppCompatEditText
    private lateinit var tvSave: ShapeTextView
    private lateinit var imgClose: AppCompatImageView
    private lateinit var imgQuestion: AppCompatImageView
    /**
     * Starts true. It becomes false only when initData receives a non-blank "Intent_Url", meaning
     * an existing entry is being edited.
     */
    var fromNew: Boolean = true


    override fun initView() {
        imgQuestion = binding!!.imgQuestion
        imgClose = binding!!.imgClose
        tvOpenWeb = binding!!.tvOpenWeb
        etUrl = binding!!.etUrl
        etName = binding!!.etName
        tvSave = binding!!.tvSave
        imgQuestion.setOnClickListener(onClickListener)
        imgClose.setOnClickListener(onClickListener)
        tvOpenWeb.setOnClickListener(onClickListener)
        tvSave.setOnClickListener(onClickListener)
    }

    override fun initData() {

        // The same extras the subscription screen reads; a missing or blank value leaves the field
        // as the user will type it.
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
     * The loading dialog opens only after the address passes the blank check. From then on each
     * return path, and the async callback, must close it.
     */
    private fun saveSourceConfig() {
        val url = etUrl.text?.toString()
        if (url.isNullOrBlank()) {
            ToastUtils.showShort("请输入地址")
            return
        }
        var name = etName.text?.toString()
        val dialog = Utils.showLoaddingView(this, "数据加载中...")
        // The stored string defaults to "[]", so an empty store yields an empty list and the
        // default name "配置1".
        val sources: String = MMKVUtils.getInstance().getString("channelUrls", "[]")
        try {
            val type: Type = object : TypeToken<MutableList<SourceConfigEntity?>?>() {}.type
            val sourceEntities = GsonUtils.fromJson<MutableList<SourceConfigEntity>>(sources, type)
            if (name.isNullOrBlank()) {
                // The number is one more than the count of saved entries. For example, 4 entries
                // give "配置5". This can repeat a name that already exists if entries were renamed.
                name = "配置" + (sourceEntities.size + 1).toString()
            }
            val hasSource = sourceEntities.firstOrNull { it.url == url }
            // A saved entry with the same URL blocks only a new addition. When editing, fromNew is
            // false and the request continues.
            if (hasSource != null) {
                if (fromNew) {
                    Utils.cancelLoaddingView(dialog)
                    ToastUtils.showShort("请勿添加重复配置")
                    return
                }
            }
            LiveConfigUtil.getInstance()
                .getConfFromNetwork(name, url, 2, fromNew) {
                    Utils.cancelLoaddingView(dialog)
                    if (it) {
                        GeTuiAnalyticsCore.getInstance().onEvent(
                            "add_source_by_web",
                            "用户id:" + UserSp.getInstance().entity.serial_id + "," + url
                        )
                        if (fromNew) {
                            // The size comes from the list parsed before the request. For example,
                            // 3 saved entries store position 3.
                            MMKVUtils.getInstance().putInt("channelUrlPos", sourceEntities.size)
                        }
                        LiveEventBus.get(SourceSwitchEvent::class.java).post(SourceSwitchEvent())
                        finish()
                    } else {
                        LiveEventBus.get(SourceSwitchEvent::class.java).post(SourceSwitchEvent())
                    }
                }
        } catch (e: Exception) {
            // Reached mainly when the stored JSON cannot be parsed. The user sees only the dialog
            // close, with no message.
            Timber.e(e)
            Utils.cancelLoaddingView(dialog)
        }
    }


    private val onClickListener = View.OnClickListener { v ->
        when (v.id) {
            // Opens the web search screen without expecting a result; this screen's fields are not
            // filled from it here.
            R.id.tvOpenWeb -> startActivity(
                Intent(this@AddSourceByWebActivity, SourceSearchWebActivity::class.java)
            )
            R.id.tvSave -> saveSourceConfig()
            R.id.imgClose -> finish()
            R.id.imgQuestion -> {
                // The help icon has no effect when CommonCache holds no custom source config.
                val config = CommonCache.getCustomSourceConf()
                if (config != null) {
                    MoreActivity.start(this@AddSourceByWebActivity, "帮助中心",config.help_center_url)
                }
            }
            else -> {}
        }
    }
}
