/*
 * Background service that shows a floating window through FloatWindowManager while casting
 * continues outside the player. Each start command reads tvid and channeltag from the intent and
 * creates the window, and destroying the service removes it. onBind throws, while ServiceBinder
 * offers the same window creation to a binder holder.
 */
package org.evvovo.v3.dlna;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.evvovo.common.utils.Logger;
import org.evvovo.v3.dlna.service.FloatWindowManager;

public class TouPingService extends Service {

    private ServiceBinder binder = new ServiceBinder();
    private int           tvid;
    private String        tag;

    @Override
    public IBinder onBind(Intent arg0) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {

        super.onCreate();

        Logger.e(" TouPingService onCreate");
    }

    private void buildFloatView() {
        Logger.e(" TouPingService buildFloatView");
        FloatWindowManager.createfloatWindow(getApplicationContext(), tvid, tag);
    }

    private void removeFloatBtn() {
        Logger.e(" TouPingService removeFloatBtn");
        FloatWindowManager.removefloatWindow(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.e(" TouPingService onStartCommand");

        try {
            // A null intent throws here; the exception is caught and printed, so tvid and tag keep
            // their previous values and no window is built. The player_type extra is not read.
            tvid = intent.getIntExtra("tvid", -1);
            tag = intent.getStringExtra("channeltag");

            buildFloatView();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Removal runs after super.onDestroy, and any failure is only printed.
            removeFloatBtn();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.e(" TouPingService onDestroy");
    }

    public class ServiceBinder extends Binder {

        public void createFloatView() {
            buildFloatView();
        }
    }
}
