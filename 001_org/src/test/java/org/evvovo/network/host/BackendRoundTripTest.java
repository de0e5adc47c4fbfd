package org.evvovo.network.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.modul.liveroom.entity.LiveRoomInfo;
import com.zaltatro.fanxing.core.modul.liveroom.hepler.RoomEnterRequest;
import com.zaltatro.fanxing.core.modul.liveroom.ui.LiveRoomActivity;
import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;
import com.zaltatro.fanxing.core.modul.user.helper.RegisterHelper;
import com.zaltatro.fanxing.core.protocol.DataCallback;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;
import com.zaltatro.fanxing.core.protocol.user.FollowProtocol;
import com.zaltatro.fanxing.core.modul.user.ui.LoginActivity;
import com.zaltatro.fanxing.core.widget.FXInputEditText;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.brisarex.network.HostManager;
import org.brisarex.yuntu.report.StrategyReportManager;
import org.evvovo.backend.BackendServer;
import org.evvovo.common.utils.SignUtils;
import org.evvovo.v4.activity.model.HomeRepository;
import org.evvovo.v4.activity.model.VipViewModel;
import org.evvovo.v4.activity.vm.WalletViewModel;
import org.evvovo.v4.bean.HomeTabsEntity;
import org.evvovo.v5.viewmodel.EnjoyCardViewModel;
import org.evvovo.v5.viewmodel.LotteryViewModel;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvetor.danmaku.helper.WebSocketHandler;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/** The app's callers against the back-end replacement, reached through the host setting: one test a group of endpoints. */
@RunWith(RobolectricTestRunner.class)
public class BackendRoundTripTest {

    @Test
    public void networkTimeHomeTabsAndReports() throws Exception {
        BackendServer server = TestBackend.start();

        AtomicReference<Boolean> timeSet = new AtomicReference<>();
        SignUtils.networkTimeOffset = 100000;
        HostManager.getInstance().refreshNetworkTime(timeSet::set);
        TestBackend.await(() -> timeSet.get() != null);
        assertTrue(timeSet.get());
        assertTrue(Math.abs(SignUtils.networkTimeOffset) <= 2);

        List<HomeTabsEntity> tabs = new CopyOnWriteArrayList<>();
        new HomeRepository().getHomeTabList().subscribe(tabs::add);
        TestBackend.await(() -> !tabs.isEmpty());
        assertEquals("央视", tabs.get(0).data.cateList.get(0).title);

        // ten queued strategy events go out as one batch ("data") with the token fields
        int before = server.received("event_probe").size();
        for (int i = 0; i < 10; i++) {
            StrategyReportManager.getInstance().strategyClick("s" + i, "grid", false);
        }
        TestBackend.await(() -> server.received("event_probe").size() > before);
        JsonObject batch = server.received("event_probe").get(before);
        assertTrue(batch.has("data"));
        assertEquals("N", batch.get("isVip").getAsString());
        assertTrue(Math.abs(batch.get("nwtime").getAsLong() - System.currentTimeMillis() / 1000) <= 5);
    }

    @Test
    public void lotteryLuckWithdrawalVipAndEnjoyCardStaysUnpaid() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();

        LotteryViewModel lottery = new LotteryViewModel(app);
        lottery.getLotteryActivity("1");
        lottery.receiveLuck("1");
        TestBackend.await(() -> lottery.getReceiveLuckData().getValue() != null);
        int luck = lottery.getReceiveLuckData().getValue().getUserLuck();
        lottery.getReceiveLuckData().setValue(null);
        lottery.receiveLuck("1");
        TestBackend.await(() -> lottery.getReceiveLuckData().getValue() != null);
        assertEquals(luck + 10, lottery.getReceiveLuckData().getValue().getUserLuck());
        assertNotNull(lottery.getLotteryActivityData().getValue());

        WalletViewModel wallet = new WalletViewModel(app);
        wallet.getWithdrawalConf();
        VipViewModel vip = new VipViewModel(app);
        vip.getVipRechargeConfig();
        TestBackend.await(() -> wallet.withdrawalConfEntity.getValue() != null && vip.vipRechargeConfig.getValue() != null);
        assertEquals(2, wallet.withdrawalConfEntity.getValue().getData().getConfigList().size());
        assertEquals(1, vip.vipRechargeConfig.getValue().data.get(0).month);

