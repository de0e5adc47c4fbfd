/*
 * Covers the plug-in's APK download path: unfinished tasks recovered from DownloadDatabase into a
 * service intent, a finished file handed to the system installer, and a failed download retried
 * from its notification. Tasks travel between controller and service as a serialized AdItemInfo in
 * the "gdt_apkdownload_task" extra. hostRuns plays the service's part by deserializing that extra
 * and calling DownloadTask directly. A local HttpServer answers 404 until the served flag flips
 * and then returns the APK bytes, so a single task sees both outcomes.
 */
package com.qq.e.v2.plugin.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.plugin.PluginHost;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class DownloadControllerTest {
  @Test
  public void unfinishedTasksAreHandedBackToTheDownloadService() {
    PluginHost.start();
    Application app = RuntimeEnvironment.getApplication();
    // Turns on the downLoadAutoRecover setting before the task is stored and recovery is
    // requested.
    GDTADManager.getInstance().getSM().setDEVCodeSetting("downLoadAutoRecover", true);
    AdItemInfo task = new AdItemInfo();
    task.setPackageName("com.demo.game");
    task.setDownloadUrl("https://apk.example/game.apk");
    DownloadDatabase.getInstance(app).insert(task);

    DownloadController.getInstance().recoverUnfinishedTasks(app);
    Intent service = shadowOf(app).getNextStartedService();
    assertEquals("com.qq.e.comm.DownloadService", service.getComponent().getClassName());
    // The task survives the round trip through its string form, and isRecovered() marks it as one
    // that came back through recovery.
    AdItemInfo recovered = AdItemInfo.deserialize(service.getStringExtra("gdt_apkdownload_task"));
    assertEquals("com.demo.game", recovered.getPackageName());
    assertTrue(recovered.isRecovered());
  }

  @Test
  public void aDownloadedApkOpensTheInstaller() throws Exception {
    PluginHost.start();
    Application app = RuntimeEnvironment.getApplication();
    File apk = File.createTempFile("game", ".apk");
    AdItemInfo task = new AdItemInfo();
    task.setPackageName("com.demo.game");
    // startInstall returns true once it has started the installer activity, whose MIME type is the
    // APK archive type.
    assertTrue(DownloadReceiver.getInstance().startInstall(app, apk, task));
    Intent installer = shadowOf(app).getNextStartedActivity();
    assertEquals("application/vnd.android.package-archive", installer.getType());
  }

  @Test
  public void aFailedDownloadIsRetriedFromItsNotification() throws Exception {
    PluginHost.start();
    Application app = RuntimeEnvironment.getApplication();
    // Marks external storage as mounted, so the first failure below comes from the server's 404.
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    byte[] apk = Files.readAllBytes(Paths.get("target/game.apk"));
    AtomicBoolean served = new AtomicBoolean();
    // Port 0 lets the system pick a free port; the download URL reads it back through
    // getAddress().
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/game.apk", exchange -> {
      byte[] body = served.get() ? apk : new byte[0];
      // A length of -1 sends the 404 with no body; once served is true, the same handler returns
      // the APK with status 200.
      exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    AdItemInfo task = new AdItemInfo();
    task.setPackageName("com.demo.game");
    task.setDownloadUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk");

    // First run: the 404 gives FAIL, and the notification shows the network-error text that
    // invites a tap to retry.
    assertEquals(DownloadResult.FAIL, hostRuns(DownloadController.buildServiceIntent(app, task)));
    assertEquals("看起来网络出问题了，快去检查网络正常后点这里重试吧！", shadowOf(downloadNotification(app)).getContentText());
    served.set(true);
    // Sending the notification's content intent starts the download service again for the same
    // task, and the next hostRuns picks that intent up.
    downloadNotification(app).contentIntent.send();
    assertEquals(DownloadResult.SUCC, hostRuns(shadowOf(app).getNextStartedService()));
    // After the successful run, the same notification switches to the tap-to-install text.
    assertEquals("下载完成，点击安装", shadowOf(downloadNotification(app)).getContentText());
    server.stop(0);
  }

  /** What the host's download service does with the intent it is started with: runs the task it carries. */
  private static Object hostRuns(Intent service) throws Exception {
    AdItemInfo task = AdItemInfo.deserialize(service.getStringExtra("gdt_apkdownload_task"));
    // Runs the task synchronously on the test thread, so its DownloadResult is available at once.
    return new DownloadTask(task, RuntimeEnvironment.getApplication(), service).call();
  }

  private static Notification downloadNotification(Context app) {
    // Reads the first posted notification, the one both text checks inspect.
    return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
  }
}
