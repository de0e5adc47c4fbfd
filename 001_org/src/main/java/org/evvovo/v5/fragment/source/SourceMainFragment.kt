/*
 * Shows the user's saved live-channel sources as a tab strip with a matching ViewPager2 of channel
 * groups, plus search and ways to add or switch sources. The source list is stored as JSON in
 * MMKV, and the selected index is stored there too. initData reads both, loads the chosen source
 * through LiveConfigUtil, and copies the resulting groups into liveChannelGroupList. initViewPager
 * then builds one page and one styled tab per group. Switch events and the refresh button rerun
 * initData, and typed search text is written into the host HomeActivity before a search event is
 * posted.
 */
package org.evvovo.v5.fragment.source

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus

import org.brisarex.main.mvvm.BaseVBFragment
import org.evvovo.common.core.AppCore
import org.evvovo.common.utils.MMKVUtils
import org.evvovo.fungolive.R
import org.evvovo.fungolive.databinding.FragmentSourceMainBinding
import org.evvovo.user.UserSp
import org.evvovo.v4.manager.JumpManager
import org.evvovo.v5.activity.QrCodeScannerActivity
import org.evvovo.v5.activity.source.AddSourceByLocalActivity
import org.evvovo.v5.activity.source.AddSourceBySubscriptionActivity
import org.evvovo.v5.activity.source.AddSourceByWebActivity
import org.evvovo.v5.activity.source.HomeActivity
import org.evvovo.v5.activity.source.SourceSwitchActivity
import org.evvovo.v5.adapter.source.SourceHomePageAdapter
import org.evvovo.v5.dialog.source.SourceConfigDialog
import org.evvovo.v5.entity.LiveChannelGroupEntity
import org.evvovo.v5.entity.SourceConfigEntity
import org.evvovo.v5.event.SourceChannelSearchEvent
import org.evvovo.v5.event.SourceSwitchEvent
import org.evvovo.v5.utils.source.tvbox.LiveConfigUtil
import org.melvetor.danmaku.helper.Utils

class SourceMainFragment : BaseVBFragment<FragmentSourceMainBinding>() {
    /**
     * Created on first use in showAddConfigDialog and reused afterwards, so its click handler is
     * bound only once.
     */
    private var sourceConfigDialog: SourceConfigDialog? = null
    private lateinit var mTab: TabLayout
    private lateinit var mViewpager: ViewPager2
    /**
     * Rebuilt from the MMKV JSON on every initData call.
     */
    private val channelConfigs = ArrayList<SourceConfigEntity>()
    /**
     * Backs both the page adapter and the tab titles, so it must keep the same order and size as
     * the pager's pages while they are shown.
     */
    val liveChannelGroupList = ArrayList<LiveChannelGroupEntity>()

    override fun initViewModel() {
        // Tied to this fragment's lifecycle, so a source switch posted elsewhere reloads the data
        // only while the fragment is active.
        LiveEventBus.get(SourceSwitchEvent::class.java).observe(
            this
        ) { initData() }
    }

