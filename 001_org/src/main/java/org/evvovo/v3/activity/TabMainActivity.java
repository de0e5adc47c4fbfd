/*
 * Opens the four DAOs once in onCreate, then checks the channel button. The bar listener maps each
 * button id to a tab index from 0 to 3 and calls showTab. showTab creates each tab fragment only
 * the first time, under the tag "tab" plus its index, and after that only hides and shows it, so a
 * created tab keeps its state while another is on screen. The database helper taken in initDao is
 * given back in onDestroy.
 */
package org.evvovo.v3.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.evvovo.fungolive.R;
import org.evvovo.v3.ads.NativeAds;
import org.evvovo.v3.fragment.ChannelFragment;
import org.evvovo.v3.fragment.FindFragmentNew;
import org.evvovo.v3.fragment.MyFragmentNew;
import org.evvovo.v3.fragment.ProgramFragment;
import org.melvetor.danmaku.db.ContiesFavouriteItem;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.EPGItem;
import org.melvetor.danmaku.db.FavouriteItem;
import org.melvetor.danmaku.db.MyEvents;
import org.melvetor.danmaku.db.ProgramFromType;
import org.melvetor.danmaku.helper.Constants;

/**
 * Home of the v3 tabs ("首页"): channels, programmes, discovery and "my" (ChannelFragment,
 * ProgramFragment, FindFragmentNew, MyFragmentNew), switched by the bottom bar. The tabs read what
 * is kept here: the favourite, guide and own-event tables, the programme lists fetched in the last
 * minutes (programMap, by "type_ptype"), and the navigation ad when one was loaded (navigationAd,
 * null while none is).
 */
public class TabMainActivity extends AppCompatActivity {

    public NativeAds navigationAd;
    public Dao<FavouriteItem, Integer> favouriteDao;
    public Dao<ContiesFavouriteItem, Integer> contiesFavouriteDao;
    public Dao<EPGItem, Integer> epgDao;
    public Dao<MyEvents, Long> myEventsDao;
    public Map<String, ProgramFromType> programMap = new HashMap<String, ProgramFromType>();

    /**
     * Index follows the bar order: 0 channels, 1 programmes, 2 discovery, 3 my. A slot is null
     * until its fragment is made or recovered.
     */
    private final Fragment[] tabs = new Fragment[4];
    /**
     * -1 means no tab is shown yet, so the first showTab call never returns early.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_main);
        initDao();
        RadioGroup bar = (RadioGroup) findViewById(R.id.tabmain_bar);
        bar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.tabmain_channel) {
                    showTab(0);
                } else if (checkedId == R.id.tabmain_program) {
                    showTab(1);
                } else if (checkedId == R.id.tabmain_find) {
                    showTab(2);
                } else if (checkedId == R.id.tabmain_my) {
                    showTab(3);
                }
            }
        });
        // Checking the button fires the listener above and so shows tab 0. This happens only if
        // the layout has not already checked it, because RadioGroup reports only changes.
        bar.check(R.id.tabmain_channel);
    }

    private void initDao() {
        // OpenHelperManager counts its users; this getHelper is balanced by the releaseHelper in
        // onDestroy.
        DBHelper helper = OpenHelperManager.getHelper(this, DBHelper.class);
        try {
            favouriteDao = helper.getFavouriteDao();
            contiesFavouriteDao = helper.getContiesFavouriteDao();
            epgDao = helper.getEPGItemDao();
            myEventsDao = helper.getMyEventsDao();
        } catch (SQLException e) {
            if (Constants.Debug) e.printStackTrace();
        }
    }

    /** shows tab i, making its fragment the first time; the others stay, hidden */
    private void showTab(int i) {
        // Reselecting the shown tab does nothing, which avoids an empty transaction.
        if (i == currentTab) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int j = 0; j < tabs.length; j++) {
            if (tabs[j] == null) {
                // After recreation this array is new, but the fragment manager has restored the
                // fragments. Finding them by tag stops a second copy from being added. For
                // example, tab 2 made earlier comes back as "tab2" and is shown, not rebuilt.
                tabs[j] = getSupportFragmentManager().findFragmentByTag("tab" + j);
            }
            if (j != i && tabs[j] != null) {
                ft.hide(tabs[j]);
            }
        }
        // Example: the first switch to tab 3 hides tab 0 and adds a new MyFragmentNew tagged
        // "tab3".
        if (tabs[i] == null) {
            tabs[i] = i == 0 ? new ChannelFragment() : i == 1 ? new ProgramFragment()
                    : i == 2 ? new FindFragmentNew() : new MyFragmentNew();
            ft.add(R.id.tabmain_content, tabs[i], "tab" + i);
        } else {
            ft.show(tabs[i]);
        }
        ft.commit();
        currentTab = i;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OpenHelperManager.releaseHelper();
    }
}
