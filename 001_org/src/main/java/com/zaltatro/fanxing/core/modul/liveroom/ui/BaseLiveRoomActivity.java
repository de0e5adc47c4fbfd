package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.common.base.LifecycleHelper;
import com.zaltatro.fanxing.core.common.base.LifecycleObserver;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.utils.CoinFormatUtils;
import com.zaltatro.fanxing.core.common.utils.DialogUtils2;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.liveroom.event.RoomEnterEvent;
import com.zaltatro.fanxing.core.modul.liveroom.event.TimerExitEvent;
import com.zaltatro.fanxing.core.modul.liveroom.hepler.RoomEnterRequest;
import com.zaltatro.fanxing.core.modul.liveroom.hepler.RoomEventListener;
import com.zaltatro.fanxing.core.modul.liveroom.hepler.RoomInfoProvider;
import com.zaltatro.fanxing.core.socket.ErrorCodeUtils;
import com.zaltatro.fanxing.core.socket.SocketClient;
import com.zaltatro.fanxing.core.socket.SocketManager;
import com.zaltatro.fanxing.core.socket.entity.RoomInfo;
import com.zaltatro.fanxing.core.socket.entity.RoomMessage;
import com.zaltatro.fanxing.core.socket.entity.SocketEvent;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Base screen for a live room. It forwards activity lifecycle events to LifecycleHelper observers
 * and listens to call state through TelephonyManager. It reacts to socket events delivered to
 * onEventMainThread, guards room entry against repeat requests for the same room, and routes every
 * fatal outcome into one shared error dialog.
 */
public abstract class BaseLiveRoomActivity extends BaseUIActivity implements RoomEventListener {

    /**
     * Obtained in onCreate, used by onStart to register the call-state listener, and cleared in
     * onDestroy after the listener is removed; if the service lookup yields null, both steps are
     * skipped.
     */
    protected TelephonyManager telephonyManager = null;

    /**
     * Created lazily by getLifecycleHelper; the lifecycle forwards and dispatchRecycle do nothing
     * while it is still null, so observers only get events once the helper has been requested.
     */
    private LifecycleHelper lifecycleHelper;

    /**
     * Time in milliseconds of the back press that last showed the exit hint; starting at 0 makes
     * the first press always show the hint.
     */
    private long lastBackPressTime = 0;

    /**
     * Set by initSocket and cleared by closeSocket; both send methods drop messages while it is
     * null.
     */
    protected SocketClient socketClient;

    /**
     * Kept so showLoading does not stack a second loading dialog over one that is still showing.
     */
    private Dialog loadingDialog = null;

    /**
     * Shared by showErrorDialog and, through it, by showBanAndExit and showRoomFullTips, so at
     * most one error dialog is open at a time.
     */
    private Dialog alertDialog = null;

    /**
     * Room id of the last entry request sent; enterRoom and requestEnterRoom ignore calls for this
     * same id, and within this class only requestEnterRoom assigns it.
     */
    Integer enterRequestId = null;

    public BaseLiveRoomActivity() {
    }

    public abstract void initRoomViews();

    public abstract void initRoomData();

    /**
     * View measured by getContentHeight; it must be non-null whenever that method runs.
     */
    public abstract View getContentView();

    public final int getContentHeight() {
        View v = getContentView();
        // Takes the larger of the measured height and 80% of the width, e.g. a 1080x600 view gives
        // max(600, 864) = 864; before layout both sizes are 0, so the result is 0.
        return Math.max(v.getHeight(), (int) (v.getWidth() * 0.8f));
    }

    public final LifecycleHelper getLifecycleHelper() {
        if (null == lifecycleHelper) {
            lifecycleHelper = new LifecycleHelper();
        }
        return lifecycleHelper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // hide the navigation bar on mx3 devices
        if ("mx3".equals(Build.DEVICE) && Build.VERSION.SDK_INT >= 19) {
            // Runs before super.onCreate and only when the device name is exactly mx3 on API level
            // 19 or higher.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        super.onCreate(savedInstanceState);
        // The extra defaults to true, so only an explicit false suppresses the opening transition,
        // by passing 0 for both animations.
        if (!getIntent().getBooleanExtra("enter_animal_key", true)) {
            this.overridePendingTransition(0, 0);
        }
        // Stops the display from timing out while the room is watched without touching the screen.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        telephonyManager = (TelephonyManager)this.getSystemService(TELEPHONY_SERVICE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (telephonyManager != null) {
            // Removes the call-state listener registered in onStart; LISTEN_NONE unsubscribes it
            // from every event.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            telephonyManager = null;
        }
        if (null != lifecycleHelper) {
            // Observers are told about destruction only after the activity's own teardown in
            // super.onDestroy has run.
            lifecycleHelper.dispatchDestroy();
        }
    }

