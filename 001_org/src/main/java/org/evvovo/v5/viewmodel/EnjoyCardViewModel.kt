/*
 * Fetches enjoy-card due info and prices, creates price orders and confirms a QR code through
 * UserService, posting each result to its own LiveData. Every method starts one independent
 * request, so they can be called in any order. The due info and the price list get fallback values
 * on failure; orders and the QR-code step do not.
 */
package org.evvovo.v5.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils

import org.brisarex.main.mvvm.RxObserver
import org.brisarex.network.NetworkHelper
import org.evvovo.bean.BaseResponse
import org.evvovo.bean.MuiltBaseResponse
import org.evvovo.v4.service.UserService
import org.evvovo.v5.entity.EnjoyCardDueEntity
import org.evvovo.v5.entity.EnjoyCardOrderEntity
import org.evvovo.v5.entity.EnjoyCardPriceEntity

class EnjoyCardViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * These fields are written only with postValue from the callbacks. If several values arrive
     * before the main thread runs, observers see only the latest.
     */
    val enjoyCardDueData = MutableLiveData<EnjoyCardDueEntity.DataBean>()
    val enjoyCardPricesData = MutableLiveData<List<EnjoyCardPriceEntity>>()
    val enjoyCardOrderData = MutableLiveData<EnjoyCardOrderEntity.DataBean>()
    val agreeAuthorizationData = MutableLiveData<Boolean>()

    fun getEnjoyCardDue() {
        NetworkHelper.getInstance().obtainRetrofitService(UserService::class.java)
                .enjoyCardDue
                .subscribe(object : RxObserver<EnjoyCardDueEntity>() {
                    override fun onNext(t: EnjoyCardDueEntity) {
                        // A missing due becomes an empty string, the same value the error path
                        // posts, so observers can read due without a null check.
                        t.data.due = t.data.due ?: ""
                        enjoyCardDueData.postValue(t.data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // On failure a new DataBean with an empty due is still posted, so the
                        // screen gets a value whether the request succeeds or fails.
                        enjoyCardDueData.postValue(EnjoyCardDueEntity.DataBean().apply {
                            due = ""
                        })
                    }
                })
    }

    fun getPrices() {
        NetworkHelper.getInstance().obtainRetrofitService(UserService::class.java)
                .enjoyCardPrices
                .subscribe(object : RxObserver<MuiltBaseResponse<List<EnjoyCardPriceEntity>>>() {
                    override fun onNext(t: MuiltBaseResponse<List<EnjoyCardPriceEntity>>) {
                        enjoyCardPricesData.postValue(t.data)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // On failure an empty list is posted rather than nothing, so a list
                        // observer can show an empty state.
                        enjoyCardPricesData.postValue(ArrayList())
                    }
                })
    }

    fun createPriceOrder(priceId: String?, chargeChannel: String) {
        NetworkHelper.getInstance().obtainRetrofitService(UserService::class.java)
                .createPriceOrder(priceId, chargeChannel)
                .subscribe(object : RxObserver<EnjoyCardOrderEntity>() {
                    override fun onNext(t: EnjoyCardOrderEntity) {
                        enjoyCardOrderData.postValue(t.data)
                    }

                    // Nothing is posted here, so after a failed order enjoyCardOrderData keeps its
                    // previous value and observers are not notified.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
    }

    fun qrcodeFinish(code: String) {
        NetworkHelper.getInstance().obtainRetrofitService(UserService::class.java)
                .qrcodeFinish(code)
                .subscribe(object : RxObserver<BaseResponse>() {
                    override fun onNext(t: BaseResponse) {
                        // Only error_code 1 counts as success. Any other code, such as 0 or 2,
                        // posts false and shows the server's msg as a short toast.
                        when (t.error_code) {
                            1 -> agreeAuthorizationData.postValue(true)
                            else -> {
                                agreeAuthorizationData.postValue(false)
                                ToastUtils.showShort(t.msg)
                            }
                        }
                    }
                })

    }
}
