/*
 * Starts a BackendServer through TestBackend.start in each test, then drives the app's own callers
 * against it: the host manager, view models, live-module protocols and screens, and the websocket
 * handler. Each test checks both what the caller received and what server.received(name) recorded.
 * Answers come back through callbacks, so results are collected in CopyOnWriteArrayList or
 * AtomicReference and polled with TestBackend.await. Live-module tests sign in through signIn and
 * end with UserSession.logout, because the session is held behind static calls.
 */
package org.evvovo.network.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.modul.liveroom.entity.LiveRoomInfo;
import com.zaltatro.fanxing.core.modul.liveroom.hepler.LiveRoomDataManager;
import com.zaltatro.fanxing.core.modul.liveroom.hepler.RoomEnterRequest;
import com.zaltatro.fanxing.core.modul.information.entity.MessageInfo;
import com.zaltatro.fanxing.core.modul.information.ui.MessageListActivity;
import com.zaltatro.fanxing.core.modul.liveroom.entity.WeekStarGiftListEntity;
import com.zaltatro.fanxing.core.modul.liveroom.ui.LiveRoomActivity;
import com.zaltatro.fanxing.core.modul.liveroom.ui.LiveRoomWeekStarActivity;
import com.zaltatro.fanxing.core.modul.photo.adapter.PhotoAdapter;
import com.zaltatro.fanxing.core.modul.photo.ui.PhotoListActivity;
import com.zaltatro.fanxing.modul.mainframe.ui.FanxingActivity;
import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;
import com.zaltatro.fanxing.core.modul.user.helper.RegisterHelper;
import com.zaltatro.fanxing.core.protocol.DataCallback;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;
import com.zaltatro.fanxing.core.protocol.liveroom.PrivateChatProtocol;
import com.zaltatro.fanxing.core.protocol.user.FollowProtocol;
import com.zaltatro.fanxing.core.modul.user.ui.LoginActivity;
import com.zaltatro.fanxing.core.modul.user.ui.UpdateUserInfoActivity;
import com.zaltatro.fanxing.modul.information.ui.MyInformationActivity;
import com.zaltatro.fanxing.core.widget.FXInputEditText;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.brisarex.network.HostManager;
import org.brisarex.yuntu.report.StrategyReportManager;
import org.evvovo.backend.BackendServer;
import org.evvovo.common.utils.SignUtils;
import org.evvovo.v3.model.EventRealtime;
import org.evvovo.v3.model.EventsModel;
import org.evvovo.v3.network.EventsResultManager;
import org.evvovo.v4.activity.model.HomeRepository;
import org.evvovo.v4.activity.model.VipViewModel;
import org.evvovo.v4.activity.vm.WalletViewModel;
import org.evvovo.v4.bean.HomeTabsEntity;
import org.evvovo.v5.viewmodel.EnjoyCardViewModel;
import org.evvovo.v5.viewmodel.LotteryViewModel;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvetor.danmaku.db.EventItem;
import org.melvetor.danmaku.helper.WebSocketHandler;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The app's callers against the back-end replacement, reached through the host setting: one test a group of endpoints. */
@RunWith(RobolectricTestRunner.class)
public class BackendRoundTripTest {

    @Test
    public void networkTimeHomeTabsAndReports() throws Exception {
        // The returned server is kept here to read the requests it recorded.
        BackendServer server = TestBackend.start();

        AtomicReference<Boolean> timeSet = new AtomicReference<>();
        // A large wrong offset is seeded so that the near-zero value checked below can only have
        // come from the refresh; the callback's Boolean stays null until the refresh reports.
        SignUtils.networkTimeOffset = 100000;
        HostManager.getInstance().refreshNetworkTime(timeSet::set);
        TestBackend.await(() -> timeSet.get() != null);
        assertTrue(timeSet.get());
        assertTrue(Math.abs(SignUtils.networkTimeOffset) <= 2);

        // The subscriber adds from its callback while await polls the list, hence the
        // copy-on-write list.
        List<HomeTabsEntity> tabs = new CopyOnWriteArrayList<>();
        new HomeRepository().getHomeTabList().subscribe(tabs::add);
        TestBackend.await(() -> !tabs.isEmpty());
        assertEquals("央视", tabs.get(0).data.cateList.get(0).title);

        // ten queued strategy events go out as one batch ("data") with the token fields
        int before = server.received("event_probe").size();
        // The count taken before the loop means a batch recorded by an earlier test is never
        // mistaken for this one; the entry at index before is the first new one.
        for (int i = 0; i < 10; i++) {
            StrategyReportManager.getInstance().strategyClick("s" + i, "grid", false);
        }
        TestBackend.await(() -> server.received("event_probe").size() > before);
        JsonObject batch = server.received("event_probe").get(before);
        assertTrue(batch.has("data"));
        assertEquals("N", batch.get("isVip").getAsString());
        // nwtime is compared with the current time in seconds (milliseconds divided by 1000),
        // allowing 5 either way.
        assertTrue(Math.abs(batch.get("nwtime").getAsLong() - System.currentTimeMillis() / 1000) <= 5);
    }

