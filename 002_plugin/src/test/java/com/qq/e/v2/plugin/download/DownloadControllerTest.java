package com.qq.e.v2.plugin.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.plugin.PluginHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DownloadControllerTest {
  @Test
  public void unfinishedTasksAreHandedBackToTheDownloadService() {
    PluginHost.start();
    Application app = RuntimeEnvironment.getApplication();
    GDTADManager.getInstance().getSM().setDEVCodeSetting("downLoadAutoRecover", true);
    AdItemInfo task = new AdItemInfo();
    task.setPackageName("com.demo.game");
    task.setDownloadUrl("https://apk.example/game.apk");
    DownloadDatabase.getInstance(app).insert(task);

    DownloadController.getInstance().recoverUnfinishedTasks(app);
    Intent service = shadowOf(app).getNextStartedService();
    assertEquals("com.qq.e.comm.DownloadService", service.getComponent().getClassName());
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
    assertTrue(DownloadReceiver.getInstance().startInstall(app, apk, task));
    Intent installer = shadowOf(app).getNextStartedActivity();
    assertEquals("application/vnd.android.package-archive", installer.getType());
  }
}
