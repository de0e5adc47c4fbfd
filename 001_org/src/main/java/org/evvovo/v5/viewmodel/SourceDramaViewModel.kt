/*
 * Fetches drama listings, detail, favourite and purchase data through the NowTvNewService Retrofit
 * interface and hands each result to the UI through its own lazily created MutableLiveData. Every
 * fetch method obtains the service from NetworkHelper, subscribes an RxObserver, and in onNext
 * posts the response's data, or a substitute, into the matching field. A screen calls a method and
 * observes the field for the outcome. No method reads another's result, so they can be called in
 * any order, and repeated calls overwrite the last posted value.
 */
package org.evvovo.v5.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import org.brisarex.main.mvvm.RxObserver
import org.brisarex.network.NetworkHelper
import org.evvovo.bean.BaseResponse
import org.evvovo.v4.service.NowTvNewService
import org.evvovo.v5.entity.SourceDramaAllCateEntity
import org.evvovo.v5.entity.SourceDramaBannerEntity
import org.evvovo.v5.entity.SourceDramaCollectMediaEntity
import org.evvovo.v5.entity.SourceDramaDataBean
import org.evvovo.v5.entity.SourceDramaFilterParamsEntity
import org.evvovo.v5.entity.SourceDramaFilterResultEntity
import org.evvovo.v5.entity.SourceDramaHotMediaEntity
import org.evvovo.v5.entity.SourceDramaItemListEntity
import org.evvovo.v5.entity.SourceDramaMediaInfoEntity
import org.evvovo.v5.entity.SourceDramaMediaSourceEntity
import org.evvovo.v5.entity.SourceDramaOrderEntity
import org.evvovo.v5.entity.SourceDramaPriceEntity
import org.evvovo.v5.entity.SourceDramaRecMediasEntity
import org.evvovo.v5.entity.SourceDramaTabEntity

/**
 * postValue accepts values from any thread. If several values are posted before the main thread
 * handles them, observers receive only the last one.
 */
class SourceDramaViewModel(application: Application) : AndroidViewModel(application){

    /**
     * Created on first access by lazy, so a field no screen reads is never allocated. This class
     * never posts null to the banner, tab or hot-media fields, because an empty list stands in for
     * missing data.
     */
    val sourceDramaBannerData by lazy {
        MutableLiveData<List<SourceDramaBannerEntity.DataBean>>()
    }

    val sourceDramaTabData by lazy{
        MutableLiveData<List<SourceDramaTabEntity.DataBean>>()
    }

    val sourceDramaHotMediaData by lazy {
        MutableLiveData<List<SourceDramaDataBean>>()
    }

    /**
     * Filter params and filter results are posted as null when the response has no data, so
     * observers of these two must handle null.
     */
    val sourceDramaFilterParamsData by lazy {
        MutableLiveData<SourceDramaFilterParamsEntity.DataBean>()
    }

    val sourceDramaFilterResultData by lazy {
        MutableLiveData<List<SourceDramaFilterResultEntity.DataBean>>()
    }

    /**
     * The recommended, collected, item-list, media-info, source, price, order and category fields
     * receive t.data unchanged. Each of them may therefore carry null.
     */
    val sourceDramaRecMediasData by lazy {
        MutableLiveData<List<SourceDramaDataBean>>()
    }

    val sourceDramaCollectMediaData by lazy {
        MutableLiveData<List<SourceDramaDataBean>>()
    }

    /**
     * 详情数据
     */

    val sourceDramaItemListData by lazy {
        MutableLiveData<List<SourceDramaDataBean.CurrentItemBean>>()
    }

    val sourceDramaMediaInfoData by lazy {
        MutableLiveData<SourceDramaDataBean>()
    }

    val sourceDramaMediaSourceData by lazy {
        MutableLiveData<SourceDramaMediaSourceEntity.DataBean>()
    }

    /**
     * Set to true only when the response's error_code converts to 1. For example, 1 gives true,
     * while 0 or a missing code gives false.
     */
    val sourceDramaCollectData by lazy {
        MutableLiveData<Boolean>()
    }

    val sourceDramaCancelCollectData by lazy {
        MutableLiveData<Boolean>()
    }

    val sourceDramaPriceData by lazy {
        MutableLiveData<SourceDramaPriceEntity.DataBean>()
    }

    val sourceDramaOrderData by lazy {
        MutableLiveData<SourceDramaOrderEntity.DataBean>()
    }

