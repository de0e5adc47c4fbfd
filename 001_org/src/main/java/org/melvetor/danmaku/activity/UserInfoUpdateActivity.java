/*
 * Collects a nickname plus an optional sex and birthday, then sends them to the "register"
 * endpoint along with the phone number, password hash and code taken from the launching intent's
 * extras. Sex and birthday are filled in by dialogs that `onClick` opens, and the Next tap runs
 * `register`. A reply with error_code 1 writes the signed-in user into the shared preferences and
 * closes the screen with RESULT_OK. Any other reply, or a network failure, shows a toast and
 * leaves the form open for another try.
 */
package org.melvetor.danmaku.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;

import org.evvovo.fungolive.databinding.ActivityUpdateUserInfoBinding;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.PrefsUtils;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;

import java.util.Calendar;

/**
 * The last step of signing up by phone (after SignInPhoneActivity, SignInCodeActivity and
 * SignInPwdActivity): the user names themselves and may give sex and birthday, then the account
 * is registered with the phone number, password (MD5) and code of the earlier steps. On success
 * the user is signed in as SignInActivity does it, and the chain answers RESULT_OK.
 */
public class UserInfoUpdateActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityUpdateUserInfoBinding binding;
    private SharedPreferences prefs;
    private String phone;
    private String passwordMD5;
    private String code;
    /**
     * Sex and birthday start empty, so they are sent as empty strings when the user never opens
     * their dialogs; only the nickname is required.
     */
    private String sex = "";
    private String birthday = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpdateUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prefs = PrefsUtils.getPrefs(this);
        phone = getIntent().getStringExtra("phone_number");
        passwordMD5 = getIntent().getStringExtra("password");
        code = getIntent().getStringExtra("valid_number");
        binding.tvSex.setOnClickListener(this);
        binding.tvBirthday.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvSex) {
            // The tapped row's index picks the matching entry from this array, and that text is
            // both shown and sent to the server as is.
            final String[] sexes = {"男", "女"};
            new AlertDialog.Builder(this).setItems(sexes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sex = sexes[which];
                    binding.tvSex.setText(sex);
                }
            }).show();
        } else if (v == binding.tvBirthday) {
            Calendar c = Calendar.getInstance();
            new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // DatePicker months run from zero, hence the + 1: month 0 and day 5 become
                    // "01" and "05". The result is a year-month-day string padded to 4, 2 and 2
                    // digits.
                    birthday = String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth);
                    binding.tvBirthday.setText(birthday);
                }
            }, c.get(Calendar.YEAR) - 20, 0, 1).show();
        } else if (v == binding.tvNext) {
            register();
        }
    }

    private void register() {
        final String nickname = binding.etNick.getText().toString().trim();
        // A nickname of only spaces has already been trimmed to empty, so it is rejected here and
        // no request is sent.
        if (StringUtils.isBlank(nickname)) {
            Toast.makeText(this, "昵称不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("phone_number", phone);
        params.put("password", passwordMD5);
        params.put("valid_number", code);
        params.put("nickname", nickname);
        params.put("sex", sex);
        params.put("birthday", birthday);
        // Next stays disabled while the request is in flight, so repeated taps cannot send
        // duplicate registrations; both callbacks turn it back on.
        binding.tvNext.setEnabled(false);
        PostClientWithCookie.probeGet("register", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                binding.tvNext.setEnabled(true);
                // If the body is not valid JSON, obj stays null and the error code falls back to
                // -666, which the check below treats as a failure.
                JSONObject obj = null;
                try {
                    obj = new JSONObject(responseString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int errorCode = JSONUtils.getInt(obj, "error_code", -666);
                // Records the server's code, or the fallback, as an analytics event before the
                // outcome is handled.
                MobclickAgent.onEvent(UserInfoUpdateActivity.this, "account_register_result", "" + errorCode);
                if (errorCode == 1) {
                    String serialId = JSONUtils.getString(obj, "serial_id", "");
                    SharedPreferences.Editor editor = prefs.edit();
                    // Stores the sign-in record: login type 3, the serial id from the reply, the
                    // nickname, the phone and the password hash.
                    editor.putInt("userlogintype", 3);
                    editor.putString("userserialid", serialId);
                    editor.putString("userscreentname", nickname);
                    editor.putString("userphonenumber", phone);
                    editor.putString("userpasswordmd5", passwordMD5);
                    // commit writes synchronously, so the stored login is in place before the
                    // user-info call and finish below.
                    editor.commit();
                    Utils.loginCyInfo(UserInfoUpdateActivity.this, serialId, nickname, "");
                    Toast.makeText(UserInfoUpdateActivity.this, "注册成功", Toast.LENGTH_LONG).show();
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(UserInfoUpdateActivity.this, "注册失败，请稍后尝试", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A network-level failure only re-enables Next and shows a toast; the entered
                // fields are kept.
                binding.tvNext.setEnabled(true);
                Toast.makeText(UserInfoUpdateActivity.this, "网络不给力，请稍后尝试", Toast.LENGTH_LONG).show();
            }
        }, this);
    }
}
