/*
 * Shows a two-column grid of dramas filtered by four horizontal chip rows (area, category, year,
 * order), with pull-to-refresh and load-more paging. initData takes the starting filter values
 * from intent extras and asks SourceDramaViewModel for the filter options. When the options
 * arrive, the observer fills the chip lists and calls autoRefresh, which runs onRefresh, resets
 * page to 1 and requests results. The result observer replaces the grid on page 1 and appends on
 * later pages. Tapping a chip stores its code in the matching filter field and starts a fresh
 * refresh. The observers use the adapters and srlContent that initView assigns.
 */
package org.evvovo.v5.activity.source

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.hjq.shape.view.ShapeView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.brisarex.main.mvvm.BaseKtActivity
import org.evvovo.fungolive.R
import org.evvovo.fungolive.databinding.ActivitySourceDramaCategoryBinding
import org.evvovo.v3.activity.scheme.SchemeActivity
import org.evvovo.v4.utils.GridSpacingItemDecoration
import org.evvovo.v5.entity.SourceDramaFilterParamsEntity
import org.evvovo.v5.entity.SourceDramaFilterResultEntity
import org.evvovo.v5.utils.loadWithoutPlaceHolder
import org.evvovo.v5.viewmodel.SourceDramaViewModel

class SourceDramaCategoryActivity : BaseKtActivity<ActivitySourceDramaCategoryBinding>() {

    /**
     * Intent extra keys that initData reads to set the starting filters.
     */
    companion object {
        const val YEAR = "year"
        const val AREA = "area"
        const val CATE = "cate"
        const val ORDER = "order"

    }

    private lateinit var sourceDramaViewModel: SourceDramaViewModel

    private lateinit var rvFilter1: RecyclerView
    private lateinit var rvFilter2: RecyclerView
    private lateinit var rvFilter3: RecyclerView
    private lateinit var rvFilter4: RecyclerView
    private lateinit var rvContent: RecyclerView
    private lateinit var srlContent: SmartRefreshLayout

    /**
     * Each row is tied to one filter field: row 1 sets area, row 2 sets cate, row 3 sets year and
     * row 4 sets order. The filter fields are read again on every request.
     */
    private lateinit var filter1Adapter: FilterParamsAdapter
    private lateinit var filter2Adapter: FilterParamsAdapter
    private lateinit var filter3Adapter: FilterParamsAdapter
    private lateinit var filter4Adapter: FilterParamsAdapter
    private lateinit var filterResultAdapter: FilterResultAdapter

    /**
     * These lists are handed to the adapters by reference, so they are filled in place with
     * clear/addAll rather than replaced.
     */
    private val filter1List: MutableList<SourceDramaFilterParamsEntity.DataBean.ContentBean> = mutableListOf()
    private val filter2List: MutableList<SourceDramaFilterParamsEntity.DataBean.ContentBean> = mutableListOf()
    private val filter3List: MutableList<SourceDramaFilterParamsEntity.DataBean.ContentBean> = mutableListOf()
    private val filter4List: MutableList<SourceDramaFilterParamsEntity.DataBean.ContentBean> = mutableListOf()
    private val filterResultList: MutableList<SourceDramaFilterResultEntity.DataBean> = mutableListOf()

    private var year = ""
    private var area = ""
    private var cate = ""
    private var order = ""
    /**
     * Page number sent with each request, counted from 1. Every refresh and every filter change
     * sets it back to 1, and each load-more adds one.
     */
    private var page = 1


    override fun initViewModel() {
        sourceDramaViewModel = getVmp().get(SourceDramaViewModel::class.java)
        // A null payload, or a null list inside it, leaves the matching chip row as it was. The
        // refresh at the end still runs, so the first page loads even when no options came back.
        sourceDramaViewModel.sourceDramaFilterParamsData.observe(this) {
            if (it != null) {
                it.area?.run {
                    filter1List.clear()
                    filter1List.addAll(this)
                    filter1Adapter.notifyDataSetChanged()
                }
                it.cate?.run {
                    filter2List.clear()
                    filter2List.addAll(this)
                    filter2Adapter.notifyDataSetChanged()
                }
                it.year?.run {
                    filter3List.clear()
                    filter3List.addAll(this)
                    filter3Adapter.notifyDataSetChanged()
                }
                it.order?.run {
                    filter4List.clear()
                    filter4List.addAll(this)
                    filter4Adapter.notifyDataSetChanged()
                }
            }

            srlContent.autoRefresh()
        }
        sourceDramaViewModel.sourceDramaFilterResultData.observe(this) {
            // Page 1 means the list is new, so old items are dropped. On page 2, for example, the
            // new items are appended after page 1's items.
            if (1 == page) {
                filterResultList.clear()
            }
            filterResultList.addAll(it)
            filterResultAdapter.notifyDataSetChanged()
            // Both are finished because the same observer serves refresh and load-more, and only
            // one of the two indicators is active at a time.
            srlContent.finishRefresh()
            srlContent.finishLoadMore()
        }
    }

