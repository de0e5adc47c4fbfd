/*
 * Each test starts from an empty source list: "[]" is written to the channelUrls key and 0 to
 * channelUrlPos in MMKV, and the same reset runs afterwards. Tests drive HomeActivity's Config and
 * Channels fragments and the add, switch and player screens by taps. They then read back the
 * stored JSON through saved, the visible texts through texts and tabs, and the next started
 * activity through started. After each tap, idle advances the main looper by one second so posted
 * work and popups settle, while content loaded from the back end is waited for with
 * TestBackend.await. The static helpers are also imported by the source player tests.
 */
package org.evvovo.v5.activity.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.evvovo.common.utils.MMKVUtils;
import org.evvovo.fungolive.R;
import org.evvovo.network.host.LeftState;
import org.evvovo.network.host.TestBackend;
import org.evvovo.v5.entity.LiveChannelGroupEntity;
import org.evvovo.v5.fragment.source.SourceConfigFragment;
import org.evvovo.v5.fragment.source.SourceMainFragment;
import org.evvovo.v5.utils.source.tvbox.LiveConfigUtil;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Custom live sources (the core of the app): added through the add-source popup's three screens (subscription TXT,
 * local M3U, web JSON config), listed in the Config tab (edit, delete), picked in the switch screen, shown as group
 * tabs and channels in the Channels tab, whose search filters and whose tap opens the player. A delete or a move to
 * the top made while the Config tab's search hides some sources keeps the hidden ones.
 */
@RunWith(RobolectricTestRunner.class)
public class SourceScreensTest {
    /**
     * JUnit rule wrapped around every test method of this class.
     */
    @Rule
    public final LeftState left = new LeftState();

    /**
     * Base URL of the back end started for the current test; every source address in these tests
     * is built from it.
     */
    private String base;

    @Before
    public void start() throws Exception {
        base = TestBackend.start().baseUrl();
        // channelUrls holds the JSON array of saved sources and channelUrlPos the index of the
        // chosen one; both are reset so that no source saved by an earlier test is active.
        MMKVUtils.getInstance().putString("channelUrls", "[]");
        MMKVUtils.getInstance().putInt("channelUrlPos", 0);
    }

    @After
    public void noSourcesLeft() { // the app's store outlives the test
        MMKVUtils.getInstance().putString("channelUrls", "[]");
        MMKVUtils.getInstance().putInt("channelUrlPos", 0);
    }

    static void idle() {
        // Moves the main looper's clock forward one second and runs everything due by then,
        // including delayed posts, not only the tasks due now.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    static <T extends Fragment> T fragment(HomeActivity home, Class<T> type) {
        // Returns the first attached fragment of the requested type; when there is none, the
        // AssertionError names the fragment that was expected.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    static View popup() {
        // Takes the newest popup the application has shown, so it must be called right after the
        // tap that opens it; a null window fails the test.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(window);
        return window.getContentView();
    }

    static Intent started(Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each start can be checked once.
        // Example: calling started(SourcePlayerActivity.class) twice after one tap fails on the
        // second call. The component is compared by the class's full name.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // A view that is not visible adds nothing for itself or its subtree, and empty TextViews
        // are skipped, so hidden panels and blank labels leave no trace. Example: a visible group
        // holding "CCTV-1 综合" and an empty label gives "CCTV-1 综合|".
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    static View clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitively on any text containing the word, so several
        // views may match; the last one found is tapped, and a failure lists every visible text.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no \"" + text + "\" in " + texts(root), found.isEmpty());
        found.get(found.size() - 1).performClick();
        idle();
        return found.get(found.size() - 1);
    }

