/*
 * Shows a drama category screen: an auto-scrolling banner, a horizontal row of category tabs and a
 * two-column staggered grid of hot media, all fed by SourceDramaViewModel. initView wires the
 * banner, both adapters and the layout managers around three lists that the fragment owns.
 * initViewModel observes three LiveData streams; each one clears and refills its list and
 * refreshes the matching view. initData then asks the view model to load banner, tab and hot media
 * data. The observers touch banner and the adapters, so initView must have run before any data
 * arrives.
 */
package org.evvovo.v5.fragment.source.drama

import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder as BannerViewHolder
import org.brisarex.main.mvvm.BaseKtVBFragment
import org.evvovo.fungolive.R
import org.evvovo.fungolive.databinding.FragmentSourceDramaCategoryBinding
import org.evvovo.v3.activity.scheme.SchemeActivity
import org.evvovo.v4.utils.GridSpacingItemDecoration
import org.evvovo.v4.widget.RecyclerViewAtViewPager2
import org.evvovo.v5.entity.SourceDramaBannerEntity
import org.evvovo.v5.entity.SourceDramaDataBean
import org.evvovo.v5.entity.SourceDramaTabEntity
import org.evvovo.v5.utils.DividerLinearDecoration
import org.evvovo.v5.utils.loadWithoutPlaceHolder
import org.evvovo.v5.viewmodel.SourceDramaViewModel
import org.melvetor.danmaku.db.NavigationItem

class SourceDramaCategoryFragment : BaseKtVBFragment<FragmentSourceDramaCategoryBinding>()  {
    private lateinit var sourceDramaViewModel: SourceDramaViewModel
    private lateinit var banner: BannerViewPager<SourceDramaBannerEntity.DataBean>
    private lateinit var rvCategory: RecyclerViewAtViewPager2
    private lateinit var rvContent: RecyclerViewAtViewPager2
    /**
     * These lists are shared by reference with the banner click handler and both adapters, so the
     * observers refill them in place instead of reassigning them.
     */
    private val bannerList = mutableListOf<SourceDramaBannerEntity.DataBean>()
    private val tabList = mutableListOf<SourceDramaTabEntity.DataBean>()
    private val hotMediaList = mutableListOf<SourceDramaDataBean>()
    private lateinit var tabAdapter: TabAdapter
    private lateinit var hotMediaAdapter: HotMediaAdapter
    override fun initView() {
        banner = getBinding().banner as BannerViewPager<SourceDramaBannerEntity.DataBean>
        banner.registerLifecycleObserver(lifecycle)
        banner.setClipChildren(false)
        // The banner is created with an empty list and only gets pages when the banner observer
        // calls refreshData. Each page binds the entry's url as the image and info2 as the
        // caption; null holders or data are skipped through the safe calls.
        banner.setAdapter(object : BaseBannerAdapter<SourceDramaBannerEntity.DataBean>() {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_source_drama_category_banner
            }

            override fun bindData(
                holder: BannerViewHolder<SourceDramaBannerEntity.DataBean>?,
                data: SourceDramaBannerEntity.DataBean?,
                position: Int,
                pageSize: Int
            ) {
                val imgBanner = holder?.findViewById<AppCompatImageView>(R.id.imgBanner)
                val tvBanner = holder?.findViewById<AppCompatTextView>(R.id.tvBanner)
                imgBanner?.loadWithoutPlaceHolder(data?.url)
                tvBanner?.text = data?.info2
            }
        }).setOnPageClickListener { view, position ->
            val navigationItem = NavigationItem()
            // The position indexes bannerList, which matches the banner's pages because
            // refreshData receives this same list. The entry's typ and info1 to info7 are copied
            // into a NavigationItem, which itemClick then handles.
            navigationItem.type = bannerList[position].typ
            navigationItem.info1 = bannerList[position].info1
            navigationItem.info2 = bannerList[position].info2
            navigationItem.info3 = bannerList[position].info3
            navigationItem.info4 = bannerList[position].info4
            navigationItem.info5 = bannerList[position].info5
            navigationItem.info6 = bannerList[position].info6
            navigationItem.info7 = bannerList[position].info7

            NavigationItem.itemClick(
                activity,
                navigationItem
            )
        }.setInterval(3000).setIndicatorSliderColor(
            Color.parseColor("#80FFFFFF"),
            Color.parseColor("#F1F1F1")
        ).setIndicatorGravity(
            4
        ).setIndicatorStyle(4)
            .setIndicatorSlideMode(4).setIndicatorSliderRadius(
                ConvertUtils.dp2px(2.5f)
            ).setIndicatorHeight(ConvertUtils.dp2px(5f)).setIndicatorSliderWidth(
                ConvertUtils.dp2px(5f), ConvertUtils.dp2px(15f)
            ).create(
                ArrayList()
            )

        // TabAdapter holds tabList itself, not a copy, so notifyDataSetChanged in the tab observer
        // shows whatever was just loaded into it.
        tabAdapter = TabAdapter(tabList)