    override fun initView() {
        //沉浸式状态栏
        ImmersionBar.with(this)
            .reset()
            .statusBarColor(R.color.black)
            .statusBarDarkFont(false)
            .fitsSystemWindows(true)
            .init()

        binding.imgBack.setOnClickListener {
            finish()
        }
        rvFilter1 = binding.rvFilter1
        rvFilter2 = binding.rvFilter2
        rvFilter3 = binding.rvFilter3
        rvFilter4 = binding.rvFilter4
        rvContent = binding.rvContent
        srlContent = binding.srlContent
        filter1Adapter = FilterParamsAdapter(filter1List)
        rvFilter1.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvFilter1.adapter = filter1Adapter
        // Moving the highlight and setting the filter go through the same position. Tapping the
        // chip that is already selected still reloads page 1.
        filter1Adapter.setOnItemClickListener { adapter, view, position ->
            filter1Adapter.currentPosition = position
            filter1Adapter.notifyDataSetChanged()
            area = filter1List[position].code
            page = 1
            srlContent.autoRefresh()
        }
        filter2Adapter = FilterParamsAdapter(filter2List)
        rvFilter2.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvFilter2.adapter = filter2Adapter
        filter2Adapter.setOnItemClickListener { adapter, view, position ->
            filter2Adapter.currentPosition = position
            filter2Adapter.notifyDataSetChanged()
            cate = filter2List[position].code
            page = 1
            srlContent.autoRefresh()
        }
        filter3Adapter = FilterParamsAdapter(filter3List)
        rvFilter3.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvFilter3.adapter = filter3Adapter
        filter3Adapter.setOnItemClickListener { adapter, view, position ->
            filter3Adapter.currentPosition = position
            filter3Adapter.notifyDataSetChanged()
            year = filter3List[position].code
            page = 1
            srlContent.autoRefresh()
        }
        filter4Adapter = FilterParamsAdapter(filter4List)
        rvFilter4.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvFilter4.adapter = filter4Adapter
        filter4Adapter.setOnItemClickListener { adapter, view, position ->
            filter4Adapter.currentPosition = position
            filter4Adapter.notifyDataSetChanged()
            order = filter4List[position].code
            page = 1
            srlContent.autoRefresh()
        }
        filterResultAdapter = FilterResultAdapter(filterResultList)
        filterResultAdapter.setOnItemClickListener { adapter, view, position ->
            SchemeActivity.start(
                this,
                Uri.parse("evvovo://jumpToMediaPlayer?mediaId=${filterResultList[position].contentId.toString()}&mediaItemId=")
            )
        }
        // Two grid columns; the spacing decoration is given the same span count and a gap of 10dp
        // converted to pixels.
        rvContent.layoutManager = GridLayoutManager(this, 2)
        rvContent.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                ConvertUtils.dp2px(10f),
                false
            )
        )
        rvContent.adapter = filterResultAdapter
        // onRefresh is also fired by the autoRefresh calls in the observers and click handlers, so
        // every new query goes through here with page reset to 1.
        srlContent.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getFilterResultData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request, so the observer sees page > 1 and appends
                // the results.
                page++
                getFilterResultData()
            }

        })
    }

    override fun initData() {
        // Filters passed by an evvovo:// link (SchemeActivity) are the starting filters; a missing
        // extra leaves its filter empty.
        year = intent?.getStringExtra(YEAR) ?: ""
        area = intent?.getStringExtra(AREA) ?: ""
        cate = intent?.getStringExtra(CATE) ?: ""
        order = intent?.getStringExtra(ORDER) ?: ""
        sourceDramaViewModel.getFilterParams()
    }

    /**
     * Sends the four current filter values and the page number together. The results come back
     * through sourceDramaFilterResultData.
     */
    private fun getFilterResultData() {
        sourceDramaViewModel.getFilterResult(year, area, cate, order, page)
    }

    private class FilterParamsAdapter(filters: List<SourceDramaFilterParamsEntity.DataBean.ContentBean>) :
        BaseQuickAdapter<SourceDramaFilterParamsEntity.DataBean.ContentBean, BaseViewHolder>(
            R.layout
                .item_source_drama_category,
            filters
        ) {
        /**
         * Adapter position of the highlighted chip. It starts at 0, so the first chip in each row
         * is highlighted until the user taps one, whatever filter value came from the intent.
         */
        var currentPosition: Int = 0

        override fun convert(
            helper: BaseViewHolder,
            item: SourceDramaFilterParamsEntity.DataBean.ContentBean?
        ) {
            val tvContent = helper.getView<TextView>(R.id.tvContent)
            tvContent.text = item?.name
            val view = helper.getView<ShapeView>(R.id.viewBg)
            // The highlight depends only on position, so the clicked chip's notifyDataSetChanged
            // must rebind every item to clear the old highlight. A reloaded list keeps the same
            // index selected.
            view.visibility = if (currentPosition != helper.bindingAdapterPosition) View.GONE else View.VISIBLE
            tvContent.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    if (currentPosition != helper.bindingAdapterPosition)
                        R.color.color_f1f1f1
                    else
                        R.color.color_ff5609
                )
            )
        }

    }


    private class FilterResultAdapter(hotMedias: List<SourceDramaFilterResultEntity.DataBean>) :
        BaseQuickAdapter<SourceDramaFilterResultEntity.DataBean, BaseViewHolder>(
            R.layout.item_source_drama_filter_result,
            hotMedias
        ) {
        override fun convert(
            helper: BaseViewHolder,
            item: SourceDramaFilterResultEntity.DataBean?
        ) {
            val imgContent = helper.getView<AppCompatImageView>(
                R.id.imgContent
            )
            // The cover image loads straight from coverUrl, without any placeholder image.
            imgContent.loadWithoutPlaceHolder(item?.coverUrl)
            val tvContent = helper.getView<AppCompatTextView>(
                R.id.tvContent
            )
            tvContent.text = item?.title
            val tvUpdateCount = helper.getView<AppCompatTextView>(
                R.id.tvUpdateCount
            )
            // The label reads "更新至N集". If updatedTotalCount is null, the string template puts the
            // text "null" in place of N.
            tvUpdateCount.text = "更新至${item?.updatedTotalCount}集"
        }
    }


}