    val sourceDramaAllCateData by lazy {
        MutableLiveData<List<SourceDramaAllCateEntity.DataBean>>()
    }

    val sourceDramaMediasInCateListData by lazy {
        MutableLiveData<List<SourceDramaDataBean>>()
    }


    /**
     * 获取横幅
     */

    fun getBanner(){
        // The service is obtained from NetworkHelper on every call rather than held in a field.
        // The fixed string is passed through as the banner key.
        NetworkHelper.getInstance()
            .obtainRetrofitService(
                NowTvNewService::class.java
            )
            .getBanner("stv_banner")
            .subscribe(object :RxObserver<SourceDramaBannerEntity>(null){
                override fun onNext(t: SourceDramaBannerEntity) {
                    // A null data list becomes an empty ArrayList, so observers can render an
                    // empty banner without a null check.
                    if(t.data!=null)
                        sourceDramaBannerData.postValue(t.data)
                    else
                        sourceDramaBannerData.postValue(ArrayList())
                }
            })
    }

    fun getTab(){
        NetworkHelper.getInstance()
            .obtainRetrofitService(NowTvNewService::class.java)
            .getTab("stv_main_tab")
            .subscribe(object :RxObserver<SourceDramaTabEntity>(null){
                override fun onNext(t: SourceDramaTabEntity) {
                    if(t.data!=null)
                        sourceDramaTabData.postValue(t.data)
                    else
                        sourceDramaTabData.postValue(ArrayList())
                }
            })
    }

    fun getHotMedia(){
        NetworkHelper.getInstance()
            .obtainRetrofitService(NowTvNewService::class.java)
            .getHotMedia(3)
            .subscribe(object :RxObserver<SourceDramaHotMediaEntity>(null){
                override fun onNext(t: SourceDramaHotMediaEntity) {
                    if(t.data!=null)
                        sourceDramaHotMediaData.postValue(t.data)
                    else
                        sourceDramaHotMediaData.postValue(ArrayList())
                }
            })
    }

    fun getFilterParams(){
        NetworkHelper.getInstance()
            .obtainRetrofitService(NowTvNewService::class.java)
            .getFilterParams(3)
            .subscribe(object :RxObserver<SourceDramaFilterParamsEntity>(null){
                override fun onNext(t: SourceDramaFilterParamsEntity) {
                    if(t.data!=null)
                        sourceDramaFilterParamsData.postValue(t.data)
                    else
                        sourceDramaFilterParamsData.postValue(null)
                }
            })
    }

    /**
     * All four filters are nullable and forwarded unchanged. Each page's list replaces the
     * previous value rather than being appended, so a caller paging through results must
     * accumulate the lists itself.
     */
    fun getFilterResult(year:String?,area:String?,cate:String?,order:String?,page:Int){
        NetworkHelper.getInstance()
            .obtainRetrofitService(NowTvNewService::class.java)
            .getFilterResult(3,year,area,cate,order,page)
            .subscribe(object :RxObserver<SourceDramaFilterResultEntity>(null){
                override fun onNext(t: SourceDramaFilterResultEntity) {
                    if(t.data!=null)
                        sourceDramaFilterResultData.postValue(t.data)
                    else
                        sourceDramaFilterResultData.postValue(null)
                }
            })
    }

    fun getCollectMedia(){
        NetworkHelper.getInstance()
            .obtainRetrofitService(NowTvNewService::class.java)
            .getCollectorMedia(3)
            .subscribe(object :RxObserver<SourceDramaCollectMediaEntity>(null){
                override fun onNext(t: SourceDramaCollectMediaEntity) {
                    // Unlike the banner and tab fetches, this does no null substitution: a
                    // response with null data posts null.
                    sourceDramaCollectMediaData.postValue(t.data)
                }
            })
    }

    fun getRecMedias(){
        NetworkHelper.getInstance()
            .obtainRetrofitService(NowTvNewService::class.java)
            .getRecMedias(3)
            .subscribe(object :RxObserver<SourceDramaRecMediasEntity>(null){
                override fun onNext(t: SourceDramaRecMediasEntity) {
                    sourceDramaRecMediasData.postValue(t.data)
                }
            })
    }

    /**
     * The item-list, media-info, media-source and price requests all key on mediaId, and the last
     * three also on mediaItemId. Both ids are forwarded as given, including null.
     */
    fun getItemList(mediaId:String?){
        NetworkHelper.getInstance()
            .obtainRetrofitService(NowTvNewService::class.java)
            .getItemList(mediaId)
            .subscribe(object :RxObserver<SourceDramaItemListEntity>(null){
                override fun onNext(t: SourceDramaItemListEntity) {
                    sourceDramaItemListData.postValue(t.data)
                }
            })
    }

