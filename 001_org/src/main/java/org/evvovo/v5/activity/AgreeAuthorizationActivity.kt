/*
 * Screen that confirms a login authorization for a code carried in the launching intent; initData
 * reads and checks the code, the confirm button sends it through EnjoyCardViewModel, and the
 * observed result closes the screen.
 */
package org.evvovo.v5.activity

import com.blankj.utilcode.util.ToastUtils
import org.brisarex.main.mvvm.BaseKtActivity
import org.evvovo.fungolive.databinding.ActivityAgreeAuthorizationBinding
import org.evvovo.user.UserSp
import org.evvovo.v4.manager.JumpManager
import org.evvovo.v5.viewmodel.EnjoyCardViewModel

class AgreeAuthorizationActivity: BaseKtActivity<ActivityAgreeAuthorizationBinding>() {

    private var authorizationCode = ""

    private lateinit var enjoyCardViewModel: EnjoyCardViewModel

    override fun initViewModel() {
        enjoyCardViewModel = vmp.get(EnjoyCardViewModel::class.java)
        // Any emission counts as success; its value is ignored.
        enjoyCardViewModel.agreeAuthorizationData.observe(this) {
            ToastUtils.showShort("授权成功")
            finish()
        }
    }

    override fun initView() {
        binding.includeTitle.tvTitlebarTitle.text = "授权登录"
        binding.includeTitle.ivTitlebarBack.setOnClickListener {
            finish()
        }
        binding.tvConfirm.setOnClickListener {
            // Login is rechecked on each tap, so after returning from the login screen the user
            // can tap again.
            if (UserSp.getInstance().isLogin) {
                enjoyCardViewModel.qrcodeFinish(authorizationCode)
            } else {
                JumpManager.getInstance().jumpLogin(this, 5)
            }
        }
        binding.tvCancel.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // A missing extra becomes an empty string, so the blank check closes the screen.
        authorizationCode = this.intent.getStringExtra("code") ?: ""
        if (authorizationCode.isBlank()) {
            ToastUtils.showShort("参数错误，请稍后再试")
            finish()
        }
    }

}