    /** Taps the list row that shows the text (the row, as a finger does, not the text view). */
    static void clickItem(View root, String text) {
        // The matched text view has already been clicked inside clickText; this then climbs to the
        // view whose parent is the RecyclerView, which is the row itself, and clicks that too.
        View v = clickText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    static String tabs(SourceMainFragment main) {
        TabLayout tab = main.requireView().findViewById(R.id.tab);
        StringBuilder sb = new StringBuilder();
        // Reads each tab's custom view. Example: tabs "央视频道" and "卫视频道" give "央视频道|卫视频道|", the
        // exact form the awaits compare against.
        for (int i = 0; i < tab.getTabCount(); i++) sb.append(texts(tab.getTabAt(i).getCustomView()));
        return sb.toString();
    }

    private static String saved() {
        // Returns the raw stored JSON, "[]" when nothing is saved, so the tests run substring
        // checks on it.
        return MMKVUtils.getInstance().getString("channelUrls", "[]");
    }

    /**
     * The no-config panel's button, the local choice; the picker hands back the M3U file on the device with this text,
     * and 保存 adds it.
     */
    private static void addLocalFile(SourceMainFragment main, String m3uText) throws Exception {
        // The file is written as tv.m3u in external storage, and the picker's result is checked
        // against that absolute path before saving.
        File m3u = new File(Environment.getExternalStorageDirectory(), "tv.m3u");
        m3u.getParentFile().mkdirs();
        Files.write(m3u.toPath(), m3uText.getBytes(StandardCharsets.UTF_8));
        // tvAddConfig sits on the no-config panel, which both callers still show because no source
        // is saved when they call this.
        main.requireView().findViewById(R.id.tvAddConfig).performClick();
        popup().findViewById(R.id.llLocal).performClick();
        AddSourceByLocalActivity local = Robolectric.buildActivity(AddSourceByLocalActivity.class,
                started(AddSourceByLocalActivity.class)).setup().get();
        local.findViewById(R.id.tvFile).performClick();
        idle();
        assertEquals(m3u.getAbsolutePath(), ((TextView) local.findViewById(R.id.tvFile)).getText().toString());
        local.findViewById(R.id.tvSave).performClick();
        // The add screen finishes once the source is saved; idle then lets the Channels tab pick
        // up the new source.
        TestBackend.await(local::isFinishing);
        idle();
    }

    @Test
    public void subscriptionAddedInTheConfigTabIsListedShownSearchedEditedAndDeleted() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        SourceConfigFragment config = fragment(home, SourceConfigFragment.class);
        SourceMainFragment main = fragment(home, SourceMainFragment.class);
        // With the empty source list set up in start, the Channels tab opens on its no-config
        // panel.
        assertEquals(View.VISIBLE, main.requireView().findViewById(R.id.llNoConfig).getVisibility());

        // Config tab "+": the popup's subscription choice opens the subscription screen
        config.requireView().findViewById(R.id.imgAdd).performClick();
        popup().findViewById(R.id.llSubscription).performClick();
        // The controller is kept so that pause, stop and destroy can be run after the save, giving
        // the closing screen the teardown a device would.
        ActivityController<AddSourceBySubscriptionActivity> adding = Robolectric.buildActivity(AddSourceBySubscriptionActivity.class,
                started(AddSourceBySubscriptionActivity.class)).setup();
        AddSourceBySubscriptionActivity add = adding.get();
        ((TextView) add.findViewById(R.id.etUrl)).setText(base + "/source/list.txt");
        ((TextView) add.findViewById(R.id.etName)).setText("我的订阅");
        add.findViewById(R.id.tvSave).performClick();
        TestBackend.await(add::isFinishing);
        adding.pause().stop().destroy();
        idle();
        // A source added by subscription is stored with configType 0 under the entered name.
        assertTrue(saved(), saved().contains("\"name\":\"我的订阅\"") && saved().contains("\"configType\":0"));

        // the Config tab lists it with its channel count; the Channels tab shows its groups and channels
        String listed = texts(config.requireView().findViewById(R.id.rvContent));
        // The back end's list yields five channels, and the row shows the source's URL as well.
        assertTrue(listed, listed.contains("我的订阅") && listed.contains("5个频道") && listed.contains(base + "/source/list.txt"));
        // The list's groups become tabs in their order in the list.
        TestBackend.await(() -> tabs(main).equals("央视频道|卫视频道|"));
        assertEquals("我的订阅", ((TextView) main.requireView().findViewById(R.id.tvTitle)).getText().toString());
        String channels = texts(main.requireView().findViewById(R.id.vpContent));
        assertTrue(channels, channels.contains("CCTV-1 综合|") && channels.contains("北京卫视|"));

        // the search box filters the channels; a tap opens the player on that channel
        ((TextView) main.requireView().findViewById(R.id.etSearch)).setText("cctv-5");
        idle();
        channels = texts(main.requireView().findViewById(R.id.vpContent));
        assertTrue(channels, channels.contains("CCTV-5 体育|") && !channels.contains("CCTV-1 综合") && !channels.contains("北京卫视"));
        clickItem(main.requireView().findViewById(R.id.vpContent), "CCTV-5 体育");
        Intent play = started(SourcePlayerActivity.class);
        // The indices count within what the Channels tab shows, so the filtered channel is
        // category 0.
        assertEquals(0, play.getIntExtra("categoryIndex", -1));
        assertEquals(0, play.getIntExtra("channelIndex", -1)); // the first of the filtered grid
        ((TextView) main.requireView().findViewById(R.id.etSearch)).setText("");
        // Clearing the search brings every channel back before the edit steps.
        idle();

        // the row's "more" opens the edit popup; 编辑 reopens the subscription screen with the saved url and name
        RecyclerView rows = config.requireView().findViewById(R.id.rvContent);
        // The first row is the only saved source, so its more button opens the edit popup for it.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgMore).performClick();
        idle();
        popup().findViewById(R.id.tvEdit).performClick();
        Intent edit = started(AddSourceBySubscriptionActivity.class);
        // The edit intent carries the saved URL as Intent_Url and the name as name, and the
        // subscription screen fills its fields from them.
        assertEquals(base + "/source/list.txt", edit.getStringExtra("Intent_Url"));
        assertEquals("我的订阅", edit.getStringExtra("name"));
        ActivityController<AddSourceBySubscriptionActivity> editor = Robolectric.buildActivity(AddSourceBySubscriptionActivity.class, edit).setup();
        AddSourceBySubscriptionActivity editing = editor.get();
        assertEquals(base + "/source/list.txt", ((TextView) editing.findViewById(R.id.etUrl)).getText().toString());
        ((TextView) editing.findViewById(R.id.etName)).setText("央视和卫视");
        editing.findViewById(R.id.tvSave).performClick();
        TestBackend.await(editing::isFinishing);
        editor.pause().stop().destroy();
        idle();
        // Saving the edit replaces the name in place rather than adding a second entry.
        assertTrue(saved(), saved().contains("央视和卫视") && !saved().contains("我的订阅"));
        assertTrue(texts(rows).contains("央视和卫视"));

        // 删除 asks "是否删除该配置？"; 是 removes it, and the Channels tab is back on its no-config panel
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgMore).performClick();
        idle();
        popup().findViewById(R.id.tvDelete).performClick();
        idle();
        View decor = home.getWindow().getDecorView();
        assertTrue(texts(decor), texts(decor).contains("是否删除该配置？"));
        // Tapping 是 in the confirmation dialog carries out the delete.
        clickText(decor, "是");
        // Deleting the only source leaves the stored list as exactly "[]".
        assertEquals("[]", saved());
        // Both tabs fall back to their empty states once no source remains.
        assertEquals(View.VISIBLE, config.requireView().findViewById(R.id.llEmpty).getVisibility());
        assertEquals(View.VISIBLE, main.requireView().findViewById(R.id.llNoConfig).getVisibility());
    }

    @Test
    public void localM3uAndWebJsonSourcesAddedFromTheChannelTabAndSwitched() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        SourceMainFragment main = fragment(home, SourceMainFragment.class);

        addLocalFile(main, "#EXTM3U\n#EXTINF:-1,CCTV-1 综合\nhttp://127.0.0.1/live/cctv1.m3u8\n"
                + "#EXTINF:-1,东方卫视\nhttp://127.0.0.1/live/dragon.m3u8\n");
        // Local sources are named from their position in the list (配置1 for the first) and stored
        // with configType 1.
        assertTrue(saved(), saved().contains("\"name\":\"配置1\"") && saved().contains("\"configType\":1"));
        TestBackend.await(() -> tabs(main).equals("默认分类|"));
        String channels = texts(main.requireView().findViewById(R.id.vpContent));
        assertTrue(channels, channels.contains("CCTV-1 综合|") && channels.contains("东方卫视|"));

        // "+": the web choice with a JSON config whose live entry names the back end's TXT list; it becomes the active source
        main.requireView().findViewById(R.id.imgAdd).performClick();
        popup().findViewById(R.id.llWeb).performClick();
        AddSourceByWebActivity web = Robolectric.buildActivity(AddSourceByWebActivity.class,
                started(AddSourceByWebActivity.class)).setup().get();
        ((TextView) web.findViewById(R.id.etUrl)).setText(base + "/source/config.json");
        web.findViewById(R.id.tvSave).performClick();
        TestBackend.await(web::isFinishing);
        idle();
        // The web source is stored as 配置2 with configType 2.
        assertTrue(saved(), saved().contains("\"name\":\"配置2\"") && saved().contains("\"configType\":2"));
        // A newly added web source becomes the chosen one, so the stored position moves to its
        // index, 1.
        assertEquals(1, MMKVUtils.getInstance().getInt("channelUrlPos", -1));
        // The JSON config's live entry points to the same TXT list as the subscription test, so
        // the same two group tabs appear.
        TestBackend.await(() -> tabs(main).equals("央视频道|卫视频道|"));
        assertEquals("配置2", ((TextView) main.requireView().findViewById(R.id.tvTitle)).getText().toString());

        // the title opens the switch screen, which lists both; picking the first brings the M3U source back
        main.requireView().findViewById(R.id.tvTitle).performClick();
        ActivityController<SourceSwitchActivity> switcher = Robolectric.buildActivity(SourceSwitchActivity.class,
                started(SourceSwitchActivity.class)).setup();
        RecyclerView list = switcher.get().findViewById(R.id.rvContent);
        idle();
        assertTrue(texts(list), texts(list).contains("配置1") && texts(list).contains("配置2"));
        // Tapping the content area of the first row chooses that source.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clContent).performClick();
        // The switch screen is torn down so the home screen resumes and reloads the chosen source.
        switcher.pause().stop().destroy();
        idle();
        // Choosing the first row stores position 0, and the Channels tab goes back to the M3U
        // source's single default group.
        assertEquals(0, MMKVUtils.getInstance().getInt("channelUrlPos", -1));
        TestBackend.await(() -> tabs(main).equals("默认分类|"));
        assertEquals("配置1", ((TextView) main.requireView().findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void localM3uWithABlankLineAndAPlayerOptionLineAddsItsChannelWithItsOwnAddress() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        SourceMainFragment main = fragment(home, SourceMainFragment.class);
        addLocalFile(main, "#EXTM3U\n\n#EXTINF:-1,CCTV-1 综合\n#EXTVLCOPT:http-user-agent=Mozilla/5.0\n"
                + "http://127.0.0.1/live/cctv1.m3u8\n");
        // A channelCount of 1 shows that neither the blank line nor the #EXTVLCOPT line is counted
        // as a channel.
        assertTrue(saved(), saved().contains("\"name\":\"配置1\"") && saved().contains("\"channelCount\":1"));
        TestBackend.await(() -> tabs(main).equals("默认分类|"));
        String channels = texts(main.requireView().findViewById(R.id.vpContent));
        assertTrue(channels, channels.contains("CCTV-1 综合|"));
        List<LiveChannelGroupEntity> groups = LiveConfigUtil.getInstance().getLiveChannelGroupList();
        assertEquals(1, groups.size());
        assertEquals(1, groups.get(0).getLiveChannels().size());
        // The option line is not taken as an address: the channel keeps the one URL that follows
        // it.
        assertEquals(Collections.singletonList("http://127.0.0.1/live/cctv1.m3u8"), groups.get(0).getLiveChannels().get(0).getChannelUrls());
    }

    @Test
    public void sourceMovedToTheTopLeavesTheChosenSourceActive() throws Exception {
        // Two stored sources, with channelUrlPos left at 0 by start, so 订阅 is the chosen one.
        MMKVUtils.getInstance().putString("channelUrls", "[{\"name\":\"订阅\",\"url\":\"" + base + "/source/list.txt\",\"configType\":0},"
                + "{\"name\":\"网络\",\"url\":\"" + base + "/source/config.json\",\"configType\":2}]");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        TestBackend.await(() -> tabs(fragment(home, SourceMainFragment.class)).equals("央视频道|卫视频道|"));
        // the second source's 置顶 puts it first; the chosen first source is still the channel tab's source
        RecyclerView rows = fragment(home, SourceConfigFragment.class).requireView().findViewById(R.id.rvContent);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgMore).performClick();
        idle();
        popup().findViewById(R.id.tvMakeTop).performClick();
        idle();
        // After 置顶, 网络 appears before 订阅 in the stored JSON.
        assertTrue(saved(), saved().indexOf("网络") < saved().indexOf("订阅"));
        // A fresh HomeActivity reads the stored list and position again, so its title shows the
        // source that position now points to.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        assertEquals("订阅", ((TextView) fragment(again, SourceMainFragment.class).requireView().findViewById(R.id.tvTitle)).getText().toString());
    }

    /** Three saved sources (the first the chosen one), the Config tab open and searched for the word. */
    private SourceConfigFragment configSearched(String word) {
        // Three stored sources, with position 0, so 订阅 is the chosen one before any search.
        MMKVUtils.getInstance().putString("channelUrls", "[{\"name\":\"订阅\",\"url\":\"" + base + "/source/list.txt\",\"configType\":0},"
                + "{\"name\":\"网络一\",\"url\":\"" + base + "/source/list.m3u\",\"configType\":0},"
                + "{\"name\":\"网络二\",\"url\":\"" + base + "/source/config.json\",\"configType\":2}]");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        com.kongzue.dialogx.DialogX.init(home); // its dialogs keep (static) the screen of the test that first showed one
        SourceConfigFragment config = fragment(home, SourceConfigFragment.class);
        ((TextView) config.requireView().findViewById(R.id.etSearch)).setText(word);
        // The search text filters the Config tab's rows once the looper runs.
        idle();
        return config;
    }

    @Test
    public void configDeletedWhileSearchingLeavesTheConfigsTheSearchHides() throws Exception {
        // Searching "网络二" leaves one shown row at position 0, while the same source sits at index
        // 2 in the stored list.
        SourceConfigFragment config = configSearched("网络二");
        RecyclerView rows = config.requireView().findViewById(R.id.rvContent);
        assertEquals("网络二", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvConfigName)).getText().toString());
        // The delete acts on the shown row; the check below requires it to map back to the right
        // stored entry and keep the two hidden ones.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgMore).performClick();
        idle();
        popup().findViewById(R.id.tvDelete).performClick();
        idle();
        clickText(config.requireActivity().getWindow().getDecorView(), "是");
        assertTrue(saved(), saved().contains("订阅") && saved().contains("网络一") && !saved().contains("网络二"));
    }

    @Test
    public void checkedOrAllShownConfigsDeletedWhileSearchingLeaveTheConfigsTheSearchHides() throws Exception {
        // "网络" shows 网络一 at position 0 and 网络二 at position 1, while 订阅 is hidden.
        SourceConfigFragment config = configSearched("网络");
        View tab = config.requireView();
        // edit mode, the second shown row (网络二) checked, 删除
        tab.findViewById(R.id.imgEdit).performClick();
        RecyclerView rows = tab.findViewById(R.id.rvContent);
        // Scrolling first makes sure the second row's view holder is bound before it is looked up.
        rows.scrollToPosition(1);
        idle();
        // In edit mode, tapping the row's content area checks it instead of choosing the source.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.clContent).performClick();
        idle();
        tab.findViewById(R.id.tvDelete).performClick();
        idle();
        clickText(config.requireActivity().getWindow().getDecorView(), "是");
        assertTrue(saved(), saved().contains("订阅") && saved().contains("网络一") && !saved().contains("网络二"));
        // searched again: edit mode, 全选, 删除
        ((TextView) tab.findViewById(R.id.etSearch)).setText("");
        ((TextView) tab.findViewById(R.id.etSearch)).setText("网络");
        // The search is cleared and typed again so the rows are filtered afresh after the first
        // delete, which leaves 网络一 as the only shown row.
        idle();
        tab.findViewById(R.id.imgEdit).performClick();
        // Select-all checks only the shown rows, so the delete must spare the hidden 订阅.
        tab.findViewById(R.id.ctvSelectAll).performClick();
        idle();
        tab.findViewById(R.id.tvDelete).performClick();
        idle();
        clickText(config.requireActivity().getWindow().getDecorView(), "是");
        assertTrue(saved(), saved().contains("订阅") && !saved().contains("网络"));
    }

    @Test
    public void sourceMovedToTheTopWhileSearchingLeavesTheSourcesTheSearchHides() throws Exception {
        SourceConfigFragment config = configSearched("网络");
        RecyclerView rows = config.requireView().findViewById(R.id.rvContent);
        // Position 1 of the filtered rows is 网络二.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgMore).performClick();
        idle();
        popup().findViewById(R.id.tvMakeTop).performClick();
        idle();
        // The moved source goes first, and the others keep their relative order: 订阅, then 网络一.
        assertTrue(saved(), saved().indexOf("网络二") < saved().indexOf("订阅") && saved().indexOf("订阅") < saved().indexOf("网络一"));
        assertEquals(1, MMKVUtils.getInstance().getInt("channelUrlPos", -1)); // still 订阅
    }

    @Test
    public void localSourceWithNoFilePickedIsNotSaved() throws Exception {
        // Built without an intent, so the screen opens with no file picked.
        AddSourceByLocalActivity local = Robolectric.buildActivity(AddSourceByLocalActivity.class).setup().get();
        local.findViewById(R.id.tvSave).performClick();
        idle();
        // The toast is read through its view's texts, and with no file picked the screen refuses
        // to save and shows 请输入地址.
        assertEquals("请输入地址|", texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()));
        // The screen stays open and the stored list stays "[]".
        assertFalse(local.isFinishing());
        assertEquals("[]", saved());
    }
}