    @Test
    public void lotteryLuckWithdrawalVipAndEnjoyCardStaysUnpaid() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();

        LotteryViewModel lottery = new LotteryViewModel(app);
        lottery.getLotteryActivity("1");
        // Luck is received twice. The second answer must be 10 above the first, so the value rises
        // on each receipt rather than being fixed.
        lottery.receiveLuck("1");
        TestBackend.await(() -> lottery.getReceiveLuckData().getValue() != null && lottery.getLotteryActivityData().getValue() != null);
        int luck = lottery.getReceiveLuckData().getValue().getUserLuck();
        // Clearing the LiveData lets the await below see only the second answer; the old value
        // would satisfy it at once.
        lottery.getReceiveLuckData().setValue(null);
        lottery.receiveLuck("1");
        TestBackend.await(() -> lottery.getReceiveLuckData().getValue() != null);
        assertEquals(luck + 10, lottery.getReceiveLuckData().getValue().getUserLuck());
        assertNotNull(lottery.getLotteryActivityData().getValue());

        WalletViewModel wallet = new WalletViewModel(app);
        wallet.getWithdrawalConf();
        VipViewModel vip = new VipViewModel(app);
        vip.getVipRechargeConfig();
        // Both requests are in flight together, and one await covers both answers.
        TestBackend.await(() -> wallet.withdrawalConfEntity.getValue() != null && vip.vipRechargeConfig.getValue() != null);
        assertEquals(2, wallet.withdrawalConfEntity.getValue().getData().getConfigList().size());
        assertEquals(1, vip.vipRechargeConfig.getValue().data.get(0).month);

