/*
 * Handles any uncaught exception. It logs the throwable, clears pending reports through
 * ReportManager and sends the error to AnalyticsCore. When an Application was given, it also
 * starts SplashActivity in a new task and kills the current process.
 */
package org.melvetor.danmaku.player;

import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import org.brisarex.yuntu.report.ReportManager;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.fungolive.EvvovoApplication;
import org.melvetor.danmaku.activity.SplashActivity;

public class ExceptionUmReportorHandler implements Thread.UncaughtExceptionHandler {

    private Application app;

    public ExceptionUmReportorHandler(Application app){
        this.app = app;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("ExceptionHandler", "ExceptionUmReportorHandler: 拦截到异常错误:" + throwable.getMessage() );
        ReportManager.getStrategyReport().clearReport(true);
        throwable.printStackTrace();
        AnalyticsCore.getInstance().reportError(EvvovoApplication.getAppContext(), throwable);
        if (app != null){
            Intent intent = new Intent(app, SplashActivity.class);
            // The activity is started from an Application context, not an Activity, so NEW_TASK is
            // needed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
            // The process is killed right after the start request; with a null app the handler
            // just returns after reporting.
            Process.killProcess(Process.myPid());
        }
    }



}
