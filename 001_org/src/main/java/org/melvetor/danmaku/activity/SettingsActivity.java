/*
 * Shows the general settings screen from a preference XML chosen by the stored ABI type, styles
 * its custom title bar, and reacts to three preference keys. While the screen is resumed it
 * listens to its own shared preferences. A changed screen ratio refreshes its summary and is
 * logged. The Wi-Fi-only and task-tip checkboxes are logged and their values copied into a second
 * preferences file. The listener is registered in onResume and removed in onPause, so changes only
 * arrive while the screen is in front.
 */
package org.melvetor.danmaku.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.base.SwipeBackPreferenceActivity;
import org.evvovo.common.utils.MMKVUtils;
import org.evvovo.fungolive.R;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.Utils;

public class SettingsActivity extends SwipeBackPreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * These keys must match the preference keys in the XML resources, since findPreference and the
     * change callback compare against them.
     */
    public static final String SCRREEN_RATIO_SETTINGS_LIST = "screen_ratio_setting_list";
    public static final String ONLY_WIFI_SETTINGS_LIST = "only_wifi_setting_list";
    public static final String ONLY_WIFI_SETTINGS_CHECKBOX = "only_wifi_setting_check";
    public static final String player_show_task_tip = "player_show_task_tip";
    private ListPreference mScreenRatioPref;
    private CheckBoxPreference mOnlyWifiSettingsChcekPref;
    private CheckBoxPreference mPlayerShowTaskTipCheck;
    private SharedPreferences prefs;

    private SharedPreferences settingPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The custom title feature has to be requested before super.onCreate and before any
        // content is set, or the later setFeatureInt call cannot apply the title layout.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences(Constants.SHAREPREFERENCE_NAME, MODE_PRIVATE);
        settingPrefs = getSharedPreferences(Constants.SETTINGSPREFERENCE_NAME, MODE_PRIVATE);

        // ABI type 3 uses the x86 preference set
        if (MMKVUtils.getInstance().getInt("system_abi_type", 1000) == 3) {
            addPreferencesFromResource(R.xml.preference_x86);
        } else {
            addPreferencesFromResource(R.xml.preference);
        }
        // 自定义ActionBar
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.new_titlebar);
        // White status bar with dark icons, with the layout drawn under it rather than padded.
        ImmersionBar.with(this).reset()
                .statusBarColor(com.kwad.sdk.R.color.white).statusBarDarkFont(true)
                .fitsSystemWindows(false).init();
        if (Utils.morethanAPI19()) {
            Utils.setImmerseLayout(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Pushes the custom title bar down by the status bar height so the immersive status
            // bar does not cover it.
            params.setMargins(0, Utils.getStatusBarHeight(this), 0, 0);
            findViewById(R.id.customtitlebar).setLayoutParams(params);
        }
        TextView textView = (TextView) findViewById(R.id.appname);
        textView.setText("通用设置");
        ImageButton mBackBtn = (ImageButton) findViewById(R.id.back_button);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mScreenRatioPref = (ListPreference) findPreference(SCRREEN_RATIO_SETTINGS_LIST);
        // The summary shows the selected entry's display text, not its stored value.
        mScreenRatioPref.setSummary(mScreenRatioPref.getEntry());
        mOnlyWifiSettingsChcekPref = (CheckBoxPreference) findPreference(ONLY_WIFI_SETTINGS_CHECKBOX);
        mPlayerShowTaskTipCheck = (CheckBoxPreference) findPreference(player_show_task_tip);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listens on the screen's own preference store, which holds the values the XML preferences
        // write.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        try {

            if (SCRREEN_RATIO_SETTINGS_LIST.equals(key)) {
                // Keeps the summary in step with the new choice, matching what onCreate set
                // initially.
                mScreenRatioPref.setSummary(mScreenRatioPref.getEntry());
                AnalyticsCore.getInstance().onEvent(this, "settings_origin_ratio", mScreenRatioPref.getEntry().toString());
            } else if (ONLY_WIFI_SETTINGS_CHECKBOX.equals(key)) {
                AnalyticsCore.getInstance().onEvent(this, ONLY_WIFI_SETTINGS_CHECKBOX, mOnlyWifiSettingsChcekPref.isChecked() + "");
                // The checkbox value is copied into settingPrefs. commit writes synchronously,
                // before the callback returns.
                SharedPreferences.Editor editor = settingPrefs.edit();
                editor.putBoolean(ONLY_WIFI_SETTINGS_CHECKBOX, mOnlyWifiSettingsChcekPref.isChecked());
                editor.commit();
            } else if (player_show_task_tip.equals(key)) {
                boolean PlayerShowTaskTipCheck = mPlayerShowTaskTipCheck.isChecked();
                // Only turning the tip off is logged; turning it on is stored without an event.
                if (!PlayerShowTaskTipCheck) {
                    AnalyticsCore.getInstance().onEvent("set_close_task");
                }
                SharedPreferences.Editor editor = settingPrefs.edit();
                editor.putBoolean(player_show_task_tip, PlayerShowTaskTipCheck);
                editor.commit();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
