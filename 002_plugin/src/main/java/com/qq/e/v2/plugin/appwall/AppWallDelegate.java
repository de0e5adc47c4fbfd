/*
 * Shows a placement's recommended apps in a list and turns a tap on one into an ad click.
 * onAfterCreate reads the "posid" and "appid" extras, builds the list with an empty adapter, then
 * asks for up to 20 apps. The response is posted to the main thread, where each app object is
 * appended both to apps and, as its "txt" text, to the adapter. A row's position is therefore also
 * the index of its JSON in apps, which the click listener passes to ClickHandler with the
 * placement's download settings.
 */
package com.qq.e.v2.plugin.appwall;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.plugin.click.handler.ClickHandler;
import com.qq.e.v2.plugin.common.TraceIdGenerator;
import com.qq.e.v2.plugin.error.PluginException;
import com.qq.e.v2.plugin.report.ReportManager;
import com.qq.e.v2.plugin.util.AdType;
import com.qq.e.v2.plugin.util.PluginFactory;
import com.qq.e.v2.plugin.util.PluginHelper;
import com.qq.e.v2.plugininterfaces.ActivityDelegate;
import com.qq.e.v2.util.GDTLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app wall screen: recommended apps of the placement in the "posid" extra (app "appid"), one
 * a row; tapping one opens it as an ad click (launch or download).
 */
public class AppWallDelegate implements ActivityDelegate {
  protected final Activity activity;
  /**
   * Kept in step with the adapter: entry i is the JSON behind row i.
   */
  private final List<JSONObject> apps = new ArrayList<JSONObject>();
  /**
   * Bound to the main looper so the response is applied on the UI thread, whatever thread the
   * report callback runs on.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private ArrayAdapter<String> adapter;
  private String posId;
  private String appId;

  public AppWallDelegate(Activity activity) {
    this.activity = activity;
  }

  /** The list the apps go in. */
  protected AbsListView createListView() {
    return new ListView(activity);
  }

  @Override
  public void onBeforeCreate(Bundle savedInstanceState) {
    // Runs before the content view is set, which a window feature request needs.
    activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
  }

  @Override
  public void onAfterCreate(Bundle savedInstanceState) {
    posId = activity.getIntent().getStringExtra("posid");
    appId = activity.getIntent().getStringExtra("appid");
    AbsListView listView = createListView();
    adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Download settings are read on each tap, so a change of the placement's policy applies to
        // the next tap.
        ClickHandler.PlacementSettings s = ClickHandler.getPlacementSettings(posId);
        ClickHandler.handleClick(view, new ClickHandler.AdData(apps.get(position), null),
            new ClickHandler.AdSlot(appId, AdType.APPWALL, posId),
            new ClickHandler.ClickOptions(1, ClickHandler.BrowserType.InnerBrowser, null,
                s.autoDownload, s.confirmDownload, s.silentInstall));
      }
    });
    activity.setContentView(listView);
    // Called only after the adapter exists, because the response handler adds rows to it.
    loadApps();
  }

  private void loadApps() {
    JSONObject ext = new JSONObject();
    try {
      ext.put("count", 20);
      // If building the ext fails, the exception is swallowed and the request goes out with
      // whatever was put before the failure.
      ext.put("filterappname", new JSONArray(PluginFactory.getFilterAppNames()));
    } catch (Exception ignored) {
    }
    PluginHelper request = PluginFactory.createHelper(AdType.APPWALL, ext, PluginFactory.generateRequestId(), posId);
    String token = TraceIdGenerator.generate(appId, posId, GDTADManager.getInstance().getDeviceStatus().getDid());
    ReportManager.getInstance().report(request, new ReportManager.Info(token, AdType.APPWALL, posId), 3,
        new ReportManager.Callback() {
          @Override
          public void onSuccess(final JSONObject adData) {
            mainHandler.post(new Runnable() {
              @Override
              public void run() {
                JSONArray list = adData.optJSONArray("list");
                for (int i = 0; list != null && i < list.length(); i++) {
                  JSONObject app = list.optJSONObject(i);
                  // Non-object entries are skipped in both lists, so row positions keep matching
                  // indexes in apps.
                  if (app != null) {
                    apps.add(app);
                    // An app without "txt" shows as an empty row.
                    adapter.add(app.optString("txt"));
                  }
                }
              }
            });
          }

          @Override
          public void onError(PluginException e) {
            // On failure nothing is added and the wall stays empty.
            GDTLogger.w("app wall got no apps: " + e.getCode());
          }
        });
  }

  /** How many apps the wall shows. */
  public int getAppCount() {
    // Zero until the response has been applied on the main thread.
    return apps.size();
  }

  @Override
  public void onResume() {
  }

  @Override
  public void onStop() {
  }

  @Override
  public void onDestroy() {
  }

  @Override
  public void onBackPressed() {
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
  }
}
