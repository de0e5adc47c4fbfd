/*
 * Lets the user bind a mobile number by requesting an SMS verification code and then submitting
 * the number and code through WalletViewModel. initView builds the privacy-agreement text, the
 * field watchers and the shared click listener. initData reads the needIdCard extra and observes
 * the view model's two results. A successful code request starts a 60-second countdown on the
 * resend button. A successful bind either finishes this screen or, when needIdCard is set, opens
 * WithdrawalAuthenticationActivity with request code 9999. initViewModel has to run before
 * initData, because the observers use walletViewModel.
 */
package org.evvovo.v4.activity

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ToastUtils

import org.brisarex.main.mvvm.BaseActivity
import org.evvovo.common.core.BaseConstants
import org.evvovo.common.utils.DrawableUtils
import org.evvovo.fungolive.R
import org.evvovo.fungolive.databinding.ActivityWithdrawalBindMobileBinding
import org.evvovo.v4.activity.vm.WalletViewModel
import org.melvetor.danmaku.activity.MoreActivity

/**
 * 绑定手机
 */
class WithdrawalBindMobileActivity : BaseActivity<ActivityWithdrawalBindMobileBinding>() {

    private lateinit var walletViewModel: WalletViewModel
    /**
     * Reassigned to a new timer each time a code request succeeds.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Read from the intent in initData; it picks both the confirm button label and what happens
     * after a successful bind.
     */
    private var needIdCard: Boolean = false

    override fun initViewModel() {
        walletViewModel = addViewModel(WalletViewModel::class.java) as WalletViewModel
    }

    override fun initView() {
        title = "身份验证"
        val sb = SpannableStringBuilder()
        sb.append("我已阅读隐私协议")
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) {
                MoreActivity.start(
                    this@WithdrawalBindMobileActivity, "隐私协议", getPrivacyUrl()
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(applicationContext, org.brisarex.yuntu.R.color.color_fe8400)
                ds.isUnderlineText = false
            }
        }
        // The span covers characters 4 to 8 of the eight-character text, so only the last four
        // characters open the agreement page.
        sb.setSpan(span, 4, 8, 0)
        // Without LinkMovementMethod the ClickableSpan never receives taps.
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPrivacy.setText(sb, TextView.BufferType.SPANNABLE)
        // A transparent highlight hides the default background flash when the span is pressed.
        binding.tvPrivacy.highlightColor = ContextCompat.getColor(applicationContext, android.R.color.transparent)
        // Tapping the text toggles isSelected, and confirmBinding treats that as the user
        // accepting the agreement.
        binding.tvPrivacy.setOnClickListener(onClickListener)
        binding.tvConfirm.setOnClickListener(onClickListener)

        binding.etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                setTvConfirmStatus()
            }
        })
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setTvConfirmStatus()
            }

        })

        // The button starts disabled, and the two watchers re-enable it once both fields are
        // non-blank.
        binding.tvConfirm.isEnabled = false

        binding.tvCount.setOnClickListener(onClickListener)
        binding.tvCount.background = DrawableUtils.getStrokeRoundDrawable(
            this, 4, "#ffffff", "#FE8400"
        )
        binding.tvCount.text = "获取验证码"
    }

    private fun setTvConfirmStatus() {
        // This only checks for blank fields; the 11-character length rule is enforced in
        // confirmBinding.
        binding.tvConfirm.isEnabled = !binding.etMobile.text.isNullOrBlank() && !binding.etCode.text.isNullOrBlank()
    }


    override fun initData() {
        needIdCard = intent.getBooleanExtra("needIdCard", false)
        if (needIdCard) {
            binding.tvConfirm.text = "下一步"
        } else {
            binding.tvConfirm.text = "完成"
        }
        walletViewModel.withdrawalGetValidCode.observe(this, {
            // An error_code of 1 is treated as success; any other value shows the server message.
            if (it.error_code == 1) {
                // The timer runs for 60000 ms in 1000 ms ticks. For example, 59400 ms remaining
                // gives 59400 / 1000 = 59 by integer division, which displays "59s".
                countDownTimer = object : CountDownTimer(60000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        binding.tvCount.text = (millisUntilFinished / 1000).toString() + "s"
                    }

                    override fun onFinish() {
                        binding.tvCount.text = "重新发送"
                        binding.tvCount.isEnabled = true
                    }
                }
                countDownTimer?.start()
                // The resend button stays disabled until onFinish runs, which blocks repeated
                // requests during the countdown.
                binding.tvCount.isEnabled = false
            } else {
                showMessage(it.message)
            }
        })

        walletViewModel.withdrawalBindMobile.observe(this, {
            if (it.error_code == 1) {
                // With needIdCard set, this screen stays open and is closed later by
                // onActivityResult.
                if (needIdCard) {
                    startActivityForResult(
                        Intent(
                            this,
                            WithdrawalAuthenticationActivity::class.java
                        ), 9999
                    )
                } else {
                    showMessage("绑定成功")
                    finish()
                }
            } else {
                showMessage(it.message)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the authentication screen closes this one; any other result
        // leaves the user here.
        if (9999 == requestCode && Activity.RESULT_OK == resultCode) {
            finish()
        }
    }

    private fun getPrivacyUrl(): String {
        // Only the normal flavor has a policy address; other flavors show a toast instead.
        return when {
            BaseConstants.FlavorsConfig.isNormal() -> {
                "https://privacy.example/tv/policy.html"
            }
            else -> {
                ToastUtils.showShort("暂未配置隐私权限")
                ""
            }
        }
    }

    private fun sendCode() {
        val mobile = binding.etMobile.text
        // Only an empty or blank number is rejected here, and no length check is done before
        // requesting the code.
        if (mobile.isNullOrBlank()) {
            showMessage("请输入手机号")
            return
        }
        walletViewModel.withdrawalGetValidCode(mobile.toString())
    }

    private fun confirmBinding() {
        val mobile = binding.etMobile.text.toString()
        val code = binding.etCode.text.toString()

        // Checks run in this order: blank number, length other than 11, blank code, then the
        // privacy toggle. For example, a 10-digit number with a code shows the invalid-number
        // message.
        if (mobile.isNotBlank()) {
            when {
                mobile.length != 11 -> {
                    showMessage("手机号不合法")
                }
                code.isNotBlank() -> {
                    if (!binding.tvPrivacy.isSelected) {
                        showMessage("请同意隐私协议")
                    } else {
                        // 绑定
                        walletViewModel.withdrawalBindingMobile(mobile, code)
                    }
                }
                else -> {
                    showMessage("验证码不能为空")
                }
            }
        } else {
            showMessage("手机号不能为空")
        }
    }

    /**
     * One listener serves tvPrivacy, tvCount and tvConfirm, dispatching by view id; any other id
     * is ignored.
     */
    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.tvPrivacy -> {
                binding.tvPrivacy.isSelected = !binding.tvPrivacy.isSelected
            }
            R.id.tvCount -> {
                sendCode()
            }
            R.id.tvConfirm -> {
                confirmBinding()
            }
            else -> {
            }
        }
    }
}
