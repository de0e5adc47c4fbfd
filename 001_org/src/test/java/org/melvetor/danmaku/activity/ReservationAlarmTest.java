package org.melvetor.danmaku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvetor.danmaku.db.OrderItem;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.text.SimpleDateFormat;

import static org.robolectric.Shadows.shadowOf;

/** A programme reservation sets an alarm at its start time, and the alarm tells the user. */
@RunWith(RobolectricTestRunner.class)
public class ReservationAlarmTest {

    @Test
    public void reservationAlarmFiresReminder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OrderItem order = new OrderItem(43, "2030-05-01 20:00", "CCTV-5", "NBA", 1);
        Intent start = new Intent(context, OrderAlarmService.class);
        start.putExtra("dataBean", order);
        Robolectric.buildService(OrderAlarmService.class, start).create().startCommand(0, 1);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2030-05-01 20:00").getTime(), alarm.triggerAtTime);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("ordertime", fired.getAction());
        assertEquals("NBA", fired.getStringExtra("programname"));

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager snm = shadowOf(nm);
        new AlarmReceiver().onReceive(context, new Intent("other"));
        assertEquals(0, snm.size());
        new AlarmReceiver().onReceive(context, fired);
        Notification n = snm.getNotification(43);
        assertNotNull(n);
        assertNull(snm.getNotification(44));
    }

    @Test
    public void unparsableOrderTimeSetsNoAlarm() {
        Context context = RuntimeEnvironment.getApplication();
        Intent start = new Intent(context, OrderAlarmService.class);
        start.putExtra("dataBean", new OrderItem(43, "tomorrow", "CCTV-5", "NBA", 1));
        Robolectric.buildService(OrderAlarmService.class, start).create().startCommand(0, 1);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertNull(shadowOf(am).getNextScheduledAlarm());
    }
}
