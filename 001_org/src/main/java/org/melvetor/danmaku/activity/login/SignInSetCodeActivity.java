/*
 * Sends a verification code to a phone number, then checks the code the user types in.
 * `LoginViewModel` does the network work, and this activity observes its two results. A send
 * result starts a 60-second countdown, and while it runs the `counting` flag blocks further
 * resends. A check result of true closes the screen with RESULT_OK. A code is requested as soon as
 * the screen opens, so the first countdown starts without any tap.
 */
package org.melvetor.danmaku.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import org.evvovo.fungolive.databinding.ActivitySigninSetCodeBinding;
import org.melvetor.danmaku.activity.login.viewmodel.LoginViewModel;

/**
 * The verification-code step of binding a phone number (type 1, from NewBindPhoneActivity): sends
 * a code to the number, counts down 60 s before another may be asked for, checks the code typed
 * in and answers RESULT_OK when the server accepts it. The password and agreement views belong to
 * sign-up and stay hidden.
 */
public class SignInSetCodeActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivitySigninSetCodeBinding binding;
    private LoginViewModel loginViewModel;
    private CountDownTimer counter;
    private String phone;
    /**
     * True from a successful send until the countdown finishes. While it is true, taps on the
     * counter do nothing.
     */
    private boolean counting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySigninSetCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        phone = getIntent().getStringExtra("phonenum");
        String areaCode = getIntent().getStringExtra("areacode");
        // The area code defaults to "+86" and gains a leading plus if it lacks one, so "86"
        // becomes "+86"; it only affects the tip text.
        if (areaCode == null) {
            areaCode = "+86";
        } else if (!areaCode.startsWith("+")) {
            areaCode = "+" + areaCode;
        }
        binding.tvTip.setText("验证码已发送至 " + areaCode + " " + phone);
        // Hides the password, agreement and go-to-login views, so only the code field and Next are
        // used.
        binding.etPw.setVisibility(View.GONE);
        binding.passwordView.setVisibility(View.GONE);
        binding.tvAgreement.setVisibility(View.GONE);
        binding.tvGoLogin.setVisibility(View.GONE);
        binding.tvCount.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);

        // Runs for 60 seconds and ticks every second. Each tick shows the whole seconds left: 45
        // 300 ms remaining becomes "45s".
        counter = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvCount.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Once the countdown ends, the flag is cleared so the next tap on the counter
                // sends a new code.
                counting = false;
                binding.tvCount.setText("重新获取");
            }
        };

        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        loginViewModel.setLifecycleOwner(this);
        loginViewModel.getGetAuthorCodeObserver().observe(this, new Observer<Bundle>() {
            @Override
            public void onChanged(Bundle bundle) {
                // The send result counts as successful only when the bundle has "issuccesss"
                // (spelled so) set to true. On failure counting stays false, so a tap can retry at
                // once.
                if (bundle != null && bundle.getBoolean("issuccesss", false)) {
                    counting = true;
                    counter.start();
                } else {
                    binding.tvCount.setText("重新获取");
                }
            }
        });
        loginViewModel.getCheckAuthorCodeObserver().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean ok) {
                // Next is re-enabled for every check result; only a non-null true closes the
                // screen.
                binding.tvNext.setEnabled(true);
                if (ok != null && ok) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
        loginViewModel.getAuthorCode(phone);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvCount) {
            // Taps while the countdown runs are ignored, which limits resends to one per minute.
            if (!counting) {
                loginViewModel.getAuthorCode(phone);
            }
        } else if (v == binding.tvNext) {
            String code = binding.etCode.getText().toString().trim();
            // The code is trimmed first, so input of only spaces counts as empty and gets a toast
            // instead of a request.
            if (code.isEmpty()) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            } else {
                // Disabled until the check observer answers, so repeated taps cannot send
                // overlapping checks.
                binding.tvNext.setEnabled(false);
                loginViewModel.checkAuthorCode(phone, code);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to the views of a destroyed activity.
        if (counter != null) {
            counter.cancel();
        }
    }
}
