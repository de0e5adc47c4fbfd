/*
 * Backs the phone-binding screen. The user picks an area code from a bottom dialog, types a number
 * and taps next. After blank and format checks, SignInSetCodeActivity is started for a result with
 * the area code, number and type 1. On RESULT_OK the number is stored in prefs under
 * "bindPhoneNumber", a toast is shown, "MY_LOAD_LOGIN_STATE" is posted on RxBus and the screen
 * closes. Analytics events are logged on open and on taps, and the entry source comes from the
 * "type" extra.
 */
package org.melvetor.danmaku.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.didiglobal.booster.instrument.ShadowToast;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import org.brisarex.main.SwipeBackActivity;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.DrawableUtils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.common.utils.ToastUtils;
import org.evvovo.common.utils.ValidateUtil;
import org.evvovo.fungolive.R;
import org.evvovo.v3.adapter.listview.CommonAdapter;
import org.evvovo.v3.adapter.listview.ViewHolder;

public class NewBindPhoneActivity extends SwipeBackActivity {

    @BindView(R.id.appname)
    TextView tvAppname;
    @BindView(R.id.bottom_diver)
    View bottomDiver;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.phonenumber)
    EditText phonenumber;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Starts as "+86". After a pick in the dialog it holds the code without the plus, e.g. "86",
     * and is then passed on in that form.
     */
    private String araeCode = "+86";//默认区号
    /**
     * Kept as a field because onActivityResult stores the number that was validated before
     * launching.
     */
    private String phone;

    /**
     * The from value travels as the "type" extra and is logged as an analytics event in initView.
     */
    public static void startAc(Context context, String from) {
        Intent intent = new Intent(context, NewBindPhoneActivity.class);
        intent.putExtra("type", from);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires requestWindowFeature before content is set, so it comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bind_phone_new);
        // Binding comes after setContentView so the decor view already holds the layout.
        new NewBindPhoneActivity_ViewBinding(this);
        initView();
        AnalyticsCore.getInstance().onEvent(this, "bing_phone_pv", "绑定手机号码页面曝光");
    }

    private void initView() {
        bottomDiver.setVisibility(View.GONE);
        tvAppname.setText("");
        tvNext.setBackground(DrawableUtils.getRoundDrawable(this, 4, "#FE8400", "#FE8400"));
        AnalyticsCore.getInstance().onEvent(this, "bind_phone_position", getIntent().getStringExtra("type"));
        showSoftInput();

    }

    /**
     * Only sets resize mode and makes the field focusable; it does not request focus or open the
     * keyboard itself.
     */
    public void showSoftInput() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (phonenumber != null) {
            phonenumber.setFocusable(true);
            phonenumber.setFocusableInTouchMode(true);
        }
    }

    @OnClick({R.id.back_button, R.id.tv_next, R.id.area_selete_layout})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back_button:
                AnalyticsCore.getInstance().onEvent(this, "register_click_close", "绑定手机号页面点击跳过");

                finish();

                break;
            case R.id.tv_next:
                AnalyticsCore.getInstance().onEvent(this, "bind_phone_get_code", "绑定手机号页面点击获取验证码");

                // Trimmed before both checks, so a number padded with spaces still passes the
                // format check.
                phone = phonenumber.getText().toString().trim();
                if (StringUtils.isBlank(phone)) {
                    ShadowToast.show(Toast.makeText(this, "请输入手机号", Toast.LENGTH_LONG));
                } else if (!ValidateUtil.validatePhoneNumber(phone)) {
                    ShadowToast.show(Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG));
                } else {
                    Intent intent = new Intent(this, SignInSetCodeActivity.class);
                    intent.putExtra("areacode", araeCode);
                    intent.putExtra("phonenum", phone);
                    intent.putExtra("type", 1);
                    // GOBING ties this launch to the branch in onActivityResult.
                    startActivityForResult(intent, GOBING);
                }
                break;

            case R.id.area_selete_layout:
                // Created once and reused. Dialog.onCreate, which fills the list, runs on the
                // first show only.
                if (dialog == null) {
                    dialog = new AreaDialog(NewBindPhoneActivity.this);
                }
                dialog.show();
                break;
        }
    }


    private static final int GOBING = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GOBING:
                // Any other result, such as cancel, leaves this screen open and stores nothing.
                if (resultCode == Activity.RESULT_OK) {
                    // apply writes the edit asynchronously, so the toast and finish do not wait
                    // for the disk.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("bindPhoneNumber", phone);
                    editor.apply();
                    ToastUtils.showTextToast(this, "绑定成功", 0);
                    RxBus.get().post("MY_LOAD_LOGIN_STATE", "");
                    finish();
                }
                break;
        }

    }

    private AreaDialog dialog;

    /**
     * Full-width, full-height dialog with bottom gravity. Tapping the dialog_view area dismisses
     * it, and the list comes from R.array.area_data.
     */
    class AreaDialog extends Dialog {
        private Context mContext;
        private LayoutInflater inflater;


        public AreaDialog(Context context) {
            super(context, R.style.AlertDialog);
            this.mContext = context;
            inflater = LayoutInflater.from(mContext);

        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            View view = inflater.inflate(R.layout.dialog_area_selete, null, false);
            setContentView(view);
            this.setCancelable(true);
            this.setCanceledOnTouchOutside(true);

            Window dialogWindow = this.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setWindowAnimations(R.style.dialog_nearby_style);
            dialogWindow.setAttributes(lp);

            ListView lv = (ListView) view.findViewById(R.id.area_lv);;
            View viewTouch = (View) view.findViewById(R.id.dialog_view);
            viewTouch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AreaDialog.this.dismiss();
                }
            });

            String[] area = getResources().getStringArray(R.array.area_data);
            List<String> alist = new ArrayList<>();
            for (int i = 0; i < area.length; i++) {
                alist.add(area[i]);
            }

            lv.setAdapter(new myAreaApapter(NewBindPhoneActivity.this, alist));

        }

        /**
         * Each item is split on spaces, with split[0] shown as the name and split[1] as the code.
         * For an item "X +86", tvArea shows "+86" and araeCode becomes "86". An item without a
         * space throws ArrayIndexOutOfBoundsException at split[1].
         */
        class myAreaApapter extends CommonAdapter<String> {

            public myAreaApapter(Context mContext, List<String> mDatas) {
                super(mContext, R.layout.item_area_selete, mDatas);
            }

            @Override
            protected void convert(ViewHolder holder, String item, int pos) {
                if (item != null) {
                    final String[] split = item.split(" ");
                    holder.setText(R.id.tv_area, split[0]);
                    holder.setText(R.id.tv_area_code, split[1]);

                    holder.getView(R.id.item_ll).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            tvArea.setText(split[1]);//+86
                            araeCode = split[1].replace("+", ""); //86
                            // Resolves to the enclosing AreaDialog's dismiss.
                            dismiss();
                        }
                    });


                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