    /**
     * Shows the timed-exit confirm dialog and starts a countdown message (what 1, arg1 10) to
     * TimerExitHandler one second later. The handler keeps the dialog only through a
     * WeakReference, so a dismissed dialog can still be collected.
     */
    public void onEventMainThread(TimerExitEvent event) {
        TimerExitHandler handler = new TimerExitHandler(this);
        Dialog dialog = DialogUtils2.showMessageDialog(BaseLiveRoomActivity.this, getString(R.string.fx_liveroom_timer_exit_message),
                getString(R.string.fx_liveroom_timer_exit_confim), getString(R.string.fx_liveroom_timer_exit_cancel), new TimerExitClickListener(this, handler));
        handler.dialogRef = new WeakReference<Dialog>(dialog);
        Message msg = Message.obtain();
        msg.what = 1;
        msg.arg1 = 10;
        handler.sendMessageDelayed(msg, 1000);
    }

    public void onEventMainThread(SocketEvent response) {
        // Events that arrive while the activity is finishing are ignored, so no dialog is opened
        // on a closing screen.
        if (response == null || this.isFinishing()) {
            return;
        }
        String content;
        switch (response.cmd) {
            case 804: {// 房间关闭
                showErrorDialog(getString(R.string.fx_liveroom_room_ban_tips));
                break;
            }
            case 801: {// 踢人消息
                content = response.content;
                try {
                    // The user id is compared as a string against the userid text in the kick
                    // payload; an empty userid never matches, so only a kick aimed at the current
                    // user opens the dialog.
                    String currentUserid = String.valueOf(UserSession.getUserId());
                    JSONObject json = NBSJSONObjectInstrumentation.init(content);
                    // Expects {"content":{"userid":...}}; if the inner object is absent, the
                    // following call throws and the catch drops the message.
                    JSONObject jsonContent = json.optJSONObject("content");
                    String userid = jsonContent.optString("userid");
                    if (!TextUtils.isEmpty(userid) && userid.equals(currentUserid)) {
                        showErrorDialog(getString(R.string.fx_liveroom_kicked_out_tips));
                    }
                } catch (Exception e) {
                }
                break;
            }
            case 1001: {// 警告通知
                content = response.content;
                try {
                    JSONObject json = NBSJSONObjectInstrumentation.init(content);
                    JSONObject jsonContent = json.optJSONObject("content");
                    // optInt yields 0 when actionId is missing, which matches neither branch, so
                    // such a warning is dropped.
                    int actionId = jsonContent.optInt("actionId");
                    String reason = jsonContent.optString("reason");
                    if (actionId == 1) {
                        if (!TextUtils.isEmpty(reason)) {
                            String title = reason;
                            // The prefix is added only when the reason lacks it, e.g. "spam"
                            // becomes "警告:spam" while "警告:spam" is shown unchanged.
                            if(!title.startsWith("警告")){
                                 title = "警告:" +reason;
                            }
                            toast = ToastUtils.showWarningToast(activity, title);
                        }

                    } else if (actionId == 2) {
                        showBanAndExit(reason);
                    }
                } catch (Exception e) {
                }
                break;
            }
            case 901: {// 请求响应
                content = response.content;
                try {
                    JSONObject json = NBSJSONObjectInstrumentation.init(content);
                    // Any status other than 1 is a failure, including a missing status, which
                    // optInt reads as 0.
                    int status = json.optInt("status");
                    int errorno = json.optInt("errorno");
                    if (status != 1) {
                        new StringBuilder("handleCmdResponse : ").append(errorno);
                        String tips = ErrorCodeUtils.getErrorMessage(String.valueOf(errorno));
                        // These six codes end the visit: 613 and 614 go through showBanAndExit,
                        // which also resets the login state, while the other four only close the
                        // socket and show the error dialog. Any other code with a message becomes
                        // a toast.
                        if (errorno == CoinFormatUtils.parseInt("609") || errorno == CoinFormatUtils.parseInt("610")
                                || errorno == CoinFormatUtils.parseInt("608") || errorno == CoinFormatUtils.parseInt("613")
                                || errorno == CoinFormatUtils.parseInt("614") || errorno == CoinFormatUtils.parseInt("615")) {
                            if (errorno == CoinFormatUtils.parseInt("613") || errorno == CoinFormatUtils.parseInt("614")) {
                                showBanAndExit(tips);
                            } else {
                                closeSocket();
                                showErrorDialog(tips);
                            }
                        } else {
                            if (!TextUtils.isEmpty(tips)) {
                                // The previous toast is cancelled so rapid failures replace each
                                // other instead of queueing.
                                if (toast != null) {
                                    toast.cancel();
                                }
                                toast = ToastUtils.showToast(this, tips);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != lifecycleHelper) {
            lifecycleHelper.dispatchPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != lifecycleHelper) {
            lifecycleHelper.dispatchResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (this.telephonyManager != null) {
            // Registered on every start but removed only in onDestroy, so callbacks keep arriving
            // while the activity is stopped.
            this.telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

    }

    @Override
    protected boolean handleKeyDown(int keyCode, KeyEvent event) {
        boolean handle = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // A press more than 3000 ms after the last hint shows the hint again and restarts
                // the window; a press within it calls onBackPressed. For example, presses at 0 s
                // and 2 s exit, while presses at 0 s and 4 s only show the hint twice.
                if (System.currentTimeMillis() - lastBackPressTime > 3000) {
                    toast = Toast.makeText(BaseLiveRoomActivity.this, R.string.fx_liveroom_double_back_click_tips, 3000);
                    toast.show();
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    onBackPressed();
                }
                // Every back key is consumed here; other keys return false and fall through to the
                // default handling.
                handle = true;
                break;
        }
        return handle;
    }

    @Override
    public final void onBanned(String user) {
        // The listener's ban callback follows the same close, logout and dialog path as a ban sent
        // by the server.
        showBanAndExit(user);
    }

    protected final void enterRoom(int roomId) {
        // The null check must come first because comparing enterRequestId with roomId unboxes the
        // Integer.
        if (enterRequestId == null || enterRequestId != roomId) {
            // Passing true shows the mobile-network hint on this user path; requestEnterRoom then
            // checks again with false, so the hint is not shown twice.
            if (checkNetworkAvailable(true)) {
                getPageStatus().showLoading();
                //验证用户登录
                if (!UserSession.isLoggedIn()
                        && ActivityHelper.shouldShowLoginPrompt((Context) this)) {
                    // Guests get the login prompt only when ActivityHelper allows it;
                    // EnterRoomLoginCallback receives the room id for the later entry.
                    ActivityHelper.showLoginPrompt(this.activity, new EnterRoomLoginCallback(this, roomId));
                } else {
                    requestEnterRoom(roomId);
                }
            }
        }
    }

    protected final void requestEnterRoom(int roomId) {
        if (enterRequestId == null || enterRequestId != roomId) {
            if (checkNetworkAvailable(false)) {
                // Recorded before the request is sent, so a repeat call for the same room while it
                // is in flight is ignored.
                enterRequestId = roomId;
                new RoomEnterRequest(this, new EnterRoomCallback(this, roomId)).request(roomId);
            }
        }
    }

    /**
     * 创建Socket,并建立连接
     */
    protected final void initSocket() {
        RoomInfo roomInfo = RoomInfoProvider.getRoomInfo();
        // Does nothing until RoomInfoProvider holds room info, so no socket is created before a
        // room has been entered.
        if (roomInfo == null) {
            return;
        } else {
            socketClient = new SocketClient(getApplicationContext(), roomInfo);
            SocketManager.connect();
        }
    }

    /**
     * 断开Socket连接
     */
    protected final void closeSocket() {
        if (socketClient != null) {
            socketClient.close();
            // Clearing the field makes repeated calls harmless and turns later sends into no-ops.
            socketClient = null;
        }
    }

    protected final void showEnterFailTip(String tips) {
        // Falls back to the generic entry-failure text when tips is null or empty.
        showErrorDialog(TextUtils.isEmpty(tips) ? getString(R.string.fx_liveroom_enter_request_fail) : tips);
    }

    protected final void sendRoomEnterInfo(RoomEnterEvent event) {
        // Needs a live socketClient even though the message goes out through SocketManager; enter
        // info carries only the room id, cmd and content, while sendRoomMessage also copies the
        // sender and receiver fields.
        if (event != null && socketClient != null) {
            RoomMessage message = new RoomMessage();
            message.roomId = event.roomId;
            message.cmd = event.cmd;
            message.content = event.content;
            SocketManager.sendEnterInfo(message);
        }
    }

    protected final void sendRoomMessage(RoomEnterEvent event) {
        if (event != null && socketClient != null) {
            RoomMessage message = new RoomMessage();
            message.roomId = event.roomId;
            message.cmd = event.cmd;
            message.senderName = event.senderName;
            message.receiverName = event.receiverName;
            message.receiverId = event.receiverId;
            message.content = event.content;
            SocketManager.sendMessage(message);
        }
    }

    @Override
    public final void showLoading() {
        // A new loading dialog is created only when none has been shown yet or the last one is no
        // longer showing.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogUtils2.showLoadingDialog(this);
        }
    }

    protected void showBanAndExit(String tips) {
        // The socket is closed and the login state reset even when an error dialog is already
        // open; only the dialog itself is skipped.
        closeSocket();
        ActivityHelper.resetLoginState((Context) BaseLiveRoomActivity.this);
        if (alertDialog == null || !alertDialog.isShowing()) {
            if (TextUtils.isEmpty(tips)) {
                tips = getString(R.string.fx_liveroom_account_ban_tips);
            } else {
                // Removes runs of four tabs and every space from the server text, e.g. "a
                // b\t\t\t\tc" becomes "abc".
                tips = tips.replaceAll("\t\t\t\t", "");
                tips = tips.replaceAll(" ", "");
            }
            showErrorDialog(tips);
        }
    }

    /**
     * 房间已满时，提示登录、开通VIP，或直接显示提示
     */
    void showRoomFullTips(String tips) {
        // Chooses by session: guests get a login prompt, logged-in users without VIP get a VIP
        // prompt, and only VIP users see the server tips, which the first two cases ignore.
        if (!UserSession.isLoggedIn()) {
            DialogUtils2.showConfirmDialog(this, null,
                    getString(R.string.fx_liveroom_enter_full_tips_login),
                    getString(R.string.fx_common_login_ok),
                    getString(R.string.fx_common_cancel), false, new LoginClickListener(this));
        } else if (!UserSession.isVip()) {
            DialogUtils2.showConfirmDialog(this, null,
                    getString(R.string.fx_liveroom_enter_full_tips_vip),
                    getString(R.string.fx_common_emoticon_vip_ok),
                    getString(R.string.fx_common_cancel), false, new VipClickListener(this));
        } else {
            showErrorDialog(tips);
        }
    }

    private void showErrorDialog(String message) {
        // The first error wins: while a dialog is showing, later messages are discarded rather
        // than queued.
        if (alertDialog == null || !alertDialog.isShowing()) {

            alertDialog = DialogUtils2.showAlertDialog(BaseLiveRoomActivity.this, null,
                    message, getString(R.string.fx_common_ok),
                    false, new ErrorDialogClickListener(this));
        }
    }

    /**
     * 检查是否网络可用
     *
     * @param tips 是否弹窗提示用户
     */
    private boolean checkNetworkAvailable(boolean tips) {
        boolean available = true;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as unavailable
        // and switches the page to its no-network state.
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isAvailable()) {
            available = false;
        }
        if (!available) {
            getPageStatus().showNoNetwork();
        } else {
            int type = info.getType();
            // Cellular connections still count as available; they only add the mobile-network
            // toast when tips is true.
            if (type == ConnectivityManager.TYPE_MOBILE
                    || type == ConnectivityManager.TYPE_MOBILE_DUN
                    || type == ConnectivityManager.TYPE_MOBILE_HIPRI || type == ConnectivityManager.TYPE_MOBILE_MMS || type == ConnectivityManager.TYPE_MOBILE_SUPL) {
                if (tips)
                    ToastUtils.showResToast(this, R.string.fx_liveroom_mobile_network_tips);
            }
        }
        return available;
    }


    int retryCount = 0;

    /**
     * Empty hook for subclasses; nothing in this class calls it.
     */
    protected void onRoomReady(){

    }

    protected final void dispatchRecycle() {
        if(null!=lifecycleHelper){
            // Only observers that are RecyclableObserver get recycle(); others are skipped, and
            // nothing happens if the helper was never created.
            for(LifecycleObserver observer:lifecycleHelper.getObservers()){
                if(observer instanceof RecyclableObserver){
                    RecyclableObserver listener=(RecyclableObserver)observer;
                    listener.recycle();
                }

            }
        }
    }


    /**
     * Created with the instance, holding a reference to this activity; onStart registers it and
     * onDestroy unregisters it.
     */
    private PhoneStateListener phoneStateListener = new CallStateListener(this);


}