    fun getMediaInfo(mediaId:String?,mediaItemId:String?){
        NetworkHelper.getInstance()
            .obtainRetrofitService(NowTvNewService::class.java)
            .getMediaInfo(mediaId, mediaItemId)
            .subscribe(object :RxObserver<SourceDramaMediaInfoEntity>(null){
                override fun onNext(t: SourceDramaMediaInfoEntity) {
                    sourceDramaMediaInfoData.postValue(t.data)
                }
            })
    }

    fun getMediaSource(mediaId:String?,mediaItemId:String?){
        NetworkHelper.getInstance()
            .obtainRetrofitService(NowTvNewService::class.java)
            .getMediaSource(mediaId, mediaItemId)
            .subscribe(object :RxObserver<SourceDramaMediaSourceEntity>(null){
                override fun onNext(t: SourceDramaMediaSourceEntity) {
                    sourceDramaMediaSourceData.postValue(t.data)
                }
            })
    }

    fun collect(mediaId: String?){
        NetworkHelper.getInstance()
            .obtainRetrofitService(NowTvNewService::class.java)
            .collect(mediaId)
            .subscribe(object :RxObserver<BaseResponse>(null){
                override fun onNext(t: BaseResponse) {
                    // error_code is null-checked before toInt(). A request that errors goes to
                    // onError instead of onNext, so this field is not updated in that case.
                    if(t.error_code!=null&&t.error_code.toInt()==1)
                        sourceDramaCollectData.postValue(true)
                    else
                        sourceDramaCollectData.postValue(false)
                }
            })
    }

    fun cancelCollect(mediaId: String?){
        NetworkHelper.getInstance()
            .obtainRetrofitService(NowTvNewService::class.java)
            .cancelCollect(mediaId)
            .subscribe(object :RxObserver<BaseResponse>(null){
                override fun onNext(t: BaseResponse) {
                    // Uses the same rule as collect but writes to a separate field, so a screen
                    // can tell which action a result belongs to.
                    if(t.error_code!=null&&t.error_code.toInt()==1)
                        sourceDramaCancelCollectData.postValue(true)
                    else
                        sourceDramaCancelCollectData.postValue(false)
                }
            })
    }

    fun getPrice(mediaId: String?,mediaItemId: String?){
        NetworkHelper.getInstance()
            .obtainRetrofitService(NowTvNewService::class.java)
            .getPrice(mediaId, mediaItemId)
            .subscribe(object :RxObserver<SourceDramaPriceEntity>(null){
                override fun onNext(t: SourceDramaPriceEntity) {
                    sourceDramaPriceData.postValue(t.data)
                }
            })
    }

    /**
     * packNum, buyType and chargeChannel pass through unchanged. The posted order data is whatever
     * the server returns, possibly null.
     */
    fun createOrder(mediaId: String?,mediaItemId: String?,packNum:Int,buyType:String,chargeChannel:String){
        NetworkHelper.getInstance()
            .obtainRetrofitService(NowTvNewService::class.java)
            .createOrder(mediaId, mediaItemId, packNum, buyType, chargeChannel)
            .subscribe(object :RxObserver<SourceDramaOrderEntity>(null){
                override fun onNext(t: SourceDramaOrderEntity) {
                    sourceDramaOrderData.postValue(t.data)
                }
            })
    }

    fun getAllCate(){
        NetworkHelper.getInstance()
            .obtainRetrofitService(NowTvNewService::class.java)
            .getAllCate(3)
            .subscribe(object :RxObserver<SourceDramaAllCateEntity>(null){
                override fun onNext(t: SourceDramaAllCateEntity) {
                    sourceDramaAllCateData.postValue(t.data)
                }
            })
    }

    /**
     * Shares the SourceDramaRecMediasEntity response type with getRecMedias but posts to its own
     * field. As in getFilterResult, each page replaces the previous list.
     */
    fun getMediasInCate(cate:String?,page:Int){
        NetworkHelper.getInstance()
            .obtainRetrofitService(NowTvNewService::class.java)
            .getMediasInCate(3, cate, page)
            .subscribe(object :RxObserver<SourceDramaRecMediasEntity>(null){
                override fun onNext(t: SourceDramaRecMediasEntity) {
                    sourceDramaMediasInCateListData.postValue(t.data)
                }
            })
    }
}