        EnjoyCardViewModel card = new EnjoyCardViewModel(app);
        card.getPrices();
        TestBackend.await(() -> card.getEnjoyCardPricesData().getValue() != null);
        assertEquals("m1", card.getEnjoyCardPricesData().getValue().get(0).getId());
        card.createPriceOrder("m1", "alipay");
        card.getEnjoyCardDue();
        TestBackend.await(() -> card.getEnjoyCardOrderData().getValue() != null && card.getEnjoyCardDueData().getValue() != null);
        assertTrue(card.getEnjoyCardOrderData().getValue().getAlipay_params().contains("status=unpaid"));
        assertEquals("", card.getEnjoyCardDueData().getValue().getDue());
    }

    @Test
    public void liveModuleSignInWithARegisteredAccount() throws Exception {
        BackendServer server = TestBackend.start();
        UserSession.logout();
        server.registerUser("13800000000", "secret123");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((FXInputEditText) activity.findViewById(R.id.fx_username_edit)).setText("13800000000");
        ((FXInputEditText) activity.findViewById(R.id.fx_password_edit)).setText("secret123");

        // one tap that starts the login (the form locks); the screen drops taps within 500 ms of
        // the last one, across tests too, so the clock moves on only when a tap was dropped
        for (int i = 0; i < 20 && activity.findViewById(R.id.fx_username_edit).isEnabled(); i++) {
            activity.findViewById(R.id.love_btn_login).performClick();
            if (activity.findViewById(R.id.fx_username_edit).isEnabled()) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(500));
            }
        }
        assertFalse(activity.findViewById(R.id.fx_username_edit).isEnabled());
        TestBackend.await(activity::isFinishing);
        assertNotNull(UserSession.getToken());
        assertEquals("13800000000", UserSession.getUserInfo().getUserName());
    }

    @Test
    public void liveRoomEnterShowsTheFollowJustSent() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        List<LiveRoomInfo> rooms = new CopyOnWriteArrayList<>();
        DataCallback<LiveRoomInfo> entered = new DataCallback<LiveRoomInfo>() {
            @Override
            public void onSuccess(LiveRoomInfo data) {
                rooms.add(data);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
            }
        };
        new RoomEnterRequest(app, entered).request(1001);
        TestBackend.await(() -> rooms.size() == 1);
        assertEquals("小鹿", rooms.get(0).mmInfo.nickName);
        assertEquals(0, rooms.get(0).focus);

        AtomicReference<String> followed = new AtomicReference<>();
        new FollowProtocol(app).follow(rooms.get(0).userId, true, new ProtocolCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                followed.set("ok");
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                followed.set(errorMessage);
            }
        });
        TestBackend.await(() -> followed.get() != null);
        assertEquals("ok", followed.get());
        new RoomEnterRequest(app, entered).request(1001);
        TestBackend.await(() -> rooms.size() == 2);
        assertEquals(1, rooms.get(1).focus);
    }

    @Test
    public void realtimeSocketAnswersTheAppsLogin() throws Exception {
        BackendServer server = TestBackend.start();
        List<String> frames = new CopyOnWriteArrayList<>();
        WebSocketHandler[] socket = new WebSocketHandler[1];
        socket[0] = new WebSocketHandler(new WebSocketHandler.CallBack() {
            @Override
            public void onOpen() {
                socket[0].sendMessage("{\"msgType\":\"login\",\"seq\":\"1\",\"default_name\":\"tv-1\"}");
            }

            @Override
            public void onReceiveData(String data) {
                frames.add(data);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onClose() {
            }
        });
        socket[0].connect(ServiceHostManager.getInstall().ws_service);
        TestBackend.await(() -> !frames.isEmpty());
        assertTrue(frames.get(0).contains("\"msgType\":\"login\""));
        assertTrue(frames.get(0).contains("\"default_name\":\"tv-1\""));
        server.push("{\"msgType\":\"notice\"}");
        TestBackend.await(() -> frames.size() > 1);
        assertEquals("{\"msgType\":\"notice\"}", frames.get(1));
        socket[0].release();
    }

    @Test
    public void liveRoomChatGoesThroughTheRoomSocketAndAStarIsCounted() throws Exception {
        BackendServer server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        server.registerUser("13800000002", "secret123");
        AtomicReference<UserInfo> me = new AtomicReference<>();
        RegisterHelper.login(app, "13800000002", "secret123", new DataCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                me.set(data);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
            }
        });
        TestBackend.await(() -> me.get() != null);

        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class,
                new Intent().putExtra("KEY_ROOMID", "1001")).setup().get();
        TextView stars = room.findViewById(R.id.liveroom_title_star_num);
        ListView chat = room.findViewById(R.id.liveroom_chat_list);
        String line = me.get().getNickName() + ": 大家好";
        // the room's socket connects after the room is entered; a line typed before that is not sent
        for (int i = 0; i < 50 && !shows(chat, line); i++) {
            ((EditText) room.findViewById(R.id.liveroom_input_edit)).setText("大家好");
            room.findViewById(R.id.liveroom_input_send).performClick();
            TestBackend.await(() -> true);
            Thread.sleep(100);
        }
        assertTrue(shows(chat, line));

        // a star sent over HTTP is announced in the room (cmd 401): the title's count goes up
        long before = Long.parseLong(stars.getText().toString());
        UserSession.setStarCount(1);
        room.findViewById(R.id.liveroom_send_star_text).performClick();
        TestBackend.await(() -> Long.parseLong(stars.getText().toString()) == before + 1);
        assertEquals(0, UserSession.getStarCount());
        UserSession.logout();
    }

    private static boolean shows(ListView list, String text) {
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) return true;
        }
        return false;
    }
}
