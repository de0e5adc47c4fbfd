/*
 * Loads a lottery activity, its report, luck and reward claims and a paged prize list through
 * UserService, posting each response's data into its own LiveData. Each method fires one
 * independent request for the given activity id. The fields are created lazily on first access.
 * Most methods skip posting when data is null, while the prize list posts null on failure as well.
 */
package org.evvovo.v5.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import org.brisarex.main.mvvm.RxObserver
import org.brisarex.network.NetworkHelper
import org.evvovo.v4.bean.task.WithdrawalTipResponse
import org.evvovo.v4.service.UserService
import org.evvovo.v5.entity.LotteryEntity
import org.evvovo.v5.entity.LotteryMyPrizeEntity
import org.evvovo.v5.entity.LotteryRewardEntity
import org.evvovo.v5.entity.ReceiveLuckEntity
import org.evvovo.v5.entity.ReceiveRewardEntity

class LotteryViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * lazy creates each MutableLiveData on first use and, in its default synchronized mode, hands
     * the same instance to both the observer and the network callback.
     */
    val lotteryActivityData by lazy { MutableLiveData<LotteryEntity.DataBean>() }

    val lotteryReportData by lazy { MutableLiveData<List<WithdrawalTipResponse.DataBean>>() }

    val receiveLuckData by lazy { MutableLiveData<ReceiveLuckEntity.DataBean>() }

    val lotteryRewardData by lazy { MutableLiveData<LotteryRewardEntity.DataBean>() }

    val receiveRewardData by lazy { MutableLiveData<ReceiveRewardEntity.DataBean>() }

    val lotteryMyPrizeData by lazy { MutableLiveData<LotteryMyPrizeEntity.DataBean>() }

    fun getLotteryActivity(activityId: String) {
        NetworkHelper.getInstance()
            .obtainRetrofitService(UserService::class.java)
            .getLotteryActivity(activityId)
            .subscribe(object : RxObserver<LotteryEntity>(null) {
                override fun onNext(response: LotteryEntity) {
                    // A response without data is dropped instead of posted, so this path never
                    // delivers a null activity.
                    response.data?.let {
                        lotteryActivityData.postValue(it)
                    }
                }
            })
    }

    fun lotteryReport(activityId: String) {
        NetworkHelper.getInstance()
            .obtainRetrofitService(UserService::class.java)
            .lotteryReport(activityId)
            .subscribe(object : RxObserver<WithdrawalTipResponse>(null) {
                override fun onNext(response: WithdrawalTipResponse) {
                    response.data?.let {
                        lotteryReportData.postValue(it)
                    }
                }
            })
    }

    fun receiveLuck(activityId: String) {
        NetworkHelper.getInstance()
            .obtainRetrofitService(UserService::class.java)
            .receiveLuck(activityId)
            .subscribe(object : RxObserver<ReceiveLuckEntity>(null) {
                override fun onNext(response: ReceiveLuckEntity) {
                    response.data?.let {
                        receiveLuckData.postValue(it)
                    }
                }
            })
    }

    fun lotteryReward(activityId: String) {
        NetworkHelper.getInstance()
            .obtainRetrofitService(UserService::class.java)
            .lotteryReward(activityId)
            .subscribe(object : RxObserver<LotteryRewardEntity>(null) {
                override fun onNext(response: LotteryRewardEntity) {
                    response.data?.let {
                        lotteryRewardData.postValue(it)
                    }
                }
            })
    }

    /**
     * watchVideo is passed through to the request unchanged. The result is posted only when the
     * response carries data.
     */
    fun receiveReward(activityId: String, rewardId: String, watchVideo: Boolean) {
        NetworkHelper.getInstance()
            .obtainRetrofitService(UserService::class.java)
            .receiveReward(activityId, rewardId, watchVideo)
            .subscribe(object : RxObserver<ReceiveRewardEntity>(null) {
                override fun onNext(response: ReceiveRewardEntity) {
                    response.data?.let {
                        receiveRewardData.postValue(it)
                    }
                }
            })
    }

    /**
     * Each posted page replaces the previous value in lotteryMyPrizeData rather than adding to it.
     */
    fun myPrize(activityId: String, pageNum: Int) {
        NetworkHelper.getInstance()
            .obtainRetrofitService(UserService::class.java)
            .myPrize(activityId, pageNum)
            .subscribe(object : RxObserver<LotteryMyPrizeEntity>(null) {
                override fun onNext(response: LotteryMyPrizeEntity) {
                    // Unlike the other methods, a null data field is posted as it is.
                    lotteryMyPrizeData.postValue(response.data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Posting null on failure still notifies the observer, which must therefore
                    // handle null values; a response without data produces null too.
                    lotteryMyPrizeData.postValue(null)
                }
            })
    }
}
