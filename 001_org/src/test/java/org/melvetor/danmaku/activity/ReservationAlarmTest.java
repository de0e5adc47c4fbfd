/*
 * Robolectric tests that drive the reservation and booking services, then inspect the shadowed
 * AlarmManager, NotificationManager, package manager and registered receivers. Reservations go
 * through reserve, which stores an OrderItem and then runs OrderAlarmService. No alarm really
 * fires, so the tests read each scheduled alarm's saved intent and hand it to AlarmReceiver
 * themselves. Sports bookings start AlarmService with intents built by booking. The tap helper
 * sends a notification's content intent and collects every activity that the tap started. The
 * cancel test also uses a local TestBackend and a signed-in device.
 */
package org.melvetor.danmaku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ListView;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.robolectric.RuntimeEnvironment;

import org.evvovo.a8sport.dao.ScheduleItem;
import org.evvovo.backend.BackendServer;
import org.evvovo.fungolive.R;
import org.evvovo.network.host.LeftState;
import org.evvovo.network.host.TestBackend;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.OrderItem;
import org.melvetor.danmaku.player.program.viewmodel.ProgramViewModel;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * A programme reservation sets an alarm at its start time, and the alarm tells the user. A booked sports game's
 * notification opens that game once, beside the sign-in reminder and other bookings; the service keeps one tap receiver
 * of each kind while it runs and none once destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationAlarmTest {
    /**
     * JUnit applies this rule around each test method in the class.
     */
    @Rule
    public final LeftState left = new LeftState();

    /** a stored reservation with its alarm set, as the guide's 预约 leaves it */
    private static void reserve(OrderItem order) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The row is written before the service starts, so OrderActivity later finds the
        // reservation in the database as well as in the alarm list.
        OpenHelperManager.getHelper(context, DBHelper.class).getOrderItemDao().create(order);
        // Flags 0 and start id 1 are passed, and the order travels as the dataBean extra.
        Robolectric.buildService(OrderAlarmService.class, new Intent(context, OrderAlarmService.class).putExtra("dataBean", order))
                .create().startCommand(0, 1);
        // Moving the clock one millisecond gives a second reservation in the same test a request
        // code that differs from the first one's.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1)); // the alarm's request code is the clock's
    }

    @Test
    public void reservationAlarmFiresReminder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        reserve(new OrderItem(43, "2030-05-01 20:00", "CCTV-5", "NBA", 1));

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
        assertNotNull(alarm);
        // The expected epoch millis come from parsing the same string with the same pattern in the
        // default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2030-05-01 20:00").getTime(), alarm.triggerAtTime);
        // getSavedIntent recovers the intent wrapped by the PendingIntent, so the test can deliver
        // it by hand as the alarm would.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("ordertime", fired.getAction());
        assertEquals("NBA", fired.getStringExtra("programname"));

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager snm = shadowOf(nm);
        // An intent with an unrelated action must post nothing, so the notification count stays 0.
        new AlarmReceiver().onReceive(context, new Intent("other"));
        assertEquals(0, snm.size());
        new AlarmReceiver().onReceive(context, fired);
        // The notification id is the order's first constructor argument, 43, and nothing was
        // reserved under 44.
        Notification n = snm.getNotification(43);
        assertNotNull(n);
        assertNull(snm.getNotification(44));
    }

    @Test
    public void aReservationCancelledInMyReservationsNoLongerRings() throws Exception {
        BackendServer server = TestBackend.start(); // the cancel tells the back end
        Context context = RuntimeEnvironment.getApplication();
        reserve(new OrderItem(43, "2030-05-01 20:00", "CCTV-5", "NBA", 1));
        OrderItem news = new OrderItem(44, "2030-05-01 21:00", "CCTV-1", "新闻", 1);
        reserve(news);
        // setup() takes the activity through create, start and resume, so the list adapter is
        // filled from the two stored orders.
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        ListView list = orders.findViewById(R.id.favlist);
        // Requests are recorded under the signed-in number, which is why the paths below carry
        // 13900000033.
        try (AutoCloseable me = TestBackend.signInDevice(server, "13900000033")) {
            // Row 0 must be the NBA order (43), since the checks below expect 43 to stop notifying
            // while 44 still does.
            list.getAdapter().getView(0, null, list).findViewById(R.id.cancel_btn).performClick();
            // the back end neither books the cancelled one nor confirms it: 新闻, booked after the cancel, is the only one
            new ProgramViewModel(RuntimeEnvironment.getApplication()).saveOrder(news, true);
            // The calls to the back end complete asynchronously, so the test polls until both
            // endpoints have seen at least one request.
            TestBackend.await(() -> !server.received("user:13900000033/reservations").isEmpty()
                    && !server.received("user:13900000033/messages").isEmpty());
            // Exactly one reservation and one message arrive, and the single reservation is 新闻,
            // booked after the cancel.
            assertEquals("新闻", server.received("user:13900000033/reservations").get(0).get("title").getAsString());
            assertEquals(1, server.received("user:13900000033/reservations").size());
            assertEquals(1, server.received("user:13900000033/messages").size());
        }

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Every alarm still scheduled is fired by hand; the cancelled order's alarm must be gone
        // from this list, so only 44 can post.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
            new AlarmReceiver().onReceive(context, shadowOf(alarm.operation).getSavedIntent());
        }
        ShadowNotificationManager snm = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        assertNull(snm.getNotification(43));
        assertNotNull(snm.getNotification(44));
    }

    @Test
    public void unparsableOrderTimeSetsNoAlarm() {
        // "tomorrow" does not fit the yyyy-MM-dd HH:mm form, so the service must start without
        // throwing and schedule nothing.
        Context context = RuntimeEnvironment.getApplication();
        Intent start = new Intent(context, OrderAlarmService.class);
        start.putExtra("dataBean", new OrderItem(43, "tomorrow", "CCTV-5", "NBA", 1));
        Robolectric.buildService(OrderAlarmService.class, start).create().startCommand(0, 1);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertNull(shadowOf(am).getNextScheduledAlarm());
    }

    /** a game of the sports schedule, as the sports pages book it */
    private static ScheduleItem game(String id) {
        // Only the game id varies; the kickoff time and league stay fixed for every game.
        return new ScheduleItem(id, "主队", "客队", null, null, "2030-05-01 20:00", "中超", 1, false, true,
                0, 0, null, null, 0, 0, null, 0, false, 0, null);
    }

    private static Intent booking(int id, String game) {
        // The int id extra becomes the notification id, which is why tap(1) finds the notification
        // for booking(1, ...).
        return new Intent("org.evvovo.v3.recommendsport").putExtra("id", id).putExtra("data", game(game));
    }

    /** taps the notification under id and returns the screens the tap started */
    private static List<Intent> tap(int id) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Idling the main looper after send lets a receiver that the service registered handle the
        // tap before the started activities are read.
        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id).contentIntent.send();
        ShadowLooper.idleMainLooper();
        List<Intent> started = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so the loop drains the queue
        // until it returns null.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(next);
        }
        return started;
    }

    private static int tapReceivers() {
        int n = 0;
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            // Filters with no actions are skipped so that getAction(0) is read only where an
            // action exists; the prefix matches the tap receivers' actions.
            if (w.getIntentFilter().countActions() > 0 && w.getIntentFilter().getAction(0).startsWith("click_by_notifycation")) {
                n++;
            }
        }
        return n;
    }

    /** the sports app, new enough to open a game's own screen */
    private static void installSportsApp() {
        PackageInfo sports = new PackageInfo();
        sports.packageName = "org.evvovo.a8sport";
        sports.versionCode = 1400;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(sports);
    }

    @Test
    public void repeatedBookingsKeepOneTapReceiverUntilTheServiceIsDestroyed() {
        // Start ids 1 and 2 represent two bookings delivered to the same running service instance.
        ServiceController<AlarmService> service = Robolectric.buildService(AlarmService.class, booking(1, "g1")).create().startCommand(0, 1);
        service.withIntent(booking(2, "g2")).startCommand(0, 2);
        // Two bookings must still leave a single tap receiver registered, and destroying the
        // service must drop that count to zero.
        assertEquals(1, tapReceivers());
        service.destroy();
        assertEquals(0, tapReceivers());
    }

    @Test
    public void aSportsNotificationAfterTheSignInReminderOpensOnlyItsGame() throws Exception {
        installSportsApp();
        // The sign-in reminder is posted first, so the booking's notification shares the service
        // with it.
        ServiceController<AlarmService> service = Robolectric.buildService(AlarmService.class, new Intent("signin_remind")).create().startCommand(0, 1);
        service.withIntent(booking(1, "g1")).startCommand(0, 2);
        List<Intent> started = tap(1);
        // Exactly one activity must start, and it must belong to the sports package rather than
        // opening the reminder's target too.
        assertEquals(1, started.size());
        assertEquals("org.evvovo.a8sport", started.get(0).getComponent().getPackageName());
    }

    @Test
    public void eachOfTwoBookedGamesNotificationsOpensItsOwnGame() throws Exception {
        installSportsApp();
        ServiceController<AlarmService> service = Robolectric.buildService(AlarmService.class, booking(1, "g1")).create().startCommand(0, 1);
        service.withIntent(booking(2, "g2")).startCommand(0, 2);
        List<Intent> started = tap(1);
        assertEquals(1, started.size());
        // The game id of the ScheduleItem in the item extra shows which booking the tap opened;
        // each notification must carry its own game.
        assertEquals("g1", started.get(0).<ScheduleItem>getParcelableExtra("item").getGameID());
        assertEquals("g2", tap(2).get(0).<ScheduleItem>getParcelableExtra("item").getGameID());
    }
}