        rvCategory = getBinding().rvCategory
        rvCategory.layoutManager =
            LinearLayoutManager(rvCategory.context, RecyclerView.HORIZONTAL, false)
        rvCategory.addItemDecoration(
            DividerLinearDecoration(0, ConvertUtils.dp2px(10f))
        )
        rvCategory.adapter = tabAdapter
        // Only tabs whose typ is 33 react: info1 is parsed as a Uri and opened through
        // SchemeActivity. Taps on any other type do nothing.
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            if (tabList[position].typ == 33) {
                SchemeActivity.start(activity, Uri.parse(tabList[position].info1))
            }
        }

        hotMediaAdapter = HotMediaAdapter(hotMediaList)
        hotMediaAdapter.setOnItemClickListener { adapter, view, position ->
            val id = hotMediaList[position].contentId
            SchemeActivity.start(context, Uri.parse("evvovo://jumpToMediaPlayer?mediaId=$id&mediaItemId="))
        }

        rvContent = getBinding().rvContent
        // Two vertical columns whose cells can differ in height, because HotMediaAdapter gives
        // each item its own aspect ratio.
        rvContent.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        rvContent.addItemDecoration(
            GridSpacingItemDecoration(2, ConvertUtils.dp2px(10f), false)
        )
        rvContent.adapter = hotMediaAdapter
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSourceDramaCategoryBinding {
        // The container is not passed to inflate, so the binding is inflated without a parent.
        return FragmentSourceDramaCategoryBinding.inflate(inflater)
    }

    override fun initViewModel() {
        sourceDramaViewModel = getVmp().get(SourceDramaViewModel::class.java)
        sourceDramaViewModel.sourceDramaBannerData.observe(this@SourceDramaCategoryFragment) {
            bannerList.clear()
            bannerList.addAll(it)
            // An empty result hides the banner with GONE and skips refreshData. The banner
            // therefore keeps its earlier pages while hidden, and bannerList is empty at that
            // point.
            if (bannerList.isNotEmpty()) {
                banner.visibility = View.VISIBLE
                banner.refreshData(bannerList)
            } else {
                banner.visibility = View.GONE
            }
        }
        sourceDramaViewModel.sourceDramaTabData.observe(this@SourceDramaCategoryFragment) {
            tabList.clear()
            tabList.addAll(it)
            // The whole tab list is replaced, so a full refresh is used rather than per-item
            // notifications.
            tabAdapter.notifyDataSetChanged()
        }
        sourceDramaViewModel.sourceDramaHotMediaData.observe(this@SourceDramaCategoryFragment) {
            hotMediaList.clear()
            hotMediaList.addAll(it)
            hotMediaAdapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        // The three loads are started one after another, but their results come back only through
        // the observers set up in initViewModel, in whatever order they arrive.
        sourceDramaViewModel.getBanner()
        sourceDramaViewModel.getTab()
        sourceDramaViewModel.getHotMedia()
    }

    /**
     * Binds each tab's title into tvContent; a null item leaves the text null.
     */
    private class TabAdapter(data: List<SourceDramaTabEntity.DataBean>) :
        BaseQuickAdapter<SourceDramaTabEntity.DataBean, BaseViewHolder>(
            R.layout.item_source_drama_home_category, data
        ) {
        override fun convert(helper: BaseViewHolder, item: SourceDramaTabEntity.DataBean?) {
            val tvContent = helper.getView<TextView>(R.id.tvContent)
            tvContent.text = item?.title
        }
    }

    private class HotMediaAdapter(data: List<SourceDramaDataBean>) :
        BaseQuickAdapter<SourceDramaDataBean, BaseViewHolder>(
            R.layout.item_source_drama_home_content, data
        ) {
        override fun convert(helper: BaseViewHolder, item: SourceDramaDataBean?) {
            val cvContent = helper.getView<CardView>(R.id.cvContent)
            val imgContent = helper.getView<AppCompatImageView>(R.id.imgContent)
            val cvLp: ConstraintLayout.LayoutParams = cvContent.layoutParams as ConstraintLayout.LayoutParams
            // Vertical items get "9:16" (taller than wide) and all others "16:9"; a null item or
            // null isVertical counts as not vertical. The card and the image get the same ratio.
            // The params are assigned back so that the new ratio is applied, including on recycled
            // views that held another item's ratio.
            cvLp.dimensionRatio = if (item?.isVertical == true) "9:16" else "16:9"
            cvContent.layoutParams = cvLp
            val imgLp: ConstraintLayout.LayoutParams = imgContent.layoutParams as ConstraintLayout.LayoutParams
            imgLp.dimensionRatio = if (item?.isVertical == true) "9:16" else "16:9"
            imgContent.layoutParams = imgLp
            imgContent.loadWithoutPlaceHolder(item?.coverUrl)
            val tvBuyFlag = helper.getView<ShapeTextView>(R.id.tvNeedPay)
            // The pay tag is visible only when isNeedBuy is true; false, null or a null item hides
            // it. buyTag is still set as the text either way.
            tvBuyFlag.visibility = if (item?.isNeedBuy == true) View.VISIBLE else View.GONE
            tvBuyFlag.text = item?.buyTag
            val tvContent = helper.getView<TextView>(R.id.tvContent)
            tvContent.text = item?.title
        }
    }

}