        EnjoyCardViewModel card = new EnjoyCardViewModel(app);
        card.getPrices();
        TestBackend.await(() -> card.getEnjoyCardPricesData().getValue() != null);
        assertEquals("m1", card.getEnjoyCardPricesData().getValue().get(0).getId());
        // An order is only created and never paid, so the due value read afterwards must still be
        // empty.
        card.createPriceOrder("m1", "alipay");
        card.getEnjoyCardDue();
        TestBackend.await(() -> card.getEnjoyCardOrderData().getValue() != null && card.getEnjoyCardDueData().getValue() != null);
        assertEquals("", card.getEnjoyCardDueData().getValue().getDue());
    }

    @Test
    public void liveModuleSignInWithARegisteredAccount() throws Exception {
        BackendServer server = TestBackend.start();
        // Logging out first makes the login screen start signed out, whatever earlier tests left.
        UserSession.logout();
        // The account is made directly on the server, so only the login itself goes through the
        // app.
        server.registerUser("13800000000", "secret123");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((FXInputEditText) activity.findViewById(R.id.fx_username_edit)).setText("13800000000");
        ((FXInputEditText) activity.findViewById(R.id.fx_password_edit)).setText("secret123");

        // one tap that starts the login (the form locks); the screen drops taps within 500 ms of
        // the last one, across tests too, so the clock moves on only when a tap was dropped
        for (int i = 0; i < 20 && activity.findViewById(R.id.fx_username_edit).isEnabled(); i++) {
            // At most 20 taps are tried; if every one is dropped, that is 20 × 500 ms = 10 s of
            // clock moved, and a form still enabled fails the assertion below.
            activity.findViewById(R.id.love_btn_login).performClick();
            if (activity.findViewById(R.id.fx_username_edit).isEnabled()) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(500));
            }
        }
        assertFalse(activity.findViewById(R.id.fx_username_edit).isEnabled());
        // The login screen finishing is the sign that the login answered; the session then holds a
        // token and the user name typed in.
        TestBackend.await(activity::isFinishing);
        assertNotNull(UserSession.getToken());
        assertEquals("13800000000", UserSession.getUserInfo().getUserName());
    }

    @Test
    public void liveRoomEnterShowsTheFollowJustSent() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        List<LiveRoomInfo> rooms = new CopyOnWriteArrayList<>();
        // A failed entry adds nothing, so the count awaited below is not reached.
        DataCallback<LiveRoomInfo> entered = new DataCallback<LiveRoomInfo>() {
            @Override
            public void onSuccess(LiveRoomInfo data) {
                rooms.add(data);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
            }
        };
        // Room 1001 is entered before any follow, so its first answer reports focus 0.
        new RoomEnterRequest(app, entered).request(1001);
        TestBackend.await(() -> rooms.size() == 1);
        assertEquals("小鹿", rooms.get(0).mmInfo.nickName);
        assertEquals(0, rooms.get(0).focus);

        AtomicReference<String> followed = new AtomicReference<>();
        // onFail stores the server's message, so a failure shows in the assertion instead of as a
        // missing value.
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
        // Entering the same room again must now report focus 1, showing that the follow was kept
        // by the server.
        new RoomEnterRequest(app, entered).request(1001);
        TestBackend.await(() -> rooms.size() == 2);
        assertEquals(1, rooms.get(1).focus);
    }

    @Test
    public void realtimeSocketAnswersTheAppsLogin() throws Exception {
        BackendServer server = TestBackend.start();
        List<String> frames = new CopyOnWriteArrayList<>();
        // This is a one-element array because the anonymous callback must send through the handler
        // being constructed, and a local variable cannot be used inside its own initialiser.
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
        // ws_service is the websocket host taken from the host setting.
        socket[0].connect(ServiceHostManager.getInstall().ws_service);
        // The first frame is the server's answer to the login sent in onOpen.
        TestBackend.await(() -> !frames.isEmpty());
        List<com.google.gson.JsonObject> sent = server.received("websocket");
        // The last websocket message the server recorded must be that login, carrying its
        // default_name.
        assertEquals("tv-1", sent.get(sent.size() - 1).get("default_name").getAsString());
        // A frame started by the server reaches onReceiveData unchanged, as the second frame.
        server.push("{\"msgType\":\"notice\"}");
        TestBackend.await(() -> frames.size() > 1);
        assertEquals("{\"msgType\":\"notice\"}", frames.get(1));
        socket[0].release();
    }

    /** Signs the live module in with an account the test registers (RegisterHelper starts the session). */
    static UserInfo signIn(BackendServer server, String phone) throws Exception {
        // The account is registered on the server, then RegisterHelper logs in; signIn returns
        // once onSuccess has delivered the user.
        server.registerUser(phone, "secret123");
        AtomicReference<UserInfo> me = new AtomicReference<>();
        RegisterHelper.login(RuntimeEnvironment.getApplication(), phone, "secret123", new DataCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                me.set(data);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
            }
        });
        TestBackend.await(() -> me.get() != null);
        return me.get();
    }

    @Test
    public void liveHallRoomChatStarAndWeekStar() throws Exception {
        BackendServer server = TestBackend.start();
        UserInfo me = signIn(server, "13800000002");
        FanxingActivity hallScreen = Robolectric.buildActivity(FanxingActivity.class).setup().get();
        // The hall's list is the first child of the content view; its items are the anchors' names
        // as strings.
        ListView hall = (ListView) ((ViewGroup) hallScreen.findViewById(android.R.id.content)).getChildAt(0);
        TestBackend.await(() -> hall.getAdapter().getCount() > 0);
        assertEquals("小鹿", hall.getAdapter().getItem(0));
        // Clicking the first row starts the room screen; the intent it started is used to build
        // LiveRoomActivity.
        hall.performItemClick(null, 0, 0);
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class,
                Shadows.shadowOf(hallScreen).getNextStartedActivity()).setup().get();

        // the room's socket connects after the room is entered; a line typed before that is not sent
        ListView chat = room.findViewById(R.id.liveroom_chat_list);
        // Chat rows read as the sender's nickname, a colon and the text.
        String line = me.getNickName() + ": 大家好";
        // The send is retried up to 50 times, 100 ms apart (about 5 s), and indexOf idles the main
        // looper on every check.
        for (int i = 0; i < 50 && indexOf(chat, line) < 0; i++) {
            ((EditText) room.findViewById(R.id.liveroom_input_edit)).setText("大家好");
            room.findViewById(R.id.liveroom_input_send).performClick();
            Thread.sleep(100);
        }
        assertTrue(indexOf(chat, line) >= 0);

        // a private message to the line's sender (the user here) from the sender's card: the server keeps it
        chat.performItemClick(null, indexOf(chat, line), 0);
        // Clicking the user's own line opens the sender's card as a popup, and its action button
        // points the input at a private message.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.liveroom_panel_action).performClick();
        ((EditText) room.findViewById(R.id.liveroom_input_edit)).setText("悄悄话");
        room.findViewById(R.id.liveroom_input_send).performClick();
        TestBackend.await(() -> !server.received("fx/liveroom/privateChat").isEmpty());
        JsonObject secret = server.received("fx/liveroom/privateChat").get(0);
        assertEquals("悄悄话", secret.get("content").getAsString());
        // The receiver is the user's own id, because the line clicked was the user's.
        assertEquals(me.getKugouId(), secret.get("receiverId").getAsLong());

        // five minutes watched earn a star (the input bar shows it); sent, it is announced in the room (cmd 401, then the
        // week-star place, 315) and the bar shows none left
        TextView stars = room.findViewById(R.id.liveroom_title_star_num);
        TextView mine = room.findViewById(R.id.liveroom_send_star_text);
        // The room's star count is read before the send, so only the rise caused here is checked.
        long before = Long.parseLong(stars.getText().toString());
        // Idling the main looper for five minutes moves the clock on and runs what was posted for
        // that span, which earns the star.
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
        assertEquals("星星 1", mine.getText().toString());
        mine.performClick();
        // The send counts only when both hold: the room total rises by exactly one and the bar
        // shows none left.
        TestBackend.await(() -> Long.parseLong(stars.getText().toString()) == before + 1 && "星星 0".equals(mine.getText().toString()));
        TextView rank = room.findViewById(R.id.liveroom_title_week_star);
        TestBackend.await(() -> "周星第1名".equals(rank.getText().toString()));

        // The week-star screen opens for star 880001; its first gift row must be the star just
        // sent, ranked first, with a count of at least one.
        LiveRoomWeekStarActivity week = Robolectric.buildActivity(LiveRoomWeekStarActivity.class,
                new Intent().putExtra("star_id", 880001L)).setup().get();
        ListView gifts = week.findViewById(R.id.fx_common_pulltorefresh_layout);
        TestBackend.await(() -> gifts.getAdapter().getCount() > 0);
        WeekStarGiftListEntity.WeekStarGiftEntity star = (WeekStarGiftListEntity.WeekStarGiftEntity) gifts.getAdapter().getItem(0);
        assertEquals("星星", star.giftName);
        assertEquals(1, star.rank);
        assertTrue(star.giftCount >= 1);

        // another account's private message is pushed to the user's room socket: the room's private tab shows it
        UserInfo other = signIn(server, "13800000003");
        // The second account sends through the protocol directly, into the room the user entered,
        // whose id LiveRoomDataManager keeps.
        new PrivateChatProtocol(room).sendMessage(other.getKugouId(), (int) me.getKugouId(), "你好",
                LiveRoomDataManager.getRoomInfo().roomId, other.getNickName(), me.getNickName(), null);
        // The private tab reuses the same chat list, and its rows read as sender 对 receiver 说:
        // text.
        room.findViewById(R.id.liveroom_chat_tab_private).performClick();
        TestBackend.await(() -> indexOf(chat, other.getNickName() + " 对 " + me.getNickName() + " 说: 你好") >= 0);
        UserSession.logout();
    }

    @Test
    public void liveMessageBoardKeepsAMessage() throws Exception {
        signIn(TestBackend.start(), "13800000003");
        // The same intent, for user 880002, opens the board twice, so both screens show one board.
        Intent board = new Intent().putExtra("UserId", 880002L);
        MessageListActivity first = Robolectric.buildActivity(MessageListActivity.class, board).setup().get();
        first.findViewById(R.id.add_message_btn).performClick();
        // The input row's first child is the text field and its second is the send button.
        ViewGroup input = (ViewGroup) ((ViewGroup) first.findViewById(R.id.input_root_layout)).getChildAt(0);
        ((EditText) input.getChildAt(0)).setText("主播加油");
        input.getChildAt(1).performClick();
        ListView list = first.findViewById(R.id.fx_message_list);
        TestBackend.await(() -> list.getAdapter().getCount() > 0);

        // kept: the board opened again lists it
        ListView again = Robolectric.buildActivity(MessageListActivity.class, board).setup().get().findViewById(R.id.fx_message_list);
        // A second screen loads the board afresh, so the message listed there comes from the
        // server.
        TestBackend.await(() -> again.getAdapter().getCount() > 0);
        assertEquals("主播加油", ((MessageInfo) again.getAdapter().getItem(0)).content);
        UserSession.logout();
    }

    @Test
    public void liveAlbumAndProfileKeepAPhotoSexAndLocation() throws Exception {
        BackendServer server = TestBackend.start();
        signIn(server, "13800000005");
        // Counting earlier uploads means the await waits for this upload only.
        int before = server.received("fx/photos").size();
        Robolectric.buildActivity(PhotoListActivity.class).setup().get().uploadPhoto(Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        TestBackend.await(() -> server.received("fx/photos").size() > before);

        // the album opened again shows it, its picture served back
        PhotoListActivity album = Robolectric.buildActivity(PhotoListActivity.class).setup().get();
        // The album grid is found by type in the window's view tree.
        RecyclerView grid = find(album.getWindow().getDecorView(), RecyclerView.class);
        TestBackend.await(() -> grid.getAdapter().getItemCount() > 0);
        String url = ((PhotoAdapter) grid.getAdapter()).getPhotos().get(0).url;
        // The photo URL must answer 200, so the server serves the uploaded picture back.
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(url).openConnection()).getResponseCode());

        // 女, then a location, each saved ("修改成功") from the edit screen
        UpdateUserInfoActivity edit = Robolectric.buildActivity(UpdateUserInfoActivity.class).setup().get();
        edit.findViewById(R.id.fx_user_update_sex_line).performClick();
        // The item at index 2 is chosen; the reopened edit screen later reads it back as 女.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        TestBackend.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Resetting toasts keeps the first 修改成功 from satisfying the next await before the location
        // is saved.
        ShadowToast.reset();
        edit.findViewById(R.id.fx_user_update_location_line).performClick();
        AlertDialog where = ShadowAlertDialog.getLatestAlertDialog();
        // The location dialog's text field is found by type in its window.
        find(where.getWindow().getDecorView(), EditText.class).setText("杭州");
        where.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // the profile page's refresh keeps them, and its first photo slot shows the album picture
        UserInfo kept = UserSession.getUserInfo();
        MyInformationActivity profile = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        // This compares identity: the await ends once the profile's refresh has stored a new
        // UserInfo object, not when the fields change.
        TestBackend.await(() -> UserSession.getUserInfo() != kept);
        // The first photo slot records the URL it shows as a tag, which must be the album
        // picture's URL.
        TestBackend.await(() -> url.equals(profile.findViewById(R.id.fx_myinfo_pic_1).getTag(R.id.image)));
        // A new edit screen reads its values from the refreshed session, so the two checks below
        // show they were kept.
        edit = Robolectric.buildActivity(UpdateUserInfoActivity.class).setup().get();
        assertEquals("女", ((TextView) edit.findViewById(R.id.fx_user_update_sex)).getText().toString());
        assertEquals("杭州", ((TextView) edit.findViewById(R.id.fx_user_update_location)).getText().toString());
        UserSession.logout();
    }

    /**
     * Depth-first search that returns the view itself when it has the type, otherwise the first
     * match among its children in order, or null. A leaf that is not a ViewGroup ends the loop at
     * once.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void guessingEventsOnNowAndComing() throws Exception {
        TestBackend.start();
        List<String> answers = new CopyOnWriteArrayList<>();
        EventsResultManager current = new EventsResultManager(RuntimeEnvironment.getApplication(), EventsResultManager.STAT_LIST_CURRENT);
        // Raw answer strings are collected; makeEventsList parses them later by key (data1,
        // data2).
        current.setCallback(answers::add);
        current.connect(0, 10);
        TestBackend.await(() -> answers.size() == 1);
        List<EventsModel> matches = EventsResultManager.makeEventsList(answers.get(0), "data1");
        // data1 of the current list holds one match with three options.
        assertEquals(1, matches.size());
        assertEquals("中国 vs 日本", ((EventItem) matches.get(0)).getTitle2());
        assertEquals(3, ((EventItem) matches.get(0)).getOptions().size());
        // data2 entries parse to EventRealtime.
        assertTrue(EventsResultManager.makeEventsList(answers.get(0), "data2").get(0) instanceof EventRealtime);

        EventsResultManager upcoming = new EventsResultManager(RuntimeEnvironment.getApplication(), EventsResultManager.STAT_LIST_UPCOMING);
        upcoming.setCallback(answers::add);
        upcoming.connectForUpcoming();
        // The upcoming list adds the second answer to the same collection, so index 1 is its
        // answer.
        TestBackend.await(() -> answers.size() == 2);
        assertEquals("湖人 vs 勇士", ((EventItem) EventsResultManager.makeEventsList(answers.get(1), "data1").get(0)).getTitle2());
    }

    /**
     * Idles the main looper first so adapter updates already posted land before the scan. Items
     * are compared through String.valueOf, and the result is the first matching position or -1.
     */
    private static int indexOf(ListView list, String text) {
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) return i;
        }
        return -1;
    }
}