    override fun initView() {
        mViewpager = binding.vpContent
        // Multiplies the pager's touch slop by 3 (for example 8 px becomes 24 px), so a horizontal
        // drag must travel three times as far before it changes the page.
        reduceDragSensitivity(mViewpager, 3)
        mTab = binding.tab

        binding.imgAdd.setOnClickListener {
            showAddConfigDialog()
        }

        binding.imgRefresh.setOnClickListener {
            initData()
        }

        binding.tvTitle.setOnClickListener {
            startActivity(Intent(context, SourceSwitchActivity::class.java))
        }

        binding.imgArrow.setOnClickListener {
            startActivity(Intent(context, SourceSwitchActivity::class.java))
        }

        binding.etSearch.addTextChangedListener(textWatcher)
        binding.tvAddConfig.setOnClickListener {
            showAddConfigDialog()
        }

        binding.imgScanner.setOnClickListener {
            // Scanning requires a logged-in user; otherwise the login screen is opened instead.
            if (UserSp.getInstance().isLogin) {
                val permissionList = mutableListOf<String>()
                permissionList.add(Permission.CAMERA)
                // If camera permission is already held, the scanner opens directly; otherwise it
                // is requested first.
                if (XXPermissions.isGranted(
                        AppCore.getApplicationContext(),
                        permissionList
                    )
                ) {
                    startActivity(Intent(activity, QrCodeScannerActivity::class.java))
                } else {
                    XXPermissions.with(this)
                        .permission(permissionList)
                        .interceptor(object : OnPermissionInterceptor {})
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                // The scanner opens only when every requested permission was
                                // granted; a partial or denied grant does nothing.
                                if (allGranted) {
                                    this@SourceMainFragment.startActivity(
                                        Intent(this@SourceMainFragment.activity, QrCodeScannerActivity::class.java)
                                    )
                                }
                            }
                        })
                }
            } else {
                JumpManager.getInstance().jumpLogin(activity, 5)
            }
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Whitespace-only input counts as an empty keyword, so "  " clears the search just like
        // deleting all the text.
        override fun afterTextChanged(editable: Editable?) {
            var keyword = ""
            if (binding.etSearch.text?.isNotEmpty() == true) {
                if (binding.etSearch.text?.isNotBlank() == true) {
                    keyword = binding.etSearch.text.toString()
                }
            }
            (requireActivity() as HomeActivity).keyword = keyword
            // The event carries no data, so listeners must read the keyword back from
            // HomeActivity, which is why it is stored before posting.
            LiveEventBus.get(SourceChannelSearchEvent::class.java).post(SourceChannelSearchEvent())

        }

    }

    override fun initData() {
        // Cleared first so that repeated reloads do not append duplicates of the stored entries.
        channelConfigs.clear()
        // The default "[]" makes a missing key parse to an empty list, which leads to the
        // no-config layout below.
        val channelUrls = MMKVUtils.getInstance().getString("channelUrls", "[]")
        channelConfigs.addAll(
            GsonUtils.fromJson(
                channelUrls,
                object : TypeToken<List<SourceConfigEntity>>() {}.type
            )
        )
        // With no sources, the placeholder layout is shown and no loading dialog is started.
        if (channelConfigs.isEmpty()) {
            binding.tvTitle.text = "频道"
            binding.llNoConfig.visibility = View.VISIBLE
            binding.llContent.visibility = View.GONE
            return
        }
        var channelUrlPos = MMKVUtils.getInstance().getInt("channelUrlPos", 0)
        binding.llNoConfig.visibility = View.GONE
        binding.llContent.visibility = View.VISIBLE
        // Only the upper bound is checked: with 3 saved sources, a stored index of 5 falls back to
        // 0.
        if (channelUrlPos > channelConfigs.size - 1) {
            channelUrlPos = 0
        }
        val entity = channelConfigs[channelUrlPos]
        binding.tvTitle.text = entity.name
        val dialog = Utils.showLoaddingView(activity, "数据加载中...")
        // Types 0 and 2 load over the network and type 1 loads from a local file. Every branch
        // cancels the loading dialog in its callback.
        when (entity.configType) {
            0, 2 -> {
                // An entry with exactly this name goes through the separate
                // getConfFromNetworkForStable loader; all other network entries use
                // getConfFromNetwork.
                if (entity.name == "稳定源"){
                    LiveConfigUtil.getInstance().getConfFromNetworkForStable(entity.name, entity.url, entity.configType,false) {
                        status ->
                        Utils.cancelLoaddingView(dialog)
                        if (status) {
                            val list = LiveConfigUtil.getInstance().liveChannelGroupList
                            // A successful load with no groups leaves the previous pages and tabs
                            // untouched.
                            if (list.isNotEmpty()) {
                                liveChannelGroupList.clear()
                                liveChannelGroupList.addAll(list)
                                initViewPager()
                            }
                        } else {
                            showMessage("解析数据失败")
                        }
                    }
                }else{
                    LiveConfigUtil.getInstance().getConfFromNetwork(entity.name, entity.url, entity.configType,false) {
                            status ->
                        Utils.cancelLoaddingView(dialog)
                        if (status) {
                            val list = LiveConfigUtil.getInstance().liveChannelGroupList
                            if (list.isNotEmpty()) {
                                liveChannelGroupList.clear()
                                liveChannelGroupList.addAll(list)
                                initViewPager()
                            }
                        } else {
                            showMessage("解析数据失败")
                        }
                    }
                }

            }
            1 -> {
                // Loads from a local file and handles the result the same way as the network
                // branches: the shared result list is copied in, and an empty result keeps the
                // current pages.
                LiveConfigUtil.getInstance().getConfFromLocal(entity.name, entity.url, entity.configType,false) {
                        status ->
                    Utils.cancelLoaddingView(dialog)
                    if (status) {
                        val list = LiveConfigUtil.getInstance().liveChannelGroupList
                        if (list.isNotEmpty()) {
                            liveChannelGroupList.clear()
                            liveChannelGroupList.addAll(list)
                            initViewPager()
                        }
                    } else {
                        showMessage("解析数据失败")
                    }
                }
            }
        }
    }

    internal fun initViewPager() {
        // A new adapter is created on each load, so the pages are rebuilt from the current
        // liveChannelGroupList.
        mViewpager.adapter = SourceHomePageAdapter(this, liveChannelGroupList)
        // autoRefresh true makes the mediator recreate the tabs when the adapter's data changes.
        // Titles are read from the same list the adapter uses.
        TabLayoutMediator(mTab, mViewpager, true) { tab, position ->
            tab.text = liveChannelGroupList[position].groupName
        }.attach()
        // Keeps up to 20 pages on each side of the current one alive, so switching between nearby
        // groups does not recreate their pages.
        mViewpager.offscreenPageLimit = 20
        mViewpager.setCurrentItem(0, false)

        // Custom tab views are set only after attach(), because the mediator creates the tabs
        // during attach. Tab 0 starts out styled as selected.
        for (i in 0 until mTab.tabCount) {
            val tab = mTab.getTabAt(i)
            if (tab != null) {
                tab.setCustomView(getTabView(liveChannelGroupList, i))
                switchTabStatus(tab, i == 0)
            }
        }
        mTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setFocusStatus(tab)
                switchTabStatus(tab, true)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                switchTabStatus(tab, false)
            }
        })
    }

    /**
     * 放大ViewPager2内部RecyclerView的触摸阈值,降低左右滑动的灵敏度
     */
    private fun reduceDragSensitivity(viewpager: ViewPager2, sensitivity: Int) {
        try {
            // Reads the private fields mRecyclerView of ViewPager2 and mTouchSlop of RecyclerView
            // through reflection. If either field is missing or inaccessible, the exception is
            // printed and the default slop stays in place.
            val fm = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            fm.setAccessible(true)
            val recyclerView = fm.get(viewpager) as RecyclerView
            val touch = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touch.setAccessible(true)
            val mTouchSlop = touch.get(recyclerView) as Int
            touch.set(recyclerView, mTouchSlop * sensitivity)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * 获取首页顶部页签
     */
    private fun getTabView(
        tabDatas: List<LiveChannelGroupEntity>,
        currentPosition: Int
    ): View {
        // Inflated without a parent, and the layout's root must be a RelativeLayout for the cast
        // on the next line to succeed.
        val tabView = layoutInflater.inflate(R.layout.layout_tab, null)
        val layout = tabView as RelativeLayout
        val title = layout.findViewById<TextView>(R.id.tv_tab_title)
        title.text = tabDatas[currentPosition].groupName
        title.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        return layout
    }

    /**
     * Saves the isClickNewFocusTab flag in MMKV when the tab at position 0 is selected, but only
     * if that tab has a custom view.
     */
    private fun setFocusStatus(tab: TabLayout.Tab){
        val layout = tab.customView as RelativeLayout?
        if (layout != null){
            if (tab.position == 0){
                MMKVUtils.getInstance().putBoolean("isClickNewFocusTab",true)
            }
        }
    }

    /**
     * 首页顶部页签切换时样式变化
     */
    fun switchTabStatus(tab: TabLayout.Tab, isSelected: Boolean) {
        // Tabs without a custom view are skipped, so styling applies only after initViewPager has
        // set the views.
        val layout = tab.customView as RelativeLayout?
        if (layout != null) {
            val title: AppCompatTextView = layout.findViewById(R.id.tv_tab_title)
            // Selecting a tab also moves the pager, so tab clicks drive page changes through this
            // method.
            if (isSelected) {
                // 字体变为加粗
                title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                val targetPos = tab.position
                val currentPos = mViewpager.currentItem

                // 相隔超过一页时直接跳转,不做平滑滚动
                val offset = Math.abs(targetPos - currentPos)
                // Moving from 0 to 3 jumps instantly, while moving from 2 to 3 scrolls smoothly.
                if (offset > 1) {
                    mViewpager.setCurrentItem(targetPos, false)
                } else {
                    mViewpager.setCurrentItem(targetPos)
                }
                // Selected tabs are bold at 20sp, and unselected tabs are normal weight at 16sp.
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                title.setTextColor(Color.parseColor("#fe8400"))
            } else {
                title.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                title.setTextColor(Color.parseColor("#444040"))
            }
        }
    }

    /**
     * 弹出添加直播源dialog
     */
    private fun showAddConfigDialog() {
        if (sourceConfigDialog == null) {
            sourceConfigDialog = SourceConfigDialog(this) {
                // The clicked view's id decides which add-source screen opens; any other id is
                // ignored.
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
                    else -> {
                    }
                }
            }
        }
        sourceConfigDialog?.showPopupWindow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the watcher added in initView, so it no longer fires for this view once the view
        // is destroyed.
        binding.etSearch.removeTextChangedListener(textWatcher)
    }
}
