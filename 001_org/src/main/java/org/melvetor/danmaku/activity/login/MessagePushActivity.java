/*
 * Backs a settings screen with three toggles: the master message push, push for followed authors,
 * and home personalization. The master and personalization flags live in MMKV under
 * "Message_All_Status" and "Home_Personalized_Status". The followed-author flag is fetched from
 * the server when the screen opens and sent back when tapped. initView binds the views, draws the
 * stored states, then starts the fetch, and every tap goes through onViewClicked. On destroy, if
 * the personalization flag differs from its value at open, an EventMessage(4) is posted on
 * EventBus.
 */
package org.melvetor.danmaku.activity.login;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.ups.JPushUPSManager;
import cn.jpush.android.ups.TokenResult;

import java.util.List;

import org.brisarex.main.mvvm.BaseActivity;
import org.brisarex.yuntu.EventMessage;
import org.evvovo.common.utils.GsonManager;
import org.evvovo.common.utils.MMKVUtils;
import org.evvovo.fungolive.R;
import org.evvovo.network.host.ServiceHostManager;
import org.evvovo.v3.Api;
import org.evvovo.v3.network.AsyncRespHandlerCallback;
import org.evvovo.v3.network.HttpUtil;
import org.greenrobot.eventbus.EventBus;

public class MessagePushActivity extends BaseActivity {

    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_focuse)
    ImageView ivFocuse;
    @BindView(R.id.iv_like)
    ImageView ivLike;


    /**
     * All three toggles share this pair of icons.
     */
    private int offIcon = R.drawable.icon_signin_off;
    private int onIcon = R.drawable.icon_signin_on;
    /**
     * Last known followed-author state; false until the server reply sets it, and each tap flips
     * it locally.
     */
    private boolean isFocus;
    private boolean isOnlineMentorHello;
    private boolean allStatus;
    /**
     * Snapshot taken at open, compared in onDestroy against the stored value to decide whether to
     * post the change event.
     */
    private boolean isLikeOld;
    private UserFocusPush userFocusPush;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_push;
    }

    @Override
    protected void initView() {
        // Must run before changeMessageStatus and updateLikeView, which use ivMessage and ivLike
        // at once.
        new MessagePushActivity_ViewBinding(this);
        setTitle("消息与隐私设置");

        // Both flags default to true when no key is stored, so a first visit shows them switched
        // on.
        allStatus = MMKVUtils.getInstance().getBoolean("Message_All_Status", true);
        isLikeOld = MMKVUtils.getInstance().getBoolean("Home_Personalized_Status", true);

        // changeMessageStatus also writes the flag back and calls JPush, so every visit re-applies
        // the stored push state.
        changeMessageStatus(allStatus);
        updateLikeView(isLikeOld);
        getUserDiyPushStatus();


    }

    /**
     * The callback parses args[0] into UserFocusPush and takes enable from the first entry. Any
     * exception (bad JSON, null data, empty list) is swallowed and isFocus keeps its prior value.
     * The icon change is posted to the UI thread, with a null check on ivFocuse.
     */
    private void getUserDiyPushStatus() {
        AsyncRespHandlerCallback callback = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... args) {
                try {
                    userFocusPush = GsonManager.getInstance().fromJson(args[0], UserFocusPush.class);
                    List<UserFocusPush.DataBean> data = userFocusPush.data;
                    // Only the first entry counts: data [{enable:true}, {enable:false}] gives
                    // isFocus true.
                    isFocus = data.get(0).enable;
                    Log.e("isFocus: ", isFocus + "");
                } catch (Exception e) {

                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (ivFocuse != null) {
                            if (isFocus) {
                                ivFocuse.setImageResource(onIcon);
                            } else {
                                ivFocuse.setImageResource(offIcon);
                            }
                        }
                    }
                });
                Log.e("getUserDiyPushStatus : ", args[0]);

            }
        };
        Api.getUserDiyPushStatus(this, callback, null);
    }

    /**
     * Gson target whose public field names match the JSON keys error_code and data.
     */
    static class UserFocusPush {

        public int error_code;
        public List<DataBean> data;

        @Override
        public String toString() {
            return "UserFocusPush{" +
                    "error_code=" + error_code +
                    ", data=" + data +
                    '}';
        }

        public static class DataBean {

            public String id;
            public String title;
            public boolean enable;

            public DataBean(String id, String title, boolean enable) {
                this.id = id;
                this.title = title;
                this.enable = enable;
            }
        }
    }

    /**
     * Stores the flag before drawing the icon, so onDestroy and the next tap read every change.
     */
    private void updateLikeView(boolean b) {

        MMKVUtils.getInstance().putBoolean("Home_Personalized_Status", b);
        if (b) {
            ivLike.setImageResource(onIcon);
        } else {
            ivLike.setImageResource(offIcon);
        }
    }


    /**
     * Sets the icon first, then sends a signed GET with id "author_attention" and enable "Y" or
     * "N" to the user-service host. The reply is only logged, and the icon is left as set.
     */
    private void updateFocusStatus(boolean isFocus) {

        // Both branches overwrite this initial value.
        String finalStatus = "N";
        if (isFocus) {
            ivFocuse.setImageResource(onIcon);
            finalStatus = "Y";
        } else {
            ivFocuse.setImageResource(offIcon);
            finalStatus = "N";
        }


        AsyncRespHandlerCallback callback = new AsyncRespHandlerCallback() {
            @Override
            public void call(String... args) {
                Log.d("pushres :", args[0]);
            }
        };
        new HttpUtil.Builder(this, (ServiceHostManager.getInstall().getUser_service()) + "/message/change_notify_setting")
                .successCallback(callback)
                .signParams()
                .addParams("id", "author_attention")
                .addParams("enable", finalStatus).build().get();
    }


    /**
     * Stores the master push flag first. Each branch turns push on or off with an empty callback
     * and updates the icon.
     */
    private void changeMessageStatus(boolean isCheck) {
        MMKVUtils.getInstance().putBoolean("Message_All_Status", isCheck);
        if (isCheck) {

            ivMessage.setImageResource(onIcon);
            JPushUPSManager.turnOnPush(getApplicationContext(), (TokenResult tokenResult) -> {
            });

        } else {
            ivMessage.setImageResource(offIcon);
            JPushUPSManager.turnOffPush(getApplicationContext(), (TokenResult tokenResult) -> {
            });
        }
    }


    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Read again from MMKV because each tap writes there; two taps restore the old value and
        // post nothing.
        boolean isLikenew = MMKVUtils.getInstance().getBoolean("Home_Personalized_Status", true);
        Log.e("onBackPressed: ", isLikeOld + "  " + isLikenew);
        if (isLikeOld != isLikenew) {
            EventBus.getDefault().post(new EventMessage(4));

        }
    }


    /**
     * The focus toggle inverts the in-memory isFocus. The other two read the current value from
     * MMKV and store its inverse, so MMKV is their only source.
     */
    @OnClick({R.id.iv_focuse, R.id.iv_like, R.id.iv_message})
    public void onViewClicked(View view) {
        boolean isSelect;
        switch (view.getId()) {
            case R.id.iv_focuse:
                // A tap before the server reply flips from false; a reply arriving later
                // overwrites both isFocus and the icon.
                isSelect = !isFocus;
                isFocus = isSelect;
                updateFocusStatus(isSelect);

                break;

            case R.id.iv_like:

                isSelect = MMKVUtils.getInstance().getBoolean("Home_Personalized_Status", true);
                updateLikeView(!isSelect);
                break;
            case R.id.iv_message:

                isSelect = MMKVUtils.getInstance().getBoolean("Message_All_Status", true);
                changeMessageStatus(!isSelect);
                break;
        }
    }
}
