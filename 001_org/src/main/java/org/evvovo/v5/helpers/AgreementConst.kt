/*
 * Lists the agreement pages, each with a display title and an address, and opens one in
 * MoreActivity.
 */
package org.evvovo.v5.helpers

import android.app.Activity

import org.melvetor.danmaku.activity.MoreActivity

enum class AgreementConst(val title: String, var url: String) {
    user("用户协议", "https://docs.example/agreement/user.html"),
    privacy("隐私政策", "https://docs.example/agreement/privacy.html"),
    personDataCheckList("个人信息收集清单", "https://docs.example/agreement/personal-data.html"),
    thirdOpenSdkCheckList("第三方信息共享清单", "https://docs.example/agreement/third-party-sdk.html"),
    unRegisterAccount("账号注销协议", "http://docs.example/agreement/unregister.html"),
    ;


    /**
     * Hands the enum constant itself to MoreActivity.startAgreement, which receives both title and
     * url.
     */
    fun start(activity: Activity) {
        MoreActivity.startAgreement(activity, this)
    }
}
