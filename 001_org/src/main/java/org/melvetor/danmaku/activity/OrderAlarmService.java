/*
 * Schedules an exact wake-up alarm for a saved program order. The start command carries a
 * serialized OrderItem, and initAlarm copies its channel and program details into a broadcast
 * intent for AlarmReceiver. The alarm fires at the order's parsed time. The service does not bind
 * and keeps only the most recent order.
 */
package org.melvetor.danmaku.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.melvetor.danmaku.db.OrderItem;
import org.melvetor.danmaku.helper.Constants;

public class OrderAlarmService extends Service {

    private OrderItem orderItem;

    public OrderAlarmService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Each start replaces the stored order, so only the order in this intent is scheduled.
            orderItem = (OrderItem) intent.getExtras().getSerializable("dataBean");
            initAlarm();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void initAlarm() {
        if (orderItem != null) {
            try {
                Intent intent = new Intent(this, AlarmReceiver.class);
                intent.setAction("ordertime");
                intent.putExtra("starttime", orderItem.getOrdertime());
                intent.putExtra("tvname", orderItem.getTvname());
                intent.putExtra("programname", orderItem.getProgramname());
                intent.putExtra("tvid", orderItem.getChannelID());
                intent.putExtra("type", orderItem.getType());
                // The request code comes from the clock so each order gets its own PendingIntent.
                // A 13-digit millisecond value loses its first four digits, leaving nine, which
                // fit in an int. FLAG_CANCEL_CURRENT then affects only an earlier intent with the
                // same code.
                String timeStr = String.valueOf(System.currentTimeMillis()).substring(4);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, Integer.parseInt(timeStr), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date d = null;
                try {
                    // The order time has to read like "yyyy-MM-dd HH:mm". On a parse failure d
                    // stays null, setTime then throws, and the outer catch ends the method with no
                    // alarm set.
                    d = sdf.parse(orderItem.getOrdertime());
                } catch (ParseException e) {
                    if (Constants.Debug)
                        e.printStackTrace();
                }
                Calendar ca = Calendar.getInstance();
                ca.setTime(d);
                // RTC_WAKEUP wakes the device at the given wall-clock time.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, ca.getTimeInMillis(), pendingIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
