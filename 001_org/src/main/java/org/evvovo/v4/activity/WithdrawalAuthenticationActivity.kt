/*
 * Collects a real name and an ID number, requires the privacy agreement to be marked, and asks
 * WalletViewModel to bind the ID card for withdrawal. walletViewModel is lateinit, so initData
 * would fail if it ran before initViewModel. A success code in the observed withdrawalBindIdCard
 * result ends the screen with RESULT_OK. The confirm button is enabled only while both fields are
 * non-blank, yet confirmBinding still re-checks every input itself.
 */
package org.evvovo.v4.activity

import android.app.Activity
import android.content.Intent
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
import org.evvovo.bean.BaseResponse
import org.evvovo.common.core.BaseConstants
import org.evvovo.fungolive.R
import org.evvovo.fungolive.databinding.ActivityWithdrawalAuthenticationBinding
import org.evvovo.v4.activity.vm.WalletViewModel
import org.melvetor.danmaku.activity.MoreActivity

/**
 * 提现-身份验证
 */
class WithdrawalAuthenticationActivity :
    BaseActivity<ActivityWithdrawalAuthenticationBinding>() {

    private lateinit var walletViewModel: WalletViewModel

    override fun initViewModel() {
        walletViewModel = addViewModel(WalletViewModel::class.java) as WalletViewModel
    }

    override fun initView() {
        setTitle("身份验证")
        binding.tvPrivacy.run {
            // LinkMovementMethod delivers taps to the ClickableSpan; without it the span would be
            // drawn but would not respond.
            movementMethod = LinkMovementMethod.getInstance()
            val spannableString = SpannableStringBuilder()
                .append("我已阅读隐私协议")
                .apply {
                    // The range 4 to 8 covers the last four of the eight characters, 隐私协议, so only
                    // that part opens the agreement page.
                    setSpan(object : ClickableSpan() {
                        override fun onClick(v: View) {
                            MoreActivity.start(
                                this@WithdrawalAuthenticationActivity,
                                "隐私协议",
                                getPrivacyUrl()
                            )
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = ContextCompat.getColor(
                                applicationContext,
                                org.brisarex.yuntu.R.color.color_fe8400
                            ) // 设置文本颜色
                            // 去除下划线
                            ds.isUnderlineText = false
                        }
                    }, 4, 8, 0)
                }
            setText(spannableString, TextView.BufferType.SPANNABLE)
            // A transparent highlight stops the tapped span from flashing a background color.
            highlightColor =
                ContextCompat.getColor(applicationContext, android.R.color.transparent)
        }
        binding.tvPrivacy.setOnClickListener(onClickListener)
        binding.tvConfirm.setOnClickListener(onClickListener)
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setTvConfirmStatus()
            }
        })
        binding.etIdNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setTvConfirmStatus()
            }
        })
        // The watchers fire only after an edit, so this sets the button state before any input
        // arrives.
        binding.tvConfirm.isEnabled = false
    }

    /**
     * 设置确认按钮的状态
     */
    private fun setTvConfirmStatus() {
        binding.tvConfirm.isEnabled = !binding.etName.text.isNullOrBlank() && !binding.etIdNumber.text.isNullOrBlank()
    }

    override fun initData() {
        walletViewModel.withdrawalBindIdCard.observe(this) {
            it.run {
                // Only error_code 1 counts as success; any other code shows the response's message
                // and leaves the screen open for another attempt.
                if (1 == error_code) {
                    showMessage("绑定成功")
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                } else {
                    showMessage(message)
                }
            }
        }
    }


    private val onClickListener by lazy {
        View.OnClickListener {
            when (it.id) {
                R.id.tvPrivacy -> {
                    // The selected flag serves as the agreement state and flips on every click, so
                    // a second tap withdraws agreement; confirmBinding reads it.
                    binding.tvPrivacy.isSelected = !binding.tvPrivacy.isSelected
                }
                R.id.tvConfirm -> {
                    confirmBinding()
                }
            }
        }
    }

    private fun getPrivacyUrl(): String {
        var url = ""
        // Only the normal flavor has an address; other flavors show a toast, and MoreActivity
        // still opens with url at its initial value.
        if (BaseConstants.FlavorsConfig.isNormal()) {
            url = "https://app.example/privacy.html"
        } else {
            ToastUtils.showShort("暂未配置隐私权限")
        }
        return url
    }


    /**
     * 确定绑定
     */
    private fun confirmBinding() {
        val userName = binding.etName.text.toString()
        val idNumber = binding.etIdNumber.text.toString()
        // Checks run in order and stop at the first failure, so a blank name with a 10-character
        // ID reports only the name. IDs shorter than 18 characters fail, longer ones pass, and
        // agreement is checked last.
        when {
            userName.isNullOrBlank() -> {
                showMessage("姓名不能为空")
            }
            idNumber.isNullOrBlank() -> {
                showMessage("身份证号码不能为空")
            }
            18 > idNumber.length -> {
                showMessage("身份证号码错误")
            }
            !binding.tvPrivacy.isSelected -> {
                showMessage("请同意隐私协议")
            }
            else -> {
                walletViewModel.withdrawalBindingIdCard(userName, idNumber)
            }
        }
    }


}
